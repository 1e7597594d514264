/*
 * Shows OCRNameFragment inside flContent and forwards the intent's "pid" to it. The activity
 * closes when an OCRNameSuccessEvent arrives on the default EventBus; it subscribes in
 * getContentView and unsubscribes in onDestroy.
 */
package com.telvovan.libcredit.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.FragmentUtils;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.event.OCRNameSuccessEvent;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.OcrNameActivityBinding;
import com.telvovan.libcredit.fragment.OCRName.OCRNameFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OCRNameActivity extends BaseActivity {
    private OcrNameActivityBinding binding;

    @Override
    protected View getContentView(LinearLayout containerPanel) {
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(mInflater, R.layout.libcredit_activity_ocr_name, containerPanel, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("身份认证");
        showContentView();
    }

    @Override
    protected void initData() {
        Bundle bundle = new Bundle();
        // No fallback applies, so a missing extra is passed to the fragment as null.
        String pid = getIntent().getStringExtra("pid");
        bundle.putString("pid", pid);
        // The container id comes from the binding, so the fragment goes into this layout's
        // flContent.
        FragmentUtils.addFragment(getSupportFragmentManager(), OCRNameFragment.class, binding.flContent.getId(), bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOCRNameSuccessEvent(OCRNameSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in getContentView.
        EventBus.getDefault().unregister(this);
    }
}
