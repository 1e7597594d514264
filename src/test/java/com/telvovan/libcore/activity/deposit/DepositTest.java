/*
 * Walks the deposit-account flows against the test server. addBank starts on the card page and
 * taps add bank; the server's state for the user decides whether that leads to the bank's web
 * form, an alert dialog or customer service. postForm acts as the WebView by posting the form and
 * handing the bank's redirect to the screen's client. The tests cover opening the account through
 * the form and through ID and card confirmation, a tampered form that fails after the processing
 * timer, leaving the processing screen early, and the ID checks.
 */
package com.telvovan.libcore.activity.deposit;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvovan.eggplant.TestSupport;
import com.telvovan.libcore.R;
import com.telvovan.libcore.activity.BankCallServiceActivity;
import com.telvovan.libcore.activity.deposit.AddBank.AddBankActivity;
import com.telvovan.libcore.activity.deposit.DepositFailed.DepositFailedActivity;
import com.telvovan.libcore.activity.deposit.DepositHandle.DepositHandleActivity;
import com.telvovan.libcore.activity.deposit.DepositOK.DepositOKActivity;
import com.telvovan.libcore.activity.deposit.DepositWeb.DepositWebActivity;
import com.telvovan.libcore.activity.deposit.MyBankConfirm.MyBankConfirmActivity;
import com.telvovan.libcore.activity.deposit.VerifyIdCard.VerifyIdCardActivity;
import com.telvovan.libcredit.activity.MyBank.MyBankActivity;
import com.telvovan.server.ServiceRoutes;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static com.telvovan.eggplant.TestSupport.type;
import static com.telvovan.eggplant.TestEggplantApplication.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /** A logged-in user whose real-name step stored the name and a new valid ID (ending in X), with a bound card. */
    private static State.User verifiedUser() {
        // signInNamed gives the user a stored name and ID, and the confirm screen later shows the
        // card number and bank name added here.
        State.User user = TestSupport.signInNamed("pw123456");
        user.info.put("bankno", "6222020200112233");
        user.info.put("openbank", "厦门银行");
        return user;
    }

    /**
     * From the card page to add bank, taps it and waits for the server's call type to lead to a screen or a dialog
     * (not for the requests to settle: a finished deposit screen polls until it is destroyed).
     */
    private AddBankActivity addBank() throws Exception {
        screens.open(MyBankActivity.class).findViewById(R.id.btn_deposit).performClick();
        AddBankActivity screen = (AddBankActivity) screens.openNext();
        screen.findViewById(R.id.btn_add_bank).performClick();
        // peekNextStartedActivity leaves the intent queued, so the caller's openNext still
        // receives the screen that was started.
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return screen;
    }

    /**
     * The WebView's part: posts the form to the bank's page and hands the redirect it answers with
     * to the screen's WebViewClient; returns the screen opened next.
     */
    private Activity postForm(DepositWebActivity web, String postData) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(web.getIntent().getStringExtra("url")).openConnection();
        // setDoOutput makes HttpURLConnection send a POST carrying the body written below.
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(postData.getBytes(StandardCharsets.UTF_8));
        }
        // The bank page answers with a redirect, and passing it to the screen's WebViewClient is
        // what finishes the web screen.
        TestSupport.followRedirect((WebView) web.findViewById(R.id.webview), post);
        assertTrue(web.isFinishing());
        return screens.openNext();
    }

    @Test
    public void bankFormOpensTheAccount() throws Exception {
        State.User user = verifiedUser();
        AddBankActivity add = addBank();
        DepositWebActivity web = (DepositWebActivity) screens.openNext();
        // Opening the form already marks the user's deposit as handling on the server.
        assertEquals(ServiceRoutes.HANDLING, SERVER.services.depositState(user.uid));
        postForm(web, web.getIntent().getStringExtra("postData"));
        assertEquals(ServiceRoutes.OPENED, SERVER.services.depositState(user.uid));
        // The result screen is the one opened after the screen that postForm returned.
        Activity ok = screens.openNext();
        assertEquals(DepositOKActivity.class, ok.getClass());
        ok.findViewById(R.id.btn_ok).performClick();
        // Its OK button also finishes the add bank screen that started the flow.
        assertTrue(add.isFinishing());
    }

    @Test
    public void verifiedIdAndConfirmedCardOpenTheAccount() throws Exception {
        State.User user = verifiedUser();
        String id = user.info.get("idcard");
        // With an account elsewhere under this ID, add bank answers with an alert dialog instead
        // of the form, and its negative button leads to the ID check.
        SERVER.services.bankAccountElsewhere(id);
        addBank();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        VerifyIdCardActivity verify = (VerifyIdCardActivity) screens.openNext();
        type(verify, R.id.et_username, user.name);
        // The ID is typed in lower case, so its final X becomes x, and the check still accepts it.
        type(verify, R.id.et_idcard, id.toLowerCase());
        verify.findViewById(R.id.btn_submit).performClick();
        MyBankConfirmActivity confirm = (MyBankConfirmActivity) screens.openNext();
        ViewGroup card = (ViewGroup) confirm.findViewById(R.id.rl_bank_bg);
        // The card details arrive after the screen opens. Child 5 shows the last four digits,
        // which are 2233 for the bound card number, and child 1 shows the bank name.
        TestSupport.waitUntil(() -> "2233".equals(((TextView) card.getChildAt(5)).getText().toString()));
        assertEquals("厦门银行", ((TextView) card.getChildAt(1)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        assertEquals(DepositOKActivity.class, screens.openNext().getClass());
        assertEquals(ServiceRoutes.OPENED, SERVER.services.depositState(user.uid));
    }

    @Test
    public void tamperedFormFailsAfterTheTimerAndThenLeadsToCustomerService() throws Exception {
        State.User user = verifiedUser();
        addBank();
        DepositWebActivity web = (DepositWebActivity) screens.openNext();
        // Prefixing the posted name with X changes the form the bank page receives, and the server
        // marks the account failed.
        postForm(web, web.getIntent().getStringExtra("postData").replace("name=", "name=X"));
        assertEquals(ServiceRoutes.FAILED, SERVER.services.depositState(user.uid));
        // The processing screen waits 3 seconds before it opens the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(DepositFailedActivity.class, screens.openNext().getClass());
        // Once the account has failed, add bank leads to customer service.
        addBank();
        assertEquals(BankCallServiceActivity.class, screens.openNext().getClass());
    }

    @Test
    public void leavingTheProcessingScreenBeforeTheTimerOpensNothing() {
        verifiedUser();
        // setup runs create through resume, and the screen is taken down before its 3-second timer
        // fires.
        ActivityController<DepositHandleActivity> handle = Robolectric.buildActivity(DepositHandleActivity.class).setup();
        handle.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(handle.get()).getNextStartedActivity());
    }

    @Test
    public void idNeedsEighteenCharactersAValidChecksumAndTheRealNameRecord() {
        String id = verifiedUser().info.get("idcard");
        VerifyIdCardActivity verify = screens.open(VerifyIdCardActivity.class);
        // substring(1) leaves 17 characters. Swapping the final X for 1 keeps 18 characters but
        // breaks the check digit. The right ID typed with another name disagrees with the
        // real-name record.
        String[][] tries = {{"张三", id.substring(1), "身份证号应为18"}, {"张三", id.replace('X', '1'), "身份证不正确"},
                {"李四", id, "姓名或身份证号与实名认证信息不一致"}};
        for (String[] t : tries) {
            type(verify, R.id.et_username, t[0]);
            type(verify, R.id.et_idcard, t[1]);
            verify.findViewById(R.id.btn_submit).performClick();
            // Each try waits for its own toast, so a refusal that needs the server's answer is
            // still caught.
            TestSupport.waitUntil(() -> t[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        // No try gets past the check, so no screen is started.
        assertEquals(null, shadowOf(verify).getNextStartedActivity());
    }
}
