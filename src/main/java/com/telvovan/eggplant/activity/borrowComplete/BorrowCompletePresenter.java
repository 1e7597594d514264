/*
 * Sends the loan withdrawal request with the given id, amount and term, and reports only success
 * or failure to the view. The response body passed to onSuccess is not read. The request's
 * subscription is handed to the base presenter.
 */
package com.telvovan.eggplant.activity.borrowComplete;

import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class BorrowCompletePresenter extends BorrowCompleteContract.BorrowCompleteBasePresenter {
    public BorrowCompletePresenter(BorrowCompleteContract.BorrowCompleteView view) {
        attachView(view);
    }

    public void submitLoan(String pid, String money, String term) {
        addSubscription(HttpManager.getInstance().loanWithdrawals(getView(), pid, money, term, new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                handleResult(object);
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                getView().showError(errorMessage);
            }

            public void handleResult(String response) {
                getView().showContent();
            }
        }));
    }
}
