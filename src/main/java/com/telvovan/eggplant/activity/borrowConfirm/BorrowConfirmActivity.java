/*
 * Confirms a loan before it is submitted, showing the amount, the bound bank card, fees, interest
 * and a computed repayment date. It also links to a contract page built from those figures. Amount
 * and term come from intent extras; the presenter is created, and the preview and server time
 * loaded, only when both are present. Pressing confirm asks for location, phone and storage
 * permissions, initialises the device fingerprint SDK, then requests the location and sends it
 * through updateAddress. The other view methods are presenter callbacks, and a face-auth success
 * event moves the user on to the completion screen.
 */
package com.telvovan.eggplant.activity.borrowConfirm;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.exception.FMException;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.DateFormatter;
import com.telvovan.commonlib.util.LinkClickSpan;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.borrowComplete.BorrowCompleteActivity;
import com.telvovan.eggplant.binding.ActivityBorrowConfirmBinding;
import com.telvovan.eggplant.utils.location.LocationHelper;
import com.telvovan.libcore.activity.WebActivity;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.LoanpreviewBean;
import com.telvovan.libcore.model.event.ApplyFaceAuthSuccessEvent;
import com.telvovan.libcredit.activity.FaceActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class BorrowConfirmActivity extends BaseActivity implements BorrowConfirmContract.BorrowConfirmView {

    private ActivityBorrowConfirmBinding binding;
    private BorrowConfirmPresenter presenter;
    private String borrowAmount;
    private String borrowDeadline;

    @Override
    protected View getContentView(LinearLayout container) {
        // Registered before any layout work so the face-auth success event can be received; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_borrow_confirm, container, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        showLoadingView();
        setTitleName("借款");
        borrowAmount = getIntent().getStringExtra("borrow_amount");
        borrowDeadline = getIntent().getStringExtra("borrow_deadline");
        // Both extras must be non-empty, and showDueDate later parses the deadline as a number of
        // days. Otherwise only a toast is shown and the loading view is left in place.
        if (!TextUtils.isEmpty(borrowAmount) && !TextUtils.isEmpty(borrowDeadline)) {
            showLoadingView();
            this.showBankInfo();
            presenter = new BorrowConfirmPresenter(this);
            presenter.loadLoanPreview(borrowAmount, borrowDeadline);
            presenter.loadSystemTime();
        } else {
            showToast("借款金额或者期限出问题了");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any progress dialog still open on return to this screen, for example from the
        // settings page or the face screen.
        hideProgressDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                requestPermissions();
                break;
            default:
                break;
        }
    }

    //展示银行卡信息
    private void showBankInfo() {
        binding.amountText.setText(borrowAmount);
        // The card number needs at least five characters so the last four can be shown; for
        // example "123456789" is shown as the bank name followed by "(6789)". Shorter values only
        // produce a toast and leave both bank labels unset.
        if (GlobalData.userInfoRes.getBankno().length() < 5) {
            showToast("银行卡信息不对");
        } else {
            binding.bankNameText.setText(GlobalData.userInfoRes.getOpenbank() + "(" + GlobalData.userInfoRes.getBankno().substring(GlobalData
                    .userInfoRes.getBankno().length() - 4) + ")");
            binding.repayBankNameText.setText(GlobalData.userInfoRes.getOpenbank() + "(" + GlobalData.userInfoRes.getBankno().substring(GlobalData
                    .userInfoRes.getBankno().length() - 4) + ")");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter is null when the amount or term extra was missing, because initData
        // creates it only when both are present.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showDueDate(String data) {
        // Converts the server time from milliseconds to seconds, adds the term in days as seconds,
        // then converts back to milliseconds for formatting. Example: 86,400,000 ms and a term of
        // "7" give 86,400 + 604,800 = 691,200 s, formatted from 691,200,000 ms, seven days later.
        Long repayTime = Long.valueOf(data) / 1000 + Long.valueOf(borrowDeadline) * 24 * 60 * 60;
        binding.repaymentDayText.setText(DateFormatter.format("yyyy年MM月dd日",
                String.valueOf(repayTime * 1000)));
        showContentView();
    }

    @Override
    public void showDueDateMillis(long serviceTime) {
        // Same calculation as showDueDate, but from a numeric server time instead of a string.
        Long repayTime = serviceTime / 1000 + Long.valueOf(borrowDeadline) * 24 * 60 * 60;
        binding.repaymentDayText.setText(DateFormatter.format("yyyy年MM月dd日",
                String.valueOf(repayTime * 1000)));
        showContentView();
    }

    @Override
    public void showLoadError(String error) {
        // A load failure only shows a toast and reveals the content, so the screen stays usable
        // with whatever fields were already set.
        showToast(error);
        showContentView();
    }

    @Override
    public void showPreview(LoanpreviewBean previewBean) {
        binding.mngRateText.setText(previewBean.getServiceMoney() + "元");
        binding.rateText.setText(previewBean.getInterest() + "元");
        binding.deadlineText.setText(borrowDeadline + "天");

        String value = this.getString(R.string.str_borrow_info);
        // The contract page address carries the token, amount, term, term type, daily rate and
        // service fee from this preview, so the link matches the figures shown.
        final String url = "https://app.example/v1/h5/outerapp/contract/index?uid=" + GlobalData.token + "&pid=11&loanMoney="
                + borrowAmount
                + "&term=" + borrowDeadline + "&termType=" + previewBean.getTermtype() + "&dailyRate=" + previewBean.getDailyRate() +
                "&paymentMethod=0&loanuse=0&totalMoney=" + borrowAmount + "&mngMoney=" + previewBean.getServiceMoney();
        //设置特殊文本
        LinkClickSpan linkClickSpan = new LinkClickSpan(mContext, 0) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        };

        // The last nine characters of the string resource become the clickable link; for a
        // 30-character string that is the range 21 to 30.
        binding.bankWithHoldInfoText.setText(AppUtils.buildClickableText(mContext, linkClickSpan, value, (value.length() - 9), value
                .length()));
        binding.bankWithHoldInfoText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showToastMessage(String mes) {
        showToast(mes);
    }

    @Override
    public void submitDeviceInfo() {
        // The device fingerprint from FMAgent is passed to the presenter's verification; a null or
        // empty result is sent as an empty string.
        String blackBox = FMAgent.onEvent(mActivity);
        if (TextUtils.isEmpty(blackBox)) {
            blackBox = "";
        }
        presenter.verifyTongdun(blackBox);
    }

    private void requestPermissions() {
        // Asks for all four permissions at once. The callback receives true only when every one
        // was granted; otherwise a dialog offers to open this app's settings page.
        RxPermissions.getInstance(mContext)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            {
                                try {
                                    showProgressDialog();
                                    // The SDK is initialised before location is requested. If
                                    // initialisation throws, the exception is logged, the dialog
                                    // is hidden and the flow stops here.
                                    FMAgent.init(mActivity, FMAgent
                                            .ENV_PRODUCTION); // 注意： 请在主线程中初始化SDK, ENV_PRODUCTION代表生产环境

                                    requestLocation();
                                } catch (FMException e) {
                                    e.printStackTrace();
                                    Logger.logException(e);
                                    hideProgressDialog();
                                }
                            }

                        } else {
                            String message = String.format("请点击设置-权限,检查是否打开存储、定位和电话权限，以便我们对您提交的申请更快完成审核。");
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle(R.string.permission_title);
                            builder.setMessage(message);
                            builder.setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setPositiveButton(R.string.permission_set, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                                    mContext.startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    }
                });
    }

    @Override
    public void showWarning(String message) {
        showToast(message);
    }

    @Override
    public void submitLoan() {
        showProgressDialog();
        // Records this access with the device brand and model joined by "-" and the device id,
        // leaving the last two arguments empty; a progress dialog is shown while it runs.
        presenter.recordAccess("2", AppUtils.getDeviceBrand() + "-" + AppUtils.getDeviceModel(), AppUtils.getDeviceId(mContext), "", "");
    }

    @Override
    public void onApplyFaceAuthNeeded(String verificationCode) {
        // Both face-auth callbacks open the same face screen; the code passed here is not used.
        openFaceActivity();
    }

    @Override
    public void onFaceAuthRequired() {
        openFaceActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyFaceAuthSuccessEvent(ApplyFaceAuthSuccessEvent event) {
        // Only events whose source is "2", the same businessType value sent to the face screen,
        // finish this screen and open the completion screen with the same amount and term.
        if ("2".equals(event.getFrom())) {
            finish();
            Intent intent = new Intent(mContext, BorrowCompleteActivity.class);
            intent.putExtra("borrow_amount", borrowAmount);
            intent.putExtra("borrow_deadline", borrowDeadline);
            startActivity(intent);
        }
    }


    private void requestLocation() {
        // Requests READ_PHONE_STATE again before locating; a denial shows the permission dialog
        // instead of starting location.
        RxPermissions.getInstance(mContext).request(Manifest.permission.READ_PHONE_STATE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    LocationHelper locationHelper = LocationHelper.getInstance(mContext);
                    locationHelper.requestLocation(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation amapLocation) {
                            // A null location is ignored. Error code 0 sends longitude, latitude,
                            // address and device id to updateAddress. Code 12 opens the location
                            // permission dialog, the same one shown when LocationHelper reports a
                            // denial. Any other code is shown as a toast with its message.
                            if (amapLocation != null) {
                                if (amapLocation != null
                                        && amapLocation.getErrorCode() == 0) {
                                    showProgressDialog();
                                    presenter.updateAddress(String.valueOf(amapLocation.getLongitude()), String.valueOf(amapLocation
                                            .getLatitude()), amapLocation.getAddress(), AppUtils.getDeviceId(mContext));
                                } else if (amapLocation.getErrorCode() == 12) {
                                    AppUtils.showPermissionDialog(mContext, "定位权限");
                                } else {
                                    showToast(amapLocation.getErrorCode() + amapLocation.getErrorInfo());
                                    Log.d("wdw", "location error" + amapLocation.getErrorCode() + ", errInfo:"
                                            + amapLocation.getErrorInfo());
                                }
                            }
                        }
                    }, new LocationHelper.LocationCallback() {
                        @Override
                        public void onDenied() {
                            AppUtils.showPermissionDialog(mContext, "定位权限");
                        }
                    });

                } else {
                    AppUtils.showPermissionDialog(mContext, "拨打电话");
                }
            }
        });

    }

    /**
     * Opens the face screen with pid "11" and businessType "2"; onApplyFaceAuthSuccessEvent checks
     * for that "2" before continuing.
     */
    private void openFaceActivity() {
        Intent faceIntent = new Intent(mContext, FaceActivity.class);
        faceIntent.putExtra("pid", "11");
        faceIntent.putExtra("businessType", "2");
        startActivity(faceIntent);
    }
}
