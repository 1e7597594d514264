package com.megvii.livenesslib.util;

import android.content.Context;

import com.megvii.idcardlib.util.Util;

/** Stand-in for the megvii liveness module's ConUtil: the same install id as the ID-card module's. */
public class ConUtil {

    public static String getUUIDString(Context context) {
        return Util.getUUIDString(context);
    }
}
