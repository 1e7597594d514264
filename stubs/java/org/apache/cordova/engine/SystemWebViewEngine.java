/*
 * Pages get the PluginManager itself as _cordovaNative; Cordova exposes a SystemExposedJsApi
 * bridge instead.
 */
package org.apache.cordova.engine;

import android.webkit.WebView;

import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginManager;

/** Stand-in for Cordova's SystemWebViewEngine: a SystemWebView whose page reaches the plugins as {@code _cordovaNative}. */
public class SystemWebViewEngine implements CordovaWebViewEngine {

    private final SystemWebView webView;
    PluginManager pluginManager;

    public SystemWebViewEngine(SystemWebView webView) {
        this.webView = webView;
    }

    @Override
    public WebView getView() {
        return webView;
    }

    @Override
    public void init(PluginManager pluginManager) {
        this.pluginManager = pluginManager;
        webView.addJavascriptInterface(pluginManager, "_cordovaNative");
    }
}
