/*
 * Talks to HttpManager for the two SMS requests and turns their results into view calls. A send
 * either starts the resend countdown or, depending on the error code, asks for an image code,
 * shows the daily-limit dialog or shows a toast. Verification goes through doNext, which refuses
 * an empty code before showing progress and calling verifySms. The countdown is an RxJava interval
 * whose Subscription is kept in mSubscription and also added to the presenter's subscriptions;
 * delayTime is the counter shared by its start and tick callbacks.
 */
package com.telvovan.eggplant.activity.login.RegisterVerifyCode;

import com.telvovan.libcore.model.SmsCodeBean;
import com.telvovan.libcore.model.SmsVerifyBean;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Requests and verifies the SMS code of the type given (registration or password recovery) and runs
 * the 60-second resend countdown.
 */
public class RegisterVerifyCodePresenter extends RegisterVerifyCodeContract.Presenter {

    /**
     * Only one countdown should run at a time; sendSms unsubscribes the previous one first,
     * otherwise two would both decrement delayTime and overwrite the label.
     */
    private Subscription mSubscription;
    /**
     * Seconds left; sendSms sets it and each tick lowers it by one.
     */
    private int delayTime = 0;

    public RegisterVerifyCodePresenter(RegisterVerifyCodeContract.RegisterVerifyCodeView view) {
        attachView(view);
    }

    @Override
    public void getSmsCodeImage(SmsCodeBean.Req req) {
        addSubscription(HttpManager.getInstance().getSmsCodeImage(getView(), req.getMobile(), req.getType(), req.getImagecode(), new IHttpCallBack<SmsCodeBean.Res>() {
            @Override
            public void onFail(String code, String msg) {
                // Error codes are compared as strings: -23 needs an image code, -26 means the
                // daily send limit, and any other code shows the server message.
                if("-23".equals(code)){
                    getView().showImageCodeView();
                }else if("-26".equals(code)){
                    getView().showVerifyTime10();
                }else {
                    getView().showToast(msg);
                }
            }

            @Override
            public void onSuccess(SmsCodeBean.Res req) {
                getView().showToast("短信已发送，请稍等");
                sendSms(60);
            }
        }));
    }

    @Override
    public void doNext(SmsVerifyBean.Req req) {
        // Only the exact empty string is refused; a code of spaces still goes to the server.
        if ("".equals(req.getVerifycode())) {
            getView().showToast("请输入短信验证码");
        } else {
            getView().showProgressDialog();
            verifySms(req);

        }
    }

    @Override
    public void verifySms(SmsVerifyBean.Req req) {
        addSubscription(HttpManager.getInstance().verifySms(getView(), req.getMobile(), req.getType(), req.getVerifycode(), new IHttpCallBack<UserInfoBean.Res>() {
            @Override
            public void onFail(String code, String msg) {
                getView().showToast(msg);
            }

            @Override
            public void onSuccess(UserInfoBean.Res req) {
                // The returned user info is not used; success only moves the view on.
                getView().verifySmsOk();

            }
        }));
    }

    @Override
    public void sendSms(int time) {
        delayTime = time;
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        // take(time) gives exactly time ticks, one per second, and then onCompleted. With 60: the
        // label shows 60 on subscribe, each tick shows 59, 58 … 0, and then "send" is enabled
        // again.
        mSubscription = Observable.interval(1L, TimeUnit.SECONDS).take(time)
                //UI线程中进行控件更新
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().sentSmsDelay(delayTime);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        getView().setSmsAgain();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object time) {//每隔一秒的回调
                        // Pre-decrement: each tick shows one second less than the label before.
                        getView().sentSmsDelay(--delayTime);
                    }
                });

        addSubscription(mSubscription);
    }


}
