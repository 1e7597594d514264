/*
 * Pairs the password screen's view, which can be told the update succeeded, with an abstract
 * presenter typed to that view.
 */
package com.telvovan.eggplant.activity.updatePassword;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

/**
 * 设置更新密码页
 */

public interface UpdatePasswordContract {

    interface UpdatePasswordView extends IBaseView{

        void showUpdateSuccess();
    }

    abstract class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView>{


    }
}
