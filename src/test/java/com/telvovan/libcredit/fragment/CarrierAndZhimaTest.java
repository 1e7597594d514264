/*
 * Robolectric tests for the carrier and Zhima authorisation screens, checked against the user
 * record the test server keeps. Each test signs in, opens a screen with a pid extra through the
 * Screens rule, and waits until the WebView has loaded a link. submitPage then requests that link
 * with a query over an HttpURLConnection and passes the redirect back to the screen through
 * TestSupport.followRedirect. The activity and webView fields are replaced by every load, so the
 * helpers always act on the latest screen. Outcomes are read from the user's authSteps map and
 * from whether the activity is finishing.
 */
package com.telvovan.libcredit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telvovan.commonlib.util.ApiClient;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.libcredit.activity.ApplyYYSAuthActivity;
import com.telvovan.libcredit.activity.ApplyZhiMaAuth.ApplyZhiMaAuthActivity;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.telvovan.eggplant.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The carrier and Zhima steps: the link loads in the WebView, the page on the server replacement redirects, the fragment reads the callback. */
@RunWith(RobolectricTestRunner.class)
public class CarrierAndZhimaTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /**
     * Set by load and replaced on each call, so a test that opens a second screen loses the first
     * one's references.
     */
    private Activity activity;
    private WebView webView;

    /**
     * Signs in a named user before loading; the returned State.User is the record whose authSteps
     * the assertions read.
     */
    private State.User open(Class<? extends Activity> type) {
        State.User user = TestSupport.signInNamed("pw123456");
        load(type);
        return user;
    }

    private void load(Class<? extends Activity> type) {
        activity = screens.open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("pid", "11"));
        webView = activity.findViewById(R.id.webview);
        // Without this wait getLastLoadedUrl could still be null, and submitPage would build a URL
        // starting with "null".
        TestSupport.waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
    }

    /** Opens the loaded link with the query added, with the WebView's headers, and hands where it redirects to the fragment. */
    private void submitPage(String query) throws IOException {
        // The query is appended as plain text, so the caller supplies the separator: the carrier
        // queries start with & and the Zhima ones with ?.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl() + query).openConnection();
        // Copies each extra header the WebView sent with its load, so this request carries the
        // same headers as the WebView's own.
        shadowOf(webView).getLastAdditionalHttpHeaders().forEach(page::setRequestProperty);
        TestSupport.followRedirect(webView, page);
    }

    @Test
    public void carrierPageWithOwnNumberFinishesTheStep() throws IOException {
        // Submitting the signed-in user's own mobile number succeeds: the screen finishes and step
        // "3" becomes "1".
        State.User user = open(ApplyYYSAuthActivity.class);
        submitPage("&mobile=" + user.mobile);
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals("1", user.authSteps.get("3"));
    }

    /** The Zhima page loads no plain-HTTP parts; agreeing finishes the step. */
    @Test
    public void zhimaPageAgreedFinishesTheStep() throws IOException {
        State.User user = open(ApplyZhiMaAuthActivity.class);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        submitPage("?agree=1");
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals("1", user.authSteps.get("2"));
    }

    /** Another number, or a task the page never passed, closes the carrier step undone; a Zhima refusal shows its message. */
    @Test
    public void failureCallbacksLeaveTheStepsOpen() throws IOException {
        State.User user = open(ApplyYYSAuthActivity.class);
        // Asserted without any wait, so the screen must already be finishing when submitPage
        // returns.
        submitPage("&mobile=13800000000");
        assertTrue(activity.isFinishing());
        // Loads a fresh carrier screen for the same user; open is not used, so no new sign-in
        // happens.
        load(ApplyYYSAuthActivity.class);
        // Calls the WebViewClient directly with a callback URL on the API base, skipping the page
        // entirely.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, ApiClient.getBaseUrl() + "callback.html?all_submit=1&task_id=unknown");
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals("运营商数据采集未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0", user.authSteps.get("3"));

        // open signs in again before loading; the returned user is not kept because nothing on it
        // is asserted.
        open(ApplyZhiMaAuthActivity.class);
        submitPage("?agree=0");
        // A refusal keeps the screen open and swaps the WebView for the error panel that shows the
        // reason.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_zhima_error).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals("用户未同意授权", text(activity, R.id.tv_reason));
        assertFalse(activity.isFinishing());
        // Only the retry button closes the refused screen.
        activity.findViewById(R.id.btn_retry).performClick();
        assertTrue(activity.isFinishing());
    }
}
