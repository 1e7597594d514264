package com.telvovan.eggplant.activity.login.RegisterPwdSetting;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

/**
 * MVP contract for the last registration step: the password, then the register request.
 */
public interface RegisterPwdSettingContract {

    /**
     * Besides the IBaseView calls, the presenter needs only this success callback.
     */
    interface RegisterPwdSettingView extends IBaseView {
        void onRegisterSuccess();
    }

    abstract class RegisterPwdSettingBasePresenter extends BasePresenter<RegisterPwdSettingView> {

    }
}
