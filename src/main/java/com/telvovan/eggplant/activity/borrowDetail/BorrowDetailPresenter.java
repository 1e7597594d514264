/*
 * Presenter that fetches a loan's repayment detail and a banner for a given position, handing each
 * result to the attached BorrowDetailView. Both requests go through addSubscription.
 */
package com.telvovan.eggplant.activity.borrowDetail;

import com.telvovan.libcore.model.BannerBean;
import com.telvovan.libcore.model.RepaymentBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

public class BorrowDetailPresenter extends BorrowDetailContract.BorrowDetailBasePresenter {

    public BorrowDetailPresenter(BorrowDetailContract.BorrowDetailView view) {
        attachView(view);
    }

    /**
     * A failed detail request has no fallback: the view shows the message and finishes.
     */
    public void loadRepaymentDetail(String loanNo) {
        addSubscription(HttpManager.getInstance().requestOnceDetail(this.getView(), loanNo, new IHttpCallBack<RepaymentBean.DetailResponse>() {
            @Override
            public void onSuccess(RepaymentBean.DetailResponse res) {
                handleDetail(res);
            }

            @Override
            public void onFail(String errorCode, String message) {
                BorrowDetailPresenter.this.getView().showErrorAndFinish(message);
            }

            void handleDetail(RepaymentBean.DetailResponse data) {
                BorrowDetailPresenter.this.getView().showRepaymentDetail(data);
            }
        }));
    }


    /**
     * Banner failures are ignored, and a response with a null or empty list is dropped, so the
     * view only hears about a banner it can index at 0.
     */
    public void loadBanner(String position) {
        addSubscription(HttpManager.getInstance().queryBanner(this.getView(), position, new IHttpCallBack<BannerBean>() {
            @Override
            public void onSuccess(BannerBean res) {
                handleBanner(res);
            }

            @Override
            public void onFail(String errorCode, String message) {

            }

            void handleBanner(BannerBean data) {
                // Only show the banner when there is at least one entry
                if (data.getList() != null && data.getList().size() > 0) {
                    BorrowDetailPresenter.this.getView().showBanner(data);
                }
            }
        }));
    }
}
