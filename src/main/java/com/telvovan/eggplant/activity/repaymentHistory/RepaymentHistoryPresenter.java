package com.telvovan.eggplant.activity.repaymentHistory;

import com.telvovan.libcore.model.RepaymentHistoryBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

import java.util.ArrayList;

public class RepaymentHistoryPresenter extends RepaymentHistoryContract.RepaymentHistoryBasePresenter {

    /**
     * Accumulates all pages; the same instance is handed to the view on every success.
     */
    private ArrayList<RepaymentHistoryBean.Response.RepayedListBean> params;
    private boolean hasMore;

    public RepaymentHistoryPresenter(RepaymentHistoryContract.RepaymentHistoryView view) {

        attachView(view);
        params = new ArrayList<>();
    }


    @Override
    public void requestRepayedList(final String userId, final int pageIndex) {

        addSubscription(HttpManager.getInstance().requestRepayedList(getView(), pageIndex, new IHttpCallBack<RepaymentHistoryBean.Response>() {
            @Override
            public void onFail(String code, String msg) {

                // On failure the loading view is cleared and the list is handed back as it was, so
                // the refresh and load-more indicators finish.
                getView().showToast(msg);
                getView().showContentView();
                getView().responseRepayedList(params, false, hasMore);
            }

            @Override
            public void onSuccess(RepaymentHistoryBean.Response mData) {

                if (pageIndex == 1) { //重新请求
                    params.clear();
                    // Page size is taken as 10. On page 1 an empty result or 1 to 9 items report
                    // no more pages.
                    if (mData.getRepayedList().size() >= 10) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                } else {
                    // A later page with fewer than 10 items marks the end, so 10 then 3 stops at
                    // 13 items.
                    if (mData.getRepayedList().size() < 10) { //已请求到列表尾部
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                }
                // mData.getRepayedList() must not be null, or the size checks above throw.
                params.addAll(mData.getRepayedList());
                getView().responseRepayedList(params, false, hasMore);
                getView().showContentView();
            }
        }));
    }
}
