package org.apache.cordova;

import android.content.res.Configuration;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Cordova's PluginManager: makes the plugins that config.xml names, hands each
 * cordova.exec call of the page to its plugin (the page reaches {@link #exec} as
 * {@code _cordovaNative.exec}, see framework/cordova.js) and the screen's messages to the host.
 */
public class PluginManager {

    private final Map<String, CordovaPlugin> plugins = new HashMap<>();
    private final CordovaInterfaceImpl cordova;
    private final WebView webView;

    PluginManager(WebView webView, CordovaInterfaceImpl cordova, List<PluginEntry> entries) {
        this.webView = webView;
        this.cordova = cordova;
        for (PluginEntry entry : entries) {
            try {
                // Every plugin is made at once and gets only mActivity; Cordova makes most on
                // first use and calls initialize.
                CordovaPlugin plugin = (CordovaPlugin) Class.forName(entry.pluginClass).newInstance();
                plugin.mActivity = cordova.getActivity();
                plugins.put(entry.service, plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("plugin " + entry.pluginClass, e);
            }
        }
    }

    public CordovaPlugin getPlugin(String service) {
        return plugins.get(service);
    }

    /** cordova.exec(success, fail, service, action, args) of the page; args is a JSON array. */
    @JavascriptInterface
    public void exec(String service, String action, String callbackId, String args) {
        CallbackContext callbackContext = new CallbackContext(callbackId, webView);
        CordovaPlugin plugin = plugins.get(service);
        try {
            if (plugin == null || !plugin.execute(action, new JSONArray(args), callbackContext)) {
                callbackContext.error("no action " + service + "." + action);
            }
        } catch (JSONException e) {
            callbackContext.error(e.getMessage());
        }
    }

    public Object postMessage(String id, Object data) {
        return cordova.onMessage(id, data);
    }

    /** None of this app's plugins follows configuration changes. */
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
