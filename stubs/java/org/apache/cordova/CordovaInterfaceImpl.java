package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;

/**
 * Stand-in for Cordova's CordovaInterfaceImpl: the screen as the plugins see it, and where messages
 * of the page (onReceivedError) and of the menu end ({@link #onMessage}, which the host overrides).
 * Activity results and permission answers have no plugin to go to here (none of this app's plugins
 * starts an activity or asks a permission), so those hand-over hooks keep nothing.
 */
public class CordovaInterfaceImpl {

    private final Activity activity;
    /** The plugin waiting for an activity result; none of this app's plugins waits for one. */
    protected CordovaPlugin activityResultCallback;

    public CordovaInterfaceImpl(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns null for every message; Cordova's own finishes the activity on "exit".
     */
    public Object onMessage(String id, Object data) {
        return null;
    }

    public void onCordovaInit(PluginManager pluginManager) {
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void setActivityResultRequestCode(int requestCode) {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
    }
}
