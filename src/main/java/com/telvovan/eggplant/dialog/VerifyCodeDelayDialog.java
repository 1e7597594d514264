package com.telvovan.eggplant.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Shown on Back from the SMS-code step: the code may come late, so the user chooses to wait or to
 * leave the screen. It shows itself when made.
 */
public class VerifyCodeDelayDialog extends AlertDialog {

    public VerifyCodeDelayDialog(final Activity activity) {
        super(activity);
        setMessage("验证码短信可能略有延迟，确定返回并重新开始？");
        setButton(BUTTON_NEGATIVE, "返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        // A null listener still closes the dialog on tap, so "wait" only dismisses it and keeps
        // the user on the code step.
        setButton(BUTTON_POSITIVE, "等待", (DialogInterface.OnClickListener) null);
        show();
    }
}
