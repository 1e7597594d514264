package com.telvovan.libcore.config;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * ActivityStack.restartApp ends the process (System.exit), and with it the test run: in every
 * test (robolectric.properties) the call is recorded instead.
 */
@Implements(ActivityStack.class)
public class ShadowActivityStack {
    /**
     * The context of the last restartApp call, or null if none was made since the last reset.
     */
    public static Context exitedFrom;

    @Implementation
    protected void restartApp(Context context) {
        exitedFrom = context;
    }

    @Resetter
    public static void reset() {
        exitedFrom = null;
    }
}
