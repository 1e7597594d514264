/*
 * Fetches one repayment record through HttpManager and passes the outcome to the attached view.
 */
package com.telvovan.eggplant.activity.repaymentDetail;

import com.telvovan.libcore.model.RepaymentHistoryBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class RepaymentDetailPresenter extends RepaymentDetailContract.RepaymentDetailBasePresenter {

    public RepaymentDetailPresenter(RepaymentDetailContract.RepaymentDetailView view) {

        attachView(view);
    }

    @Override
    public void requestRepayedDetail(String id) {

        // The request is registered as a subscription of the base presenter. Each callback goes
        // through getView(), so results reach the view attached in the constructor.
        addSubscription(HttpManager.getInstance().requestRepayedDetail(getView(), id, new IHttpCallBack<RepaymentHistoryBean.ResponseDetail>() {

            @Override
            public void onFail(String code, String msg) {

                // Only the message reaches the view; the error code is dropped.
                getView().requestRepayedDetailFailed(msg);
            }

            @Override
            public void onSuccess(RepaymentHistoryBean.ResponseDetail mData) {

                getView().requestRepayedDetailOK(mData);
            }
        }));
    }
}
