package com.telvovan.eggplant;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.telvovan.commonlib.util.ApiClient;
import com.telvovan.commonlib.util.AppInitializer;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.eggplant.utils.ForegroundTracker;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.TextBindingAdapters;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcore.model.SimpleTextBean;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.receiver.NetworkReceiver;
import com.telvovan.server.ServerReplacement;

import java.lang.reflect.Field;

import rx.plugins.RxJavaHooks;

/**
 * The Application of tests and of the start: what EggplantApplication.onCreate sets up, pointed at
 * the server replacement, beginning behind the signature check and without Bugly.
 */
public class TestEggplantApplication extends EggplantApplication {
    /** One server for the whole run: RetrofitUtils keeps the first base URL it is given. */
    public static final ServerReplacement SERVER = new ServerReplacement();
    /**
     * Static, so the server starts once per JVM even though each test gets a new Application.
     * Later runs reuse its URL.
     */
    private static String baseUrl;

    @Override
    public void onCreate() {
        try {
            if (baseUrl == null) {
                baseUrl = SERVER.start();
            }
            // super.onCreate is not called, so the static instance it would set is filled here.
            Field instance = EggplantApplication.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, this);
        } catch (Exception e) {
            // Without a server or the instance the app cannot run, so the test stops at once.
            throw new IllegalStateException(e);
        }
        // the app's requests run on the io scheduler: on the tests' one, waitForRequests sees when they are done
        RxJavaHooks.setOnIOScheduler(io -> TestSupport.IO);
        // a new process: the session beans start empty, as GlobalData declares them
        GlobalData.userInfoRes = new UserInfoBean.Res();
        GlobalData.authStatusBean = new AuthStatusBean();
        GlobalData.simpleTextBean = new SimpleTextBean();
        // From here on it follows EggplantApplication's own setup, with baseUrl for the API
        // client.
        SpUtil.init(this);
        ApiClient.init(this, baseUrl);
        TextBindingAdapters.setAppContext(this);
        ForegroundTracker.init(this);
        registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        AppInitializer.init(this);
        initAppData();
    }
}
