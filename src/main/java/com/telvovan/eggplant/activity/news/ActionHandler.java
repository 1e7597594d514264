package com.telvovan.eggplant.activity.news;

import android.app.Activity;

/**
 * Implementations receive the whole semicolon-separated message and pick out their own fields by
 * index.
 */
public interface ActionHandler {
    void handle(Activity activity, String message);
}
