/*
 * Sends the three carrier-auth requests for the fragment through HttpManager, adds each
 * subscription to the base presenter, and turns each reply into a view callback. The link reply
 * feeds showAuthUrl, a task upload reply leads to onUploadSuccess or onError, and the notify reply
 * to onAuthSuccess or a toast.
 */
package com.telvovan.libcredit.fragment.FastApplyYunYingShangAuth;

import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class FastApplyYunYingShangAuthPresenter extends FastApplyYunYingShangAuthContract
        .AuthPresenterBase {

    public FastApplyYunYingShangAuthPresenter(FastApplyYunYingShangAuthContract.FastApplyYunYingShangAuthView view) {
        attachView(view);
    }

    public void loadCarrierLink() {
        addSubscription(HttpManager.getInstance().carrierLink(getView(), new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                getView().showAuthUrl(result);
            }

            @Override
            public void onFail(String code, String message) {
                // A failed link request only shows a toast; no URL reaches the fragment, so the
                // WebView is never configured or loaded.
                getView().showToast(message);
            }
        }));
    }

    public void uploadCarrierTask(String taskId) {
        addSubscription(HttpManager.getInstance().uploadCarrierTask(getView(), taskId, new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                getView().onUploadSuccess();
            }

            @Override
            public void onFail(String code, String message) {
                getView().onError(message);
            }
        }));
    }

    public void requestAuthNotify(String type,String pid) {
        addSubscription(HttpManager.getInstance().requestQuthNotify(getView(), type, pid, "", new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Only this request checks isViewAttached, so its reply is dropped if the fragment
                // was destroyed meanwhile.
                if (isViewAttached())
                    getView().onAuthSuccess();
            }

            @Override
            public void onFail(String code, String message) {
                if (isViewAttached()) {
                    getView().showToast(message);
                }
            }
        }));
    }
}
