/*
 * Loads one page of loan progress through HttpManager using the pid, status, page number and page
 * size of the given request, and passes the result to the attached view. The view is attached in
 * the constructor. A failure with code "-999" switches the view to its no-network state; any other
 * failure shows the returned message as a toast.
 */
package com.telvovan.libcore.activity.LoanProgress;

import com.telvovan.libcore.model.LoanProgressBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class LoanProgressPresenter extends LoanProgressContract.LoanProgressBasePresenter {

    public LoanProgressPresenter(LoanProgressContract.LoanProgressView mView) {
        attachView(mView);
    }

    public void loadProgress(LoanProgressBean.Req req) {
        addSubscription(HttpManager.getInstance().loanProgress(getView(), req.getPid(), req.getStatus(), req.getPagenumber(), req.getPagesize(), new IHttpCallBack<LoanProgressBean.Res>() {
            @Override
            public void onSuccess(LoanProgressBean.Res data) {
                onProgressLoaded(data);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                if("-999".equals(errorCode)){
                    getView().showNoNetView();
                }else {
                    getView().showToast(errorMsg);
                }
            }

            public void onProgressLoaded(LoanProgressBean.Res res){
                getView().showLoanProgress(res);
            }
        }));
    }
}
