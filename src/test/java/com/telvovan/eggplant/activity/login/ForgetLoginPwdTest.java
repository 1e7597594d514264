/*
 * Resets a password through the three forgot-password screens, then shows on the login screen that
 * only the new password works. The SMS code is read from the server's account routes under the
 * "forgetLoginPwd" purpose.
 */
package com.telvovan.eggplant.activity.login;

import android.app.Activity;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity;
import com.telvovan.eggplant.activity.login.Login.LoginActivity;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.telvovan.eggplant.TestSupport.submit;
import static com.telvovan.eggplant.TestSupport.text;
import static com.telvovan.eggplant.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetLoginPwdTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    @Test
    public void aResetPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        State.User user = TestEggplantApplication.SERVER.state.addUser(TestSupport.newMobile(), "赵六", "old111");
        Activity phoneScreen = screens.open(ForgetLoginPwdPhoneActivity.class);
        type(phoneScreen, R.id.et_phone, user.mobile);
        submit(phoneScreen, R.id.btn_next);
        Activity smsScreen = screens.openNext();
        // The code is read only once the countdown label shows, after the screen has asked for it.
        TestSupport.waitUntil(() -> text(smsScreen, R.id.tv_get_phone_verify_code).startsWith("重新发送("));
        type(smsScreen, R.id.et_phone_verify_code, TestEggplantApplication.SERVER.accounts.smsCode(user.mobile, "forgetLoginPwd"));
        submit(smsScreen, R.id.btn_next);
        Activity passwordScreen = screens.openNext();
        type(passwordScreen, R.id.et_password, "new222");
        submit(passwordScreen, R.id.btn_next);
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // A successful reset closes all three screens, not just the last one.
        assertTrue(phoneScreen.isFinishing() && smsScreen.isFinishing() && passwordScreen.isFinishing());

        LoginActivity login = screens.open(LoginActivity.class);
        // Both attempts share one login screen; a failed attempt leaves it open, so the second
        // call can reuse it.
        assertFalse(LoginTest.logIn(login, user.mobile, "old111"));
        assertTrue(LoginTest.logIn(login, user.mobile, "new222"));
    }
}
