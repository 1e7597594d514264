/*
 * Lists the callbacks the loan confirmation screen offers its presenter: the due date, the fee
 * preview, errors and toasts, the device-check and submission steps, and face-auth prompts. It
 * also declares the abstract presenter base typed to that view.
 */
package com.telvovan.eggplant.activity.borrowConfirm;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.LoanpreviewBean;
import com.telvovan.networklib.base.IBaseView;

public interface BorrowConfirmContract {

    interface BorrowConfirmView extends IBaseView {

        //展示到期日
        void showDueDate(String date);

        /**
         * Takes the server time already in milliseconds, unlike showDueDate, which receives it as
         * a string.
         */
        void showDueDateMillis(long serviceTime);

        void showLoadError(String error);

        void showPreview(LoanpreviewBean previewBean);

        void showToastMessage(String mes);

        /**
         * Implemented by reading the device fingerprint and passing it back to the presenter for
         * verification.
         */
        void submitDeviceInfo();

        void showWarning(String message);

        void submitLoan();

        void onApplyFaceAuthNeeded(String error);

        void onFaceAuthRequired();
    }
    abstract class BorrowConfirmBasePresenter extends BasePresenter<BorrowConfirmView> {
    }
}
