/*
 * Shows PersonalInfoFragment inside flContent and forwards the intent's "pid" to it. The activity
 * closes when a PersonalSuccessEvent is posted on the default EventBus; subscription starts in
 * getContentView and ends in onDestroy.
 */
package com.telvovan.libcredit.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.FragmentUtils;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.event.PersonalSuccessEvent;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.PersonalInfoActivityBinding;
import com.telvovan.libcredit.fragment.personalInfo.PersonalInfoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BaseActivity{
    private PersonalInfoActivityBinding binding;

    @Override
    protected View getContentView(LinearLayout containerPanel) {
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(mInflater, R.layout.libcredit_activity_personal_info, containerPanel, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("个人信息");
        showContentView();
    }

    @Override
    protected void initData() {
        Bundle bundle = new Bundle();
        // No fallback applies, so an omitted extra reaches the fragment as null.
        String pid = getIntent().getStringExtra("pid");
        bundle.putString("pid", pid);
        // The fragment is placed in this layout's flContent through the binding's id.
        FragmentUtils.addFragment(getSupportFragmentManager(), PersonalInfoFragment.class, binding.flContent.getId(), bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in getContentView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalSuccessEvent(PersonalSuccessEvent event) {
        finish();
    }
}
