package com.telvovan.eggplant.activity.news;

import android.app.Activity;
import android.content.Intent;

import com.telvovan.libcore.activity.WebActivity;

public class H5ActionHandler implements ActionHandler {
    @Override
    public void handle(Activity activity, String message) {
        //第三段为url地址
        String url = message.split(";")[2];
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }
}
