/*
 * Couples the bank-card binding screen with its presenter: a submitted card puts the view into
 * waiting, and each later bank query ends either in success with the card or in a failed query.
 */
package com.telvovan.libcredit.fragment.bankBind;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.UserCardBean;
import com.telvovan.networklib.base.IBaseView;

public interface BankBindContract {

    interface BankBindView extends IBaseView {

        /**
         * 正等待绑卡
         */
        void onBindWaiting(String result);

        /**
         * 绑卡成功
         * @param cardBean bank
         */
        void onBindSuccess(UserCardBean cardBean);

        /**
         * 查询失败
         */
        void onBankQueryFailed();
    }

    abstract class BankBindPresenterBase extends BasePresenter<BankBindView> {

    }
}
