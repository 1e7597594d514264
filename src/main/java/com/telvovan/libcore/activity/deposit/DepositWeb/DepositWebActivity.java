/*
 * Hosts the depository account opening web page in a WebView and hands over to
 * DepositHandleActivity when the page redirects to the deposit callback. initData reads the target
 * url and optional postData from the intent. initWebView then configures settings and clients and
 * loads the page, as a POST when postData is non-empty and a GET otherwise. After each load the
 * page title replaces the screen title. Back presses walk the web history first, and onDestroy
 * tears the WebView down.
 */
package com.telvovan.libcore.activity.deposit.DepositWeb;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.R;
import com.telvovan.libcore.activity.deposit.DepositHandle.DepositHandleActivity;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.binding.ActivityDepositWebBinding;

/**
 * 存管开户H5页面
 */
public class DepositWebActivity extends BaseActivity {

    private ActivityDepositWebBinding binding;
    private WebView webView;
    private String url;
    private String postData;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_deposit_web, parent, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        showContentView();
        // webView must be assigned here, because initWebView below uses it immediately.
        webView = (WebView) findViewById(R.id.webview);

        // "url" is loaded as given; "postData" may be absent, which leads to a plain GET.
        url = getIntent().getStringExtra("url");
        postData = getIntent().getStringExtra("postData");

        initWebView();
    }

    @Override
    protected void emptyClick() {

    }

    private void initWebView() {
        // Third-party cookies are accepted only where this API exists, Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, HTTP resources inside HTTPS pages are never loaded.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //允许JavaScript打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        //允许使用Javascript
        settings.setJavaScriptEnabled(true);
        //隐藏缩放控件
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        //不保存密码
        settings.setSavePassword(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.log("重定向url-----" + url);
                // The callback is detected by a substring match anywhere in the URL. The method
                // still returns super's result, so the WebView goes on handling the navigation
                // itself while this activity finishes.
                if (url.contains("callback.html?f=deposit")) {
                    Intent intent = new Intent(mContext, DepositHandleActivity.class);
                    startActivity(intent);
                    finish();
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After every finished load, the screen title follows the page's title.
                setTitleName(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops loading of any page whose certificate has an error, instead of
                // proceeding.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });
        // An empty postData counts as absent, so only a non-empty body switches to a POST.
        // getBytes encodes it with the platform default charset.
        if (postData != null && !"".equals(postData)) {
            webView.postUrl(url, postData.getBytes());
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; only with no history left does it close the
        // activity.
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
            // Child views are removed before destroy. The null check covers destruction before
            // initData assigned webView.
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
