/*
 * Requests the user info for a given uid. On success it saves the info as JSON in prefs before
 * passing it to the view; on failure it passes the message.
 */
package com.telvovan.eggplant.fragment.my;

import com.google.gson.Gson;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

/**
 * Reloads the user info and stores it under the same pref as the main screen does.
 */
public class MyPresenter extends MyContract.MyBasePresenter {
    public MyPresenter(MyContract.MyView view) {
        // The view is held from construction until detachView, so getView in the callbacks returns
        // null after the fragment is destroyed.
        attachView(view);
    }

    public void loadUserInfo(String uid) {
        // The request is added to the presenter's subscriptions, so detachView cancels it.
        addSubscription(HttpManager.getInstance().getUserInfo(getView(), uid, new IHttpCallBack<UserInfoBean.Res>() {
            @Override
            public void onSuccess(UserInfoBean.Res res) {
                // Saved under the key that MyFragment.onUserInfoOKEvent reads back, so a later
                // event restores this same info.
                SpUtil.getInstance().putString(PrefKeys.userInfoBeanResKey, new Gson().toJson(res));
                getView().onUserInfoLoaded(res);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                getView().onUserInfoFailed(msg);
            }
        }));
    }
}
