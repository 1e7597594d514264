/*
 * Registers through two chained requests: a key request for the phone, then the register call
 * carrying the encrypted password, SMS code and source, run on an io thread with results on the
 * main thread. A progress dialog opens before the chain. Success stores the returned login, sets
 * the global registered flag and tells the view, while failure shows the message after the base
 * observer's own handling. The subscription is added to the base presenter.
 */
package com.telvovan.eggplant.activity.login.RegisterPwdSetting;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.eggplant.activity.login.Login.LoginPresenter;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.KeyBean;
import com.telvovan.libcore.model.LoginBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.RetrofitUtils;
import com.telvovan.networklib.http.BaseObjectObserver;
import com.telvovan.networklib.module.DataResponse;
import com.telvovan.networklib.module.ex.MsgException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterPwdSettingPresenter extends RegisterPwdSettingContract.RegisterPwdSettingBasePresenter {

    public RegisterPwdSettingPresenter(RegisterPwdSettingContract.RegisterPwdSettingView view) {
        attachView(view);
    }

    /**
     * The password goes RSA-encrypted with the key the server gives for this phone, as at login;
     * a successful register answers with a login, which LoginPresenter.storeLogin stores.
     */
    public void register(final String phone, final String password, final String smsCode, final String registerFrom) {
        // Only an exactly empty password stops here, before any dialog or request; whitespace
        // passes.
        if ("".equals(password)) {
            getView().showToast("密码不能为空");
            return;
        }
        getView().showProgressDialog();
        addSubscription(HttpManager.getInstance().getmServerApi().getKey(phone)
                .flatMap(new Func1<DataResponse<KeyBean.Res>, Observable<DataResponse<LoginBean.Res>>>() {
                    @Override
                    public Observable<DataResponse<LoginBean.Res>> call(DataResponse<KeyBean.Res> res) {
                        // Without key data the chain ends with the server's message, and register
                        // is not called.
                        if (res.getData() == null) {
                            return Observable.error(new MsgException(res.getMsg()));
                        }
                        try {
                            String newPwd = RetrofitUtils.encryptByPublicKey(password, res.getData().getCryptKey());
                            return HttpManager.getInstance().getmServerApi().register(phone, newPwd, smsCode, registerFrom);
                        } catch (Exception e) {
                            Logger.log(e);
                            // The error carries the key response's message; the exception itself
                            // only goes to the log.
                            return Observable.error(new MsgException(res.getMsg()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjectObserver<LoginBean.Res>(getView()) {
                    @Override
                    public void onSuccess(LoginBean.Res res) {
                        super.onSuccess(res);
                        // The login is stored and the flag set before onRegisterSuccess posts
                        // LoginOKEvent, so anything reacting to the event can already read them.
                        LoginPresenter.storeLogin(res);
                        GlobalData.isRegistered = true;
                        getView().onRegisterSuccess();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        getView().showToast(msg);
                    }
                }));
    }
}
