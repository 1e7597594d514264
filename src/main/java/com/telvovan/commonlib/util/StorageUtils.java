package com.telvovan.commonlib.util;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /** The external cache folder, or the internal one when no external storage is mounted. */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir() returns null when external storage is unavailable.
        return dir != null ? dir : context.getCacheDir();
    }
}
