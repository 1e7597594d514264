/*
 * Defines the bank card screen's two view callbacks, one for the card check result and one for
 * deposit form data, plus the presenter base bound to that view.
 */
package com.telvovan.libcore.activity.deposit.AddBank;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.BankCardBean;
import com.telvovan.libcore.model.DepositBean;
import com.telvovan.networklib.base.IBaseView;

public interface AddBankContract {

    public interface AddBankView extends IBaseView {

        void showBankCard(BankCardBean data);

        void showDeposit(DepositBean data);
    }


    public abstract class AddBankBasePresenter extends BasePresenter<AddBankView> {

    }
}
