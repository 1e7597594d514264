/*
 * Drives the SMS-code step of phone registration. It reads the phone number from the launching
 * intent, asks RegisterVerifyCodePresenter to send a code at once, and forwards the typed code for
 * checking when the next button is tapped. The presenter calls back through the
 * RegisterVerifyCodeView methods here to run the resend countdown label, open the image-code
 * fragment, show the daily-limit dialog or move on to RegisterPwdSettingActivity. An image code
 * that arrives as a VerifyCodeEvent on EventBus is stored, and the send is retried with it.
 * EventBus registration happens while the content view is built and is undone in onDestroy.
 */
package com.telvovan.eggplant.activity.login.RegisterVerifyCode;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.LinkClickSpan;
import com.telvovan.commonlib.view.MyEnableTextWatcher;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.ActivityRegisterVerifyCodeBinding;
import com.telvovan.eggplant.activity.login.RegisterPwdSetting.RegisterPwdSettingActivity;
import com.telvovan.eggplant.dialog.VerifyCodeDelayDialog;
import com.telvovan.eggplant.fragment.verifyCode.VerifyCodeFragment;
import com.telvovan.libcore.activity.WebActivity;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.SmsCodeBean;
import com.telvovan.libcore.model.SmsVerifyBean;
import com.telvovan.libcore.model.event.VerifyCodeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterVerifyCodeActivity extends BaseActivity implements RegisterVerifyCodeContract.RegisterVerifyCodeView {

    private ActivityRegisterVerifyCodeBinding mBinding;
    /**
     * Overwritten in initData by the "phone" extra, which is null if the launching intent lacks
     * it.
     */
    private String phone = "";
    private RegisterVerifyCodePresenter mPresenter;
    private MyEnableTextWatcher mMyEnableTextWatcher;
    /**
     * Null until the first VerifyCodeEvent arrives; every send request carries whatever value is
     * held here at that moment.
     */
    private String imageCode;

    @Override
    protected View getContentView(LinearLayout contentView) {
        // Paired with the unregister in onDestroy; registering the same instance twice makes
        // EventBus throw, so this must run once per activity.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.activity_register_verify_code, contentView, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        showContentView();
        setTitleName("手机快速注册");
        setLineVisible(false);
        phone = getIntent().getStringExtra("phone");
        // The presenter attaches this view in its constructor, so it must exist before the first
        // request below.
        mPresenter = new RegisterVerifyCodePresenter(this);
        mBinding.setActivity(this);

        mMyEnableTextWatcher = new MyEnableTextWatcher(mBinding.btnSendCode, mBinding.etPhoneVerifyCode);
        mBinding.etPhoneVerifyCode.addTextChangedListener(mMyEnableTextWatcher);

        // The first send goes out with imageCode still null; if the server answers with code -23,
        // the presenter opens the image-code fragment, and the retry comes back through
        // onEventMainThread.
        mPresenter.getSmsCodeImage(new SmsCodeBean.Req(imageCode,phone, SmsCodeBean.Req.REG));

        String registerInfo = getString(R.string.str_register_info);
        // The clickable span covers the last four characters of str_register_info, so a
        // 20-character string links indices 16 to 20; rewording that string moves the link. A tap
        // opens WebActivity with the agreement address as its "url" extra.
        mBinding.tvRegisterInfo.setText(AppUtils.buildClickableText(mContext, new LinkClickSpan(mContext, 0) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", "https://app.example//v1/h5/outerapp/contract/registerAgreement");
                mContext.startActivity(intent);
            }
        }, registerInfo, registerInfo.length() - 4, registerInfo.length()));

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // agreement link would not open.
        mBinding.tvRegisterInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData has created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void emptyClick() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next://下一步
                // Sends the phone, the REG type and the raw field text; doNext refuses an empty
                // string before any request is made.
                mPresenter.doNext(new SmsVerifyBean.Req(phone, SmsCodeBean.Req.REG, mBinding.etPhoneVerifyCode.getText().toString()));
                break;
            case R.id.tv_get_phone_verify_code://获取短信验证码
                if(mBinding.tvGetCode.getText().toString().contains("重新发送")){
                }
                // Each resend goes through getSmsCodeImage with the last image code received from
                // the fragment.
                mPresenter.getSmsCodeImage(new SmsCodeBean.Req(imageCode,phone, SmsCodeBean.Req.REG));
                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        VerifyCodeDelayDialog dialogDelay = new VerifyCodeDelayDialog(this);
    }

    @Override
    public void showVerifyTime10() {
        new AlertDialog.Builder(mContext)
                .setMessage("验证码短信获取次数已达今日上限，如需帮助请联系客服")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void setSmsAgain() {
        // Called when the countdown completes; it re-enables the label and resets its text.
        mBinding.tvGetCode.setEnabled(true);
        mBinding.tvGetCode.setText("发送验证码");
    }

    @Override
    public void sentSmsDelay(int time) {
        // Called once when the countdown starts and then once per second with the seconds left, 60
        // down to 0; the label stays disabled the whole time.
        mBinding.tvGetCode.setEnabled(false);
        mBinding.tvGetCode.setText("重新发送(" + time + ")");
    }

    @Override
    public void showImageCodeView() {
        // The arguments tell the fragment the code type and phone number; the phone number goes in
        // through putSerializable, which accepts it because String is Serializable.
        VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment();
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("type",SmsCodeBean.Req.REG);
        fragmentBundle.putSerializable("phone",phone);
        verifyCodeFragment.setArguments(fragmentBundle);

        // Shown through a new transaction under the tag "verifyCodeFragment".
        verifyCodeFragment.show(getSupportFragmentManager().beginTransaction(), "verifyCodeFragment");
    }

    @Override
    public void verifySmsOk() {
        // Reached only after the server accepts the code; the typed code and the registerfrom
        // extra are passed on unchanged to the password screen.
        Intent intent = new Intent(mContext, RegisterPwdSettingActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("registerfrom", getIntent().getStringExtra("registerfrom"));
        intent.putExtra("smsCode", mBinding.etPhoneVerifyCode.getText().toString());
        startActivity(intent);
    }

    /* ---------------------------------订阅事件---------------------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        // Subscribes to every event type posted on the default bus but acts only on
        // VerifyCodeEvent; the image code is kept so that later resends carry it too.
        if (obj instanceof VerifyCodeEvent){
            imageCode = ((VerifyCodeEvent)obj).getImageCode();

            mPresenter.getSmsCodeImage(new SmsCodeBean.Req(imageCode,phone, SmsCodeBean.Req.REG));
        }
    }

}
