/*
 * Pairs the loan progress screen's view callback, which receives each loaded page, with the
 * presenter base that the concrete presenter extends.
 */
package com.telvovan.libcore.activity.LoanProgress;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.LoanProgressBean;
import com.telvovan.networklib.base.IBaseView;

public interface LoanProgressContract {

    interface LoanProgressView extends IBaseView {
        /**
         * 加载完成
         * @param res 结果
         */
        void showLoanProgress(LoanProgressBean.Res res);
    }

    abstract class LoanProgressBasePresenter extends BasePresenter<LoanProgressView>{}
}
