/*
 * Pairs the repayment history screen with its presenter. The screen asks for a page by index, and
 * the presenter answers with every record collected so far and whether more pages remain.
 */
package com.telvovan.eggplant.activity.repaymentHistory;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.RepaymentHistoryBean;
import com.telvovan.networklib.base.IBaseView;

import java.util.ArrayList;

public interface RepaymentHistoryContract {

    interface RepaymentHistoryView extends IBaseView {

        /**
         * 成功响应已还列表
         */
        void responseRepayedList(ArrayList<RepaymentHistoryBean.Response.RepayedListBean> list, boolean emptyResult, boolean hasMore);
    }

    abstract class RepaymentHistoryBasePresenter extends BasePresenter<RepaymentHistoryView> {

        /**
         * 请求已还列表
         */
        public abstract void requestRepayedList(String userId, int pageIndex);
    }
}
