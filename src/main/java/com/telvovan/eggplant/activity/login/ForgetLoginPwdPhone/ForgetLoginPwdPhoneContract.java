package com.telvovan.eggplant.activity.login.ForgetLoginPwdPhone;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

/**
 * MVP contract for the phone-entry step of password recovery and of registration (the type tells which).
 */
public interface ForgetLoginPwdPhoneContract {

    interface ForgetLoginPwdPhoneView extends IBaseView{
        void openVerifyPage();
    }

    abstract class ForgetLoginPwdPhoneBasePresenter extends BasePresenter<ForgetLoginPwdPhoneView> {

    }

}
