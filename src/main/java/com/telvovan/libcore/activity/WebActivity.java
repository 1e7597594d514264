/*
 * Loads the page named by the "url" extra into a WebView. The base title bar is hidden and the
 * page layout's own back, close and title views are used instead. The back arrow and the system
 * Back key both step back through the WebView's history before leaving, while close leaves at
 * once. The page title is copied into the title view each time a page finishes loading. The
 * WebView is destroyed with the activity.
 */
package com.telvovan.libcore.activity;

import android.databinding.DataBindingUtil;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.R;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.binding.WebBinding;
import com.telvovan.libcore.config.GlobalData;

/**
 * H5页面：加载extra "url"，标题栏显示网页标题
 */
public class WebActivity extends BaseActivity {

    /**
     * Kept in a field because onBackPressed and onDestroy use it as well as initData.
     */
    private WebView webView;

    @Override
    protected View getContentView(LinearLayout parent) {
        WebBinding binding = DataBindingUtil.inflate(mInflater, R.layout.activity_web, parent, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        showContentView();
        // The page has its own title bar; its spacer takes the status bar's place.
        setTitleVisible(false);
        // The controls are looked up in the base binding's layoutRight container, which holds the
        // inflated page.
        View page = mBaseBinding.layoutRight;
        // The spacer takes exactly the status bar height that GlobalData stores.
        page.findViewById(R.id.view_translate).getLayoutParams().height = GlobalData.statusBarHeight;
        page.findViewById(R.id.iv_web_back).setOnClickListener(this);
        page.findViewById(R.id.tv_web_close).setOnClickListener(this);
        final TextView titleText = (TextView) page.findViewById(R.id.tv_web_title);
        webView = (WebView) page.findViewById(R.id.webview);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setAcceptThirdPartyCookies exists only from Lollipop, API 21, on.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With MIXED_CONTENT_NEVER_ALLOW, an HTTPS page cannot load HTTP resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after every finished load, including goBack, so the title follows the
                // page being shown.
                titleText.setText(view.getTitle());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_web_back) {
            // Going through onBackPressed makes the arrow step back through the page history as
            // the Back key does.
            onBackPressed();
        } else if (id == R.id.tv_web_close) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity only closes once the WebView has no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Child views are removed before destroy, so the WebView is released with nothing
            // attached.
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
