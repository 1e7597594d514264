/*
 * Pairs the repayment view callbacks with an abstract presenter typed on that view, so the
 * presenter can report success or a failure message back.
 */
package com.telvovan.libcore.fragment.repaymentPay;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface RepaymentPayContract {

    interface RepaymentPayView extends IBaseView {

        void responseRepay();

        void responseRepayFailedToast(String msg);
    }

    abstract class RepaymentPayPresenter extends BasePresenter<RepaymentPayView>{

        public abstract void requestRepay(String data);

        public abstract void repayPay(String data);
    }
}
