/*
 * Drives the SMS step of password recovery through a presenter built for registration, passing the
 * recovery type with each request. Opening the screen sends a code at once. The view callbacks
 * then count down on titleText, re-enable it, open the image-code dialog, report the daily limit,
 * or move on once the code is confirmed. An image code arrives as an EventBus event, is stored and
 * triggers a new send, so the bus registration spans initData to onDestroy.
 */
package com.telvovan.eggplant.activity.login.ForgetLoginPwdVerify;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.view.MyEnableTextWatcher;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.login.ForgetLoginPwdSetting.ForgetLoginPwdSettingActivity;
import com.telvovan.eggplant.activity.login.RegisterVerifyCode.RegisterVerifyCodeContract;
import com.telvovan.eggplant.activity.login.RegisterVerifyCode.RegisterVerifyCodePresenter;
import com.telvovan.eggplant.binding.ForgetLoginPwdVerifyBinding;
import com.telvovan.eggplant.fragment.verifyCode.VerifyCodeFragment;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.SmsCodeBean;
import com.telvovan.libcore.model.SmsVerifyBean;
import com.telvovan.libcore.model.event.VerifyCodeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Password recovery step two: the SMS code for the "phone" extra, sent and checked with the
 * recovery type by the registration SMS presenter; titleText is the send/resend link.
 */
public class ForgetLoginPwdVerifyActivity extends BaseActivity implements RegisterVerifyCodeContract.RegisterVerifyCodeView {
    private ForgetLoginPwdVerifyBinding binding;
    private RegisterVerifyCodePresenter presenter;
    private String phone;
    /**
     * Null until an image code event arrives; each later send reuses the latest one.
     */
    private String imageCode;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_forget_login_pwd_verify, parent, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitleName("找回密码");
        showContentView();
        setLineVisible(false);
        phone = getIntent().getStringExtra("phone");
        presenter = new RegisterVerifyCodePresenter(this);
        binding.phoneVerifyCode.addTextChangedListener(new MyEnableTextWatcher(binding.submitButton, binding.phoneVerifyCode));
        // The first code goes out with a null image code.
        sendSms();
    }

    private void sendSms() {
        presenter.getSmsCodeImage(new SmsCodeBean.Req(imageCode, phone, GlobalData.forgetLoginPwdType));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                presenter.doNext(new SmsVerifyBean.Req(phone, GlobalData.forgetLoginPwdType, binding.phoneVerifyCode.getText().toString()));
                break;
            // The resend link reuses the stored image code, if there is one.
            case R.id.tv_get_phone_verify_code:
                sendSms();
                break;
            default:
                break;
        }
    }

    @Override
    public void showVerifyTime10() {
        new AlertDialog.Builder(mContext)
                .setMessage("验证码短信获取次数已达今日上限，如需帮助请联系客服")
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void setSmsAgain() {
        binding.titleText.setEnabled(true);
        binding.titleText.setText("发送验证码");
    }

    @Override
    public void sentSmsDelay(int time) {
        binding.titleText.setEnabled(false);
        // For time 45 the link reads 重新发送(45) and stays disabled until setSmsAgain enables it
        // again.
        binding.titleText.setText("重新发送(" + time + ")");
    }

    @Override
    public void showImageCodeView() {
        // The dialog fragment receives the recovery type and the phone in its arguments.
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        Bundle args = new Bundle();
        args.putString("type", GlobalData.forgetLoginPwdType);
        args.putString("phone", phone);
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager().beginTransaction(), "verifyCodeFragment");
    }

    @Override
    public void verifySmsOk() {
        Intent intent = new Intent(mContext, ForgetLoginPwdSettingActivity.class);
        intent.putExtra("phone", phone);
        // The code is read from the field when this callback runs, not kept from the check
        // request.
        intent.putExtra("smsCode", binding.phoneVerifyCode.getText().toString());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyCodeEvent(VerifyCodeEvent event) {
        // Runs on the main thread, and the new image code replaces the old one before the send.
        imageCode = event.getImageCode();
        sendSms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }
}
