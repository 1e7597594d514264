/*
 * Declares the view callbacks for the carrier authorization screen, from showing the auth page
 * through upload to success or error, and the presenter base bound to that view.
 */
package com.telvovan.libcredit.fragment.FastApplyYunYingShangAuth;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface FastApplyYunYingShangAuthContract {
    interface FastApplyYunYingShangAuthView extends IBaseView {
        void showAuthUrl(String url);

        void onUploadSuccess();

        void onError(String message);

        void onAuthSuccess();
    }

    abstract class AuthPresenterBase extends BasePresenter<FastApplyYunYingShangAuthView> {
    }
}
