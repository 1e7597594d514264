package org.apache.cordova.plugin;

import android.app.Activity;

import org.apache.cordova.CallbackContext;

/**
 * Contract the tool-bar plugin uses. Every call to it is made on the UI thread.
 */
public interface IToolBarStrategy {
	/**
	 * isAnimation is false when the argument is absent or null.
	 */
	void show(Activity context, boolean isAnimation, CallbackContext callbackContext);

	void hide(Activity context, boolean isAnimation, CallbackContext callbackContext);

	/**
	 * Sets the background color for the toolBar.
	 * 
	 * @param context
	 * @param color
	 * @param callbackContext
	 */
	void setBackgroundColor(Activity context, int color, final CallbackContext callbackContext);

	/**
	 * Sets the color for the button.
	 * 
	 * @param context
	 * @param color
	 * @param callbackContext
	 */
	void setButtonColor(Activity context, int color, final CallbackContext callbackContext);
}
