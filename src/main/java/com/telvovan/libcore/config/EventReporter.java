/*
 * Sends an event string to com.b.a.b_2.a: the event name, then the current time in milliseconds
 * with no separator, then "-", the token, "-" and the client id.
 */
package com.telvovan.libcore.config;

import android.content.Context;

import com.telvovan.commonlib.util.AppUtils;

public class EventReporter {

    public static void reportEvent(Context activityContext, String eventName) {
        com.b.a.b_2.a(activityContext,
                eventName + System.currentTimeMillis() + "-"
                        + GlobalData.token + "-" + AppUtils.getClientId(activityContext));
    }

}
