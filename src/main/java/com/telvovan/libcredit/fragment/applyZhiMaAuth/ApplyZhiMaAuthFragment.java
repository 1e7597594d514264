/*
 * Shows a Zhima credit authorization web page and turns its redirects into results. On start the
 * presenter fetches the authorization URL, using the name and ID card arguments. loadAuthUrl
 * stores the URL and only then configures the WebView, loading it with headers built from
 * GlobalData and NetSecurity. A redirect to the success callback makes the presenter report the
 * result with the pid argument, which ends in onZhimaSuccess posting a ZhimaSuccessEvent. A
 * failure callback hides the WebView and shows the decoded reason instead.
 */
package com.telvovan.libcredit.fragment.applyZhiMaAuth;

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
import com.telvovan.libcore.model.event.ZhimaSuccessEvent;
import com.telvovan.libcore.net.NetSecurity;
import com.telvovan.libcore.view.ServerMobileDialog;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.FragmentFastApplyZhimaAuthBinding;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ApplyZhiMaAuthFragment extends BaseFragment implements ZhimaAuthContract.ZhimaAuthView {

    private FragmentFastApplyZhimaAuthBinding binding;
    private ZhimaAuthPresenter presenter;
    /**
     * Authorization URL from the presenter; it must be set before setupWebView runs, because
     * loadUrl reads this field.
     */
    private String url;

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout content) {
        binding = DataBindingUtil.inflate(inflater, R.layout.libcredit_fragment_fast_apply_zhima_auth, content, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // The presenter is created before the request so its callbacks have a view to call;
        // getArguments() must be non-null here.
        presenter = new ZhimaAuthPresenter(this);
        showContentView();
        presenter.requestZhimaAuth(getArguments().getString("name"), getArguments().getString("idcard"));
    }

    @Override
    protected void emptyClick() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The retry button closes the whole hosting activity rather than reloading the page.
        if (view.getId() == R.id.btn_retry) {
            getActivity().finish();
        }
    }

    /**
     * Called from loadAuthUrl each time a URL arrives, so settings and clients are applied just
     * before the load and the headers are built fresh at that moment.
     */
    @SuppressWarnings("deprecation")
    private void setupWebView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Lets cookies from other domains be stored for this WebView on API 21 and up, where
            // they are off by default.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true);
        }

        WebSettings wbs = binding.webview.getSettings();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Any http resource on an https page is blocked on API 21 and up.
            wbs.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wbs.setJavaScriptCanOpenWindowsAutomatically(true);
        wbs.setDomStorageEnabled(true);
        wbs.setUseWideViewPort(true);
        wbs.setJavaScriptEnabled(true);
        wbs.setDisplayZoomControls(false);
        wbs.setAllowFileAccess(true);
        wbs.setBuiltInZoomControls(true);
        wbs.setSupportZoom(true);
        wbs.setLoadWithOverviewMode(true);
        wbs.setSavePassword(false);
        binding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("重定向url---   " + url);
                // Both callback checks are plain substring matches on the whole URL, so a matching
                // query string anywhere in the link triggers them.
                if (url.contains("callback.html?f=zhima&s=true")) {
                    showProgressDialog();
                    // After reporting, the method still falls through to the super call, which
                    // returns false, so the WebView goes on to load the callback page itself.
                    presenter.notifyAuthResult("2", getArguments().getString("pid"));
                } else if (url.contains("callback.html?f=zhima&s=false&msg=")) {
                    // For example, ".../callback.html?f=zhima&s=false&msg=Card%20expired" splits
                    // into the part before the marker and "Card%20expired", which decodes to "Card
                    // expired".
                    String[] backUrlList = url.split("&s=false&msg=");
                    binding.reasonText.setText("芝麻授信失败");
                    if (backUrlList.length >= 1) {
                        binding.llZhimaError.setVisibility(View.VISIBLE);
                        binding.webview.setVisibility(View.GONE);
                        // An empty message leaves the default failure text
                        if (backUrlList.length > 1) {
                            try {
                                binding.reasonText.setText(URLDecoder.decode(backUrlList[1], "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (url.contains("tel:")) {
                    // Hands the phone link to ServerMobileDialog and returns true so the WebView
                    // does not try to load the tel: URL.
                    new ServerMobileDialog(mContext);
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

            // Pages with an invalid certificate are not loaded
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // The custom headers go only with this first request, not with later navigations inside
        // the page.
        binding.webview.loadUrl(url, buildHeaders());
    }

    /**
     * Header map for the initial page load; Keys-Identity and Authorization are added only when
     * their GlobalData values differ from the empty string.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("accept", "application/json");
        headers.put("Device", "0");
        headers.put("Device-ID", Build.MODEL);
        if (!"".equals(GlobalData.identity)) {
            headers.put("Keys-Identity", GlobalData.identity);
        }
        headers.put("Device-Version", GlobalData.versionName);
        // The context-taking call runs before the tag and sign are read through the two later
        // calls, which pass null, and both are joined into one "tag=...;sign=..." value.
        NetSecurity.getInstace(mContext).encodeAccessTokenBefore();
        headers.put("Device-Mac", "tag=" + NetSecurity.getInstace(null).getAccessTokenTag() + ";sign=" + NetSecurity.getInstace(null).getAccessTokenSign());
        headers.put("Channel", "8");
        if (!"".equals(GlobalData.auth)) {
            headers.put("Authorization", GlobalData.auth);
        }
        return headers;
    }

    @Override
    public void loadAuthUrl(String url) {
        // Stored first because setupWebView reads the field when it calls loadUrl.
        this.url = url;
        setupWebView();
    }

    @Override
    public void onAuthFailed(String errorCode, String errorMsg) {

    }

    @Override
    public void onZhimaSuccess() {
        // Reached only after the server accepted the notify call; the event is posted for any
        // EventBus subscribers.
        showToast("芝麻认证成功");
        EventBus.getDefault().post(new ZhimaSuccessEvent());
    }
}
