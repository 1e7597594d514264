/*
 * Turns each connectivity broadcast into an app event: it reads the Wi-Fi and mobile connection
 * states from ConnectivityManager and posts a NetworkChangeEvent on the default EventBus when at
 * least one of them is connected. Every state combination is logged, but the case where both are
 * disconnected only logs and posts nothing.
 */
package com.telvovan.libcore.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.model.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("网络状态发生变化");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A device without Wi-Fi or without a mobile radio reports no info for it: that network
        // counts as disconnected; only a device that reports neither is ignored.
        boolean wifi = wifiInfo != null && wifiInfo.isConnected();
        boolean mobile = mobileInfo != null && mobileInfo.isConnected();
        // When both infos are null the broadcast is dropped without even logging a state line.
        if (wifiInfo != null || mobileInfo != null) {
            // Three of the four combinations post the same event, so subscribers cannot tell from
            // the event alone which network is up.
            if (wifi && mobile) {
                postNetworkChangeEvent();
                Logger.log("WIFI已连接,移动数据已连接");
            } else if (wifi && !mobile) {
                postNetworkChangeEvent();
                Logger.log("WIFI已连接,移动数据已断开");
            } else if (!wifi && mobile) {
                Logger.log("WIFI已断开,移动数据已连接");
                postNetworkChangeEvent();
            } else {
                // Losing all connectivity produces no event; listeners only hear about a network
                // becoming or staying available.
                Logger.log("WIFI已断开,移动数据已断开");
            }
        }
    }

    /**
     * The event is built with no arguments, so no connection detail is passed from here.
     */
    public void postNetworkChangeEvent() {
        EventBus.getDefault().post(new NetworkChangeEvent());
    }
}
