/*
 * Tests the splash screen's storage-permission request, which it makes through RxPermissions'
 * request activity, and what a launch does with the stored patch and version preferences. A
 * refusal shows the storage dialog, and no screen follows even after two seconds of looper time. A
 * grant opens MainActivity after one second, checked at 900 ms and then at 1000 ms. The patch test
 * relaunches the application object to show a stored patch md5 kept while the last version matches
 * and cleared once it differs.
 */
package com.telvovan.eggplant.activity.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.PrefKeys;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void refusedStorageShowsItsDialog() throws Exception {
        screens.open(SplashActivity.class);
        answerStorage(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("检测到您未打开存储权限，会导致一部分功能无法正常使用，请到设置中打开存储权限", shadowOf(dialog).getMessage().toString());
        // Idling the main looper for two seconds runs any delayed start, so a null here shows none
        // was queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void grantedStorageOpensMainAfterASecond() throws Exception {
        screens.open(SplashActivity.class);
        // The grant is also recorded in the shadow application, so later permission checks agree
        // with the answer given.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerStorage(PackageManager.PERMISSION_GRANTED);
        // After 900 ms nothing has started; the next 100 ms reach the one-second mark, and
        // MainActivity appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchKeepsThePatchOfItsVersionAndDropsAnOlderOnes() {
        // With the last version unchanged, a relaunch keeps the stored md5.
        SpUtil.getInstance().putString(PrefKeys.patchMd5Key, "md5");
        launchAgain();
        assertEquals("md5", SpUtil.getInstance().getString(PrefKeys.patchMd5Key, ""));
        // Once the stored last version is "1.0.0", the relaunch writes the current version name
        // and clears the md5 to "".
        SpUtil.getInstance().putString(PrefKeys.lastVersionKey, "1.0.0");
        launchAgain();
        assertEquals(AppUtils.getVersionName(app), SpUtil.getInstance().getString(PrefKeys.lastVersionKey, ""));
        assertEquals("", SpUtil.getInstance().getString(PrefKeys.patchMd5Key, ""));
    }

    /** The app starts again, in a new process. */
    private void launchAgain() {
        // versionName is reset so that onCreate starts from the state of a fresh process rather
        // than the value the first start left.
        GlobalData.versionName = "";
        app.onCreate();
    }

    /** The user answers the permission request that the splash started. */
    private void answerStorage(int result) throws Exception {
        // The splash has started RxPermissions' request activity. Clearing the started list
        // afterwards leaves getNextStartedActivity with only what follows the answer.
        RxPermissions.RequestActivity request = (RxPermissions.RequestActivity) screens.openNext();
        shadowOf(app).clearNextStartedActivities();
        // Answers for the single storage permission with the given result.
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }
}
