/*
 * Contract for handlers that JsBridge picks by name and calls with page data.
 */
package com.telvovan.libcore.bridge;

import android.app.Activity;
import android.webkit.WebView;

public interface JsCallback {
    void handleResult(Activity currentActivity, WebView currentWebView, String data);
}
