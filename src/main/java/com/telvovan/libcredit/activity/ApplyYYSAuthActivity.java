/*
 * Hosts FastApplyYunYingShangAuthFragment in fl_content and passes it a "pid" taken from the
 * launching intent. The activity closes itself when a YysSuccessEvent is posted on the default
 * EventBus. Registration in getContentView is paired with unregistration in onDestroy.
 */
package com.telvovan.libcredit.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.FragmentUtils;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.event.YysSuccessEvent;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.ApplyYysAuthBinding;
import com.telvovan.libcredit.fragment.FastApplyYunYingShangAuth.FastApplyYunYingShangAuthFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyYYSAuthActivity extends BaseActivity {
    private String pid;
    private ApplyYysAuthBinding binding;


    @Override
    protected View getContentView(LinearLayout containerPanel) {
        // Subscribes this activity to onYysSuccessEvent until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        binding= DataBindingUtil.inflate(mInflater, R.layout.libcredit_activity_fast_apply_yys_auth, containerPanel, false);
        return binding.getRoot();
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        setTitleName("运营商认证");
        showContentView();
        pid = getIntent().getStringExtra("pid");
        // A missing or empty "pid" falls back to "11", so the fragment always gets a non-empty
        // value.
        if(TextUtils.isEmpty(pid)){
            pid = "11";
        }
        Bundle bundle= new Bundle();
        bundle.putString("pid",pid);
        FragmentUtils.addFragment(getSupportFragmentManager(), FastApplyYunYingShangAuthFragment.class, R.id.fl_content,bundle);
    }

    /**
     * MAIN delivery runs finish on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYysSuccessEvent(YysSuccessEvent event){
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
