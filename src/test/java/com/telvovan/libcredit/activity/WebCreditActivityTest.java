/*
 * Opens the credit web screen on a server page and drives its JS bridge and WebViewClient
 * directly. The test object subscribes itself to the default EventBus, so each AuthSuccessEvent
 * the bridge posts is recorded, in order, as from:accountKey. Each call to open signs in again and
 * starts a new screen.
 */
package com.telvovan.libcredit.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telvovan.commonlib.util.ApiClient;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.libcore.bridge.JsBridge;
import com.telvovan.libcore.model.event.AuthSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static com.telvovan.eggplant.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebCreditActivityTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onAuthSuccessEvent(AuthSuccessEvent event) {
        // A missing account key appears as null, as in 1:null below.
        posted.add(event.getFrom() + ":" + event.getAccountKey());
    }

    private WebView open() {
        TestSupport.signIn("pw123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebCreditActivity.class).putExtra("url", ApiClient.getBaseUrl() + "credit.html");
        return (WebView) screens.open(WebCreditActivity.class, intent).findViewById(R.id.webview);
    }

    /** The page with the JS bridge loads no plain-HTTP parts; each bridge handler posts its event and closes the page; a failed result keeps it open; the Zhima failure shows its reason. */
    @Test
    public void bridgeHandlersPostTheirEventsAndClose() throws Exception {
        // Registered only around the bridge calls; the finally block unregisters even when an
        // assertion fails, so the default bus keeps no reference to this test.
        EventBus.getDefault().register(this);
        try {
            WebView page = open();
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
            ((JsBridge) shadowOf(page).getJavascriptInterface("android")).WDJSCallNative("CreditCallBackFunction", "{\"success\":true,\"accountKey\":\"1466339616575\"}");
            assertTrue(((Activity) page.getContext()).isFinishing());
            page = open();
            // The bridge is fetched under the name android and called the way the page's script
            // would call it.
            JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("android");
            // A failed result keeps the page open and posts nothing, as the two-entry list below
            // shows.
            bridge.WDJSCallNative("creditCardCallBack", "{\"success\":false}");
            assertFalse(((Activity) page.getContext()).isFinishing());
            bridge.WDJSCallNative("creditCardCallBack", "{\"success\":true}");
            assertTrue(((Activity) page.getContext()).isFinishing());
            // The first handler posts from 2 with the account key, and the card handler posts from
            // 1 with no key.
            assertEquals(List.of("2:1466339616575", "1:null"), posted);
        } finally {
            EventBus.getDefault().unregister(this);
        }

        WebView page = open();
        // The callback URL carries the source, the result and the URL-encoded reason. The client
        // closes the page and opens the failure screen showing the decoded reason.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, ApiClient.getBaseUrl() + "callback.html?f=zhima&s=false&msg=" + URLEncoder.encode("芝麻分不足", "UTF-8"));
        assertTrue(((Activity) page.getContext()).isFinishing());
        Activity failed = screens.openNext();
        assertEquals("芝麻分不足", text(failed, R.id.tv_reason));
    }
}
