/*
 * Declares the callbacks that MainPresenterImpl uses to report update checks and loaded user info
 * to MainActivity, along with the presenter base class it extends.
 */
package com.telvovan.eggplant.activity.main;

import com.telvovan.commonlib.model.ApkUpdateBean;
import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.networklib.base.IBaseView;

public interface MainContract {

    interface MainView extends IBaseView {//业务相关的View接口
        /**
         * 可选更新
         */
        void showOptionalUpdateDialog(ApkUpdateBean bean);

        /**
         * 强制更新
         */
        void showForceUpdateDialog(ApkUpdateBean bean);

        /**
         * 获得用户信息
         */
        void onUserInfoLoaded(UserInfoBean.Res res);
    }

    /**
     * Declares no operations of its own; MainActivity calls the request methods of
     * MainPresenterImpl directly as public methods.
     */
    abstract class MainPresenter extends BasePresenter<MainView> {//业务相关的Presenter接口


    }
}
