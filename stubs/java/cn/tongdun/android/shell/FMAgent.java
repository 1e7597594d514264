package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import cn.tongdun.android.shell.exception.FMException;

/**
 * Stand-in for the tongdun device-fingerprint SDK (cn.tongdun.android.shell.FMAgent): the black box
 * is a digest of the device's ids and the time, made on the device; nothing is sent anywhere.
 */
public class FMAgent {

    public static final String ENV_PRODUCTION = "production";

    private static String env;

    public static void init(Context context, String environment) throws FMException {
        if (!ENV_PRODUCTION.equals(environment))
            throw new FMException("unknown environment: " + environment);
        env = environment;
    }

    /** The black box of this device now; null before {@link #init}. */
    public static String onEvent(Context context) {
        if (env == null)
            return null;
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "|"
                + Build.BRAND + "|" + Build.MODEL + "|" + Build.FINGERPRINT + "|" + context.getPackageName();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(device.getBytes());
            return env + ":" + Base64.encodeToString(digest, Base64.NO_WRAP) + ":" + System.currentTimeMillis();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
