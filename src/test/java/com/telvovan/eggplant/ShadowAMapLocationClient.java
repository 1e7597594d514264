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
 * Stand-in for AMap's location service and the device's GPS: the fix is the device's last GPS
 * location, which tests set through Robolectric's location shadows, and it carries the region a
 * run sets with setRegion in place of AMap's reverse lookup (a server that can't be had here).
 * With no fix it answers AMap's error for no location source; no lookup leaves the machine.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    /**
     * These are static, so they are shared by every client in the JVM. They stay set until
     * setRegion is called again and are null before the first call.
     */
    private static String province;
    private static String city;
    private static String district;
    /**
     * Clients constructed minus clients destroyed. It is never reset, so a test compares it with
     * its value at the start.
     */
    private static int live;
    private AMapLocationListener listener;

    /** The region that the fixes answered from now on carry. */
    public static void setRegion(String province, String city, String district) {
        ShadowAMapLocationClient.province = province;
        ShadowAMapLocationClient.city = city;
        ShadowAMapLocationClient.district = district;
    }

    /** The clients made and not destroyed yet: each holds AMap's location service until then. */
    public static int live() {
        return live;
    }

    @Implementation
    protected void __constructor__(Context context) {
        live++;
    }

    @Implementation
    protected void onDestroy() {
        live--;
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
        // The fix is read at each start, so a test can change it between starts.
        Location fix = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        AMapLocation location;
        if (fix == null) {
            location = new AMapLocation(LocationManager.GPS_PROVIDER);
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
        } else {
            location = new AMapLocation(fix);
            location.setProvince(province);
            location.setCity(city);
            location.setDistrict(district);
        }
        // Posted rather than called inline, so the listener hears the fix only when the main
        // looper runs. The listener must be set before start.
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(location));
    }
}
