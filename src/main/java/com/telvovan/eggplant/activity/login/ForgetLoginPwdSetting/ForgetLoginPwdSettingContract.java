package com.telvovan.eggplant.activity.login.ForgetLoginPwdSetting;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

/**
 * MVP contract for the last step of password recovery: the new password and the reset request.
 */
public interface ForgetLoginPwdSettingContract {

    /**
     * Besides the IBaseView calls, the presenter needs only this success callback.
     */
    interface ForgetLoginPwdSettingView extends IBaseView {
        void onResetSuccess();
    }

    abstract class ForgetLoginPwdSettingBasePresenter extends BasePresenter<ForgetLoginPwdSettingView> {

    }
}
