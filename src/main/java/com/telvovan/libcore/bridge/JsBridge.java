package com.telvovan.libcore.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;

/**
 * Links one web page to native handlers by name and pushes results back into JavaScript.
 */
public class JsBridge {
    private WebView webView;
    private Activity activity;

    public JsBridge(Activity activity, WebView webView) {
        // The handler table is built before the fields are set, so it never depends on them.
        registerHandlers();
        this.webView = webView;
        this.activity = activity;
    }

    private HashMap<String, JsCallback> handlers;

    private void registerHandlers() {
        handlers = new HashMap<>();
        handlers.put("CreditCallBackFunction", new CreditCallback());
        handlers.put("creditCardCallBack", new CreditCardCallback());
    }

    /**
     * Called from JavaScript on a background thread, not the UI thread; handlers that touch views
     * or finish the activity run on that thread.
     */
    @JavascriptInterface
    public void WDJSCallNative(String handlerName, String params) {
        // An unregistered name gives null here and is ignored, so only the two registered names
        // can be dispatched.
        JsCallback handler = handlers.get(handlerName);
        if (handler != null) {
            handler.handleResult(activity, webView, params);
        }
    }

    public static void WDNativeCallJS(WebView webView, String functionName, String params) {
        // An empty params string calls the function with no arguments, for example "cb()".
        if (params.equals("")) {
            webView.loadUrl("javascript:" + functionName + "()");
        } else {
            // escape the value so it stays inside the single-quoted JS string
            String escaped = params.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // Example: params it's becomes cb('it\'s').
            webView.loadUrl("javascript:" + functionName + "('" + escaped + "')");
        }
    }
}
