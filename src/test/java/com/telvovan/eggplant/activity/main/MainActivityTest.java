/*
 * Covers the main screen: four tabs kept in step with the radio group, the version check's three
 * outcomes with the APK download and install that follows, logout on an expired session, the
 * system error dialog, pressing back twice to exit, and refreshing the user on connectivity
 * changes. Server behaviour is steered through the shared ServerReplacement, whose app versions
 * are reset after every test. Tab fragments are read back through the pager's adapter by position.
 */
package com.telvovan.eggplant.activity.main;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvovan.commonlib.util.ApiClient;
import com.telvovan.commonlib.util.FileUtils;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.commonlib.view.MyUpdateDialog;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.login.Login.LoginActivity;
import com.telvovan.eggplant.adapter.ContentPagerAdapter;
import com.telvovan.eggplant.fragment.borrow.BorrowFragment;
import com.telvovan.eggplant.fragment.credit.CreditFragment;
import com.telvovan.eggplant.fragment.my.MyFragment;
import com.telvovan.eggplant.fragment.repayment.RepaymentFragment;
import com.telvovan.eggplant.service.DownloadApkService;
import com.telvovan.libcore.config.ShadowActivityStack;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.networklib.http.RxBus;
import com.telvovan.networklib.module.SystemAssert;
import com.telvovan.server.ServerReplacement;
import com.telvovan.server.State;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final ServerReplacement SERVER = TestEggplantApplication.SERVER;
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resets the versions after each test so that an update dialog from one test cannot appear on
     * the next main screen.
     */
    @After
    public void noUpdate() {
        SERVER.setAppVersions("0", "0", "");
    }

    @Test
    public void fourTabsFollowTheRadioGroup() {
        MainActivity main = screens.open(MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPage);
        // The adapter's order must be borrow, credit, repayment, my, matching the radio buttons.
        Class<?>[] tabs = {BorrowFragment.class, CreditFragment.class, RepaymentFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            assertTrue(tab(main, i).isAdded() && tabs[i].isInstance(tab(main, i)));
        }
        // Pager and radio group stay in step both ways: a button click moves the page, and a page
        // change checks the button.
        main.findViewById(R.id.rb_my).performClick();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_credit)).isChecked());
    }

    @Test
    public void updateAnswers() throws Exception {
        // With versions "1.0" and "1.1.0" no dialog appears.
        SERVER.setAppVersions("1.0", "1.1.0", "");
        screens.open(MainActivity.class);
        TestSupport.waitForRequests();
        assertNull(ShadowDialog.getLatestDialog());

        // With both versions "9.0", the app's own MyUpdateDialog is shown.
        SERVER.setAppVersions("9.0", "9.0", "");
        screens.open(MainActivity.class);
        TestSupport.waitForRequests();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyUpdateDialog && ShadowDialog.getLatestDialog().isShowing());

        byte[] apk = "PK new version".getBytes();
        SERVER.serveFile("eggplant-9.0.apk", apk);
        // With the first value back at "1.0" and the second at "9.0", a plain AlertDialog is shown
        // instead; the URL points at the APK the server now serves.
        SERVER.setAppVersions("1.0", "9.0", ApiClient.getBaseUrl() + "eggplant-9.0.apk");
        screens.open(MainActivity.class);
        TestSupport.waitForRequests();
        Dialog optional = ShadowDialog.getLatestDialog();
        assertFalse(optional instanceof MyUpdateDialog);
        ((AlertDialog) optional).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click start the download service before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The service is built from the recorded intent and its handler called directly, so the
        // download runs within the test.
        Robolectric.buildIntentService(DownloadApkService.class, shadowOf(app).getNextStartedService()).handleIntent();
        // The downloaded bytes land in the app's download directory under the same file name as at
        // the end of the URL.
        assertArrayEquals(apk, Files.readAllBytes(new File(FileUtils.getDownloadDir(app), "eggplant-9.0.apk").toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(new File(FileUtils.getDownloadDir(app), "eggplant-9.0.apk")), install.getData());
    }

    @Test
    public void expiredSessionBringsLoginAndSystemErrorItsDialog() throws Exception {
        State.User user = TestSupport.signIn("pass1234");
        // Dropping the user's sessions on the server makes main's next request fail as expired.
        SERVER.state.sessions.values().removeIf(session -> session.uid.equals(user.uid));
        MainActivity main = screens.open(MainActivity.class);
        TestSupport.waitUntil(() -> !GlobalData.isLoggedIn);
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The default here is null yet "" comes back, so the uid key is written as empty rather
        // than removed.
        assertEquals("", SpUtil.getInstance().getString(PrefKeys.uidKey, null));
        assertFalse(SpUtil.getInstance().getBoolean(PrefKeys.isLoginKey, true));

        // A SystemAssert posted on RxBus shows its message in a dialog while main stays open.
        RxBus.getDefault().post(new SystemAssert("系统维护中"));
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("系统维护中", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = screens.open(MainActivity.class);
        // The first back press only shows the exit hint and leaves exitedFrom unset.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowActivityStack.exitedFrom);
        // A second press straight after records the application as exitedFrom.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertSame(app, ShadowActivityStack.exitedFrom);
    }

    @Test
    public void connectivityChangeRefreshesTheUser() {
        State.User user = TestSupport.signIn("pass1234");
        MainActivity main = screens.open(MainActivity.class);
        TestSupport.waitForRequests();
        // "张三" is the name signIn's user starts with, shown on the my tab.
        TextView name = tab(main, 3).getView().findViewById(R.id.tv_name);
        assertEquals("张三", name.getText().toString());
        // Renaming the user on the server changes nothing on screen until a connectivity broadcast
        // makes main reload the user.
        user.name = "李四";
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.waitForRequests();
        assertEquals("李四", name.getText().toString());

        // a device without a mobile radio connects to Wi-Fi
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With the mobile entry null, the receiver must still handle the change and reload the
        // user.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        user.name = "王五";
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.waitForRequests();
        assertEquals("王五", name.getText().toString());
    }

    /**
     * Returns the fragment the pager's adapter holds at a tab position.
     */
    private static Fragment tab(MainActivity main, int index) {
        return ((ContentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPage)).getAdapter()).getItem(index);
    }
}
