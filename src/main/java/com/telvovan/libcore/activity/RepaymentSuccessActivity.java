/*
 * A success page whose only action, Done, closes it.
 */
package com.telvovan.libcore.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.libcore.R;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.binding.RepaymentSuccessBinding;

/**
 * 还款成功：完成后回到还款页（RepayOkEvent已由还款弹窗发出）
 */
public class RepaymentSuccessActivity extends BaseActivity {

    private RepaymentSuccessBinding binding;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_repayment_success, parent, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("还款成功");
        showContentView();
        // The activity is passed to the layout binding, and clicks on Done reach onClick.
        binding.setActivity(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_done) {
            // finish returns to the screen below, and no event is sent from here.
            finish();
        }
    }
}
