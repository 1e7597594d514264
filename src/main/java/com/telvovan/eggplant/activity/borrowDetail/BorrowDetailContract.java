/*
 * MVP contract for the repayment detail screen. The view receives the detail, a banner, or an
 * error that ends the screen, and the base presenter is BasePresenter typed to that view with
 * nothing added.
 */
package com.telvovan.eggplant.activity.borrowDetail;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.BannerBean;
import com.telvovan.libcore.model.RepaymentBean;
import com.telvovan.networklib.base.IBaseView;

public interface BorrowDetailContract {

    interface BorrowDetailView extends IBaseView {
        void showErrorAndFinish(String msg);

        void showRepaymentDetail(RepaymentBean.DetailResponse response);

        void showBanner(BannerBean bannerBean);
    }

    abstract class BorrowDetailBasePresenter extends BasePresenter<BorrowDetailView> {

    }

}
