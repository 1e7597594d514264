/*
 * Static helpers for app and device facts (process name, installer, version, device ids, status
 * bar height, network state, screen width), phone and landline number checks, clickable text,
 * writing bytes to a file, and telling the user a permission was refused. Each method reads the
 * platform afresh on every call and keeps no state. The several permission methods funnel into
 * two: a dialog that can send the user to the app's system settings page, and a short toast.
 */
package com.telvovan.commonlib.util;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.Toast;

import com.telvovan.eggplant.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppUtils {

    /**
     * Finds the running-process entry whose pid equals this process's. Returns null when the
     * system lists no processes or none matches.
     */
    public static String getProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** The store the app was installed from, or null when it was installed by hand. */
    public static String getChannel(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives "" instead of throwing.
            return "";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Same value as getDeviceId: the ANDROID_ID setting.
     */
    public static String getClientId(Context context) {
        return getDeviceId(context);
    }

    /** Height of the system status bar in px, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null info, which counts as unavailable. A network that exists
        // but is still connecting also gives false.
        return info != null && info.isConnected();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The SIM's own number; needs READ_PHONE_STATE. */
    public static String getPhoneNumber(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
    }

    public static boolean isMobileNumber(String number) {
        // matches needs the whole string: "13812345678" passes, while "12812345678" (second digit
        // 2) and any 12-digit number fail.
        return number.matches("1[3-9]\\d{9}");
    }

    /** A mobile number or a landline with area code. */
    public static boolean isPhoneNumber(String number) {
        // Landline form: 0, then two or three more area-code digits, an optional dash, then 7 or 8
        // digits, so "010-12345678" and "075512345678" both pass.
        return isMobileNumber(number) || number.matches("0\\d{2,3}-?\\d{7,8}");
    }

    /** The text with span set on [start, end); the TextView needs LinkMovementMethod. */
    public static CharSequence buildClickableText(Context context, LinkClickSpan span, String text, int start, int end) {
        SpannableString result = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the span.
        result.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /** Writes the bytes to dir/name; null when the write fails. */
    public static File saveBytesToFile(byte[] data, String dir, String name) {
        File file = new File(dir, name);
        // try-with-resources closes the stream on success and on failure. An existing file of that
        // name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file;
        } catch (IOException e) {
            Logger.error(e);
            return null;
        }
    }

    /** Tells that the named permission is missing and offers the app's system settings. */
    public static void showPermissionDialog(final Context context, String permission) {
        // The negative button has no listener, so it only dismisses the dialog. The positive one
        // opens the system's details page for this package, where the user can grant the
        // permission.
        new AlertDialog.Builder(context)
                .setTitle(R.string.permission_title)
                .setMessage(context.getString(R.string.str_permission_denied, permission))
                .setNegativeButton(R.string.permission_cancel, null)
                .setPositiveButton(R.string.permission_set, (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null))))
                .show();
    }

    /**
     * Alias of showPermissionDialog; the three permission methods below all end in
     * showPermissionToast.
     */
    public static void showPermissionDenied(Context context, String permission) {
        showPermissionDialog(context, permission);
    }

    public static void showPermissionToast(Context context, String permission) {
        Toast.makeText(context, context.getString(R.string.str_permission_toast, permission), Toast.LENGTH_SHORT).show();
    }

    public static void showPermissionHint(Context context, String permission) {
        showPermissionToast(context, permission);
    }

    /** Every caller passes the name of a refused permission. */
    public static void showToast(Context context, String permission) {
        showPermissionToast(context, permission);
    }
}
