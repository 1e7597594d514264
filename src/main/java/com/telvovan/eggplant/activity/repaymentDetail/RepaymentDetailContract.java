/*
 * Pairs the detail screen with its presenter. The presenter fetches one record by id and reports
 * back through one of the two view callbacks, passing either the record or an error message.
 */
package com.telvovan.eggplant.activity.repaymentDetail;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.RepaymentHistoryBean;
import com.telvovan.networklib.base.IBaseView;

public interface RepaymentDetailContract {

    interface RepaymentDetailView extends IBaseView {

        void requestRepayedDetailOK(RepaymentHistoryBean.ResponseDetail detail);

        void requestRepayedDetailFailed(String errorMessage);

    }

    abstract class RepaymentDetailBasePresenter extends BasePresenter<RepaymentDetailView> {

        /**
         * 请求一条还款记录
         */
        public abstract void requestRepayedDetail(String id);
    }
}
