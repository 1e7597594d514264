/*
 * Checks an ID card number locally, then asks the server to match it against the name, and tells
 * the view to move on when the server succeeds.
 */
package com.telvovan.libcore.activity.deposit.VerifyIdCard;

import com.telvovan.commonlib.util.IdCardUtils;
import com.telvovan.commonlib.util.LogUtils;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class VerifyIdCardPresenter extends VerifyIdCardContract.VerifyIdCardBasePresenter {

    public VerifyIdCardPresenter(VerifyIdCardContract.VerifyIdCardView view) {
        attachView(view);
    }

    public void verifyIdCard(String username, String idCard) {
        LogUtils.log(idCard.toLowerCase());
        // The checks run in order and stop at the first failure. A 17-character entry shows the
        // length toast and never reaches IdCardUtils or the network.
        if(idCard.length()!=18){
            getView().showToast("身份证号应为18");
        }else if(!IdCardUtils.isValid(idCard.toUpperCase())){
            getView().showToast("身份证不正确");
        }else{
            getView().showProgressDialog();
            addSubscription(HttpManager.getInstance().compare(getView(), username, idCard.toUpperCase(), new IHttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    // The returned string is not inspected, so any success reply leads to the bank
                    // confirm screen.
                    handleResult(data);
                }

                @Override
                public void onFail(String errorCode, String message) {
                    getView().showToast(message);
                }

                public void handleResult(String result){
                    getView().navigateToBankConfirm();
                }
            }));
        }


    }
}
