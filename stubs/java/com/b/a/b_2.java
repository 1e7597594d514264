package com.b.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics agent the callers name by its shrunk name com.b.a.b_2 (page resume and
 * pause, events, process end): it writes to the device log only, nothing leaves the device.
 */
public class b_2 {

    private static final String TAG = "Analytics";

    /** A page resumed. */
    public static void b(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName());
    }

    /** A page paused. */
    public static void a(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    /** An event. */
    public static void a(Context context, String event) {
        Log.d(TAG, "event " + event);
    }

    /** The process is about to end. */
    public static void c(Context context) {
        Log.d(TAG, "kill process");
    }
}
