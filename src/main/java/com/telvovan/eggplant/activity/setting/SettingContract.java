/*
 * Ties the settings view callbacks to a presenter base typed to that view. This lets
 * SettingPresenter push update-check and logout results back to the screen.
 */
package com.telvovan.eggplant.activity.setting;

import com.telvovan.commonlib.model.ApkUpdateBean;
import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface SettingContract {
    abstract class SettingBasePresenter extends BasePresenter<SettingView> {

    }

    interface SettingView extends IBaseView {

        void showForceUpdate(ApkUpdateBean bean);

        void onLogoutSuccess();

        void showOptionalUpdate(ApkUpdateBean bean);

        void showNoUpdate();
    }
}
