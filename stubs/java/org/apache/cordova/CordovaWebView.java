package org.apache.cordova;

import android.webkit.WebView;

import java.util.List;
import java.util.Map;

/** Stand-in for Cordova's CordovaWebView: a page view with its plugins. */
public interface CordovaWebView {

    /**
     * init takes CordovaInterfaceImpl here, where Cordova's takes the CordovaInterface interface.
     */
    void init(CordovaInterfaceImpl cordova, List<PluginEntry> pluginEntries, CordovaPreferences preferences);

    boolean isInitialized();

    PluginManager getPluginManager();

    WebView getView();

    CordovaWebViewEngine getEngine();

    void loadUrlIntoView(String url, boolean recreatePlugins);

    void showWebPage(String url, boolean openExternal, boolean clearHistory, Map<String, Object> params);

    void handlePause(boolean keepRunning);

    void handleResume(boolean keepRunning);

    void handleStart();

    void handleStop();

    void handleDestroy();
}
