package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Cordova's CordovaWebViewImpl: loads pages into the engine's WebView, makes the
 * plugins and pauses the page's timers while the screen is away (unless KeepRunning).
 * The plugins here follow no start, stop or page switch, so nothing is handed to them then.
 */
public class CordovaWebViewImpl implements CordovaWebView {

    private final CordovaWebViewEngine engine;
    private PluginManager pluginManager;

    public CordovaWebViewImpl(CordovaWebViewEngine engine) {
        this.engine = engine;
    }

    public static CordovaWebViewEngine createEngine(Context context, CordovaPreferences preferences) {
        // Always the system engine, whatever the preferences; Cordova reads the engine class from
        // the "webview" preference.
        return new SystemWebViewEngine(new SystemWebView(context));
    }

    @Override
    public void init(CordovaInterfaceImpl cordova, List<PluginEntry> pluginEntries, CordovaPreferences preferences) {
        pluginManager = new PluginManager(getView(), cordova, pluginEntries);
        engine.init(pluginManager);
    }

    @Override
    public boolean isInitialized() {
        return pluginManager != null;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public WebView getView() {
        return engine.getView();
    }

    @Override
    public CordovaWebViewEngine getEngine() {
        return engine;
    }

    @Override
    public void loadUrlIntoView(String url, boolean recreatePlugins) {
        // recreatePlugins is ignored; Cordova's resets the plugins when it is true.
        getView().loadUrl(url);
    }

    @Override
    public void showWebPage(String url, boolean openExternal, boolean clearHistory, Map<String, Object> params) {
        getView().loadUrl(url);
    }

    @Override
    public void handlePause(boolean keepRunning) {
        if (!keepRunning) {
            getView().pauseTimers();
        }
    }

    @Override
    public void handleResume(boolean keepRunning) {
        getView().resumeTimers();
    }

    @Override
    public void handleStart() {
    }

    @Override
    public void handleStop() {
    }

    @Override
    public void handleDestroy() {
        getView().destroy();
    }
}
