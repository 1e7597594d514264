/*
 * Only the inflated layout changes; everything else, including the view lookups by id, comes from
 * WebActivity.initData.
 */
package com.telvovan.libcore.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.libcore.R;
import com.telvovan.libcore.binding.ActivityHelpWebBinding;

/**
 * 帮助H5页面：与WebActivity同样工作，布局的控件id相同
 */
public class HelpWebActivity extends WebActivity {

    @Override
    protected View getContentView(LinearLayout parent) {
        ActivityHelpWebBinding binding = DataBindingUtil.inflate(mInflater, R.layout.activity_help_web, parent, false);
        return binding.getRoot();
    }
}
