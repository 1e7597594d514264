/*
 * Pairs the failure screen's view, which adds nothing to IBaseView, with a BasePresenter typed on
 * that view.
 */
package com.telvovan.libcore.activity.deposit.DepositFailed;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface DepositFailedContract {

    interface View extends IBaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
