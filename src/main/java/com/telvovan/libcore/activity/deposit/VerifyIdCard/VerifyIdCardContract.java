/*
 * Pairs the ID check screen with its presenter. The showToast and showProgressDialog calls the
 * presenter makes come from IBaseView, since this view declares only navigateToBankConfirm.
 */
package com.telvovan.libcore.activity.deposit.VerifyIdCard;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface VerifyIdCardContract {

    interface VerifyIdCardView extends IBaseView {
        void navigateToBankConfirm();
    }

    abstract class VerifyIdCardBasePresenter extends BasePresenter<VerifyIdCardView>{
    }
}
