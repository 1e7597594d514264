package org.apache.cordova.plugin;

import android.app.Activity;

import org.apache.cordova.CallbackContext;

/**
 * Contract the navigation-bar plugin uses to drive the native title bar. NavBarPlugin calls the
 * show, hide and back-button methods on the UI thread, but calls the title, right-button and color
 * methods on the calling thread.
 */
public interface INavBarStrategy {
	/**
	 * isAnimation is false when the JavaScript side sends no argument or a null one.
	 */
	void showTitle(Activity context, boolean isAnimation, CallbackContext callbackContext);

	void hideTitle(Activity context, boolean isAnimation, CallbackContext callbackContext);

	/**
	 * add back button
	 * 
	 * @param context
	 * @param text
	 * @param callbackContext
	 */
	void addLeftBackButtonActionEvent(Activity context, String text, CallbackContext callbackContext);

	/**
	 * remove back button
	 * 
	 * @param context
	 * @param callbackContext
	 */
	void removeLeftBackButtonActionEvent(Activity context, CallbackContext callbackContext);

	/**
	 * Set NavigationBar title
	 * 
	 * @param context
	 * @param text
	 * @param callbackContext
	 */
	void setTitleName(Activity context, String text, CallbackContext callbackContext);

	/**
	 * Add right button to NavigationBar
	 * 
	 * @param context
	 * @param text
	 * @param color
	 * @param handler
	 * @param callbackContext
	 */
	void addRightButton(Activity context, final String text, final String color, final String handler,
			CallbackContext callbackContext);

	/**
	 * Remove right button from NavigationBar
	 * 
	 * @param context
	 * @param callbackContext
	 */
	void removeRightButton(Activity context, final CallbackContext callbackContext);

	/** Sets the background color for the NavigationBar. */
	void setBackgroundcolor(Activity context, int color, final CallbackContext callbackContext);

	/**
	 * Set Color of label in content view.
	 * 
	 * @param context
	 * 
	 * @param color
	 * @param callbackContext
	 */
	void setTitlecolor(Activity context, int color, final CallbackContext callbackContext);

	/** Sets rightButton enable */
	void setRightButtonEnable(boolean isEnable);

}
