/*
 * Checks login input, fetches a per-identity key, encrypts the password with it, and sends the
 * login request. It reports back through LoginView. Server code "-8" turns on the captcha
 * requirement and triggers the error dialog; other failures show the server message. On success,
 * storeLogin writes the session to preferences and GlobalData before the view is told.
 * loadCodeImage fetches captcha images for the view to show.
 */
package com.telvovan.eggplant.activity.login.Login;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.libcore.model.CodeImageBean;
import com.telvovan.libcore.model.KeyBean;
import com.telvovan.libcore.model.LoginBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;
import com.telvovan.libcore.net.RetrofitUtils;
import com.telvovan.networklib.http.BaseObjectObserver;
import com.telvovan.networklib.module.DataResponse;
import com.telvovan.networklib.module.ex.MsgException;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * Set only when the server answers "-8"; from then on an empty image code stops submission
     * here.
     */
    private boolean needImageCode = false;

    public LoginPresenter(LoginContract.LoginView view) {
        attachView(view);
    }

    /**
     * Checks run in the order identity, password, image code; only the first empty field is
     * reported, and the spinner appears only when all pass.
     */
    public void submitLogin(final LoginBean.Req req) {
        if ("".equals(req.getIdentity())) {
            getView().showToast("用户名不能为空");
        } else if ("".equals(req.getPassword())) {
            getView().showToast("密码不能为空");
        } else if (needImageCode && "".equals(req.getImagecode())) {
            getView().showToast("验证码不能为空");
        } else {
            getView().showLoading();
            fetchKeyAndLogin(req);
        }
    }

    /**
     * The key request runs first, and its crypt key encrypts the password before login is called.
     * A missing key, or a failed encryption, ends the chain with a MsgException carrying the key
     * response's message. Network work runs on the IO scheduler, while the callbacks run on the
     * main thread.
     */
    public void fetchKeyAndLogin(final LoginBean.Req req) {
        addSubscription(HttpManager.getInstance().getmServerApi().getKey(req.getIdentity())
                .flatMap(new Func1<DataResponse<KeyBean.Res>, Observable<DataResponse<LoginBean.Res>>>() {
                    @Override
                    public Observable<DataResponse<LoginBean.Res>> call(DataResponse<KeyBean.Res> res) {
                        if (res.getData() == null) {
                            return Observable.error(new MsgException(res.getMsg()));
                        }
                        try {
                            String newPwd = RetrofitUtils.encryptByPublicKey(req.getPassword(), res.getData().getCryptKey());
                            return HttpManager.getInstance().getmServerApi().login(req.getIdentity(), newPwd, req.getImagecode());
                        } catch (Exception e) {
                            Logger.log(e);
                            return Observable.error(new MsgException(res.getMsg()));
                        }
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjectObserver<LoginBean.Res>(getView()) {

                    @Override
                    public void onSuccess(LoginBean.Res res) {
                        onLoginResult(res);
                    }

                    public void onLoginResult(LoginBean.Res res) {
                        // Runs the base observer's success handling before storing the session and
                        // notifying the view.
                        super.onSuccess(res);
                        storeLogin(res);
                        LoginPresenter.this.getView().onLoginSuccess();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // onLoginFail is called for every failure code, so the spinner is hidden
                        // and any captcha is refreshed before the dialog or toast appears.
                        super.onFail(code, msg);
                        LoginPresenter.this.getView().onLoginFail();
                        if ("-8".equals(code)) {
                            needImageCode = true;
                            LoginPresenter.this.getView().showLoginErrorDialog();
                        } else {
                            LoginPresenter.this.getView().showToast(msg);
                        }
                    }
                })
        );
    }

    /** Also stores the login that a registration answers with. */
    public static void storeLogin(LoginBean.Res res) {
        // Session values are stored in preferences and mirrored in GlobalData
        // before the view is told. GlobalData.token takes the uid.
        SpUtil.getInstance().put(PrefKeys.uidKey, res.getUid());
        SpUtil.getInstance().put(PrefKeys.identityKey, res.getIdentity());
        SpUtil.getInstance().put(PrefKeys.expiredKey, res.getExpired());
        SpUtil.getInstance().put(PrefKeys.mobileKey, res.getMobile());
        SpUtil.getInstance().put(PrefKeys.loginNameKey, res.getUname());
        SpUtil.getInstance().put(PrefKeys.authKey, res.getAuth());
        SpUtil.getInstance().put(PrefKeys.isLoginKey, true);
        GlobalData.token = res.getUid();
        GlobalData.mobile = res.getMobile();
        GlobalData.identity = res.getIdentity();
        GlobalData.auth = res.getAuth();
        GlobalData.isLoggedIn = true;
        GlobalData.isLoggedIn = true;
    }

    /**
     * Only shows the image on success or toasts the message on failure; it does not change
     * needImageCode.
     */
    public void loadCodeImage(CodeImageBean.Req req) {
        addSubscription(HttpManager.getInstance()
                .getCodeImage(getView(), req.getIdentity(), req.getType(), new IHttpCallBack<CodeImageBean.Res>() {
                    @Override
                    public void onSuccess(CodeImageBean.Res res) {
                        onCodeImageLoaded(res);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        LoginPresenter.this.getView().showToast(msg);
                    }

                    public void onCodeImageLoaded(CodeImageBean.Res res) {
                        LoginPresenter.this.getView().showCodeImage(res);
                    }
                }));
    }
}
