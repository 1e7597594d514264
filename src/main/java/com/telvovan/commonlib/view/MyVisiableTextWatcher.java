/*
 * Shows a target view only while every watched TextView holds non-blank text, and hides it with
 * GONE otherwise. The Editable argument is ignored, so each call rechecks all fields, whichever
 * one changed.
 */
package com.telvovan.commonlib.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class MyVisiableTextWatcher implements TextWatcher{
    private View mView;
    private ArrayList<TextView> mTextViews = new ArrayList<>();
    public MyVisiableTextWatcher(View view,TextView... theTextView){
        mView = view;
        for(TextView textView : theTextView){
            mTextViews.add(textView);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override
    public void afterTextChanged(Editable s) {
        // Counts the fields whose trimmed text is non-empty, so whitespace-only text counts as
        // blank. Example: with three fields and two filled, i is 2, which is not 3, so the view is
        // hidden. With no fields passed, 0 equals size 0 and the view is shown.
        int i = 0;
        for(TextView textview:mTextViews){
            if(!textview.getText().toString().trim().equals("")){
                i++;
            }
        }
        if(i == mTextViews.size()){
            mView.setVisibility(View.VISIBLE);
        }else{
            mView.setVisibility(View.GONE);
        }
    }
}
