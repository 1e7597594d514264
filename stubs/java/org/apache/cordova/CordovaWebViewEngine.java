package org.apache.cordova;

import android.webkit.WebView;

/** Stand-in for Cordova's CordovaWebViewEngine: the WebView that shows the pages. */
public interface CordovaWebViewEngine {

    WebView getView();

    /** Opens the page's bridge to the plugins. */
    void init(PluginManager pluginManager);
}
