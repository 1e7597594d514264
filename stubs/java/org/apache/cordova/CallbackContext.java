package org.apache.cordova;

import android.webkit.WebView;

import org.json.JSONObject;

/** Stand-in for Cordova's CallbackContext: answers one cordova.exec call of the page (framework/cordova.js). */
public class CallbackContext {

    private final String callbackId;
    private final WebView webView;

    CallbackContext(String callbackId, WebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void success() {
        answer(true, "null");
    }

    public void error(String message) {
        answer(false, JSONObject.quote(message));
    }

    /**
     * Repeated answers all reach the page; Cordova's drops those after the first unless
     * keepCallback.
     */
    private void answer(boolean ok, String message) {
        final String script = "cordova.callbackFromNative(" + JSONObject.quote(callbackId) + "," + ok + "," + message + ")";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }
}
