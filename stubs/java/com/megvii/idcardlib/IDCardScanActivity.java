package com.megvii.idcardlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the megvii ID-card scan screen (a camera SDK): it takes the photo with the device's
 * camera app and answers as the scan does, RESULT_OK with the JPEG in "idcardImg" and the "side" it
 * was asked for; RESULT_CANCELED when no photo came back.
 */
public class IDCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (photo == null) {
            setResult(RESULT_CANCELED);
        } else {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            setResult(RESULT_OK, answer(jpeg.toByteArray()));
        }
        finish();
    }

    /** The answer for a photo taken. */
    protected Intent answer(byte[] jpeg) {
        return new Intent().putExtra("idcardImg", jpeg).putExtra("side", getIntent().getIntExtra("side", 0));
    }
}
