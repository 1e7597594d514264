/*
 * Issues the two requests of the bank card flow through HttpManager, a card check with a type
 * string and a deposit request, and routes each result to the matching view callback. The view is
 * attached in the constructor. When either request fails, only the error message is shown as a
 * toast; the error code is not examined.
 */
package com.telvovan.libcore.activity.deposit.AddBank;

import com.telvovan.libcore.model.BankCardBean;
import com.telvovan.libcore.model.DepositBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class AddBankPresenter extends AddBankContract.AddBankBasePresenter {


    public AddBankPresenter(AddBankContract.AddBankView view) {
        attachView(view);
    }

    /**
     * The type string is forwarded unchanged; the add button in the activity passes "0".
     */
    public void checkBankCard(String type) {
        addSubscription(HttpManager.getInstance().checkBankCard(getView(), type, new IHttpCallBack<BankCardBean>() {
            @Override
            public void onSuccess(BankCardBean data) {
                onBankCardChecked(data);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                getView().showToast(errorMsg);
            }

            public void onBankCardChecked(BankCardBean data) {
                getView().showBankCard(data);
            }
        }));
    }

    /**
     * Called by the activity when the card check returns call type "1", "2" or "3"; the result
     * reaches showDeposit.
     */
    public void requestDeposit() {
        addSubscription(HttpManager.getInstance().deposit(getView(), new IHttpCallBack<DepositBean>() {
            @Override
            public void onSuccess(DepositBean data) {
                onDepositLoaded(data);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                getView().showToast(errorMsg);
            }

            public void onDepositLoaded(DepositBean data) {
                getView().showDeposit(data);
            }
        }));
    }
}
