/*
 * Collects a phone number and asks the recovery flow's phone presenter to check it with the
 * registration type. The SMS step opens once the presenter calls openVerifyPage. The next button
 * stays disabled while the phone field is blank, and the registerfrom extra this screen received
 * is passed along unchanged.
 */
package com.telvovan.eggplant.activity.login.RegisterPhone;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.view.MyEnableTextWatcher;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneContract;
import com.telvovan.eggplant.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhonePresenter;
import com.telvovan.eggplant.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity;
import com.telvovan.eggplant.binding.ActivityRegisterPhoneBinding;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.GlobalData;

/**
 * Registration step one: the phone is checked (type "reg") by the same presenter as password
 * recovery, then the SMS step opens.
 */
public class RegisterPhoneActivity extends BaseActivity implements ForgetLoginPwdPhoneContract.ForgetLoginPwdPhoneView {
    private ActivityRegisterPhoneBinding binding;
    private ForgetLoginPwdPhonePresenter presenter;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_register_phone, parent, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("手机快速注册");
        showContentView();
        setLineVisible(false);
        presenter = new ForgetLoginPwdPhonePresenter(this);
        // Enables binding.button while etPhone holds non-blank text; whitespace alone keeps it
        // disabled.
        binding.etPhone.addTextChangedListener(new MyEnableTextWatcher(binding.button, binding.etPhone));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the btn_next id starts the check, and the base onClick runs first for every view.
        if (v.getId() == R.id.btn_next) {
            presenter.checkPhone(binding.etPhone.getText().toString(), GlobalData.regType);
        }
    }

    @Override
    public void openVerifyPage() {
        Intent intent = new Intent(mContext, RegisterVerifyCodeActivity.class);
        // The number comes from the field at the moment this callback runs.
        intent.putExtra("phone", binding.etPhone.getText().toString());
        // This is null when the launching intent had no registerfrom extra, and it is then
        // forwarded as null.
        intent.putExtra("registerfrom", getIntent().getStringExtra("registerfrom"));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
