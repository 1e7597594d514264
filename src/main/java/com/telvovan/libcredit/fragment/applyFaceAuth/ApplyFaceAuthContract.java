/*
 * Pairs the face-auth screen's view callbacks with its presenter base class. The presenter reports
 * upload success through startCountdown and failures through showError.
 */
package com.telvovan.libcredit.fragment.applyFaceAuth;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface ApplyFaceAuthContract {
    interface ContractView extends IBaseView {
        void startCountdown();

        void showError(String code, String message);
    }

    abstract class ContractPresenter extends BasePresenter<ContractView> {

    }
}
