/*
 * Declares the view and presenter types for the personal info screen; neither adds anything to
 * IBaseView or BasePresenter.
 */
package com.telvovan.eggplant.activity.personalInfo;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface PersonalInfoContract {

    interface PersonalInfoView extends IBaseView {

    }

    abstract class PersonalInfoBasePresenter extends BasePresenter<PersonalInfoView> {

    }
}
