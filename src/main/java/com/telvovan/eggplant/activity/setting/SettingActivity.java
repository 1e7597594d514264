/*
 * Runs the settings screen. It inflates a data-bound layout and creates a SettingPresenter in
 * initData. Clicks either open other screens or ask the presenter to check for updates or log out.
 * The presenter answers through the SettingView callbacks below, which show update dialogs or a
 * toast, or end the session and close the screen. The presenter is detached when the activity is
 * destroyed.
 */
package com.telvovan.eggplant.activity.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.model.ApkUpdateBean;
import com.telvovan.commonlib.view.MyUpdateDialog;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.personalInfo.MyPersonalInfoActivity;
import com.telvovan.eggplant.activity.updatePassword.UpdatePasswordActivity;
import com.telvovan.eggplant.binding.ActivitySettingBinding;
import com.telvovan.eggplant.service.DownloadApkService;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcore.model.event.LogoutEvent;
import com.telvovan.libcredit.activity.BankBindActivity;
import com.telvovan.libcredit.activity.MyBank.MyBankActivity;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements SettingContract.SettingView {

    private ActivitySettingBinding mBinding;
    private SettingPresenter mPresenter;

    @Override
    protected View getContentView(LinearLayout llContentContainer) {
        // Inflating with attachToRoot false keeps the root out of llContentContainer here; the
        // view is only handed back as the return value.
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.activity_setting, llContentContainer, false);
        // Passing the activity to the binding gives the layout a reference to this object, so its
        // bindings can reach onClick below.
        mBinding.setActivity(this);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        showContentView();
        setTitleName("设置");
        // mPresenter is set only here, so the version-check and logout clicks depend on initData
        // having run first.
        mPresenter = new SettingPresenter(this);
        // The shown version is the literal "1.1.0" formatted into str_version_code. The presenter
        // reads the installed version name separately for the update request.
        mBinding.tvVersion.setText(String.format(getString(R.string.str_version_code), "1.1.0"));
        // Calling equals on the literal means a null or missing status also counts as "not 1". In
        // that case the second row is hidden. The same test in the bank-card branch below picks
        // between the bind screen and the bank list.
        if (!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "18"))) {
            mBinding.tvRowSecond.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void emptyClick() {
    }

    @Override
    public void onClick(final View view) {
        // The base class gets the click first, so it can handle its own views before this switch
        // runs.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_userinfo://个人信息
                startActivity(new Intent(this, MyPersonalInfoActivity.class));
                break;
            case R.id.tv_my_bank://我的银行卡
                if (!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "18"))) {
                    Intent intent = new Intent(mContext, BankBindActivity.class);
                    // The bind screen is opened with pid "11" only when the status is not "1".
                    // When it is "1", the user goes straight to MyBankActivity.
                    intent.putExtra("pid", "11");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, MyBankActivity.class));
                }
                break;
            case R.id.tv_update_login_pwd://修改密码
                startActivity(new Intent(mContext, UpdatePasswordActivity.class));
                break;
            case R.id.ll_version://版本检测
                // The progress dialog goes up before the request. The answer arrives later in
                // showNoUpdate, showOptionalUpdate or showForceUpdate.
                showProgressDialog();
                mPresenter.checkUpdate();
                break;
            case R.id.btn_logout: //退出登录
                // The dialog cannot be cancelled, so the user must tap a button. Only the positive
                // button dismisses it and sends the logout request.
                new AlertDialog.Builder(mContext)
                        .setMessage("确定要退出登录吗？")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showProgressDialog();
                                mPresenter.logout();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * The positive button starts DownloadApkService and passes the bean's link under
     * "apk_download_url". setCancelable(false) stops back presses and outside taps from closing
     * the dialog.
     */
    @Override
    public void showForceUpdate(final ApkUpdateBean bean) {
        /*新版本必须更新*/
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle(
                mContext.getResources().getString(R.string.new_update_available))
                .setMessage(bean.getMessage())
                .setPositiveButton(mContext.getResources().getString(R.string.update_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(mContext, DownloadApkService.class);
                                intent.putExtra("apk_download_url", bean.getLink());
                                mContext.startService(intent);
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(mContext.getResources().getString(R.string.update_no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        }).setCancelable(false);
        builder.show();
    }

    @Override
    public void showOptionalUpdate(final ApkUpdateBean bean) {
        MyUpdateDialog updateDialog = new MyUpdateDialog(mContext, bean);
    }

    @Override
    public void showNoUpdate() {
        showToast("当前为最新版本");
    }

    /**
     * Clears local login data, then posts a LogoutEvent for any subscribers. It returns RESULT_OK
     * with the launching intent to the caller and closes the screen.
     */
    @Override
    public void onLogoutSuccess() {
        logoutResetData();
        EventBus.getDefault().post(new LogoutEvent());
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
