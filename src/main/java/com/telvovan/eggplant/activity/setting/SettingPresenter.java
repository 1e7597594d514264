/*
 * Sends the update-check and logout requests through HttpManager and registers each call with
 * addSubscription. It forwards outcomes to the attached SettingView. The constructor attaches the
 * view, so it must be built with a live screen.
 */
package com.telvovan.eggplant.activity.setting;

import com.telvovan.commonlib.model.ApkUpdateBean;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.eggplant.EggplantApplication;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class SettingPresenter extends SettingContract.SettingBasePresenter {

    public SettingPresenter(SettingContract.SettingView view) {
        attachView(view);
    }

    public void checkUpdate() {

        // Checks that a view is attached before the request, because every callback below calls
        // getView().
        checkViewAttached();
        // The installed app's version name is sent with the platform string "android", so the
        // server can compare versions.
        String curVerCode = AppUtils.getVersionName(EggplantApplication.getInstance());
        addSubscription(HttpManager.getInstance().doAppUpdate(getView(), "android", curVerCode, new IHttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleUpdateResponse((ApkUpdateBean) o);
            }

            @Override
            public void onFail(String errCode, String msg) {
                // A failed check is only logged, so no view method runs.
                Logger.log("更新接口失败");
            }

            public void handleUpdateResponse(ApkUpdateBean o) {
                // "0" maps to no update, "1" to optional and "2" to forced. For example, update
                // "2" calls showForceUpdate. Any other value, null included, leaves the view
                // unchanged.
                if ("0".equals(o.getUpdate())) {
                    getView().showNoUpdate();
                } else if ("1".equals(o.getUpdate())) {
                    getView().showOptionalUpdate(o);
                } else if ("2".equals(o.getUpdate())) {
                    getView().showForceUpdate(o);
                }
            }
        }));
    }

    public void logout() {
        addSubscription(HttpManager.getInstance().logout(getView(), new IHttpCallBack() {

            @Override
            public void onSuccess(Object response) {
                onLogoutResult((String) response);
            }

            // Failure also calls onLogoutSuccess, so the local sign-out happens whatever the
            // server answers.
            @Override
            public void onFail(String errCode, String msg) {
                getView().onLogoutSuccess();
            }

            public void onLogoutResult(String response) {
                getView().onLogoutSuccess();
            }
        }));
    }
}
