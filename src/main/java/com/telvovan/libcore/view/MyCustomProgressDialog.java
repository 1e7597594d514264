package com.telvovan.libcore.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The loading dialog: a spinner on a see-through window; back closes it, an outside tap does not.
 */
public class MyCustomProgressDialog extends Dialog {

    public MyCustomProgressDialog(Context context) {
        super(context);
        // Features must be requested before setContentView; requesting the no-title feature after
        // the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // The transparent background leaves only the spinner visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }
}
