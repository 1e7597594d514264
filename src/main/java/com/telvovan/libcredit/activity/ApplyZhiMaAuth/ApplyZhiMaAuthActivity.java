/*
 * Opens the Zhima authorisation step: the activity puts ApplyZhiMaAuthFragment into the layout's
 * fl_content frame and closes itself when that authorisation succeeds. initData hands the fragment
 * the intent's "pid" and the name and ID number held in GlobalData.userInfoRes, so userInfoRes
 * must already be set when this screen opens. After that the activity only waits on the default
 * EventBus for a ZhimaSuccessEvent.
 */
package com.telvovan.libcredit.activity.ApplyZhiMaAuth;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.FragmentUtils;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.event.ZhimaSuccessEvent;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.ApplyYysAuthBinding;
import com.telvovan.libcredit.fragment.applyZhiMaAuth.ApplyZhiMaAuthFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 芝麻认证: hosts ApplyZhiMaAuthFragment in the same one-container layout as the carrier step.
 */
public class ApplyZhiMaAuthActivity extends BaseActivity {
    private ApplyYysAuthBinding binding;

    @Override
    protected View getContentView(LinearLayout containerPanel) {
        // Registering here must be matched by the unregister in onDestroy; otherwise the default
        // bus would keep holding this activity after it closes.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(mInflater, R.layout.libcredit_activity_fast_apply_yys_auth, containerPanel, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("芝麻认证");
        showContentView();
        Bundle bundle = new Bundle();
        // If the intent has no "pid" extra, null is passed on.
        bundle.putString("pid", getIntent().getStringExtra("pid"));
        // Name and ID number from the identity step; when either is missing the fragment asks for the link without them
        bundle.putString("name", GlobalData.userInfoRes.getUname());
        bundle.putString("idcard", GlobalData.userInfoRes.getUnencryptedIdcard());
        FragmentUtils.addFragment(getSupportFragmentManager(), ApplyZhiMaAuthFragment.class, R.id.fl_content, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZhimaSuccessEvent(ZhimaSuccessEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it, so
        // finish() runs there.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
