/*
 * Handles the creditCardCallBack result from the page: a successful CreditBean posts an
 * AuthSuccessEvent with code "1" and no account key, then finishes the activity.
 */
package com.telvovan.libcore.bridge;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.telvovan.libcore.model.CreditBean;
import com.telvovan.libcore.model.event.AuthSuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class CreditCardCallback implements JsCallback {
    @Override
    public void handleResult(Activity currentActivity, WebView currentWebView, String data) {
        CreditBean creditBean = new Gson().fromJson(data, CreditBean.class);
        // A failed result is ignored and the activity stays open.
        if (creditBean.isSuccess()) {
            EventBus.getDefault().post(new AuthSuccessEvent("1"));
            currentActivity.finish();
        }
    }
}
