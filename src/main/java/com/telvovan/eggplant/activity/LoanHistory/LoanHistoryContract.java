/*
 * Pairs the loan history screen's view callbacks with an abstract presenter base typed to that
 * view.
 */
package com.telvovan.eggplant.activity.LoanHistory;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.LoanHistoryBean;
import com.telvovan.networklib.base.IBaseView;

/**
 * 借款记录契约者
 */

public interface LoanHistoryContract {
    interface LoanHistoryView extends IBaseView {

        void showLoanHistory(LoanHistoryBean.Res response);

        /**
         * Called by the presenter after a failed load so that the title bar becomes visible again.
         */
        void showTitle();
    }

    abstract class LoanHistoryBasePresenter extends BasePresenter<LoanHistoryView> {
    }
}
