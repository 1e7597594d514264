package org.apache.cordova;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;

/** Stand-in for Cordova's CordovaPlugin: a native service the page reaches through cordova.exec. */
public abstract class CordovaPlugin {

    /** The screen that hosts the page; PluginManager hands it over when it makes the plugin. */
    protected Activity mActivity;

    /** Runs one action for the page; false when the action is unknown. */
    public abstract boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException;
}
