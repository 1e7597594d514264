/*
 * Turns each parsed BaseBean from an RxJava stream into subclass callbacks or app-wide RxBus
 * events. onNext branches on the result code: "1" unwraps DataResponse data into onSuccess, some
 * codes post SystemAssert or LoginAgain, one is ignored, and the rest go to onFail. onError maps
 * thrown exceptions onto onFail. Both callbacks first hide the optional view's progress dialog.
 */
package com.telvovan.networklib.http;

import android.support.annotation.CallSuper;
import android.util.Log;

import com.telvovan.networklib.base.BaseBean;
import com.telvovan.networklib.base.IBaseView;
import com.telvovan.networklib.module.DataResponse;
import com.telvovan.networklib.module.LoginAgain;
import com.telvovan.networklib.module.SystemAssert;
import com.telvovan.networklib.module.ex.MsgException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * <p>
 * description：http请求的回调基类
 */

public abstract class BaseObjectObserver<T> extends Subscriber<BaseBean> {
    /**
     * With the no-argument constructor this stays null, and no dialog is hidden.
     */
    private IBaseView mBaseView;

    public BaseObjectObserver(IBaseView view) {
        mBaseView = view;
    }

    public BaseObjectObserver() {
    }

    @CallSuper
    public void onSuccess(T data) {

    }

    @CallSuper
    public void onFail(String failCode, String msg) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(BaseBean t) {
        if (mBaseView != null) {
            mBaseView.hideProgressDialog();
        }
        if ("1".equals(t.getR())) {
            // The bean is cast to DataResponse and its data to T without a check, so the payload
            // type must match T.
            onSuccess((T)((DataResponse) t).getData());
        } else if ("-9999".equals(t.getR())) {
            RxBus.getDefault().post(new SystemAssert(t.getMsg()));
        } else if ("-200002".equals(t.getR()) || "-200004".equals(t.getR())) {
            RxBus.getDefault().post(new LoginAgain(t.getR(), t.getMsg()));
        } else if ("-200001".equals(t.getR())) {
            // 该返回码不做任何处理
        } else {
            // Any other code, including a null one, reaches onFail with the server's code and
            // message.
            onFail(t.getR(), t.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mBaseView != null) {
            mBaseView.hideProgressDialog();
        }
        // A null throwable only hides the dialog, and onFail is not called.
        if (e != null) {
            Log.e("wdw", Log.getStackTraceString(e));
            if (e instanceof ConnectException) {
                onFail("-999", "连接似乎有问题，请检查网络");
            } else if (e instanceof SocketTimeoutException) {
                onFail("-999", "连接服务器超时，请稍后再试");
            } else if (e instanceof UnknownHostException) {
                onFail("-999", "连接似乎有问题，请检查网络");
            } else if (e instanceof HttpException) {
                onFail("-999", "连接似乎有问题，请检查网络");
            } else if (e instanceof MsgException) {
                // Only MsgException takes its text from the exception. Every other type gets
                // "-999" with a fixed message, and timeouts get their own wording.
                onFail("-999997", ((MsgException) e).getMsg());
            } else {
                onFail("-999", "连接似乎有问题，请检查网络");
            }
        }
    }
}
