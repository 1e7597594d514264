/*
 * Collects a new password and hands it, with the phone and SMS code from the launching intent, to
 * the presenter, then reacts to the reset result. The next button is enabled only while the
 * password field holds non-blank text, and a checkbox switches between masked and plain display.
 * On success it closes the two earlier recovery screens through the activity stack and then
 * itself.
 */
package com.telvovan.eggplant.activity.login.ForgetLoginPwdSetting;

import android.databinding.DataBindingUtil;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.telvovan.commonlib.view.MyEnableTextWatcher;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity;
import com.telvovan.eggplant.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity;
import com.telvovan.eggplant.binding.ActivityForgetLoginPwdSettingBinding;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.ActivityStack;

/**
 * Password recovery step three: the new password for the "phone" extra, sent with the "smsCode"
 * extra; on success the recovery screens close and the login screen shows again.
 */
public class ForgetLoginPwdSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ForgetLoginPwdSettingContract.ForgetLoginPwdSettingView {
    private ActivityForgetLoginPwdSettingBinding binding;
    private ForgetLoginPwdSettingPresenter presenter;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_forget_login_pwd_setting, parent, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("找回密码");
        showContentView();
        setLineVisible(false);
        // The presenter is created here and detached in onDestroy, where the null check covers a
        // destroy that happens before initData ran.
        presenter = new ForgetLoginPwdSettingPresenter(this);
        binding.passwordEdit.addTextChangedListener(new MyEnableTextWatcher(binding.nextButton, binding.passwordEdit));
        binding.showPasswordCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the view with id btn_next starts the reset, and the base click handling runs first
        // for every view.
        if (v.getId() == R.id.btn_next) {
            presenter.resetPassword(getIntent().getStringExtra("phone"), binding.passwordEdit.getText().toString(),
                    getIntent().getStringExtra("smsCode"));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.passwordEdit.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character again once the display mode changes.
        binding.passwordEdit.setSelection(binding.passwordEdit.length());
    }

    @Override
    public void onResetSuccess() {
        showToast("密码重置成功，请重新登录");
        // The phone and verify steps are finished by class before this one, leaving whatever lies
        // below them on top.
        ActivityStack.getInstance().finishActivity(ForgetLoginPwdPhoneActivity.class);
        ActivityStack.getInstance().finishActivity(ForgetLoginPwdVerifyActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
