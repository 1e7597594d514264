/*
 * Covers the login screen: the session a successful login stores and its effect on an already open
 * main screen, and the path where repeated wrong passwords bring in an image code. The static
 * logIn helper is shared with other tests. It fills the bound fields, clicks, advances the main
 * looper past the screen's delays, and reports success as the screen finishing.
 */
package com.telvovan.eggplant.activity.login;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.login.Login.LoginActivity;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.binding.LoginBinding;
import com.telvovan.eggplant.fragment.my.MyFragment;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.telvovan.eggplant.TestSupport.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /** Types into the login screen and taps the button; true once the screen has closed on success. */
    public static boolean logIn(LoginActivity login, String identity, String password) {
        // The screen uses data binding, so its fields are reached through the binding found from a
        // view in the layout.
        LoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.btn_login));
        binding.identityInput.setText(identity);
        binding.passwordInput.setText(password);
        binding.loginButton.performClick();
        // the spinner turns for 300 ms after a success, and the screen closes 300 ms later
        TestSupport.waitUntil(() -> {
            // Each poll moves the main looper on by 100 ms, so the screen's delays advance only as
            // the spinner is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return binding.loadingProgressBar.getVisibility() != View.VISIBLE;
        });
        // A further second covers the 300 ms close delay after the spinner stops, with margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForRequests();
        // A refused login leaves the screen open, so false means refused.
        return login.isFinishing();
    }

    @Test
    public void loginStoresTheSessionAndRefreshesMain() {
        State.User user = TestEggplantApplication.SERVER.state.addUser(TestSupport.newMobile(), "李四", "pw1234");
        // Main is opened first so that it is alive to receive the login and refresh its my tab.
        MainActivity main = screens.open(MainActivity.class);
        assertTrue(logIn(screens.open(LoginActivity.class), user.mobile, "pw1234"));

        assertTrue(SpUtil.getInstance().getBoolean(PrefKeys.isLoginKey, false));
        assertEquals(user.uid, SpUtil.getInstance().getString(PrefKeys.uidKey, ""));
        assertEquals(user.mobile, GlobalData.mobile);
        assertEquals(SpUtil.getInstance().getString(PrefKeys.identityKey, ""), GlobalData.identity);
        TextView name = TestSupport.fragment(main, MyFragment.class).getView().findViewById(R.id.tv_name);
        TestSupport.waitUntil(() -> "李四".equals(name.getText().toString()));
    }

    @Test
    public void wrongPasswordsSwitchOnTheImageCode() {
        State.User user = TestEggplantApplication.SERVER.state.addUser(TestSupport.newMobile(), "王五", "right1");
        LoginActivity login = screens.open(LoginActivity.class);
        // The first wrong password reports four attempts left, and the four failures below use
        // them up.
        assertFalse(logIn(login, user.mobile, "wrong1"));
        assertEquals("用户名或登录密码输入不正确，还可以尝试4次", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 4; i++) {
            logIn(login, user.mobile, "wrong1");
        }
        LoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.btn_login));
        assertEquals(View.VISIBLE, binding.verifyCodeLayout.getVisibility());
        TestSupport.waitUntil(() -> binding.verifyCodeImage.getDrawable() != null);
        // Clicking with an empty image code is rejected on the screen before any request, so the
        // toast is there at once.
        binding.passwordInput.setText("right1");
        binding.loginButton.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Picks whichever of "0000" and "1111" differs from the server's current code: if the
        // server holds "0000" it types "1111", otherwise "0000", so the code is always wrong.
        binding.imageCodeInput.setText("0000".equals(TestEggplantApplication.SERVER.accounts.imageCode(user.mobile, "login")) ? "1111" : "0000");
        assertFalse(logIn(login, user.mobile, "right1"));
        assertEquals("图片验证码不正确", ShadowToast.getTextOfLatestToast());
        // logIn sets only identity and password, so the image code typed here stays in place for
        // the next attempt.
        binding.imageCodeInput.setText(TestEggplantApplication.SERVER.accounts.imageCode(user.mobile, "login"));
        assertTrue(logIn(login, user.mobile, "right1"));
    }
}
