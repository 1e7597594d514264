/*
 * Fetches the Zhima authorization URL and reports the authorization outcome through HttpManager,
 * forwarding each response to the attached view. Every request is registered with addSubscription,
 * and the view is attached in the constructor, so requests can be made right after construction.
 */
package com.telvovan.libcredit.fragment.applyZhiMaAuth;

import android.text.TextUtils;

import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class ZhimaAuthPresenter extends ZhimaAuthContract.ZhimaAuthPresenterBase {

    public ZhimaAuthPresenter(ZhimaAuthContract.ZhimaAuthView view) {
        attachView(view);
    }

    public void requestZhimaAuth(String name, String idcard) {
        checkViewAttached();
        // If either value is null or empty, the overload without them is used and the early return
        // skips the second request; only when both are present are they sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard)){
            addSubscription(HttpManager.getInstance().requestZmlink(getView(), new IHttpCallBack<String>() {
                @Override
                public void onSuccess(String resultData) {
                    onAuthUrl(resultData);
                }

                @Override
                public void onFail(final String errorCode, String errorMsg) {
                    // A failed fetch only shows the message; loadAuthUrl is never called, so the
                    // WebView stays unconfigured.
                    getView().showToast(errorMsg);
                }

                private void onAuthUrl(String resultData) {
                    getView().loadAuthUrl(resultData);
                }
            }));
            return;
        }
        addSubscription(HttpManager.getInstance().requestZmlink(getView(), name, idcard, new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String resultData) {
                onAuthUrl(resultData);
            }

            @Override
            public void onFail(final String errorCode, String errorMsg) {
                getView().showToast(errorMsg);
            }

            private void onAuthUrl(String resultData) {
                getView().loadAuthUrl(resultData);
            }
        }));
    }

    /**
     * Sends the flag and pid with an empty third argument; success reaches the view without the
     * response body being read, and failure goes to both onAuthFailed and a toast.
     */
    public void notifyAuthResult(String flag, String pid){
        addSubscription(HttpManager.getInstance().requestQuthNotify(getView(), flag, pid, "", new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String resultData) {
                onNotifyResult(resultData);
            }

            @Override
            public void onFail(final String errorCode, String errorMsg) {
                getView().onAuthFailed(errorCode, errorMsg);
                getView().showToast(errorMsg);
            }

            private void onNotifyResult(String resultData) {
                getView().onZhimaSuccess();
            }
        }));
    }
}
