/*
 * Runs the carrier authorization screen: it asks its presenter for an auth URL, loads that URL in
 * a WebView with extra request headers, and watches the page's redirects for callback URLs. A
 * redirect with all_submit=1 and a task id starts an upload of that id; upload success leads to a
 * notify request with type "3" and the "pid" argument, and its success posts
 * YysSuccessEvent(true). A redirect with all_submit=0, or an upload error, posts
 * YysSuccessEvent(false). The fragment stays registered with EventBus from view creation until
 * onDestroy so it can handle ComeBackEvent.
 */
package com.telvovan.libcredit.fragment.FastApplyYunYingShangAuth;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.event.ComeBackEvent;
import com.telvovan.libcore.model.event.YysSuccessEvent;
import com.telvovan.libcore.net.NetSecurity;
import com.telvovan.libcore.view.ServerMobileDialog;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.FragmentFastApplyYunyingshangAuthBinding;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FastApplyYunYingShangAuthFragment extends BaseFragment implements
        FastApplyYunYingShangAuthContract.FastApplyYunYingShangAuthView {

    private FragmentFastApplyYunyingshangAuthBinding binding;
    private FastApplyYunYingShangAuthPresenter presenter;

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout parent) {
        // binding is read by every later method, including the WebView setup and the back handler,
        // so none of them may run before the content view is built.
        binding = DataBindingUtil.inflate(inflater, R.layout.libcredit_fragment_fast_apply_yunyingshang_auth, parent, false);
        binding.setFragment(this);
        // Paired with the unregister in onDestroy; without it onComeBack would never receive
        // ComeBackEvent.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // The presenter attaches this fragment as its view in its constructor, so it must exist
        // before loadCarrierLink, whose success ends in showAuthUrl.
        presenter = new FastApplyYunYingShangAuthPresenter(this);
        showContentView();
        presenter.loadCarrierLink();
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);

        if (binding.webview == null) return;
        binding.webview.removeAllViews();
        binding.webview.destroy();
    }

    /**
     * Set by showAuthUrl just before configWebView reads it for loadUrl; null until the link
     * request succeeds.
     */
    private String authUrl;

    private void configWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie and mixed-content settings exist only from Lollipop, hence the
            // version checks.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true);
        }

        WebSettings webSettings = binding.webview.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);

        webSettings.setUseWideViewPort(true);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        // 隐藏缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        /** 同时支持缩放 */
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        /** 关闭密码保存提醒功能 */
        webSettings.setSavePassword(false);

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug("重定向url---   " + url);
                // The checks run in order and the first match wins. For
                // ".../callback.html?all_submit=1&task_id=abc" the split gives split[1] = "abc";
                // anything after the id, such as "&x=1", stays in the task id.
                if (url.contains("callback.html?all_submit=1&task_id=")) {
                    String[] split = url.split("all_submit=1&task_id=");
                    // A URL ending right at the marker has no second element, so nothing is
                    // uploaded and no event is posted.
                    if (split.length > 1) {
                        showProgressDialog();
                        presenter.uploadCarrierTask(split[1]);
                    }
                } else if (url.contains("callback.html?all_submit=0")) {
                    EventBus.getDefault().post(new YysSuccessEvent(false));
                } else if (url.contains("tel:")) {
                    new ServerMobileDialog(mContext);
                    // Returning true keeps the WebView from loading the tel: link; the other
                    // branches fall through to the default handling, so callback pages still load.
                    return true;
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
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error.
                handler.cancel();
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        binding.webview.loadUrl(authUrl, buildHeaders());
    }

    private Map<String, String> buildHeaders(){
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("accept", "application/json");
        extraHeaders.put("Device", "0");
        extraHeaders.put("Device-ID", Build.MODEL);
        // Identity and Authorization headers are left out when the stored value equals the empty
        // string.
        if (!"".equals(GlobalData.identity))
            extraHeaders.put("Keys-Identity", GlobalData.identity);
        extraHeaders.put("Device-Version", GlobalData.versionName);

        // The encode call, made with the context, runs before the tag and sign are read;
        // Device-Mac is formatted as "tag=<tag>;sign=<sign>".
        NetSecurity.getInstace(mContext).encodeAccessTokenBefore();
        extraHeaders.put("Device-Mac", "tag=" + NetSecurity.getInstace(null).getAccessTokenTag()
                + ";sign=" + NetSecurity.getInstace(null).getAccessTokenSign());
        extraHeaders.put("Channel", "8");

        if (!"".equals(GlobalData.auth))
            extraHeaders.put("Authorization", GlobalData.auth);
        return extraHeaders;
    }

    @Override
    public void showAuthUrl(String url) {
        authUrl = url;
        configWebView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComeBack(ComeBackEvent event) {
        // Back steps through the WebView's history first and finishes the host activity only when
        // the page cannot go back.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            mActiviy.finish();
        }
    }

    @Override
    public void onAuthSuccess() {
        showToast("运营商认证成功");
        EventBus.getDefault().post(new YysSuccessEvent(true));
    }

    @Override
    public void onUploadSuccess() {
        showProgressDialog();
        // Needs a "pid" argument on the fragment; a progress dialog is shown again for this second
        // request.
        presenter.requestAuthNotify("3", getArguments().getString("pid"));
    }

    @Override
    public void onError(String message) {
        showToast(message);
        EventBus.getDefault().post(new YysSuccessEvent(false));
    }
}
