/*
 * Writes to the Android log under one tag. log and its aliases d and debug print only after
 * setDebugEnabled(true), because the flag starts false. Every error overload always prints. The
 * many other method names are aliases that call log or error.
 */
package com.telvovan.commonlib.util;

import android.util.Log;

/**
 * Log output: debug lines only while debug is enabled, errors always.
 */
public class Logger {
    private static final String TAG = "Eggplant";
    private static boolean debugEnabled;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void log(String msg) {
        if (debugEnabled) {
            // String.valueOf turns a null message into the text "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        error(msg);
    }

    public static void error(Throwable e) {
        // Passing the throwable also logs its stack trace.
        Log.e(TAG, e.getMessage(), e);
    }

    public static void log(Throwable e) {
        error(e);
    }

    public static void logError(Throwable e) {
        error(e);
    }

    public static void logException(Throwable e) {
        error(e);
    }

    public static void e(Throwable e) {
        error(e);
    }

    public static void printError(Throwable e) {
        error(e);
    }
}
