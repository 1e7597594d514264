package com.telvovan.commonlib.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable link span; callers give onClick.
 */
public abstract class LinkClickSpan extends ClickableSpan {
    private final Context context;
    private final int colorRes;

    /** colorRes is the link's colour resource; 0 keeps the theme's link colour. */
    public LinkClickSpan(Context context, int colorRes) {
        this.context = context;
        this.colorRes = colorRes;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link colour and underline first; the colour is replaced only when
        // colorRes is set.
        super.updateDrawState(ds);
        if (colorRes != 0) {
            ds.setColor(context.getResources().getColor(colorRes));
        }
    }
}
