/*
 * Parses the page's JSON result for the CreditCallBackFunction handler name into a CreditBean; on
 * success it posts an AuthSuccessEvent with code "2" and the account key, then finishes the
 * activity.
 */
package com.telvovan.libcore.bridge;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.telvovan.libcore.model.CreditBean;
import com.telvovan.libcore.model.event.AuthSuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class CreditCallback implements JsCallback {

    @Override
    public void handleResult(Activity currentActivity, WebView currentWebView, String data) {
        CreditBean creditBean = new Gson().fromJson(data, CreditBean.class);
        // A failed result does nothing, so the page stays open.
        if (creditBean.isSuccess()) {
            EventBus.getDefault().post(new AuthSuccessEvent("2", creditBean.getAccountKey()));
            currentActivity.finish();
        }
    }
}
