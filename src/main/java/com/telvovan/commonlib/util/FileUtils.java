package com.telvovan.commonlib.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public static File getDownloadDir(Context context) {
        return appDir(context, "download");
    }

    public static File getImageDir(Context context) {
        return appDir(context, "image");
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /** A folder of the app's own external storage, or of its internal storage when none is mounted. */
    private static File appDir(Context context, String name) {
        // The app's external files folder needs no storage permission from API 19 and is removed
        // with the app.
        File root = context.getExternalFilesDir(null);
        File dir = new File(root != null ? root : context.getFilesDir(), name);
        // Makes any missing parents too; an existing folder is left as it is.
        dir.mkdirs();
        return dir;
    }
}
