/*
 * Recomputes the enabled state of one view from every registered text field after each edit of any
 * field it is attached to. Before and during an edit it does nothing.
 */
package com.telvovan.commonlib.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Enables mView only while every watched TextView holds non-blank text; add this watcher to each
 * of those fields.
 */
public class MyEnableTextWatcher implements TextWatcher {
    private View mView;
    private ArrayList<TextView> mTextViews;

    public MyEnableTextWatcher(View view, TextView... textViews) {
        mView = view;
        mTextViews = new ArrayList<>(Arrays.asList(textViews));
    }

    public void addTextView(TextView textView) {
        // A field added here is only counted; its own edits trigger a recheck only if this watcher
        // is also attached to it.
        mTextViews.add(textView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean allFilled = true;
        for (TextView textView : mTextViews) {
            // Whitespace-only text counts as empty, and an empty list leaves the view enabled.
            allFilled &= textView.getText().toString().trim().length() > 0;
        }
        mView.setEnabled(allFilled);
    }
}
