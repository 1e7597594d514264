/*
 * Shows BankBindFragment inside flContent and forwards the intent's "pid" to it. The activity
 * closes when a BindBankOKEvent arrives on the default EventBus; it subscribes in getContentView
 * and unsubscribes in onDestroy.
 */
package com.telvovan.libcredit.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.FragmentUtils;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.event.BindBankOKEvent;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.BankBindBinding;
import com.telvovan.libcredit.fragment.bankBind.BankBindFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定银行卡Activity
 */
public class BankBindActivity extends BaseActivity {
    private BankBindBinding binding;

    @Override
    protected View getContentView(LinearLayout containerPanel){
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(mInflater, R.layout.libcredit_activity_bank_bind, containerPanel, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("绑定银行卡");
        showContentView();
    }


    @Override
    protected void initData() {
        Bundle bundle= new Bundle();
        // Unlike the operator-auth screen, there is no fallback here: a missing extra is forwarded
        // as null.
        String pid = getIntent().getStringExtra("pid");
        bundle.putString("pid", pid);
        // The container id comes from the binding, so the fragment goes into this layout's
        // flContent.
        FragmentUtils.addFragment(getSupportFragmentManager(), BankBindFragment.class, binding.flContent.getId(),bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindBankOKEvent(BindBankOKEvent event){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in getContentView.
        EventBus.getDefault().unregister(this);
    }
}
