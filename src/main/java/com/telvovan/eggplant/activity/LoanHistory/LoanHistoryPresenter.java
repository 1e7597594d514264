/*
 * Fetches one page of loan history through the shared HTTP manager and passes the result to the
 * attached view. It uses the status, page number and page size from the request it is given. On
 * failure it shows the error message as a toast, then shows the content, no-network and title
 * views. Each call's subscription is registered with the base presenter.
 */
package com.telvovan.eggplant.activity.LoanHistory;

import com.telvovan.libcore.model.LoanHistoryBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

import rx.Subscription;

public class LoanHistoryPresenter extends LoanHistoryContract.LoanHistoryBasePresenter {

    /**
     * Attaches the view at construction, so getView() is usable from the first loadHistory call.
     */
    public LoanHistoryPresenter(LoanHistoryContract.LoanHistoryView view) {
        attachView(view);
    }

    /**
     * 加载记录
     */
    public void loadHistory(LoanHistoryBean.Req request) {
        Subscription subscription = HttpManager.getInstance().loanHistory(getView(), request.getStatus(), request.getPagenumber(),
                request.getPagesize(),
                new IHttpCallBack<LoanHistoryBean.Res>() {
                    @Override
                    public void onSuccess(LoanHistoryBean.Res object) {
                        handleResult(object);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        if (errorCode != "-999") {
                            getView().showToast(errorMessage);
                        }
                        getView().showContentView();
                        getView().showNoNetView();
                        getView().showTitle();
                    }

                    public void handleResult(LoanHistoryBean.Res response) {
                        getView().showLoanHistory(response);
                    }

                });
        addSubscription(subscription);
    }
}
