/*
 * Checks whether any signing certificate the package manager reports for this app hashes, under
 * SHA-1, to the string given at construction. Each digest is written as uppercase two-digit hex
 * bytes joined by colons and compared exactly, so the expected value must use that same form. Any
 * exception is logged and the result is false.
 */
package com.telvovan.commonlib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Compares the SHA-1 of the app's signing certificate with the expected colon-separated hex.
 */
public class SignatureVerifier {
    private final Context context;
    private final String sha1;

    public SignatureVerifier(Context context, String sha1) {
        this.context = context;
        this.sha1 = sha1;
    }

    public boolean verify() {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) {
                return false;
            }
            for (Signature signature : signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    // The colon is skipped only before the first byte, so digest bytes 0x0A, 0xFF
                    // give "0A:FF".
                    hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                if (hex.toString().equals(sha1)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }
}
