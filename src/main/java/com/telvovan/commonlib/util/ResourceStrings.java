/*
 * Thin wrappers: string lookup, money formatting through MoneyFormatter, and email checking.
 */
package com.telvovan.commonlib.util;

import android.content.Context;
import android.util.Patterns;

import java.math.BigDecimal;

public class ResourceStrings {

    public static String getString(int resId, Context context) {
        return context.getString(resId);
    }

    public static String formatMoney(String money) {
        return MoneyFormatter.format(money);
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 2.675 stays exactly 2.675. It then
     * rounds half up to "2.68", not from the binary value just below it.
     */
    public static String formatDecimal(double value) {
        return MoneyFormatter.format(BigDecimal.valueOf(value));
    }

    public static String format(double value) {
        return formatDecimal(value);
    }

    public static boolean isEmail(String text) {
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
