/*
 * Plain View subclass with only the inflation and code constructors; it adds no drawing, measuring
 * or state of its own.
 */
package com.telvovan.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类的用途:StatusBarView
 */

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }

}
