/*
 * Runs the reset as two chained requests. It fetches an encryption key for the phone, encrypts the
 * password with it and then sends the reset, doing the work on an io thread and delivering results
 * on the main thread. The view's progress dialog opens before the chain starts. The result reaches
 * the view through a BaseObjectObserver, and the subscription is registered with the base
 * presenter.
 */
package com.telvovan.eggplant.activity.login.ForgetLoginPwdSetting;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.model.KeyBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.RetrofitUtils;
import com.telvovan.networklib.http.BaseObjectObserver;
import com.telvovan.networklib.module.DataResponse;
import com.telvovan.networklib.module.ex.MsgException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForgetLoginPwdSettingPresenter extends ForgetLoginPwdSettingContract.ForgetLoginPwdSettingBasePresenter {

    public ForgetLoginPwdSettingPresenter(ForgetLoginPwdSettingContract.ForgetLoginPwdSettingView view) {
        attachView(view);
    }

    /**
     * The new password goes RSA-encrypted with the key the server gives for this phone, together
     * with the SMS code verified in the step before.
     */
    public void resetPassword(final String phone, final String password, final String smsCode) {
        // Only the exact empty string is rejected here; a whitespace-only password passes on,
        // although the screen's watcher keeps the button disabled for it.
        if ("".equals(password)) {
            getView().showToast("密码不能为空");
            return;
        }
        getView().showProgressDialog();
        addSubscription(HttpManager.getInstance().getmServerApi().getKey(phone)
                .flatMap(new Func1<DataResponse<KeyBean.Res>, Observable<DataResponse<String>>>() {
                    @Override
                    public Observable<DataResponse<String>> call(DataResponse<KeyBean.Res> res) {
                        // A response without data ends the chain with the server's message as the
                        // error, so the reset request is not sent.
                        if (res.getData() == null) {
                            return Observable.error(new MsgException(res.getMsg()));
                        }
                        try {
                            String newPwd = RetrofitUtils.encryptByPublicKey(password, res.getData().getCryptKey());
                            return HttpManager.getInstance().getmServerApi().resetLoginPwd(phone, newPwd, smsCode);
                        } catch (Exception e) {
                            Logger.log(e);
                            // An encryption failure is logged and reported with the key response's
                            // message, not the exception's.
                            return Observable.error(new MsgException(res.getMsg()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjectObserver<String>(getView()) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        getView().onResetSuccess();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        getView().showToast(msg);
                    }
                }));
    }
}
