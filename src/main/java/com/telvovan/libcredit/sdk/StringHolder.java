/*
 * Keeps one string in a static field that each setValue call overwrites.
 */
package com.telvovan.libcredit.sdk;

public class StringHolder {
    private static String value;

    public static void setValue(String str) {
        value = str;
    }
}
