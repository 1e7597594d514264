/*
 * Sends the two ID card requests for the fragment: the paired card images for OCR, and the name
 * and ID number for real-name verification. Each subscription is added to the base presenter, and
 * failures become retry dialogs, toasts or showFailure.
 */
package com.telvovan.libcredit.fragment.OCRName;

import okhttp3.RequestBody;

import com.telvovan.commonlib.util.IdCardUtils;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.UploadIdCardBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Part;

public class OCRNamePresenter extends OCRNameContract.OCRNamePresenterBase {
    public OCRNamePresenter(OCRNameContract.OCRNameView view) {
        attachView(view);
    }

    public void uploadIdCardImages(String productId, @Part RequestBody frontImage, @Part RequestBody backImage) {
        Map<String, RequestBody> fileParts = new HashMap<>();
        // Each key carries a closing quote and a filename attribute, so when written into a
        // form-data name="..." header the part reads name="front"; filename="front.jpg".
        fileParts.put("front\"; filename=\"front.jpg", frontImage);
        fileParts.put("back\"; filename=\"back.jpg", backImage);
        addSubscription(HttpManager.getInstance().uploadIdCard(getView(), productId, fileParts,
                new IHttpCallBack<UploadIdCardBean>() {
                    @Override
                    public void onSuccess(UploadIdCardBean result) {
                        getView().onOcrResult(result);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Codes -1201, -1202 and -1203 show their own retry messages, -999 only
                        // toasts and keeps the scans, and any other code shows the generic retry
                        // dialog, which clears both scans.
                        if ("-1201".equals(code)) {
                            getView().showRetryDialog("身份证照片正反面错误");
                        } else if ("-1202".equals(code)) {
                            getView().showRetryDialog("未通过验证,请确认为本人真实身份证原件后重试");
                        } else if ("-999".equals(code))
                            getView().showToast("网络开小差了，请重试");
                        else if ("-1203".equals(code)){
                            getView().showRetryDialog("识别未通过，请重试【1203】");
                        } else {
                            getView().showRetryDialog("图片上传失败,请重新上传");
                        }
                    }
                }));
    }

    public void verifyRealName(String name, String idCard, String productId) {
        // The length check comes first, so a 15-character number gets the length message and is
        // never validated further.
        if (idCard.length() != 18) {
            getView().showToast("身份证号应为18");
            return;
        }
        // Checking and sending the upper-cased number lets a lowercase trailing x pass as X.
        if (!IdCardUtils.isValidIdCard(idCard.toUpperCase())) {
            getView().showToast("身份证不正确");
            return;
        }
        getView().showProgressDialog();
        addSubscription(HttpManager.getInstance().realNameAuth(getView(), name, idCard.toUpperCase(), productId,
                new IHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The name and number are stored in GlobalData.userInfoRes before the view
                        // is told of success.
                        GlobalData.userInfoRes.setUname(name);
                        GlobalData.userInfoRes.setIdcard(idCard);
                        getView().onVerifySuccess();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        getView().showFailure(code, message);
                    }
                }));
    }
}
