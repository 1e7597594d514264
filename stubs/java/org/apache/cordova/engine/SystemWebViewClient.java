package org.apache.cordova.engine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Cordova's SystemWebViewClient: a page that fails to load is posted to the host as "onReceivedError". */
public class SystemWebViewClient extends WebViewClient {

    private final SystemWebViewEngine engine;

    public SystemWebViewClient(SystemWebViewEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            engine.pluginManager.postMessage("onReceivedError",
                    new JSONObject().put("errorCode", errorCode).put("description", description).put("url", failingUrl));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
