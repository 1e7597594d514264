/*
 * Cordova plugin that forwards JavaScript tool-bar actions to an IToolBarStrategy set through
 * setToolBarStrategy, which must come before any execute call. Every strategy call is posted to
 * the UI thread of mActivity, so execute returns before it runs, and the strategy receives the
 * callback context to answer with. Argument errors found before posting are reported here; those
 * found on the UI thread are reported from inside the runnable.
 */
package org.apache.cordova.plugin;

import android.graphics.Color;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Tool bar plugin class.
 */
public class ToolBarPlugin extends CordovaPlugin {

    /**
     * Action names compared with equals against the JavaScript action; show and hide match the
     * names used by the navigation-bar plugin but reach a different strategy.
     */
    private static String action_show = "show";
    private static String action_hide = "hide";
    private static String action_set_background_color = "setBackgroundColor";
    private static String action_set_button_color = "setButtonColor";

    /**
     * Null until setToolBarStrategy is called; execute refuses to run without it.
     */
    private IToolBarStrategy toolStrategy;

    public void setToolBarStrategy(IToolBarStrategy toolStrategy) {
        this.toolStrategy = toolStrategy;
    }

    /**
     * Executes the request.
     *
     * @param action          The action to execute.
     * @param args            JSONArry of arguments for the plugin.
     * @param callbackContext The callback context used when calling back into JavaScript.
     * @return True if the action was valid.
     * @throws JSONException
     */
    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext)
            throws JSONException {
        // Starts true and is cleared only in the final else, so each recognized action reports
        // valid even when it answered with an error.
        boolean result = true;
        // Checked before matching, so an unknown action also throws when no strategy is set.
        if (toolStrategy == null) {
            throw new IllegalArgumentException("toolStrategy is null");
        }
        if (action_show.equals(action)) {
            try {
                // A missing flag, or one reading as the string "null", shows without animation.
                // Otherwise getBoolean runs inside the posted runnable, and a non-boolean flag is
                // answered with an error there.
                if (args.length() >= 1 && !args.getString(0).equals("null")) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // org.json getBoolean also accepts the strings "true" and "false"
                                // here.
                                toolStrategy.show(mActivity,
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
                            toolStrategy.show(mActivity, false,
                                    callbackContext);
                        }
                    });
                }
            } catch (Exception e) {
                callbackContext.error("Exception: " + e.getMessage());
            }
        } else if (action_hide.equals(action)) {
            try {
                // Same argument rule as show: no usable flag means hide without animation.
                if (args.length() >= 1 && !args.getString(0).equals("null")) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                toolStrategy.hide(mActivity,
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
                            toolStrategy.hide(mActivity, false,
                                    callbackContext);
                        }
                    });
                }

            } catch (Exception e) {
                callbackContext.error("Exception: " + e.getMessage());
            }
        } else if (action_set_background_color.equals(action)) {
            try {
                // An empty argument list is answered with an error and nothing is posted.
                if (args.length() < 1) {
                    callbackContext
                            .error("Exception: please input at least one args");
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                // The color is parsed on the UI thread; a malformed color is
                                // answered as an error, as in the button-color branch.
                                int color = args.getString(0).contains("0x") ? Color
                                        .parseColor(args.getString(0).replace("0x", "#")) : Color
                                        .parseColor("#" + args.getString(0));
                                toolStrategy.setBackgroundColor(mActivity,
                                        color, callbackContext);
                            } catch (Exception e) {
                                callbackContext
                                        .error("Exception: " + e.getMessage());
                            }
                        }
                    });
                }

            } catch (Exception e) {
                // Only failures raised before the runnable is posted reach this catch; those
                // inside it are handled in the runnable.
                callbackContext.error("Exception: " + e.getMessage());
            }
        } else if (action_set_button_color.equals(action)) {
            try {
                if (args.length() < 1) {
                    callbackContext
                            .error("Exception: please input at least one args");
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Hex with or without 0x: "0x00FF00" becomes "#00FF00", and
                                // "00FF00" gets "#" prepended. Values Color.parseColor cannot
                                // read, such as "green" turned into "#green", land in the catch
                                // below.
                                int color = args.getString(0).contains("0x") ? Color
                                        .parseColor(args.getString(0).replace("0x", "#")) : Color
                                        .parseColor("#" + args.getString(0));
                                toolStrategy.setButtonColor(mActivity,
                                        color, callbackContext);
                            } catch (Exception e) {
                                callbackContext
                                        .error("Exception: " + e.getMessage());
                            }
                        }
                    });
                }

            } catch (Exception e) {
                callbackContext.error("Exception: " + e.getMessage());
            }
        } else {
            // Unknown action: false lets Cordova report it as not handled.
            result = false;
        }

        return result;
    }
}
