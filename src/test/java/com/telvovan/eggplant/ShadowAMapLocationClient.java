package com.telvovan.eggplant;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The AMap location client as a device gives it: its fix is the device's last GPS location, which
 * tests set through Robolectric's location shadows; no lookup leaves the machine.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        Location fix = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(new AMapLocation(fix)));
    }
}
