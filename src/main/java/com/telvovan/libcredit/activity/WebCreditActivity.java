/*
 * Loads the "url" extra in a WebView with JavaScript and DOM storage on, exposes a JsBridge to the
 * page as "android", and sends the headers from buildHeaders with that first load.
 * shouldOverrideUrlLoading watches each navigation for known callback addresses. Depending on the
 * match it sets a result, opens a failure screen, posts EventBus events or closes the activity;
 * contract-return addresses are parsed by handleContractReturn into a ContractSignedBean.
 * onPageFinished copies the page title into the header and shows the close button only when there
 * is history. Back presses walk the WebView history before leaving.
 */
package com.telvovan.libcredit.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.bridge.JsBridge;
import com.telvovan.libcore.config.EventReporter;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.ContractSignedBean;
import com.telvovan.libcore.model.event.AuthSuccessEvent;
import com.telvovan.libcore.model.event.ContractSignEvent;
import com.telvovan.libcore.net.NetSecurity;
import com.telvovan.libcore.view.ServerMobileDialog;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.WebCreditBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class WebCreditActivity extends BaseActivity {
    /**
     * Assigned in initData; initWebView, onBackPressed and the client callbacks all use it after
     * that point.
     */
    private WebView webView;
    private WebCreditBinding binding;

    private String url;

    @Override
    protected View getContentView(LinearLayout containerPanel) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.libcredit_activity_credit_web, containerPanel, false);
        return binding.getRoot();
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    protected void initData() {
        showContentView();
        webView = (WebView) findViewById(R.id.webview);
        setTitleVisible(false);
        // Hidden at first; onPageFinished shows it once the WebView can go back.
        binding.tvClose.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initWebView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_web_back) {
            onBackPressed();
        } else if (id == R.id.tv_web_close) {
            finish();
        }
        super.onClick(v);
    }

    private void initWebView() {
        //允许WebView设置第三方cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above third-party cookies are enabled for this WebView; older versions
            // skip the call.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages loaded over HTTPS may not load HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);

        // Page scripts reach the JsBridge methods through the global name "android".
        webView.addJavascriptInterface(new JsBridge(mActivity, webView), "android");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug("url == " + url);
                boolean isOverride = true;
                // Branches are tested in order and the first match wins. The success callback sets
                // RESULT_OK before closing, so the caller receives it.
                if (url.contains("callback.html?f=zhima&s=true")) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (url.contains("callback.html?f=zhima&s=false&msg=")) {
                    // For ".../callback.html?f=zhima&s=false&msg=abc" the message "abc" is passed
                    // to ZhiMaFailedActivity. If nothing follows the marker, split drops the empty
                    // tail, the length is 1, no screen starts, and the activity still finishes.
                    String[] split = url.split("&s=false&msg=");
                    if (split.length > 1) {
                        Intent intent = new Intent(mContext,ZhiMaFailedActivity.class);
                        intent.putExtra("message", split[1]);
                        startActivity(intent);
                    }
                    finish();
                } else if (url.contains("fed/fed/app.chsiAuth/0.0.1/auth.result.html")) {
                    // Any result page except type=0 posts AuthSuccessEvent("3"); the page keeps
                    // loading either way.
                    if (!url.contains("fed/fed/app.chsiAuth/0.0.1/auth.result.html?type=0")) {
                        EventBus.getDefault().post(new AuthSuccessEvent("3"));
                    }
                } else if (url.contains("fed/fed/app.chsiAuth/0.0.1/auth.index.html")) {
                    finish();
                } else if (url.contains("contract/fadadaReturn?")) {
                    handleContractReturn(url);
                    finish();
                } else if (url.contains("tel:")) {
                    // For "tel:" links a ServerMobileDialog is created and true is returned, so
                    // the WebView does not load the link.
                    new ServerMobileDialog(mContext);
                    return isOverride;
                }
                // Every other path, including the ones that call finish, falls through to the
                // default decision, which lets the WebView load the URL.
                isOverride = super.shouldOverrideUrlLoading(view, url);
                return isOverride;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The header shows the finished page's title, and the close button appears only
                // while history exists to go back through.
                binding.tvTitle.setText(view.getTitle());
                if (view.canGoBack()) {
                    binding.tvClose.setVisibility(View.VISIBLE);
                } else {
                    binding.tvClose.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // The headers travel only with this initial request; later navigations started by the page
        // do not carry them.
        webView.loadUrl(url, buildHeaders());
    }
    @Override
    public void onBackPressed() {
        // Back first steps through WebView history and leaves the activity only when no history is
        // left.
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
            // webView is null only if initData never ran.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    private Map<String, String> buildHeaders() {
        // Built as a raw HashMap and returned as Map<String, String>; every value put in is a
        // String.
        Map headers = new HashMap();
        headers.put("accept", "application/json");
        headers.put("Device", "0");
        headers.put("Device-ID", Build.MODEL);
        // Keys-Identity and Authorization are added only when their global values differ from "".
        if (!"".equals(GlobalData.identity)) {
            headers.put("Keys-Identity", GlobalData.identity);
        }
        headers.put("Device-Version", GlobalData.versionName);
        // Only after encodeAccessTokenBefore has run on the instance obtained with mContext are
        // the tag and sign read (the later calls pass null) and joined as "tag=<tag>;sign=<sign>".
        NetSecurity.getInstace(mContext).encodeAccessTokenBefore();
        headers.put("Device-Mac", "tag=" + NetSecurity.getInstace(null).getAccessTokenTag() + ";sign=" + NetSecurity.getInstace(null).getAccessTokenSign());
        headers.put("Channel", "8");
        if (!"".equals(GlobalData.auth)) {
            headers.put("Authorization", GlobalData.auth);
        }
        return headers;
    }

    private void handleContractReturn(String url) {
        // split takes a regular expression, so the "?" makes the preceding "n" optional and is not
        // matched as a character. split[1] therefore starts with "?transaction_id=...". Splitting
        // params[0] on "transaction_id=" still gives the value at index 1.
        String[] split = url.split("v1/loan/contract/fadadaReturn?");
        try {
            if (split.length > 1) {
                ContractSignedBean signedBean = new ContractSignedBean();
                // Expects at least six '&' parameters in the fixed order transaction_id,
                // timestamp, result_code, msg_digest, download_url, viewpdf_url. Fewer parameters,
                // or a key missing from its slot, throws an index exception, which the catch below
                // reports.
                String[] params = split[1].split("&");
                String[] transaction_id = params[0].split("transaction_id=");
                String[] timestamp = params[1].split("timestamp=");
                String[] result_code = params[2].split("result_code=");
                String[] msg_digest = params[3].split("msg_digest=");
                String[] download_url = params[4].split("download_url=");
                String[] viewpdf_url = params[5].split("viewpdf_url=");
                signedBean.setTransaction_id(transaction_id[1]);
                signedBean.setTimestamp(timestamp[1]);
                signedBean.setResult_code(result_code[1]);
                signedBean.setMsg_digest(msg_digest[1]);
                signedBean.setDownload_url(download_url[1]);
                signedBean.setViewpdf_url(viewpdf_url[1]);
                // The "borrowamount" extra from the launching intent travels with the parsed bean.
                EventBus.getDefault().post(new ContractSignEvent(getIntent().getStringExtra("borrowamount"), signedBean));
                finish();
            }
        } catch (Exception e) {
            // Parse failures are reported with the full stack trace and are not rethrown; the
            // caller still finishes the activity.
            EventReporter.reportEvent(mContext, "法大大解析失败" + Log.getStackTraceString(e));
        }
    }
}
