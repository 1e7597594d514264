package com.telvovan.eggplant.fragment.repayment;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.RepayInfoDetailBean;
import com.telvovan.networklib.base.IBaseView;

/**
 * Ties the repayment tab to its presenter; the view gets exactly one of loaded or failed for each
 * request.
 */
public interface RepaymentContract {
    interface RepaymentView extends IBaseView {
        /**
         * A null bill means the user has no open loan.
         */
        void onRepayInfoLoaded(RepayInfoDetailBean bean);

        void onRepayInfoFailed(String message);
    }

    /**
     * An empty base that fixes the view type, so getView() returns a RepaymentView.
     */
    abstract class RepaymentBasePresenter extends BasePresenter<RepaymentView> {

    }
}
