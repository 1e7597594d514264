/*
 * Runs the bank card check through HttpManager and reports back to the attached view. A result
 * goes to onCardResult; a failure shows its error message as a toast and then calls retryCheck.
 */
package com.telvovan.libcore.activity.deposit.DepositHandle;

import com.telvovan.libcore.model.BankCardBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class DepositHandlePresenter extends DepositHandleContract.Presenter {
    public DepositHandlePresenter(DepositHandleContract.View view) {
        attachView(view);
    }

    /**
     * type is passed through unchanged, and the returned request is registered with
     * addSubscription.
     */
    public void checkBankCard(String type) {
        addSubscription(HttpManager.getInstance().checkBankCard(getView(), type, new IHttpCallBack<BankCardBean>() {

            @Override
            public void onSuccess(BankCardBean data) {
                getView().onCardResult(data);
            }

            @Override
            public void onFail(String code, String errorMessage) {
                getView().showToast(errorMessage);
                getView().retryCheck();
            }
        }));
    }
}
