package com.telvovan.commonlib.util;

import android.content.Context;

/**
 * Holds the application context and the server's base URL, the one setting that points the app
 * at its backend.
 */
public class ApiClient {
    private static Context context;
    /**
     * Both stay null until init runs.
     */
    private static String baseUrl;

    public static void init(Context appContext, String url) {
        // Only the application context is kept, so a passed Activity isn't held after it finishes.
        context = appContext.getApplicationContext();
        baseUrl = url;
    }

    public static Context getContext() {
        return context;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getAppVersion(Context context) {
        return AppUtils.getVersionName(context);
    }
}
