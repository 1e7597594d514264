/*
 * Shows the cached user's name, ID card number, bank card number and bank. The call button opens
 * the customer-service phone dialog.
 */
package com.telvovan.libcore.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.libcore.R;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.binding.ActivityBankCallServiceBinding;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.view.ServerMobileDialog;

/**
 * 存管信息需致电客服修改：显示用户的姓名、身份证、银行卡
 */
public class BankCallServiceActivity extends BaseActivity {

    private ActivityBankCallServiceBinding binding;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_bank_call_service, parent, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("资金存管服务");
        showContentView();
        binding.setActivity(this);
        // The page reads the user info already cached in GlobalData and makes no request of its
        // own.
        UserInfoBean.Res user = GlobalData.userInfoRes;
        binding.tvName.setText(user.getUname());
        binding.tvIdcard.setText(user.getIdcard());
        binding.tvBankNo.setText(user.getBankno());
        // The bank name goes into the view whose id is tvSchooling.
        binding.tvSchooling.setText(user.getOpenbank());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_call) {
            // ServerMobileDialog is only constructed here, as the other screens do when they open
            // it.
            new ServerMobileDialog(mContext);
        }
    }
}
