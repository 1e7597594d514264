/*
 * Pairs the authorization screen with its presenter: the view receives the authorization URL, a
 * notify failure or success, and the presenter base binds BasePresenter to that view type.
 */
package com.telvovan.libcredit.fragment.applyZhiMaAuth;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface ZhimaAuthContract {

    interface ZhimaAuthView extends IBaseView {

        void loadAuthUrl(String url);

        void onAuthFailed(String errorCode, String errorMsg);

        void onZhimaSuccess();
    }

    abstract class ZhimaAuthPresenterBase extends BasePresenter<ZhimaAuthView> {
    }

}
