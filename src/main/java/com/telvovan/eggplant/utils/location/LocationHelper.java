/*
 * Runs a single high-accuracy AMap location fix, asking for location permission first when it is
 * missing. A caller passes a listener and a denial callback to requestLocation. When both
 * permissions are already granted, the client starts at once. Otherwise LocationActivity is
 * opened, and its permission result comes back through onPermissionResult on the same shared
 * instance. The listener and callback are kept in fields so that this later path can still reach
 * them.
 */
package com.telvovan.eggplant.utils.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位帮助类
 */
public class LocationHelper {

    /**
     * Created by the first getInstance call with that call's context; contexts passed to later
     * calls are ignored.
     */
    static LocationHelper instance;

    private Context context;
    private AMapLocationListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;

    private LocationCallback callback;

    public static LocationHelper getInstance(Context context){
        if(instance == null){
            instance = new LocationHelper(context);
        }
        return instance;
    }

    public LocationHelper(Context context){
        this.context = context;
    }

    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults){
        // Only the first result is read, which is coarse location given the order LocationActivity
        // requests them in; an empty or null array does nothing.
        if(grantResults != null && grantResults.length > 0){
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startLocation();
            }else if(grantResults[0] == PackageManager.PERMISSION_DENIED){
                callback.onDenied();
            }
        }
    }


    /**
     * Each call destroys the client of the call before and builds a new one with the listener
     * saved by the latest requestLocation.
     */
    private void startLocation(){
        if(locationClient != null){
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(context);

        clientOption = new AMapLocationClientOption();
        locationClient.setLocationListener(locationListener);

        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setOnceLocation(true);
        clientOption.setOnceLocationLatest(true);
        locationClient.setLocationOption(clientOption);
        locationClient.startLocation();
    }

    public void requestLocation(AMapLocationListener locationListener, LocationCallback callback){
        // Saved before the permission check because the denial path reaches callback only later,
        // after LocationActivity has received the user's answer.
        this.callback = callback;
        this.locationListener = locationListener;
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            startLocation();
        }else{
            context.startActivity(new Intent(context, LocationActivity.class));
        }
    }

    public interface LocationCallback {
        void onDenied();
    }
}
