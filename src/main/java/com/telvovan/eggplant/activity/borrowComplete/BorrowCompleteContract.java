/*
 * Declares the two outcomes the withdrawal screen reacts to, content on success and an error
 * message on failure, plus the presenter base typed to that view.
 */
package com.telvovan.eggplant.activity.borrowComplete;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface BorrowCompleteContract {

    interface BorrowCompleteView extends IBaseView {

        void showContent();

        void showError(String error);
    }

    abstract class BorrowCompleteBasePresenter extends BasePresenter<BorrowCompleteView> {
    }
}
