/*
 * Declares the two roles of the image-code check: a presenter that fetches a code image and
 * submits a typed code, and a view that shows the image and is told of success.
 */
package com.telvovan.eggplant.fragment.verifyCode;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.CodeImageBean;
import com.telvovan.networklib.base.IBaseView;

public interface VerifyCodeContract {

    abstract class Presenter extends BasePresenter<VerifyCodeView> {

        public abstract void requestCodeImage(CodeImageBean.Req body);

        public abstract void verifyImageCode(String code, String phone, String codeType);

    }

    interface VerifyCodeView extends IBaseView {

        void showCodeImage(CodeImageBean.Res res);

        void onVerifySuccess();

    }

}
