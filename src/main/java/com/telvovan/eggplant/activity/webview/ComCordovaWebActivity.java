/*
 * Cordova web screen that draws its content under the status bar and gives the toolbar a gradient
 * background. On Lollipop and later it clears the translucent flag, lays content out fullscreen
 * and makes the status bar transparent; on KitKat it uses a translucent status bar instead. It
 * reports the package name as the intent-filter host name and extends the web view's user agent
 * with the app version.
 */
package com.telvovan.eggplant.activity.webview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.telvovan.commonlib.util.ApiClient;
import com.telvovan.eggplant.R;

import org.apache.cordova.BaseCordovaWebActivity;

public class ComCordovaWebActivity extends BaseCordovaWebActivity {

    private String packageName;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window is configured before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//设置内容全屏显示
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Stored before super.onCreate so getIntentFilterDataHostName has a value if it is called
        // during it.
        packageName = getPackageName();
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gradient_7e31da_a396f5));
        // The gradient behind the status bar area is only set where content can draw under it,
        // KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setViewTranslateBackground(getResources().getDrawable(R.drawable.bg_gradient_7e31da_a396f5));
        }
        context = this;
        setTopLeftButton(R.drawable.ic_back);
        setTitleColor(R.color.text_color_ffffff);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getIntentFilterDataHostName() {
        return packageName;
    }

    @Override
    public void setUserAgent(WebSettings settings) {
        // Appends to the existing user agent rather than replacing it, with the app version given
        // twice: once in the app marker and once after Cordova/.
        settings.setUserAgentString(settings.getUserAgentString() + " Lendwell(lendwellapp/" + ApiClient.getAppVersion(this) + ") Cordova/" + ApiClient.getAppVersion(this));
    }
}
