package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Stand-in for com.jaygoo.widget.RangeSeekBar: a seek bar over a range, inflated from a layout. */
public class RangeSeekBar extends SeekBar {

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
