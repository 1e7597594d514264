/*
 * Declares the ID card screen's view callbacks, for OCR results, retry prompts, failures and
 * verified identity, and the presenter base bound to that view.
 */
package com.telvovan.libcredit.fragment.OCRName;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.UploadIdCardBean;
import com.telvovan.networklib.base.IBaseView;

public interface OCRNameContract {
    interface OCRNameView extends IBaseView{
        void onOcrResult(UploadIdCardBean result);

        void showRetryDialog(String message);

        void showFailure(String code, String message);

        void onVerifySuccess();
    }

    abstract class OCRNamePresenterBase extends BasePresenter<OCRNameView> {
    }
}
