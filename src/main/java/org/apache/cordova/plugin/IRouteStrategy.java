package org.apache.cordova.plugin;

import android.app.Activity;

import org.apache.cordova.CallbackContext;

/**
 * Routing contract for opening native, local H5 and remote pages. The constants are intent extra
 * keys.
 */
public interface IRouteStrategy {
	String INTENT_URL = "url";
	String INTENT_JSON_ROUTEBEAN = "json_routebean";

	/**
	 * start another native activity
	 * 
	 * @param activity
	 * @param nativeClass
	 *            native page class
	 * @param jsonParam
	 *            native page jsonParam
	 */
	void startWithNativePage(final Activity activity, final String nativeClass, final String jsonParam,
			CallbackContext context);

	/**
	 * start webview with a local h5 page
	 * 
	 * @param activity
	 * @param h5Url
	 *            h5 page url
	 * @param jsonParam
	 *            h5 page jsonParam
	 */
	void startWithLocalH5(final Activity activity, final String h5Url, final String jsonParam, CallbackContext context);

	/**
	 * start url in browser or specific WebView
	 * 
	 * @param activity
	 * @param url
	 * @param jsonParam
	 */
	void startWithRemoteUrl(final Activity activity, final String url, final String jsonParam);

	/**
	 * Switches page caching on or off. RoutePlugin reports success after this returns.
	 */
	void setCache(Activity context, boolean isCache, CallbackContext callbackContext);
}
