package com.megvii.idcardlib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Stand-in for the megvii ID-card module's Util: the id of this install, made once and kept. */
public class Util {

    public static String getUUIDString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("megvii", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
