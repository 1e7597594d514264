/*
 * Checks the bank customer-service page, its help link and the plain web pages. The first test
 * lets the main screen load the server's texts and the user's info into global data. It reads them
 * back on the service page and follows the call button through its confirm dialog to a dial
 * intent. The second test opens each web screen on a page served by the test server and plays the
 * WebView's part itself, because Robolectric's WebView does not fetch pages.
 */
package com.telvovan.libcore.activity;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvovan.commonlib.util.ApiClient;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.libcore.R;
import com.telvovan.libcore.activity.deposit.MyBankConfirm.MyBankConfirmActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.telvovan.eggplant.TestSupport.text;
import static com.telvovan.eggplant.TestEggplantApplication.SERVER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicePagesTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    @Test
    public void bankServicePageShowsTheUserAndDialsTheServerNumberAndTheHelpLinkOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        State.User user = TestSupport.signIn("pw123456");
        user.info.put("idcard", "11010519491231002X");
        user.info.put("bankno", "6222020200112233");
        screens.open(MainActivity.class);
        // The service page is opened only after the main screen has filled both the service number
        // and the user's ID in global data; an empty string means they have not arrived yet.
        TestSupport.waitUntil(() -> !GlobalData.simpleTextBean.getXqz_customer_service_number().isEmpty()
                && !GlobalData.userInfoRes.getIdcard().isEmpty());

        BankCallServiceActivity page = screens.open(BankCallServiceActivity.class);
        assertEquals(user.name, text(page, R.id.tv_name));
        assertEquals("11010519491231002X", text(page, R.id.tv_idcard));
        assertEquals("6222020200112233", text(page, R.id.tv_bank_no));
        page.findViewById(R.id.btn_call).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("客服电话:" + SERVER.state.texts.get("xqz_customer_service_number"),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work posted by the dialog click before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial intent carries the same server number as a tel: URI.
        assertEquals("tel:" + SERVER.state.texts.get("xqz_customer_service_number"), call.getDataString());

        screens.open(MyBankConfirmActivity.class).findViewById(R.id.tv_borrow_help).performClick();
        HelpWebActivity help = (HelpWebActivity) screens.openNext();
        WebView view = (WebView) help.findViewById(R.id.webview);
        // The help screen loads exactly the url it was started with.
        assertEquals(help.getIntent().getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void webPagesLoadTheirUrlAndShowThePageTitle() throws Exception {
        SERVER.services.webPage("about.html", "<html><head><title>关于我们</title></head><body>茄子</body></html>");
        String url = ApiClient.getBaseUrl() + "web/about.html";
        // HelpWebActivity is a WebActivity, so both go through the same load and title checks.
        for (Class<? extends WebActivity> type : java.util.List.of(WebActivity.class, HelpWebActivity.class)) {
            WebActivity screen = screens.open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", url));
            WebView view = (WebView) screen.findViewById(R.id.webview);
            assertEquals(url, shadowOf(view).getLastLoadedUrl());
            // the WebView's part: it loads the page and reports the title it read
            String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
            // With (?s), the dot also matches line breaks, so the whole page is replaced by the
            // first group: the text between the title tags.
            String title = html.replaceAll("(?s).*<title>(.*)</title>.*", "$1");
            // onPageFinished receives a WebView whose getTitle returns the fetched title, and the
            // screen is expected to copy it into its title view.
            shadowOf(view).getWebViewClient().onPageFinished(new WebView(screen) {
                @Override
                public String getTitle() {
                    return title;
                }
            }, url);
            assertEquals("关于我们", text(screen, R.id.tv_web_title));
        }
    }
}
