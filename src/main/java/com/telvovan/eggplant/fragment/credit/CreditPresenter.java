/*
 * Loads a user's auth status over HTTP for the attached CreditView. It saves each successful
 * result as JSON in shared preferences and then hands it to the view; failures pass on only the
 * message.
 */
package com.telvovan.eggplant.fragment.credit;

import com.google.gson.Gson;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class CreditPresenter extends CreditContract.CreditBasePresenter {
    public CreditPresenter(CreditContract.CreditView view) {
        // The view is attached at construction, so getView() in the callbacks refers to this view.
        attachView(view);
    }

    public void loadAuthStatus(String pid) {
        HttpManager.getInstance().requestAuthStatus(getView(), pid, new IHttpCallBack<AuthStatusBean>() {
            @Override
            public void onSuccess(AuthStatusBean data) {
                onAuthSuccess(data);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                // Only the message reaches the view; errorCode is not passed on.
                getView().onAuthStatusFailed(msg);
            }

            public void onAuthSuccess(AuthStatusBean data) {
                // The JSON is saved before the view is notified, so the stored copy matches what
                // onAuthStatusLoaded receives.
                SpUtil.getInstance().put(PrefKeys.authStatusBeanKey, new Gson().toJson(data));
                getView().onAuthStatusLoaded(data);
            }
        });
    }
}
