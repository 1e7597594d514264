/*
 * Presenter for the personal info screen; its constructor only attaches the given view.
 */
package com.telvovan.eggplant.activity.personalInfo;

public class PersonalInfoPresenter extends PersonalInfoContract.PersonalInfoBasePresenter {

    public PersonalInfoPresenter(PersonalInfoContract.PersonalInfoView view) {

        attachView(view);
    }
}
