/*
 * Checks the SMS screen's image-code dialog and its daily send limit against the test server.
 * Opening the screen sends a first SMS and starts a countdown on the resend link. Each resend
 * opens a dialog whose image must load before a code is typed. A wrong code is refused, while a
 * right one closes the dialog and makes the server issue a new SMS code, until the limit is
 * reached.
 */
package com.telvovan.eggplant.fragment.verifyCode;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity;
import com.telvovan.server.AccountRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telvovan.eggplant.TestSupport.waitForRequests;
import static com.telvovan.eggplant.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeFragmentTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /** Resends the SMS; the server asks for an image code first, so the dialog opens with its image. */
    private static DialogFragment resend(AppCompatActivity smsScreen) {
        smsScreen.findViewById(R.id.tv_get_phone_verify_code).performClick();
        DialogFragment dialog = TestSupport.dialog(smsScreen, "verifyCodeFragment");
        // The image arrives after the dialog shows, so typing a code before the drawable is set
        // would race that request.
        waitUntil(() -> ((ImageView) dialog.getDialog().findViewById(R.id.iv_image_code)).getDrawable() != null);
        return dialog;
    }

    private static void send(DialogFragment dialog, String code) {
        ((EditText) dialog.getDialog().findViewById(R.id.et_image_code)).setText(code);
        dialog.getDialog().findViewById(R.id.tv_sms_send).performClick();
        waitForRequests();
    }

    @Test
    public void imageCodesUnlockMoreSmsUntilTheDailyLimit() {
        String mobile = TestSupport.newMobile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterVerifyCodeActivity.class).putExtra("phone", mobile);
        AppCompatActivity smsScreen = screens.open(RegisterVerifyCodeActivity.class, intent);
        TextView resendLink = (TextView) smsScreen.findViewById(R.id.tv_get_phone_verify_code);
        waitUntil(() -> resendLink.getText().toString().startsWith("重新发送("));
        AccountRoutes accounts = TestEggplantApplication.SERVER.accounts;

        DialogFragment dialog = resend(smsScreen);
        send(dialog, "abcd");
        assertEquals("图片验证码不正确", ShadowToast.getTextOfLatestToast());
        // This value is kept to detect the refresh, because tapping the image makes the server
        // hold a different code.
        String shown = accounts.imageCode(mobile, "reg");
        dialog.getDialog().findViewById(R.id.iv_image_code).performClick();
        waitUntil(() -> accounts.imageCode(mobile, "reg") != shown);
        String firstSms = accounts.smsCode(mobile, "reg");
        send(dialog, accounts.imageCode(mobile, "reg"));
        assertFalse(dialog.isAdded());
        // The dialog is gone once the send succeeds, and the changed SMS code on the server shows
        // that a new message was issued.
        waitUntil(() -> accounts.smsCode(mobile, "reg") != firstSms);

        // Two sends have happened so far: one on opening and one through the dialog. The values
        // sent = 2, 3, 4 add three more, five in all, so the tap after the loop hits the daily
        // limit.
        for (int sent = 2; sent < 5; sent++) {
            DialogFragment next = resend(smsScreen);
            send(next, accounts.imageCode(mobile, "reg"));
        }
        resendLink.performClick();
        waitForRequests();
        // At the limit, the tap ends in an alert dialog whose message view holds the limit text.
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("验证码短信获取次数已达今日上限，如需帮助请联系客服", message.getText().toString());
    }
}
