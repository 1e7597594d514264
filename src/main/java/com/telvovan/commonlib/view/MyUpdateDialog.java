package com.telvovan.commonlib.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.telvovan.commonlib.model.ApkUpdateBean;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.service.DownloadApkService;

/**
 * The forced-update dialog: it shows itself, cannot be dismissed, and each tap on its button
 * starts the download of the new APK, so the user can retry but not go on with this version.
 */
public class MyUpdateDialog extends AlertDialog {

    public MyUpdateDialog(final Context context, final ApkUpdateBean bean) {
        super(context);
        setTitle(context.getString(R.string.new_update_available));
        setMessage(bean.getMessage());
        // Back and outside taps do not close it.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, context.getString(R.string.update_ok), (OnClickListener) null);
        // show() creates the buttons, and getButton() returns null before it.
        show();
        // Set after show(): the dialog's own button handler would dismiss it.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
            Intent intent = new Intent(context, DownloadApkService.class);
            intent.putExtra("apk_download_url", bean.getLink());
            // Each tap starts the service again with the same link, and the dialog stays open.
            context.startService(intent);
        });
    }
}
