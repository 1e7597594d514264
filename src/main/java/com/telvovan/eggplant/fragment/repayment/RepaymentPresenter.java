/*
 * Fetches the logged-in user's current bill and passes the view either the bean or the failure
 * message.
 */
package com.telvovan.eggplant.fragment.repayment;

import com.telvovan.libcore.model.RepayInfoDetailBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

/**
 * Loads the logged-in user's current bill.
 */
public class RepaymentPresenter extends RepaymentContract.RepaymentBasePresenter {
    public RepaymentPresenter(RepaymentContract.RepaymentView view) {
        attachView(view);
    }

    public void loadRepayInfo() {
        // The request takes no user argument, and it is added to the subscriptions so detachView
        // cancels it.
        addSubscription(HttpManager.getInstance().getRepayInfo(getView(), new IHttpCallBack<RepayInfoDetailBean>() {
            @Override
            public void onSuccess(RepayInfoDetailBean data) {
                // The bean goes through unchanged, null included.
                getView().onRepayInfoLoaded(data);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                getView().onRepayInfoFailed(msg);
            }
        }));
    }
}
