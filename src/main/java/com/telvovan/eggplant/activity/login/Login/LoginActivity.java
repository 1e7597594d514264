/*
 * Runs the login screen: it binds a request object to the layout and forwards button taps to the
 * presenter. The presenter answers through view callbacks for loading, failure, success, the error
 * dialog and the captcha image. The captcha row is shown when the stored attempt count is 5 or
 * more, or after the server first asks for a code; from then on its input also gates the login
 * button. Success plays a two-step flip animation, then posts a login event and leaves, as the
 * close and back paths also do.
 */
package com.telvovan.eggplant.activity.login.Login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.tencent.bugly.crashreport.CrashReport;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.commonlib.view.MyEnableTextWatcher;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.LoginBinding;
import com.telvovan.eggplant.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity;
import com.telvovan.eggplant.activity.login.RegisterPhone.RegisterPhoneActivity;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.ActivityStack;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.libcore.model.CodeImageBean;
import com.telvovan.libcore.model.LoginBean;
import com.telvovan.libcore.model.event.LoginOKEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, LoginContract.LoginView {

    /**
     * Holds the inflated layout; it is set in getContentView, and every view access after that
     * goes through it.
     */
    private LoginBinding binding;
    private LoginPresenter presenter;
    /**
     * Bound into the layout as loginReq; login submissions and captcha requests read the identity,
     * password and image code from this one object.
     */
    private LoginBean.Req loginReq;
    ObjectAnimator flipAnimator;
    /**
     * Enables the login button from the contents of the fields it watches; the captcha input is
     * added to it only once the captcha row is shown.
     */
    private MyEnableTextWatcher textWatcher;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_login, parent, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void initEvent() {
        binding.showPasswordCheck.setOnCheckedChangeListener(this);
        binding.identityInput.addTextChangedListener(textWatcher);
        binding.passwordInput.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
        setTitleVisible(false);
        showContentView();
        loginReq = new LoginBean.Req();
        // Prefills the identity with the stored mobile number only when one has been saved, so a
        // first launch leaves it empty.
        if (!"".equals(SpUtil.getInstance().getString(PrefKeys.mobileKey, ""))) {
            loginReq.setIdentity(SpUtil.getInstance().getString(PrefKeys.mobileKey, ""));
        }
        binding.setActivity(this);
        binding.setLoginReq(loginReq);
        // The watcher must exist before initEvent runs, because initEvent registers this same
        // instance on the identity and password inputs.
        textWatcher = new MyEnableTextWatcher(binding.loginButton, binding.identityInput, binding.passwordInput);
        showCodeImageIfNeeded();
        initEvent();
    }

    /**
     * A stored count of 5 shows the row, while 4 or less hides it. Once shown, the image code
     * input joins the watcher, so the button needs three filled fields.
     */
    private void showCodeImageIfNeeded() {
        if (SpUtil.getInstance().getInt(PrefKeys.loginTimeKey, 0) > 4) {
            binding.verifyCodeLayout.setVisibility(View.VISIBLE);
            textWatcher.addTextView(binding.imageCodeInput);
            binding.imageCodeInput.addTextChangedListener(textWatcher);

        } else {
            binding.verifyCodeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The close, back and post-login paths all open MainActivity only when ActivityStack has
        // none, so no second copy is stacked.
        switch (v.getId()) {
            //转到首页，分为第一次跳转，第二次跳转
            case R.id.iv_close:
                if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
                    startActivity(new Intent(mContext, MainActivity.class));
                }
                if (isKeyboardShowing(binding.getRoot())) {
                    hideKeyboard(binding.getRoot());
                }
                finish();
                overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_bottom);
                break;
            //刷新验证图片
            case R.id.iv_verifycode:
                presenter.loadCodeImage(new CodeImageBean.Req(loginReq.getIdentity(), GlobalData.loginType));
                break;
            //登录请求
            case R.id.btn_login:
                // Ignores taps while a request is in flight or the success image is showing, so
                // one login cannot be sent twice.
                if (binding.loadingProgressBar.getVisibility() == View.VISIBLE || binding.loadingSuccessImage.getVisibility() == View.VISIBLE) {
                    return;
                }
                presenter.submitLogin(loginReq);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(mContext, ForgetLoginPwdPhoneActivity.class));
                break;
            case R.id.tv_register:
                Intent intent = new Intent(mContext, RegisterPhoneActivity.class);
                // Passes this screen's own "registerfrom" extra on unchanged to registration.
                intent.putExtra("registerfrom", getIntent().getStringExtra("registerfrom"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // password.
        binding.passwordInput.setSelection(binding.passwordInput.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        try {
            Class<?> clazz = InputMethodManager.class;
            // Invokes InputMethodManager's non-public windowDismissed with this window's token
            // through reflection; any failure, such as the method not existing, is caught and only
            // printed.
            Method method = clazz.getDeclaredMethod("windowDismissed", IBinder.class);
            method.invoke(imm, getWindow().getDecorView().getWindowToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Detaches the view that the presenter attached in its constructor.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showLoginErrorDialog() {
        // The row is still hidden only the first time the server reports too many errors. Loading
        // the captcha makes showCodeImage reveal it, so later failures skip this dialog.
        if (binding.verifyCodeLayout.getVisibility() == View.GONE) {     //只有第一次需要刷新
            presenter.loadCodeImage(new CodeImageBean.Req(loginReq.getIdentity(), GlobalData.loginType));
            new AlertDialog.Builder(mContext)
                    .setMessage("用户名或登录密码输入不正确，已错误5次，请点击忘记密码进行找回")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("忘记密码", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(new Intent(mContext, ForgetLoginPwdPhoneActivity.class));
                        }
                    }).show();
        }
    }

    /**
     * Tags crash reports with the stored uid, which storeLogin has just written.
     */
    @Override
    public void onLoginSuccess() {
        // bugly 上传id
        CrashReport.setUserId(mContext, SpUtil.getInstance().getString(PrefKeys.uidKey, ""));
        CrashReport.putUserData(this, "uid", SpUtil.getInstance().getString(PrefKeys.uidKey, ""));
        // Flips the spinner edge-on (0 to 90 degrees), swaps it for the success image, then turns
        // that image from 270 to 360 degrees. The two 300 ms halves read as one continuous flip.
        flipAnimator = ObjectAnimator.ofFloat(
                binding.loadingProgressBar, "rotationY", 0.0f, 90.0f);
        flipAnimator.setDuration(300);
        flipAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.loadingSuccessImage.setVisibility(View.VISIBLE);
                binding.loadingProgressBar.setVisibility(View.GONE);
                ObjectAnimator successAnimator = ObjectAnimator.ofFloat(
                        binding.loadingSuccessImage, "rotationY", 270.0f, 360.0f);
                successAnimator.setDuration(300);
                successAnimator.start();
                successAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Logger.log("--------LoginOKEvent---");
                        // Posts the login event only after the animation ends, just before the
                        // screen closes.
                        EventBus.getDefault().post(new LoginOKEvent());
                        if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
                            startActivity(new Intent(mContext, MainActivity.class));
                        }
                        if (isKeyboardShowing(binding.getRoot())) {
                            hideKeyboard(binding.getRoot());
                        }
                        finish();
                        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_bottom);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        flipAnimator.start();

        // Saves the trimmed identity text under the "mobile" key while the animation runs.
        SpUtil.getInstance().put("mobile", binding.identityInput.getText().toString().trim());

    }

    @Override
    public void showLoading() {
        binding.loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoginFail() {
        // Hides the spinner so the login button guard lets the user retry.
        binding.loadingProgressBar.setVisibility(View.GONE);
        if (binding.verifyCodeLayout.getVisibility() == View.VISIBLE) {
            // A code is not reused after a failed attempt: the entry is cleared and a fresh image
            // is requested.
            loginReq.setImagecode("");
            presenter.loadCodeImage(new CodeImageBean.Req(loginReq.getIdentity(), GlobalData.loginType));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the close button and consumes the event; other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
                startActivity(new Intent(mContext, MainActivity.class));
            }
            if (isKeyboardShowing(binding.getRoot())) {
                hideKeyboard(binding.getRoot());
            }
            finish();
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_bottom);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showCodeImage(CodeImageBean.Res res) {
        // On the first image the row is revealed and its input joins the watcher. The button is
        // disabled because the new field starts empty.
        if (binding.verifyCodeLayout.getVisibility() == View.GONE) {
            binding.verifyCodeLayout.setVisibility(View.VISIBLE);
            textWatcher.addTextView(binding.imageCodeInput);
            binding.imageCodeInput.addTextChangedListener(textWatcher);
            binding.loginButton.setEnabled(false);
        }
        // The image comes as Base64 text.
        Glide.with(mContext).load(Base64.decode(res.getImg(), Base64.DEFAULT)).dontAnimate().into(binding.verifyCodeImage);
    }

    protected void hideKeyboard(View v) {
        // Hides the keyboard only when the input method is active for some view.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    public boolean isKeyboardShowing(View view) {
        // ContentView is the root view of the layout of this activity/fragment
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // Treats a gap of more than 100 dp between the view's bottom and the visible frame as an
        // open keyboard. For example, at density 3.0 the threshold is 300 px, so a bottom of 2000
        // against a frame bottom of 1100 gives 900 and returns true.
        return view.getBottom() - r.bottom > 100 * dm.density;
    }

}
