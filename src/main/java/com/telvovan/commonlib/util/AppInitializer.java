package com.telvovan.commonlib.util;

import android.app.Application;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class AppInitializer {
    /**
     * Null until init runs; requestPermissions passes it on, so init must come first.
     */
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    /** Asks for the permissions; the callback gets true only when all of them are granted. */
    public static void requestPermissions(Action1<Boolean> callback, String... permissions) {
        RxPermissions.getInstance(application).request(permissions).subscribe(callback);
    }
}
