/*
 * Validates a phone number locally and, if it passes, asks the server whether it is valid for the
 * given type, opening the verify page on success.
 */
package com.telvovan.eggplant.activity.login.ForgetLoginPwdPhone;

import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class ForgetLoginPwdPhonePresenter extends ForgetLoginPwdPhoneContract.ForgetLoginPwdPhoneBasePresenter {

    public ForgetLoginPwdPhonePresenter(ForgetLoginPwdPhoneContract.ForgetLoginPwdPhoneView view) {
        attachView(view);
    }

    /**
     * Checks run in order. Exactly "" gives the enter-number toast, and text failing
     * AppUtils.isMobileNumber gives the wrong-number toast. Only after both pass is the progress
     * dialog shown and phoneValid sent. A lone space is not "", so it reaches the second check.
     */
    public void checkPhone(String phone,String type) {
        if ("".equals(phone)) {
            this.getView().showToast("请输入手机号");
        } else {
            if (!AppUtils.isMobileNumber(phone)) {
                this.getView().showToast("输入手机号不正确");
            } else {
                this.getView().showProgressDialog();
                addSubscription(HttpManager.getInstance().phoneValid(this.getView(),
                        phone,type, new IHttpCallBack<String>() {
                            @Override
                            public void onSuccess(String response) {
                                handleValid(response);
                            }

                            @Override
                            public void onFail(String errorCode, String message) {
                                // Failure shows the server message. Success ignores the response
                                // body and simply moves to the verify page.
                                ForgetLoginPwdPhonePresenter.this.getView().showToast(message);
                            }

                            void handleValid(String data) {
                                ForgetLoginPwdPhonePresenter.this.getView().openVerifyPage();
                            }
                        }));
            }
        }
    }
}
