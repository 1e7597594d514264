/*
 * Forwards to Logger.log, so messages appear only while debug logging is enabled.
 */
package com.telvovan.commonlib.util;

public class LogUtils {

    public static void log(String msg) {
        Logger.log(msg);
    }
}
