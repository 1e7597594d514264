/*
 * Walks registration from the login screen through the phone, SMS code and password screens to a
 * logged-in main screen. It also checks the refusals on the way: empty or malformed numbers,
 * numbers the server already knows or does not know, and empty or wrong SMS codes. SMS codes are
 * read from the server's account routes under the "reg" purpose.
 */
package com.telvovan.eggplant.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity;
import com.telvovan.eggplant.activity.login.Login.LoginActivity;
import com.telvovan.eggplant.activity.login.RegisterPhone.RegisterPhoneActivity;
import com.telvovan.eggplant.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.server.AccountRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.telvovan.eggplant.TestSupport.submit;
import static com.telvovan.eggplant.TestSupport.text;
import static com.telvovan.eggplant.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Server account routes, used to read the SMS code issued for a number.
     */
    private static final AccountRoutes ACCOUNTS = TestEggplantApplication.SERVER.accounts;
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    @Test
    public void registerFromLoginEndsLoggedInOnMain() throws Exception {
        Activity login = screens.open(LoginActivity.class);
        // Registration starts from the login screen's link, so the closing of the login screen can
        // be checked at the end.
        login.findViewById(R.id.tv_register).performClick();
        Activity phoneScreen = screens.openNext();
        String mobile = TestSupport.newMobile();
        type(phoneScreen, R.id.et_phone, mobile);
        submit(phoneScreen, R.id.btn_next);
        Activity smsScreen = screens.openNext();
        TestSupport.waitUntil(() -> text(smsScreen, R.id.tv_get_phone_verify_code).startsWith("重新发送("));
        type(smsScreen, R.id.et_phone_verify_code, ACCOUNTS.smsCode(mobile, "reg"));
        submit(smsScreen, R.id.btn_next);
        Activity passwordScreen = screens.openNext();
        type(passwordScreen, R.id.et_password, "abc123");
        submit(passwordScreen, R.id.btn_next);

        assertTrue(GlobalData.isLoggedIn);
        assertEquals(mobile, GlobalData.mobile);
        // The server's user stored under the client's token holds the chosen password, tying the
        // client session to the account just created.
        assertEquals("abc123", TestEggplantApplication.SERVER.state.users.get(GlobalData.token).password);
        // Finishing registration starts the main screen and closes both the login and password
        // screens.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing() && passwordScreen.isFinishing());
    }

    @Test
    public void phoneNumbersAreCheckedBeforeAndByTheServer() {
        // signIn leaves a user on the server, so its mobile is a number the server already knows.
        String taken = TestSupport.signIn("abc123").mobile;
        Activity phoneScreen = screens.open(RegisterPhoneActivity.class);
        // Plain clicks are used for the empty and ten-digit numbers because their toasts are
        // checked straight after, with no wait for requests.
        phoneScreen.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phoneScreen, R.id.et_phone, "1381234567");
        phoneScreen.findViewById(R.id.btn_next).performClick();
        assertEquals("输入手机号不正确", ShadowToast.getTextOfLatestToast());
        type(phoneScreen, R.id.et_phone, taken);
        // A taken number passes the format check and is then refused by the server.
        submit(phoneScreen, R.id.btn_next);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        // The forgot-password screen applies the opposite rule and refuses a fresh number.
        Activity forgetScreen = screens.open(ForgetLoginPwdPhoneActivity.class);
        type(forgetScreen, R.id.et_phone, TestSupport.newMobile());
        submit(forgetScreen, R.id.btn_next);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // Neither refusal may start the next screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        // The SMS screen takes its number from the "phone" extra, so it can be opened without the
        // phone screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterVerifyCodeActivity.class).putExtra("phone", TestSupport.newMobile());
        Activity smsScreen = screens.open(RegisterVerifyCodeActivity.class, intent);
        TestSupport.waitUntil(() -> text(smsScreen, R.id.tv_get_phone_verify_code).startsWith("重新发送("));
        smsScreen.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // A made-up code is refused and no next screen starts.
        type(smsScreen, R.id.et_phone_verify_code, "12345x");
        submit(smsScreen, R.id.btn_next);
        assertEquals("短信验证码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
