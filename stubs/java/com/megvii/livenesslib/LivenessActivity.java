package com.megvii.livenesslib;

import android.content.Intent;
import android.util.Base64;

import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.livenesslib.bean.FaceResultBean;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the megvii liveness screen (a camera SDK): like the ID-card scan stand-in it takes one
 * photo with the device's camera app; it answers with a FaceResultBean in "faceResultBean" holding
 * the photo as the best image and, as delta, the Base64 SHA-256 of that photo.
 */
public class LivenessActivity extends IDCardScanActivity {

    @Override
    protected Intent answer(byte[] jpeg) {
        try {
            String delta = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(jpeg), Base64.NO_WRAP);
            return new Intent().putExtra("faceResultBean", new FaceResultBean(null, delta, jpeg));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
