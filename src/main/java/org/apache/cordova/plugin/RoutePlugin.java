/*
 * Cordova plugin that routes page actions to an IRouteStrategy set through setRouteStrategy, which
 * must happen before execute. hsOpenPage picks remote, native or local handling from the form of
 * the URL; back and close act on mActivity; setCache forwards a flag. Each recognized action
 * returns true, even after reporting an error.
 */
package org.apache.cordova.plugin;

import android.webkit.URLUtil;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class RoutePlugin extends CordovaPlugin {

    private static String action_open_page = "hsOpenPage";
    private static String action_back = "back";
    private static String action_close = "close";
    private static String action_setCache = "setCache";

    private IRouteStrategy routeStrategy;

    public void setRouteStrategy(IRouteStrategy routeStrategy) {
        this.routeStrategy = routeStrategy;
    }

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // Thrown before dispatch, so every action, known or not, fails while no strategy is set.
        if (routeStrategy == null) {
            throw new IllegalArgumentException("routeStrategy is null");
        }
        if (action_open_page.equals(action)) {
            try {
                if (args.length() < 1) {
                    callbackContext.error("Exception: please input at least one args");
                }else {
                    String url = args.getString(0);
                    // The parameter string stays empty when no second argument is given.
                    String json_params = "";
                    if (args.length() > 1 && args.getString(1) != null) json_params = args.getString(1);
                    //远程地址
                    if (URLUtil.isNetworkUrl(url)) {
                        callRemote(url, json_params, callbackContext);
                    } else if (url.contains("native://")) {
                        callNative(url, json_params, callbackContext);
                    } else {
                        callLocal(url, json_params, callbackContext);
                    }
                }
            }catch (Exception e){
                callbackContext.error("Exception: " + e.getMessage());
            }
            return true;
        } else if (action_back.equals(action)) {
            // Success is sent by backBtn once onBackPressed has run.
            backBtn(callbackContext);
            return true;
        } else if (action_close.equals(action)) {
            // finish is called from the calling thread and success is sent right after, without
            // waiting for the activity to close.
            mActivity.finish();
            callbackContext.success();
            return true;
        } else if (action_setCache.equals(action)) {
            if (args.length() < 1) {
                callbackContext.error("Exception: please input at least one args");
            } else {
                // This branch has no try, so a non-boolean value throws JSONException out of
                // execute.
                boolean isCache = args.getBoolean(0);
                routeStrategy.setCache(mActivity, isCache, callbackContext);
                callbackContext.success();
            }
            return true;
        }
        // false tells Cordova the action is not handled by this plugin.
        return false;
    }

    private void backBtn(final CallbackContext callbackContext) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.onBackPressed();
                callbackContext.success();
            }
        });
    }

    /**
     * Remote opens are answered with success at once; native and local opens leave the answer to
     * the strategy, which receives the callback context.
     */
    private void callRemote(String url, String json_param, final CallbackContext callbackContext) {
        routeStrategy.startWithRemoteUrl(mActivity, url, json_param);
        callbackContext.success();
    }

    private void callNative(String url, String json_param, final CallbackContext callbackContext) {
        routeStrategy.startWithNativePage(mActivity, url, json_param, callbackContext);
    }

    private void callLocal(String url, String json_param, CallbackContext callbackContext) {
        routeStrategy.startWithLocalH5(mActivity, url, json_param, callbackContext);
    }

}
