/*
 * Defines the credit screen's contract: the view gets either a loaded auth-status bean or a
 * failure message, and presenters are bound to that view type.
 */
package com.telvovan.eggplant.fragment.credit;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.networklib.base.IBaseView;

public interface CreditContract {
    interface CreditView extends IBaseView {
        void onAuthStatusLoaded(AuthStatusBean bean);

        void onAuthStatusFailed(String message);
    }

    abstract class CreditBasePresenter extends BasePresenter<CreditView> {

    }
}
