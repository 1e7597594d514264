/*
 * Sends the collected face data through HttpManager.uploadFace and routes the outcome back to the
 * attached view: success calls startCountdown, and failure passes the code and message to
 * showError.
 */
package com.telvovan.libcredit.fragment.applyFaceAuth;

import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class ApplyFaceAuthPresenter extends ApplyFaceAuthContract.ContractPresenter {
    public ApplyFaceAuthPresenter(ApplyFaceAuthContract.ContractView view) {
        attachView(view);
    }

    public void uploadFaceInfo(String delta, String businessType, String pid, String imageBestData, String imageEnvData, String imageAction1Data, String imageAction2Data, String imageAction3Data) {
        // The request is handed to addSubscription, and getView() is passed in with the data so
        // the callbacks reach the same view.
        addSubscription(HttpManager.getInstance().uploadFace(getView(), delta, businessType, pid, imageBestData, imageEnvData, imageAction1Data, imageAction2Data, imageAction3Data, new IHttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                getView().startCountdown();
            }

            @Override
            public void onFail(String code, String msg) {
                getView().showError(code, msg);
            }
        }));
    }

}
