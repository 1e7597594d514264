package com.telvovan.libcore.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.model.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens for connectivity broadcasts and posts a NetworkChangeEvent whenever Wi-Fi or mobile data
 * is connected; nothing is posted when both are down.
 */
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("网络状态发生变化");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // If the device reports no Wi-Fi or no mobile network at all, either info is null and the
        // whole broadcast is ignored, even if the other network is up.
        if (networkInfo != null && networkInfo2 != null) {
            if (networkInfo.isConnected() && networkInfo2.isConnected()) {
                postNetworkChangeEvent();
                Logger.log("WIFI已连接,移动数据已连接");
            } else if (networkInfo.isConnected() && !networkInfo2.isConnected()) {
                postNetworkChangeEvent();
                Logger.log("WIFI已连接,移动数据已断开");
            } else if (!networkInfo.isConnected() && networkInfo2.isConnected()) {
                Logger.log("WIFI已断开,移动数据已连接");
                postNetworkChangeEvent();
            } else {
                // Losing both networks only logs; subscribers never hear about a full disconnect.
                Logger.log("WIFI已断开,移动数据已断开");
            }
        }
    }

    /**
     * The event carries no state, so subscribers must query connectivity themselves.
     */
    public void postNetworkChangeEvent() {
        EventBus.getDefault().post(new NetworkChangeEvent());
    }
}
