/*
 * Hosts only the system location permission dialog: it asks for coarse and fine location, passes
 * the answer to the shared LocationHelper, then closes itself.
 */
package com.telvovan.eggplant.utils.location;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

public class LocationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        }, 10001);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other request code are ignored, but the activity still finishes in
        // every case.
        if(requestCode == 10001){
            LocationHelper.getInstance(this).onPermissionResult(requestCode, permissions, grantResults);
        }
        finish();
    }
}
