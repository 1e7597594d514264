package org.apache.cordova;

import android.util.Log;

/** Stand-in for Cordova's LOG: writes to the Android log. */
public class LOG {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Logs every level, unlike Cordova's LOG, which drops messages below LOGLEVEL.
     */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
