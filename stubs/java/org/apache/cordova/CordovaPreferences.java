package org.apache.cordova;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Stand-in for Cordova's CordovaPreferences: the preferences of config.xml; the screen's intent extras override them. */
public class CordovaPreferences {

    private final Map<String, String> prefs = new HashMap<>();
    private Bundle preferencesBundle;

    void set(String name, String value) {
        prefs.put(name.toLowerCase(Locale.ENGLISH), value);
    }

    public void setPreferencesBundle(Bundle extras) {
        preferencesBundle = extras;
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        String value = getString(name, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public String getString(String name, String defaultValue) {
        name = name.toLowerCase(Locale.ENGLISH);
        if (preferencesBundle != null && preferencesBundle.get(name) != null) {
            return String.valueOf(preferencesBundle.get(name));
        }
        return prefs.containsKey(name) ? prefs.get(name) : defaultValue;
    }
}
