/*
 * Pairs the personal-info screen with its presenter, which calls onPersonalInfoSaved once both the
 * save and the auth notification succeed.
 */
package com.telvovan.libcredit.fragment.personalInfo;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface PersonalInfoContract {

    interface PersonalInfoView extends IBaseView {

        /**
         * 个人信息已保存，认证状态已通知
         */
        void onPersonalInfoSaved();
    }

    abstract class PersonalInfoPresenterBase extends BasePresenter<PersonalInfoView> {
    }
}
