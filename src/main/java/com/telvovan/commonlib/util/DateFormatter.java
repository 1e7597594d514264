package com.telvovan.commonlib.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    /** Formats epoch milliseconds given as text; "" for an empty time. */
    public static String format(String pattern, String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        // Uses the device's default time zone and locale; non-numeric text throws
        // NumberFormatException.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(millis)));
    }
}
