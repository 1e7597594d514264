package com.sdk.crash;

/** Stand-in for the crash SDK's settings (com.sdk.crash.CrashSdkConfig): it only keeps them; nothing is reported. */
public class CrashSdkConfig {

    static boolean logEnabled;
    static boolean debugMode;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
