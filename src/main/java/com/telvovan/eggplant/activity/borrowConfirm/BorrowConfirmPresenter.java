/*
 * Presenter for the borrow-confirm screen: each public method starts one HttpManager request and
 * routes the callback to a method of the attached BorrowConfirmView. The view learns of results
 * only through those calls. The constructor attaches the view, and every callback reads it back
 * through getView, so the view has to stay attached until responses arrive. loadSystemTime,
 * loadLoanPreview and verifyTongdun register their requests with addSubscription, while
 * updateAddress and recordAccess start theirs directly. Two flows continue in the view on success:
 * a saved address leads to submitLoan, and a logged access leads to submitDeviceInfo.
 */
package com.telvovan.eggplant.activity.borrowConfirm;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.model.LoanpreviewBean;
import com.telvovan.libcore.model.ServicerTimeBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class BorrowConfirmPresenter extends BorrowConfirmContract.BorrowConfirmBasePresenter {

    public BorrowConfirmPresenter(BorrowConfirmContract.BorrowConfirmView view) {
        attachView(view);
    }

    /**
     * Asks the server for its time and passes it to showDueDate. On any failure the view gets the
     * device's current millis through showDueDateMillis instead, so a due date is shown either
     * way.
     */
    public void loadSystemTime() {
        addSubscription(HttpManager.getInstance().getSystemTime(this.getView(), new IHttpCallBack<ServicerTimeBean>() {
            @Override
            public void onSuccess(ServicerTimeBean res) {
                handleSystemTime(res);
            }

            @Override
            public void onFail(String errorCode, String message) {
                // Fall back to the device clock when the server time is unavailable
                BorrowConfirmPresenter.this.getView().showDueDateMillis(System.currentTimeMillis());
            }

            // The callbacks use BorrowConfirmPresenter.this because inside the anonymous class a
            // plain this is the callback, which has no getView.
            void handleSystemTime(ServicerTimeBean res) {
                BorrowConfirmPresenter.this.getView().showDueDate(res.getTime());
            }
        }));
    }


    /**
     * Requests a loan preview for the given mobile and limit. Success hands the bean unchanged to
     * showPreview, and failure passes only the server message to showLoadError, dropping the error
     * code.
     */
    public void loadLoanPreview(String mobile, String limit) {
        addSubscription(HttpManager.getInstance().loanPreview(getView(), mobile, limit, new IHttpCallBack<LoanpreviewBean>() {
            @Override
            public void onSuccess(LoanpreviewBean res) {
                handlePreview(res);
            }

            @Override
            public void onFail(String errorCode, String message) {
                BorrowConfirmPresenter.this.getView().showLoadError(message);
            }

            void handlePreview(LoanpreviewBean data) {
                BorrowConfirmPresenter.this.getView().showPreview(data);
            }
        }));
    }

    /**
     * Sends the four address parts to requestSeat. Only on success does the view's submitLoan run;
     * a failed save shows the message as a warning, logs it and goes no further.
     */
    public void updateAddress(String addressProvince,String addressCity,String addressDistrict,String addressBasic) {
        HttpManager.getInstance().requestSeat(this.getView(), addressProvince, addressCity,addressDistrict,
                addressBasic, new IHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String res) {
                        handleUpdated(res);
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        BorrowConfirmPresenter.this.getView().showWarning(message);
                        Logger.log("---updateAddress--failed---" + message);
                    }
                    void handleUpdated(String data) {
                        Logger.log("---updateAddress--ok---");
                        BorrowConfirmPresenter.this.getView().submitLoan();
                    }
                });
    }

    /**
     * Sends the token, blackBox, ip and coordinates to logAccess. Success logs and moves the view
     * on to submitDeviceInfo, while failure logs and shows the message as a toast without that
     * next step.
     */
    public void recordAccess(String token, String blackBox, String ip, String latitude, String longitude) {
        HttpManager.getInstance().logAccess(this.getView(), token, blackBox,
                ip,latitude,longitude, new IHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String res) {
                        handleLogged(res);
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        Logger.log("---logAccess--failed---" + message);
                        BorrowConfirmPresenter.this.getView().showToastMessage(message);
                    }
                    void handleLogged(String data) {
                        Logger.log("---logAccess--ok---");
                        BorrowConfirmPresenter.this.getView().submitDeviceInfo();
                    }
                });
    }

    /**
     * Sends orderNo for checking. Success passes the returned string to onApplyFaceAuthNeeded, and
     * any failure, whatever its code, calls onFaceAuthRequired with no data, so both outcomes end
     * in a face-auth callback.
     */
    public void verifyTongdun(String orderNo) {
        addSubscription(HttpManager.getInstance().tongdun(this.getView(), orderNo,
                new IHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String res) {
                        handleTongdun(res);
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        BorrowConfirmPresenter.this.getView().onFaceAuthRequired();
                    }
                    void handleTongdun(String data) {
                        BorrowConfirmPresenter.this.getView().onApplyFaceAuthNeeded(data);
                    }
                }));
    }


}
