/*
 * Issues the three start-up requests of the main screen through HttpManager and passes each result
 * on. Update checks choose the forced or optional dialog from the update field. User info is saved
 * as JSON through SpUtil before the view is told about it, and the simple text bean is stored both
 * in GlobalData and through SpUtil. Each request's subscription goes to addSubscription on the
 * base presenter.
 */
package com.telvovan.eggplant.activity.main;

import com.google.gson.Gson;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.commonlib.model.ApkUpdateBean;
import com.telvovan.eggplant.EggplantApplication;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.libcore.model.SimpleTextBean;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

/**
 * 业务相关Presenter实现类
 */
public class MainPresenterImpl extends MainContract.MainPresenter {

    public MainPresenterImpl(MainContract.MainView view) {
        attachView(view);
    }

    public void checkAppUpdate() {
        // Only this request checks that a view is attached before it starts.
        checkViewAttached();
        addSubscription(HttpManager.getInstance().doAppUpdate(getView(), "android", AppUtils.getVersionName(EggplantApplication.getInstance()), new IHttpCallBack<ApkUpdateBean>() {
            @Override
            public void onSuccess(ApkUpdateBean apkUpdateBean) {
                handleUpdateResponse(apkUpdateBean);
            }

            @Override
            public void onFail(String code, String msg) {
                Logger.log("更新接口失败,r=" + code + "mag=" + msg);
            }


            public void handleUpdateResponse(ApkUpdateBean apkUpdateBean) {
                // Update codes: 0 means no update, 1 means forced and 2 means optional; any other
                // value shows nothing.
                if (!"0".equals(apkUpdateBean.getUpdate())) {//非不更新
                    if ("1".equals(apkUpdateBean.getUpdate())) {//强制更新
                        getView().showForceUpdateDialog(apkUpdateBean);
                    } else if ("2".equals(apkUpdateBean.getUpdate())) {//2.可选更新
                        getView().showOptionalUpdateDialog(apkUpdateBean);
                    }
                }
            }
        }));
    }


    /**
     * uid receives GlobalData.token from MainActivity.refreshUserInfo.
     */
    public void fetchUserInfo(String uid) {
        addSubscription(HttpManager.getInstance().getUserInfo(getView(), uid, new IHttpCallBack<UserInfoBean.Res>() {
            @Override
            public void onSuccess(UserInfoBean.Res res) {

                handleUserInfoResponse(res);
            }

            @Override
            public void onFail(String code, String msg) {
                getView().showToast(msg);
            }

            public void handleUserInfoResponse(UserInfoBean.Res res) {
                // Stored before onUserInfoLoaded is called, so the save is issued before the view
                // posts its UserInfoOKEvent.
                SpUtil.getInstance().putString(PrefKeys.userInfoBeanResKey, new Gson().toJson(res).toString());
                getView().onUserInfoLoaded(res);

            }
        }));
    }

    public void loadSimpleText() {
        addSubscription(HttpManager.getInstance().getSimpleText(getView(), new IHttpCallBack<SimpleTextBean>() {
            @Override
            public void onSuccess(SimpleTextBean simpleTextBean) {
                handleSimpleTextResponse(simpleTextBean);
            }

            // Failures are ignored, and GlobalData.simpleTextBean keeps whatever value it already
            // had.
            @Override
            public void onFail(String code, String msg) {

            }

            public void handleSimpleTextResponse(SimpleTextBean simpleTextBean) {
                GlobalData.simpleTextBean = simpleTextBean;
                SpUtil.getInstance().putString(PrefKeys.simpleTextBeanKey, new Gson().toJson(simpleTextBean).toString());
            }
        }));
    }
}
