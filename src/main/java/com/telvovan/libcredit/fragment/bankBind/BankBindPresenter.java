/*
 * Sends the card to bind and queries the user's bound bank through HttpManager, turning responses
 * into the view's waiting, success or retry calls.
 */
package com.telvovan.libcredit.fragment.bankBind;

import com.telvovan.libcore.model.UserCardBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class BankBindPresenter extends BankBindContract.BankBindPresenterBase {

    public BankBindPresenter(BankBindContract.BankBindView view) {
        attachView(view);
    }

    public void addCreditCard(String phone, String idCard, String cardNo, String userName) {
        addSubscription(HttpManager.getInstance().addCreditCard(getView(), phone, idCard, cardNo, userName, new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String resultData) {
                onCardAdded(resultData);
            }

            @Override
            public void onFail(final String errorCode, String errorMsg) {
                // Codes "-1", "0", "1503" and "1504" get fixed messages, and any other code shows
                // the server's errorMsg; only onSuccess starts polling, so even 1503 just shows a
                // toast.
                if ("-1".equals(errorCode)){
                    getView().showToast("系统正忙请稍后重试或联系客服处理");
                }else if ("0".equals(errorCode)){
                    getView().showToast("绑卡失败请稍后重试或联系客服处理");
                }else if ("1503".equals(errorCode)){
                    getView().showToast("正在绑卡中请稍候。。。");
                }else if ("1504".equals(errorCode)){
                    getView().showToast("绑卡失败，请更换一张常用储蓄卡进行绑定");
                }else {
                    getView().showToast(errorMsg);
                }
            }

            private void onCardAdded(String resultData) {
                // The response text is passed on, but BankBindFragment does not use it and only
                // starts polling.
                getView().onBindWaiting(resultData);
            }
        }));
    }

    public void queryUserBank() {
        addSubscription(HttpManager.getInstance().getUserBank(getView(), new IHttpCallBack<UserCardBean>() {
            @Override
            public void onSuccess(UserCardBean resultData) {
                onUserBankLoaded(resultData);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // Every failure, whatever its code, is reported the same way so the view retries.
                getView().onBankQueryFailed();
            }

            private void onUserBankLoaded(UserCardBean resultData) {
                // Success means the bank record could be read, and the view treats that as the
                // bind being complete.
                getView().onBindSuccess(resultData);
            }
        }));
    }
}
