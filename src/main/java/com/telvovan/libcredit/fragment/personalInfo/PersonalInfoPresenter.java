/*
 * Runs the two requests behind the personal-info form in sequence: first the save, then, on its
 * success, the auth notification with key "1" and the fragment's pid. The view hears
 * onPersonalInfoSaved only when the second request succeeds. A failure at either step shows the
 * server's message as a toast. Both requests are registered through addSubscription on the base
 * presenter.
 */
package com.telvovan.libcredit.fragment.personalInfo;

import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class PersonalInfoPresenter extends PersonalInfoContract.PersonalInfoPresenterBase {

    public PersonalInfoPresenter(PersonalInfoContract.PersonalInfoView view) {
        attachView(view);
    }

    /**
     * Saves the form, then reports the personal-info step (auth key "1") done, as the web steps report theirs.
     */
    public void savePersonalInfo(String education, String hasmarry, String region, String liveAddress, String qq, String payingSocialSecurity, String job, String linkman1, String linkman2, final String pid) {
        addSubscription(HttpManager.getInstance().savePersonalInfo(getView(), education, hasmarry, region, liveAddress, qq, payingSocialSecurity, job, linkman1, linkman2, new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String resultData) {
                // pid is final so that this callback can pass it on to the second request.
                notifyAuthResult(pid);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                getView().showToast(errorMsg);
            }
        }));
    }

    private void notifyAuthResult(String pid) {
        addSubscription(HttpManager.getInstance().requestQuthNotify(getView(), "1", pid, "", new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String resultData) {
                getView().onPersonalInfoSaved();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                getView().showToast(errorMsg);
            }
        }));
    }
}
