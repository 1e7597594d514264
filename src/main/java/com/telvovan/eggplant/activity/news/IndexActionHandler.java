package com.telvovan.eggplant.activity.news;

import android.app.Activity;
import android.text.TextUtils;

import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.libcore.config.ActivityStack;

public class IndexActionHandler implements ActionHandler {
    @Override
    public void handle(Activity activity, String message) {
        // Field 3 is the login flag; fewer than four fields throws ArrayIndexOutOfBounds, which
        // this handler does not catch.
        String loginFlag = message.split(";")[3];
        // Only an empty flag or "0" clears the stack down to MainActivity; any other value leaves
        // the stack untouched.
        if (TextUtils.isEmpty(loginFlag) || "0".equals(loginFlag)) {
            ActivityStack.getInstance().finishAllExcept(MainActivity.class);
        }

    }
}
