/*
 * Tests the settings screen: where each row leads, the version check against the app versions the
 * test server reports, logout, changing the password, and the personal-info screen reached from
 * the main screen. SERVER is static and shared by every test, so the @After hook resets its
 * versions each time. Test helpers from TestSupport sign in, type into fields, submit, read text
 * and poll for asynchronous results.
 */
package com.telvovan.eggplant.activity.setting;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.commonlib.view.MyUpdateDialog;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.login.Login.LoginActivity;
import com.telvovan.eggplant.activity.login.LoginTest;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.activity.personalInfo.MyPersonalInfoActivity;
import com.telvovan.eggplant.activity.updatePassword.UpdatePasswordActivity;
import com.telvovan.eggplant.fragment.my.MyFragment;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcredit.activity.MyBank.MyBankActivity;
import com.telvovan.server.State;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telvovan.eggplant.TestSupport.waitUntil;
import static com.telvovan.eggplant.TestSupport.submit;
import static com.telvovan.eggplant.TestSupport.text;
import static com.telvovan.eggplant.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();
    /**
     * Needed for shadowOf, which reads the service the update dialog starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noUpdate() {
        // Runs after each test, because versions set on the shared server would otherwise carry
        // into later tests.
        TestEggplantApplication.SERVER.setAppVersions("0", "0", "");
    }

    /**
     * Clicks the view and returns the class name of the next activity the app started, so each row
     * can be checked against its target screen.
     */
    private static String next(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return TestSupport.nextStarted().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreensAndTheVersionIsChecked() {
        TestSupport.signIn("abc123");
        Activity settings = screens.open(SettingActivity.class);
        assertEquals(MyPersonalInfoActivity.class.getName(), next(settings, R.id.tv_userinfo));
        assertEquals(UpdatePasswordActivity.class.getName(), next(settings, R.id.tv_update_login_pwd));
        // While auth step "18" is not done, the bank row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_my_bank).getVisibility());
        AuthStatusBean.setStatus(GlobalData.authStatusBean, "18", "1");
        // A new settings screen is opened rather than reusing the old one, so the bank row's
        // visibility is read again from the changed status.
        assertEquals(MyBankActivity.class.getName(), next(screens.open(SettingActivity.class), R.id.tv_my_bank));

        // Three server setups are tried in turn. The first gives the up-to-date toast, the second
        // a dialog with a negative button, and the third a MyUpdateDialog whose positive button
        // starts a download.
        TestEggplantApplication.SERVER.setAppVersions("0", "1.1.0", "");
        submit(settings, R.id.ll_version);
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
        TestEggplantApplication.SERVER.setAppVersions("1.0.0", "1.2.0", "https://app.example/eggplant.apk");
        submit(settings, R.id.ll_version);
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        TestEggplantApplication.SERVER.setAppVersions("1.2.0", "1.2.0", "https://app.example/eggplant.apk");
        submit(settings, R.id.ll_version);
        MyUpdateDialog forced = (MyUpdateDialog) ShadowDialog.getLatestDialog();
        // After the positive click the dialog is still showing, and the started service carries
        // the server's apk URL in its apk_download_url extra.
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(forced.isShowing());
        assertEquals("https://app.example/eggplant.apk", shadowOf(app).getNextStartedService().getStringExtra("apk_download_url"));
    }

    @Test
    public void logoutClearsTheLoginAndEndsTheSession() {
        TestSupport.signIn("abc123");
        String identity = GlobalData.identity;
        MainActivity main = screens.open(MainActivity.class);
        Activity settings = screens.open(SettingActivity.class);
        settings.findViewById(R.id.btn_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The server's request count is taken before confirming, so the later comparison proves
        // logout sent at least one request.
        long before = TestEggplantApplication.SERVER.requests();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(settings::isFinishing);

        assertTrue(TestEggplantApplication.SERVER.requests() > before);
        // The identity was captured before logout, so the server's session can be checked under
        // the key it had.
        assertFalse(TestEggplantApplication.SERVER.state.sessions.containsKey(identity));
        assertFalse(GlobalData.isLoggedIn);
        // The default is true, so this passes only if the flag is stored as false, not merely
        // missing.
        assertFalse(SpUtil.getInstance().getBoolean(PrefKeys.isLoginKey, true));
        // The default is null, so the uid must be stored as "" rather than removed.
        assertEquals("", SpUtil.getInstance().getString(PrefKeys.uidKey, null));
        // MainActivity was opened before settings, so its MyFragment is still alive and its name
        // label shows the login/register text after logout.
        assertEquals(app.getString(R.string.egg_login_register), ((TextView) TestSupport.fragment(main, MyFragment.class).getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void changingThePasswordNeedsTheOldOneAndTheNewOneLogsIn() throws Exception {
        State.User user = TestSupport.signIn("old111");
        Activity settings = screens.open(SettingActivity.class);
        settings.findViewById(R.id.tv_update_login_pwd).performClick();
        Activity update = screens.openNext();
        // A wrong old password is tried first. Only the old field is retyped afterwards, and the
        // new and confirm fields keep "new222".
        type(update, R.id.et_old_password, "bad000");
        type(update, R.id.et_new_password, "new222");
        type(update, R.id.et_confirm_password, "new222");
        submit(update, R.id.btn_next);
        assertEquals("原密码不正确", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_old_password, "old111");
        submit(update, R.id.btn_next);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());
        // LoginTest.logIn returns whether the login went through, here with the new password.
        assertTrue(LoginTest.logIn(screens.open(LoginActivity.class), user.mobile, "new222"));
    }

    @Test
    public void personalInfoShowsWhatTheServerHolds() throws Exception {
        State.User user = TestSupport.signIn("abc123");
        // Values are put on the server's user record, not in the app. The codes for hasmarry and
        // job are expected to appear as the labels asserted at the end.
        user.info.put("region", "上海市浦东新区");
        user.info.put("hasmarry", "1");
        user.info.put("job", "3");
        user.info.put("liveAddress", "世纪大道1号");
        // the main screen fetches the user info
        MainActivity main = screens.open(MainActivity.class);
        // Waiting on the region means GlobalData.userInfoRes holds the server's values before the
        // settings and info screens are opened.
        waitUntil(() -> "上海市浦东新区".equals(GlobalData.userInfoRes.getRegion()));
        // rl_item6 is the row that opens the settings screen, as MyFragmentTest also checks.
        main.findViewById(R.id.rl_item6).performClick();
        Activity settings = screens.openNext();
        settings.findViewById(R.id.tv_userinfo).performClick();
        Activity info = screens.openNext();

        assertEquals("上海市浦东新区", text(info, R.id.tv_address));
        assertEquals("已婚", text(info, R.id.tv_marry));
        assertEquals("自由职业", text(info, R.id.tv_job));
        assertEquals("世纪大道1号", text(info, R.id.tv_liveAddress));
    }
}
