/*
 * Pairs the view callbacks that the SMS-code presenter drives with the presenter operations the
 * screen calls; RegisterVerifyCodeActivity implements the view and RegisterVerifyCodePresenter
 * implements the presenter.
 */
package com.telvovan.eggplant.activity.login.RegisterVerifyCode;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.SmsCodeBean;
import com.telvovan.libcore.model.SmsVerifyBean;
import com.telvovan.networklib.base.IBaseView;

/**
 * Contract between the SMS-code screens (registration, password recovery) and their presenter.
 */
public interface RegisterVerifyCodeContract {
    interface RegisterVerifyCodeView extends IBaseView {

        /**
         * Shown when a send request fails with code -26.
         */
        void showVerifyTime10();

        void setSmsAgain();

        /**
         * time is the number of seconds left in the resend countdown; it is called at the start
         * and on each tick.
         */
        void sentSmsDelay(int time);

        /**
         * Shown when a send request fails with code -23.
         */
        void showImageCodeView();

        void verifySmsOk();
    }

    abstract class Presenter extends BasePresenter<RegisterVerifyCodeView> {

        public abstract void getSmsCodeImage(SmsCodeBean.Req req);

        public abstract void doNext(SmsVerifyBean.Req req);

        /**
         * doNext calls verifySms after its empty check; sendSms starts the countdown after a
         * successful send.
         */
        public abstract void verifySms(SmsVerifyBean.Req req);

        public abstract void sendSms(int time);

    }
}
