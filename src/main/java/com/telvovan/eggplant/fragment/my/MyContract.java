package com.telvovan.eggplant.fragment.my;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.networklib.base.IBaseView;

/**
 * Ties the "my" tab to its presenter; the view gets exactly one of loaded or failed for each
 * request.
 */
public interface MyContract {
    interface MyView extends IBaseView {
        void onUserInfoLoaded(UserInfoBean.Res res);

        void onUserInfoFailed(String message);
    }

    /**
     * An empty base that fixes the view type, so getView() returns a MyView.
     */
    abstract class MyBasePresenter extends BasePresenter<MyView> {

    }
}
