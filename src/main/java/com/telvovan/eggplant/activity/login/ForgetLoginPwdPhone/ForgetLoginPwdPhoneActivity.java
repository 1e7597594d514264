/*
 * Phone-entry step of password recovery. The next button sends the typed number to
 * ForgetLoginPwdPhonePresenter together with GlobalData.forgetLoginPwdType. When the server
 * accepts the number, openVerifyPage starts ForgetLoginPwdVerifyActivity with it. Validation and
 * the request live in the presenter; the activity only forwards input and navigates.
 */
package com.telvovan.eggplant.activity.login.ForgetLoginPwdPhone;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.view.MyEnableTextWatcher;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity;
import com.telvovan.eggplant.binding.ActivityForgetLoginPwdPhoneBinding;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.GlobalData;

public class ForgetLoginPwdPhoneActivity extends BaseActivity implements ForgetLoginPwdPhoneContract.ForgetLoginPwdPhoneView {
    private ActivityForgetLoginPwdPhoneBinding binding;
    private ForgetLoginPwdPhonePresenter presenter;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_forget_login_pwd_phone, parent, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("找回密码");
        showContentView();
        setLineVisible(false);
        presenter = new ForgetLoginPwdPhonePresenter(this);
        // The watcher is given the submit button and the phone field and is registered on that
        // field, so it sees every edit to the number.
        MyEnableTextWatcher watcher = new MyEnableTextWatcher(binding.submitButton, binding.phoneEdit);
        binding.phoneEdit.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                // The type is read from GlobalData at click time, so it is whatever value was last
                // stored there.
                presenter.checkPhone(binding.phoneEdit.getText().toString(),GlobalData.forgetLoginPwdType);
                break;
            default:
                break;
        }
    }


    @Override
    public void openVerifyPage() {
        Intent intent = new Intent();
        // Reads the field again when the check succeeds. The extra carries the field's current
        // text, which matches what was checked unless it was edited while the request ran.
        intent.putExtra("phone", binding.phoneEdit.getText().toString());
        intent.setClass(mContext, ForgetLoginPwdVerifyActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a presenter that was never created.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
