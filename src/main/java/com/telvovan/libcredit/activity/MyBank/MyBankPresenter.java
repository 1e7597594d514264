/*
 * Fetches the user's bound card for the attached view: on success the card goes to showBankCard,
 * and on failure the view shows the server message and its no-network state.
 */
package com.telvovan.libcredit.activity.MyBank;

import com.telvovan.libcore.model.UserCardBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class MyBankPresenter extends MyBankContract.MyBankBasePresenter {

    public MyBankPresenter(MyBankContract.MyBankView view) {
        attachView(view);
    }

    public void loadBankCard() {
        // The request is registered through addSubscription.
        addSubscription(HttpManager.getInstance().getUserBank(getView(), new IHttpCallBack<UserCardBean>() {
            @Override
            public void onSuccess(UserCardBean card) {
                getView().showBankCard(card);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                getView().showToast(errorMsg);
                getView().showNoNetView();
            }
        }));
    }
}
