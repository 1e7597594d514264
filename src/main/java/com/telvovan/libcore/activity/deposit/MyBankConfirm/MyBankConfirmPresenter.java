/*
 * Sends the bank-card request for MyBankConfirmActivity and routes the reply back to it according
 * to the flag it was called with.
 */
package com.telvovan.libcore.activity.deposit.MyBankConfirm;

import com.telvovan.libcore.model.BankCardBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class MyBankConfirmPresenter extends MyBankConfirmContract.MyBankConfirmBasePresenter {


    public MyBankConfirmPresenter(MyBankConfirmContract.MyBankConfirmView view) {
        attachView(view);
    }

    /**
     * One request serves both steps. The captured update flag, "0" or "1", decides in
     * handleBankCard whether the reply is shown as the card or as the confirm outcome. A failure
     * only shows the server message as a toast.
     */
    public void confirmBankCard(final String update) {
        addSubscription(HttpManager.getInstance().checkBankCard(getView(), update, new IHttpCallBack<BankCardBean>() {
            @Override
            public void onSuccess(BankCardBean data) {
                handleBankCard(data);
            }

            @Override
            public void onFail(String errorCode, String message) {
                getView().showToast(message);
            }

            public void handleBankCard(BankCardBean bankCard){
                if("1".equals(update)){
                    getView().showCheckResult(bankCard);
                }else{
                    getView().showBankCard(bankCard);
                }
            }

        }));
    }
}
