/*
 * Cordova plugin that turns JavaScript navigation-bar actions into calls on an INavBarStrategy,
 * which must be set through setNavBarStrategy before any execute call. execute matches the action
 * name and reads arguments from the JSON array. It posts the strategy call to the UI thread of
 * mActivity for show, hide and the left back button actions, and calls directly on the calling
 * thread for the title, right button and color actions. For most actions the callback context is
 * handed to the strategy, so answering success is left to it; this class sends errors for bad
 * arguments or thrown exceptions.
 */
package org.apache.cordova.plugin;

import android.graphics.Color;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Navigation bar plugin class.
 */
public class NavBarPlugin extends CordovaPlugin {

	/**
	 * Action names that JavaScript passes to execute; they are compared with equals, so case
	 * matters.
	 */
	private static String action_show = "show";
	private static String action_hide = "hide";
	private static String action_addLeftBackButtonActionEvent = "addLeftBackButtonActionEvent";
	private static String action_removeLeftBackButtonActionEvent = "removeLeftBackButtonActionEvent";
	private static String action_set_title_color = "setTitleColor";
	private static String action_set_backgroundcolor = "setBackgroundColor";
	private static String action_set_title = "setTitle";
	private static String action_add_right_button = "addRightButton";
	private static String action_remove_right_button = "removeRightButton";
	private static String action_set_right_button_enable = "setRightButtonEnable";

	private INavBarStrategy navBarStrategy;

	public void setNavBarStrategy(INavBarStrategy navBarStrategy) {
		this.navBarStrategy = navBarStrategy;
	}

	/**
	 * Executes the request.
	 * 
	 * @param action
	 *            The action to execute.
	 * @param args
	 *            JSONArry of arguments for the plugin.
	 * @param callbackContext
	 *            The callback context used when calling back into JavaScript.
	 * @return True if the action was valid.
	 * @throws JSONException
	 */
	@Override
	public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext)
			throws JSONException {
		boolean result = false;
		// Checked before any action, so even an unknown action throws when no strategy is set.
		if (navBarStrategy == null) {
			throw new IllegalArgumentException("navBarStrategy is null");
		}
		if (action_show.equals(action)) {
			try {
				// The animation flag is optional: a missing first argument, or one that reads as
				// the string "null", falls back to false.
				if (args.length() >= 1 && !args.getString(0).equals("null")) {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								// getBoolean runs later on the UI thread, so a non-boolean
								// argument is reported through error from here rather than from
								// the outer catch.
								navBarStrategy.showTitle(mActivity,
										args.getBoolean(0), callbackContext);
							} catch (JSONException e) {
								callbackContext
										.error("Exception: " + e.getMessage());
							}
						}
					});
				} else {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							navBarStrategy.showTitle(mActivity, false,
									callbackContext);
						}
					});
				}
			} catch (Exception e) {
				callbackContext.error("Exception: " + e.getMessage());
			}
			// true is returned as soon as the work is posted, before the strategy has run.
			result = true;
		} else if (action_hide.equals(action)) {
			try {
				if (args.length() >= 1 &&!args.getString(0).equals("null")) {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								navBarStrategy.hideTitle(mActivity,
										args.getBoolean(0), callbackContext);
							} catch (JSONException e) {
								callbackContext
										.error("Exception: " + e.getMessage());
							}
						}
					});
				} else {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							navBarStrategy.hideTitle(mActivity, false,
									callbackContext);
						}
					});
				}

			} catch (Exception e) {
				callbackContext.error("Exception: " + e.getMessage());
			}
			result = true;
		} else if (action_addLeftBackButtonActionEvent.equals(action)) {
			try {
				// Without a label the action is answered with an error but still returns true, so
				// Cordova does not also report an unknown action.
				if (args.length() < 1) {
					callbackContext
							.error("Exception: please input at least one args");
					return true;
				}
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						try {
							String text = args.getString(0);
							navBarStrategy.addLeftBackButtonActionEvent(mActivity,
									text, callbackContext);
						} catch (JSONException e) {
							callbackContext
									.error("Exception: " + e.getMessage());
						}
					}
				});
			} catch (Exception e) {
				callbackContext.error("Exception: " + e.getMessage());
			}
			result = true;
		}  else if (action_removeLeftBackButtonActionEvent.equals(action)) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					navBarStrategy.removeLeftBackButtonActionEvent(mActivity, callbackContext);
				}
			});
			result = true;
		} else if (action_set_title.equals(action)) {
			try {
				if (args.length() < 1) {
					callbackContext
							.error("Exception: please input at least one args");
					return true;
				}
				String title = args.getString(0);
				// Unlike show and hide, this call runs on the thread that invoked execute.
				navBarStrategy.setTitleName(mActivity, title, callbackContext);
			} catch (Exception e) {
				callbackContext.error("Exception: " + e.getMessage());
			}

			result = true;
		} else if (action_add_right_button.equals(action)) {
			try {
				if (args.length() < 1) {
					callbackContext
							.error("Exception: please input at least one args");
					return true;
				}
				// Passed in order to the text, color and handler parameters of addRightButton; a
				// missing index throws JSONException, which the catch below answers as an error.
				String text = args.getString(0);
				String image = args.getString(1);
				String callback = args.getString(2);
				navBarStrategy.addRightButton(mActivity, text, image, callback,
						callbackContext);
			} catch (Exception e) {
				callbackContext.error("Exception: " + e.getMessage());
			}
			result = true;
		} else if (action_remove_right_button.equals(action)) {
			try {
				navBarStrategy.removeRightButton(mActivity, callbackContext);
			} catch (Exception e) {
				callbackContext.error("Exception: " + e.getMessage());
			}
			result = true;
		} else if (action_set_backgroundcolor.equals(action)) {
			try {
				// Accepts hex with or without a 0x prefix: "0xFF0000" becomes "#FF0000" and
				// "FF0000" gets "#" added. Color.parseColor throws IllegalArgumentException on
				// anything else, which the catch turns into an error.
				int color = args.getString(0).contains("0x") ? Color
						.parseColor(args.getString(0).replace("0x", "#")) : Color
						.parseColor("#" + args.getString(0));
				navBarStrategy.setBackgroundcolor(mActivity, color,
                        callbackContext);
			} catch (Exception e) {
				callbackContext.error("Exception: " + e.getMessage());
			}
			result = true;
		} else if (action_set_title_color.equals(action)) {
			try {
				int color = args.getString(0).contains("0x") ? Color
						.parseColor(args.getString(0).replace("0x", "#")) : Color
						.parseColor("#" + args.getString(0));

				navBarStrategy.setTitlecolor(mActivity, color,
                        callbackContext);
			} catch (Exception e) {
				callbackContext.error("Exception: " + e.getMessage());
			}
			result = true;
		} else if (action_set_right_button_enable.equals(action)) {
			// Outside any try, so a missing or non-boolean argument throws JSONException out of
			// execute.
			navBarStrategy.setRightButtonEnable(args
					.getBoolean(0));
			result = true;
		}
		// false for any action name not matched above.
		return result;
	}


}
