/*
 * Application entry point. In onCreate it stores a static instance, sets up preferences, the API
 * client, crash reporting and foreground tracking, registers a connectivity receiver, then
 * verifies the signing certificate and loads cached session data into GlobalData. Order matters
 * here. SpUtil is initialized before initBugly and initAppData read from it. checkSignature runs
 * before initAppData, so a failed check ends the process before any cached data is loaded. The
 * foreground listener and initAppData both write GlobalData fields that the rest of the app reads.
 */
package com.telvovan.eggplant;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sdk.crash.CrashSdkConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.telvovan.commonlib.util.ApiClient;
import com.telvovan.commonlib.util.AppInitializer;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.commonlib.util.SignatureVerifier;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.eggplant.utils.ForegroundTracker;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.libcore.config.TextBindingAdapters;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcore.model.SimpleTextBean;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.model.event.BecameForegroundEvent;
import com.telvovan.libcore.receiver.NetworkReceiver;
import com.telvovan.libcredit.sdk.StringHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EggplantApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null if called before the application has been created.
     */
    private static EggplantApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because initAppData later reads the version name through getInstance().
        instance = this;
        // debug output is on when the build's server URL is not the release one
        Logger.setDebugEnabled(!"http://test.example/".equals("https://api.example/"));
        // SpUtil.getInstance() is used by initBugly and initAppData further down, so it must be
        // initialized before both.
        SpUtil.init(this);
        ApiClient.init(this, "https://api.example/");
        TextBindingAdapters.setAppContext(this);
        StringHolder.setValue("https://api.example/");
        initBugly();
        ForegroundTracker.init(this);
        AppInitializer.init(this);
        // connectivity broadcasts reach only receivers registered at run time (API 24+)
        registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // wasInBackground is set back to true on each background switch, so the event is posted once
        // per return to the foreground, not on every callback.
        ForegroundTracker.getInstance().addListener(new ForegroundTracker.Listener() {

            @Override
            public void onBecameForeground() {
                Logger.log("-----进入前台-----");
                if (GlobalData.wasInBackground) {
                    GlobalData.wasInBackground = false;
                    EventBus.getDefault().post(new BecameForegroundEvent());
                }
            }

            @Override
            public void onBecameBackground() {
                Logger.log("-----进入后台-----");
                GlobalData.wasInBackground = true;
            }
        });
        checkSignature();
        initAppData();
    }

    /**
     * Sets up crash reporting with channel, version, a brand-model device id and the stored uid as
     * user data and user id. Any exception is logged and startup continues.
     */
    private void initBugly() {
        String processName = AppUtils.getProcessName(this);
        // Only the main process, whose name equals the package name, configures crash reporting.
        // Other processes of the app, or a null process name, skip it.
        if (processName != null && processName.equals(getPackageName())) {
            try {
                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
                strategy.setAppChannel(AppUtils.getChannel(this));
                strategy.setAppVersion(AppUtils.getVersionName(this));
                strategy.setDeviceID(AppUtils.getDeviceBrand() + "-" + AppUtils.getDeviceModel());
                // The uid comes from uidKey and is an empty string when nothing is stored, for
                // example before login.
                CrashReport.putUserData(this, "uid", SpUtil.getInstance().getString(PrefKeys.uidKey, ""));
                CrashReport.setUserId(this, SpUtil.getInstance().getString(PrefKeys.uidKey, ""));
                CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
                CrashSdkConfig.setLogEnabled(true);
                CrashSdkConfig.setDebugMode(true);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Passes the colon-separated fingerprint string to SignatureVerifier. If verify() returns
     * false, the process ends with System.exit(0) and initAppData never runs.
     */
    private void checkSignature() {
        SignatureVerifier verifier = new SignatureVerifier(this, "6A:66:F7:C0:0F:C0:69:2E:17:48:BF:C4:7C:47:7E:BF:3D:91:E2:32");
        if (!verifier.verify()) {
            Logger.log("签名异常");
            System.exit(0);
        }
    }

    void initAppData() {
        GlobalData.versionName=AppUtils.getVersionName(getInstance());
        // When the stored version differs from the running one (or none is stored), the new
        // version is saved and the stored patch MD5 is cleared.
        if (!SpUtil.getInstance().getString(PrefKeys.lastVersionKey, "").equals(GlobalData.versionName)) {
            SpUtil.getInstance().putString(PrefKeys.lastVersionKey, GlobalData.versionName);
            SpUtil.getInstance().putString(PrefKeys.patchMd5Key, "");
        }
        // Day string in yyyy-MM-dd form. lastDayKey is rewritten only when the day changes, so
        // repeated launches on one day do not write it again.
        String thisDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (!thisDay.equals(SpUtil.getInstance().getString(PrefKeys.lastDayKey, ""))) {
            SpUtil.getInstance().putString(PrefKeys.lastDayKey, thisDay);
        }
        GlobalData.statusBarHeight = AppUtils.getStatusBarHeight(this);
        // Falls back to "2" when no auth value is stored. The token below is read from uidKey, the
        // same key used for the crash-report user id.
        GlobalData.auth = SpUtil.getInstance().getString(PrefKeys.authKey, "2");
        GlobalData.identity = SpUtil.getInstance().getString(PrefKeys.identityKey, "");
        GlobalData.isLoggedIn = SpUtil.getInstance().getBoolean(PrefKeys.isLoginKey, false);
        GlobalData.token = SpUtil.getInstance().getString(PrefKeys.uidKey, "");
        try {
            // The default "{}" parses to an empty bean. A stored empty or "null" string makes Gson
            // return null, which the fallback replaces. If parsing throws, the exception is logged
            // and simpleTextBean keeps whatever value it had.
            GlobalData.simpleTextBean = new Gson().fromJson(SpUtil.getInstance().getString(PrefKeys.simpleTextBeanKey, "{}"), SimpleTextBean.class);
            if (GlobalData.simpleTextBean == null)
                GlobalData.simpleTextBean = new SimpleTextBean();
        } catch (Exception e) {
            Logger.log(e);
        }
        // User info and auth status are loaded only when a token is stored. Otherwise those
        // GlobalData fields are left as they are.
        if (!TextUtils.isEmpty(GlobalData.token)) {
            try {
                // If this parse throws, the auth status parse and both null fallbacks are skipped,
                // and the error is only logged.
                GlobalData.userInfoRes = new Gson().fromJson(SpUtil.getInstance().getString(PrefKeys.userInfoBeanResKey, "{}"), UserInfoBean.Res.class);
                GlobalData.authStatusBean = new Gson().fromJson(SpUtil.getInstance().getString(PrefKeys.authStatusBeanKey, "{}"), AuthStatusBean.class);
                if (GlobalData.userInfoRes == null)
                    GlobalData.userInfoRes = new UserInfoBean.Res();
                if (GlobalData.authStatusBean == null)
                    GlobalData.authStatusBean = new AuthStatusBean();
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    public static EggplantApplication getInstance() {
        return instance;
    }
}
