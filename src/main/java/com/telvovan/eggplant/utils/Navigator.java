/*
 * Static helpers that start the app's screens from an activity. startNextAuthStep walks a fixed
 * sequence of authorisation steps, read from the shared GlobalData.authStatusBean, and opens the
 * first one that is not done. When every step is done, it marks the credit status complete instead
 * of opening a screen.
 */
package com.telvovan.eggplant.utils;

import android.app.Activity;
import android.content.Intent;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.borrowConfirm.BorrowConfirmActivity;
import com.telvovan.eggplant.activity.login.Login.LoginActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcredit.activity.ApplyYYSAuthActivity;
import com.telvovan.libcredit.activity.ApplyZhiMaAuth.ApplyZhiMaAuthActivity;
import com.telvovan.libcredit.activity.BankBindActivity;
import com.telvovan.libcredit.activity.FaceActivity;
import com.telvovan.libcredit.activity.OCRNameActivity;
import com.telvovan.libcredit.activity.PersonalInfoActivity;

public class Navigator {

    public static void startBorrowConfirm(Activity from, String borrowAmount, String borrowDeadline) {
        Intent intent = new Intent(from, BorrowConfirmActivity.class);
        intent.putExtra("borrow_amount", borrowAmount);
        // Amount and deadline are sent as String extras under these keys.
        intent.putExtra("borrow_deadline", borrowDeadline);
        from.startActivity(intent);
    }

    public static void startLogin(Activity from) {
        Intent intent = new Intent(from, LoginActivity.class);
        from.startActivity(intent);
        // Must follow startActivity: the login screen slides in from the bottom while the current
        // one fades out.
        from.overridePendingTransition(R.anim.slide_in_from_bottom, android.R.anim.fade_out);
    }

    /**
     * Opens the first unfinished auth step; returns false when all steps are done.
     */
    public static boolean startNextAuthStep(Activity fromActivity) {
        boolean needAuth = true;
        // A step counts as done only when its status is exactly "1", so null or any other value
        // opens that step. The checks run in the order 15, 3, 2, 1, 14, 18.
        if (!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "15"))) {
            Intent intent = new Intent(fromActivity, OCRNameActivity.class);
            intent.putExtra("pid", "11");
            fromActivity.startActivity(intent);
        } else if (!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "3"))) {
            Intent intent = new Intent(fromActivity, ApplyYYSAuthActivity.class);
            intent.putExtra("pid", "11");
            fromActivity.startActivity(intent);
        } else if (!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "2"))) {
            Intent intent = new Intent(fromActivity, ApplyZhiMaAuthActivity.class);
            intent.putExtra("pid", "11");
            fromActivity.startActivity(intent);
        } else if (!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "1"))) {
            Intent intent = new Intent(fromActivity, PersonalInfoActivity.class);
            intent.putExtra("pid", "11");
            fromActivity.startActivity(intent);
        } else if (!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "14"))) {
            Intent intent = new Intent(fromActivity, FaceActivity.class);
            // Face verification is the only step that also gets a businessType extra.
            intent.putExtra("businessType", "1");
            intent.putExtra("pid", "11");
            fromActivity.startActivity(intent);
        } else if (!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "18"))) {
            Intent intent = new Intent(fromActivity, BankBindActivity.class);
            intent.putExtra("pid", "11");
            fromActivity.startActivity(intent);
        } else {
            // Reached only when all six statuses are "1"; it changes the shared bean, and the
            // false result tells the caller that no screen was opened.
            GlobalData.authStatusBean.setCreditStatus("1");
            needAuth = false;
        }
        return needAuth;
    }



}
