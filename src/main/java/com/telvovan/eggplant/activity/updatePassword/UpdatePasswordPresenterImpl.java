/*
 * Changes the login password in two network steps: it first requests an encryption key, then sends
 * the old, new and confirmation passwords, each encrypted with that key, along with the stored
 * token. Both requests run on the io scheduler, and results arrive on the main thread. There,
 * success tells the attached view and failure shows the server message as a toast. The whole chain
 * is registered through addSubscription from the base presenter.
 */
package com.telvovan.eggplant.activity.updatePassword;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.config.GlobalData;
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

/**
 * 设置更新密码实现类
 */

public class UpdatePasswordPresenterImpl extends UpdatePasswordContract.UpdatePasswordPresenter {

    /**
     * The view is attached at construction; the observer later reaches it through getView().
     */
    public UpdatePasswordPresenterImpl(UpdatePasswordContract.UpdatePasswordView view) {
        attachView(view);
    }

    public void updatePassword(final String oldSourcePass, final String newSourcePass, final String sureSourcePass){
        addSubscription(HttpManager.getInstance().getmServerApi()
                .getKey("phone")
                .flatMap(new Func1<DataResponse<KeyBean.Res>, Observable<DataResponse<String>>>() {
                    @Override
                    public Observable<DataResponse<String>> call(DataResponse<KeyBean.Res> response) {
                        Observable<DataResponse<String>> observable;
                        // Any exception while encrypting or building the second request, including
                        // null key data, ends the chain with a MsgException carrying the key
                        // response's message rather than throwing out of flatMap.
                        try {
                            String oldPass = RetrofitUtils.encryptByPublicKey(oldSourcePass, response.getData().getCryptKey());
                            String newPass = RetrofitUtils.encryptByPublicKey(newSourcePass, response.getData().getCryptKey());
                            String surePass = RetrofitUtils.encryptByPublicKey(sureSourcePass, response.getData().getCryptKey());
                            observable = HttpManager.getInstance().getmServerApi()
                                    .updatePassword(GlobalData.token, oldPass, newPass, surePass);
                        } catch (Exception e) {
                            Logger.logException(e);
                            observable = Observable.error(new MsgException(response.getMsg()));
                        }
                        return observable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjectObserver<String>(getView()){
                    @Override
                    public void onSuccess(String s) {
                        handleUpdateSuccess(s);
                    }

                    public void handleUpdateSuccess(String s){
                        // The base success handling runs first, then the view is told the update
                        // succeeded.
                        super.onSuccess(s);
                        UpdatePasswordPresenterImpl.this.getView().showUpdateSuccess();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The base failure handling runs first, then the server message is shown
                        // as a toast.
                        super.onFail(code, msg);
                        UpdatePasswordPresenterImpl.this.getView().showToast(msg);
                    }
                }));

    }
}
