/*
 * Presenter that turns the fragment's two requests into HttpManager calls and hands each reply
 * back to the attached view. Both calls register with addSubscription and pass getView() along. A
 * failure in either shows the returned message as a toast.
 */
package com.telvovan.eggplant.fragment.verifyCode;

import com.telvovan.libcore.model.CodeImageBean;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class VerifyCodePresenter extends VerifyCodeContract.Presenter {

    public VerifyCodePresenter(VerifyCodeContract.VerifyCodeView view) {
        attachView(view);
    }

    @Override
    public void requestCodeImage(CodeImageBean.Req body) {
        // Only the identity and type fields of the request body are sent; a successful reply is
        // cast to CodeImageBean.Res and passed to the view.
        addSubscription(HttpManager.getInstance().getCodeImage(getView(), body.getIdentity(), body.getType(), new IHttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleCodeImage((CodeImageBean.Res) data);
            }

            @Override
            public void onFail(String code, String msg) {
                getView().showToast(msg);
            }

            public void handleCodeImage(CodeImageBean.Res res) {
                getView().showCodeImage(res);
            }
        }));
    }

    @Override
    public void verifyImageCode(String code, String phone, String codeType) {
        addSubscription(HttpManager.getInstance().doVerifyImageCode(getView(), code, phone, codeType, new IHttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The reply is cast to UserInfoBean.Res, but its content is never read; any
                // success simply tells the view the code passed.
                handleVerifyResult((UserInfoBean.Res) data);
            }

            @Override
            public void onFail(String code, String msg) {
                getView().showToast(msg);
            }

            public void handleVerifyResult(UserInfoBean.Res res) {
                getView().onVerifySuccess();
            }
        }));
    }
}
