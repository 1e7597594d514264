/*
 * Sends the JSON pay items through HttpManager and turns the reply into view calls: success calls
 * responseRepay, failure passes the server message to responseRepayFailedToast.
 */
package com.telvovan.libcore.fragment.repaymentPay;

import com.telvovan.libcore.model.RepaymentBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class RepaymentPayPresenterImpl extends RepaymentPayContract.RepaymentPayPresenter {


    public RepaymentPayPresenterImpl(RepaymentPayContract.RepaymentPayView repaymentPayView) {
       super();
       // The view is attached in the constructor, so getView is set before repayPay is called.
       attachView(repaymentPayView);
    }

    @Override
    public void requestRepay(String data) {

    }

    @Override
    public void repayPay(String payItems) {
        // The request is handed to addSubscription, which keeps it together with the presenter's
        // other requests.
        addSubscription(HttpManager.getInstance()
                .repayPay(getView(), payItems, new IHttpCallBack<RepaymentBean.DetailResponse>() {
                    @Override
                    public void onSuccess(RepaymentBean.DetailResponse data) {
                        getView().responseRepay();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        getView().responseRepayFailedToast(msg);
                    }
                }));
    }
}
