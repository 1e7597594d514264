/*
 * Wraps the default SharedPreferences of the application context in one process-wide instance,
 * which init must set before getInstance is used; until then getInstance returns null. Reads pass
 * straight through with the caller's default, and each write opens its own editor and saves it
 * with apply, which returns at once.
 */
package com.telvovan.commonlib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's SharedPreferences; init once in the Application before any getInstance().
 */
public class SpUtil {
    private static SpUtil instance;
    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        // Taking the application context keeps the instance from holding the activity or service
        // that called init; a second init replaces the instance.
        instance = new SpUtil(context.getApplicationContext());
    }

    public static SpUtil getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /** Booleans and ints keep their type; anything else is stored as its string. */
    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Integer) {
            sp.edit().putInt(key, (Integer) value).apply();
        } else {
            putString(key, value == null ? null : value.toString());
        }
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
