/*
 * Sends feedback in up to two requests: an optional picture upload, for logged-in users or guests,
 * then the text submission. Both upload methods show the progress dialog, pass the server's result
 * string to the view's onImagesUploaded, which calls back into submitFeedback, and on failure show
 * the error and hide the dialog. Each request's subscription is handed to addSubscription.
 */
package com.telvovan.libcore.activity.FeedBack;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

import java.util.Map;

import okhttp3.RequestBody;

public class FeedbackPresenter extends FeedbackContract.FeedbackPresenterBase {

    public FeedbackPresenter(FeedbackContract.FeedbackView view) {
        super(view);
    }

    public void uploadImages(Map<String, RequestBody> map, int count) {
        // The request's observer hides the dialog when the upload answers, before either callback,
        // so submitFeedback runs without it.
        getView().showProgressDialog();
        addSubscription(HttpManager.getInstance().uploadFeedBackPic(getView(), map, count, new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.log(result);
                // The result string is passed on unchanged and becomes the pic value of the
                // following submitFeedback call.
                getView().onImagesUploaded(result);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                getView().showToast(errorMsg);
                getView().hideProgressDialog();
            }
        }));
    }

    /**
     * Same flow as uploadImages, but uses the guest upload call, which also takes the device phone
     * number.
     */
    public void uploadImagesAsGuest(Map<String, RequestBody> map, int count, String phone) {
        getView().showProgressDialog();
        addSubscription(HttpManager.getInstance().uploadunLoginfbPic(getView(), map, count, phone, new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.log(result);
                getView().onImagesUploaded(result);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                getView().showToast(errorMsg);
                getView().hideProgressDialog();
            }
        }));
    }

    /**
     * 提交反馈
     *
     * @param message   反馈内容
     * @param pic       图片地址
     * @param phone     联系方式(手机号或邮箱)
     * @param userToken 用户令牌，未登录时为null
     */
    public void submitFeedback(String message, String pic, String phone, String userToken) {
        // No progress dialog is shown here; userToken is null for guests. On failure only a toast
        // appears and the screen stays open, so the user can submit again.
        addSubscription(HttpManager.getInstance().addFeedbackInfo(getView(), userToken, message, pic, phone, new IHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The toast comes first because onFeedbackSubmitted finishes the activity.
                getView().showToast("提交成功,感谢您的反馈");
                getView().onFeedbackSubmitted(result);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                getView().showToast(errorMsg);
            }
        }));
    }
}
