package com.sdk.crash;

/** Stand-in for the crash SDK's settings (com.sdk.crash.CrashSdkConfig): nothing is reported, so they change nothing. */
public class CrashSdkConfig {

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
