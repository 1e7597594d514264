/*
 * Collects the registration password and sends it with the phone, SMS code and source from the
 * launching intent; on success the user goes to the main screen. The submit button is enabled only
 * while the password field is non-blank, and a checkbox switches between masked and plain display.
 * After success a LoginOKEvent is posted, and MainActivity is started only if the activity stack
 * holds none. Then every other tracked activity is finished.
 */
package com.telvovan.eggplant.activity.login.RegisterPwdSetting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.telvovan.commonlib.view.MyEnableTextWatcher;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.binding.ActivityRegisterPwdSettingBinding;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.ActivityStack;
import com.telvovan.libcore.model.event.LoginOKEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration step three: the password for the phone whose SMS code was verified ("phone",
 * "smsCode" and "registerfrom" from RegisterVerifyCodeActivity). Registered means logged in.
 */
public class RegisterPwdSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, RegisterPwdSettingContract.RegisterPwdSettingView {
    private ActivityRegisterPwdSettingBinding binding;
    private RegisterPwdSettingPresenter presenter;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_register_pwd_setting, parent, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("手机快速注册");
        showContentView();
        setLineVisible(false);
        presenter = new RegisterPwdSettingPresenter(this);
        // Enables binding.button from etPassword alone, with whitespace-only text counting as
        // empty.
        binding.etPassword.addTextChangedListener(new MyEnableTextWatcher(binding.button, binding.etPassword));
        binding.cbShowPassword.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_next) {
            // Any of the three extras is null if the previous step did not supply it, and it
            // reaches the presenter as null.
            presenter.register(getIntent().getStringExtra("phone"), binding.etPassword.getText().toString(),
                    getIntent().getStringExtra("smsCode"), getIntent().getStringExtra("registerfrom"));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.etPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Keeps the cursor at the end after the display mode changes.
        binding.etPassword.setSelection(binding.etPassword.length());
    }

    @Override
    public void onRegisterSuccess() {
        EventBus.getDefault().post(new LoginOKEvent());
        // MainActivity is started before the others are finished, so one stays on the stack; an
        // existing one is kept rather than started again.
        if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
            startActivity(new Intent(mContext, MainActivity.class));
        }
        // Closes login and the three register steps, so the main screen shows.
        ActivityStack.getInstance().finishAllExcept(MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
