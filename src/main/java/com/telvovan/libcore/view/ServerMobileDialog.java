/*
 * Shows a non-cancelable dialog with the customer-service number and, on confirmation, places a
 * phone call to it. The builder shows itself from its constructor, so creating an instance
 * displays the dialog. The call path asks for CALL_PHONE through RxPermissions, starts an
 * ACTION_CALL intent if permission is granted, and otherwise shows a permission-denied notice.
 * GlobalData.simpleTextBean must already be set, because the number is read from it when the
 * dialog is built and again when the call is made.
 */
package com.telvovan.libcore.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.libcore.config.GlobalData;

import rx.functions.Action1;

/**
 * DESC: 拨打客服电话的Dialog
 */

public class ServerMobileDialog extends AlertDialog.Builder {

    public ServerMobileDialog(final Context context) {
        super(context);
        // Not cancelable, so only the two buttons close the dialog; the final show() means callers
        // must not call show() again.
        setCancelable(false)
                .setMessage("客服电话:" + GlobalData.simpleTextBean.getXqz_customer_service_number())
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // The permission result arrives asynchronously in call(); the dialog is
                        // dismissed right after subscribing, without waiting for the result.
                        RxPermissions.getInstance(context)
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            // The number is read again at tap time, so the dialed
                                            // number matches the current global value even if it
                                            // differs from the message text.
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + GlobalData.simpleTextBean.getXqz_customer_service_number()));
                                            // Permission is checked again before startActivity, so
                                            // ACTION_CALL is only started while CALL_PHONE is
                                            // actually held.
                                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                                context.startActivity(intent);
                                            }
                                        } else {
                                            AppUtils.showPermissionDenied(context, "拨打电话");
                                        }
                                    }
                                });
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
