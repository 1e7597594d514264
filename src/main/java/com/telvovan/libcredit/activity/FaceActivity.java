/*
 * Shows ApplyFaceAuthFragment inside flContent and forwards both "pid" and "businessType" from the
 * launching intent. The activity closes when an ApplyFaceAuthSuccessEvent is posted on the default
 * EventBus. Subscription starts in getContentView and ends in onDestroy.
 */
package com.telvovan.libcredit.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.FragmentUtils;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.event.ApplyFaceAuthSuccessEvent;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.FaceBinding;
import com.telvovan.libcredit.fragment.applyFaceAuth.ApplyFaceAuthFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人脸识别Activity
 */
public class FaceActivity extends BaseActivity{

    private FaceBinding binding;

    @Override
    protected View getContentView(LinearLayout containerPanel){
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(mInflater, R.layout.libcredit_activity_face, containerPanel, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("人脸识别");
        showContentView();
    }

    @Override
    protected void initData() {
        Bundle bundle=new Bundle();
        String pid = getIntent().getStringExtra("pid");
        // Both extras are copied unchanged, so either one reaches the fragment as null when the
        // caller omits it.
        String businessType =getIntent().getStringExtra("businessType");
        bundle.putString("pid", pid);
        bundle.putString("businessType", businessType);
        // The fragment is placed in this layout's flContent through the binding's id.
        FragmentUtils.addFragment(getSupportFragmentManager(), ApplyFaceAuthFragment.class, binding.flContent.getId(),bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in getContentView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyFaceAuthSuccessEvent(ApplyFaceAuthSuccessEvent event){
        finish();
    }
}
