/*
 * Screen for changing the login password: three password fields and a submit button are bound
 * here, and a click hands the three entered strings to the presenter. The text watcher is given
 * the button and all three fields, and each field reports its edits to it. When the presenter
 * reports success, the screen shows a toast and goes back.
 */
package com.telvovan.eggplant.activity.updatePassword;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.view.MyEnableTextWatcher;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.UpdatePasswordBinding;
import com.telvovan.libcore.base.BaseActivity;

/**
 * 设置更新密码页
 */
public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordContract.UpdatePasswordView {

    private UpdatePasswordBinding binding;
    private UpdatePasswordPresenterImpl presenter;

    private MyEnableTextWatcher passwordWatcher;

    @Override
    protected View getContentView(LinearLayout rootView) {
        // Not attached to rootView here; the inflated root is returned to the caller instead.
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_update_password, rootView, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        showContentView();
        setTitleName("修改登录密码");
        // Gives the layout a reference to this activity.
        binding.setActivity(this);
        presenter = new UpdatePasswordPresenterImpl(this);
        passwordWatcher = new MyEnableTextWatcher(binding.btnSubmit,
                binding.etOldPassword,
                binding.etNewPassword,
                binding.etConfirmPassword);
        // One watcher instance listens on all three fields, so any edit re-checks the same button.
        binding.etOldPassword.addTextChangedListener(passwordWatcher);
        binding.etNewPassword.addTextChangedListener(passwordWatcher);
        binding.etConfirmPassword.addTextChangedListener(passwordWatcher);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                // The dialog is shown before the request starts, and the presenter's observer is
                // built with this view.
                showProgressDialog();
                presenter.updatePassword(binding.etOldPassword.getText().toString(),
                        binding.etNewPassword.getText().toString(),
                        binding.etConfirmPassword.getText().toString());
                break;
        }
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    public void showUpdateSuccess() {
        showToast("修改成功");
        onBackPressed();
    }
}
