/*
 * Defines the view callbacks the login presenter drives and the presenter base type bound to that
 * view.
 */
package com.telvovan.eggplant.activity.login.Login;

import com.telvovan.libcore.model.CodeImageBean;
import com.telvovan.networklib.base.IBaseView;

public interface LoginContract {


    interface LoginView extends IBaseView {

        void showLoading();//loading信息

        void onLoginFail();

        void onLoginSuccess();

        void showLoginErrorDialog();//5次错误后提示弹窗

        void showCodeImage(CodeImageBean.Res res);//展示验证码
    }

    /**
     * LoginPresenter extends this type, which fixes its view type to LoginView.
     */
    abstract class Presenter extends com.telvovan.libcore.base.BasePresenter<LoginContract.LoginView> {

    }
}
