/*
 * Pairs the success screen's view, which adds nothing to IBaseView, with a BasePresenter typed on
 * that view.
 */
package com.telvovan.libcore.activity.deposit.DepositOK;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface DepositOKContract {

    interface View extends IBaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
