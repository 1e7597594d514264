package com.telvovan.libcredit.activity.MyBank;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.UserCardBean;
import com.telvovan.networklib.base.IBaseView;

/**
 * MVP contract for the screen that shows the user's bound bank card.
 */
public interface MyBankContract {

    interface MyBankView extends IBaseView {
        void showBankCard(UserCardBean card);
    }

    /**
     * Empty base that types BasePresenter to MyBankView for this screen's presenters.
     */
    abstract class MyBankBasePresenter extends BasePresenter<MyBankView> {

    }
}
