/*
 * Pairs the bank-card confirm screen with its presenter. The view receives the card either for
 * display or as the confirm outcome, and the base presenter is typed to that view.
 */
package com.telvovan.libcore.activity.deposit.MyBankConfirm;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.BankCardBean;
import com.telvovan.networklib.base.IBaseView;

public interface MyBankConfirmContract {

    interface MyBankConfirmView extends IBaseView {
        void showBankCard(BankCardBean bankCard);
        void showCheckResult(BankCardBean bankCard);

    }

    abstract class MyBankConfirmBasePresenter extends BasePresenter<MyBankConfirmView>{
    }
}
