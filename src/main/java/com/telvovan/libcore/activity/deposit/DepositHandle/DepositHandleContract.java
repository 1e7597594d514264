/*
 * The handling view receives each card check result through onCardResult and a retry request
 * through retryCheck; the presenter base is typed on that view.
 */
package com.telvovan.libcore.activity.deposit.DepositHandle;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.BankCardBean;
import com.telvovan.networklib.base.IBaseView;

public interface DepositHandleContract {

    interface View extends IBaseView {
        void onCardResult(BankCardBean bean);

        void retryCheck();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
