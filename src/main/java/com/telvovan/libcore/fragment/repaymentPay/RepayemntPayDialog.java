/*
 * Bottom dialog that shows the user's bank card and a repayment amount, and on submit sends the
 * pay items through RepaymentPayPresenterImpl. onCreate turns the serializable payItems list into
 * one JSON string with Gson, reads the amount and attaches the presenter. On success the presenter
 * calls responseRepay, which posts a RepayOkEvent, opens RepaymentSuccessActivity with the amount
 * and closes the dialog. On failure it calls responseRepayFailedToast, which enables the pay
 * button again. The presenter is detached in onDestroy.
 */
package com.telvovan.libcore.fragment.repaymentPay;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.telvovan.libcore.R;
import com.telvovan.libcore.activity.RepaymentSuccessActivity;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.binding.RepaymentPayDialogBinding;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.model.event.RepayOkEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class RepayemntPayDialog extends BaseFragment implements RepaymentPayContract.RepaymentPayView {


    private RepaymentPayDialogBinding mBinding;
    private RepaymentPayPresenterImpl mPayPresenetr;
    private String payitems;
    private String amount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so it takes effect.
        setStyle(STYLE_NORMAL, R.style.AnimDefaultDialog);
        ArrayList payItems = (ArrayList) this.getArguments().getSerializable("payItems");
        // The whole list becomes one JSON array string; two items give an array of two objects.
        payitems = new Gson().toJson(payItems);
        mPayPresenetr = new RepaymentPayPresenterImpl(this);
        amount = getArguments().getString("amount");
    }

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout contentLayout) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_repayment_pay, contentLayout, false);
        mBinding.setDialog(this);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Pinned to the bottom, full width and as tall as its content; setAttributes applies the
        // changed size.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.DialogBottom);
        window.setAttributes(attributes);
        // Card details come from the cached GlobalData.userInfoRes; no request is made here.
        responseGetUserInfo(GlobalData.userInfoRes);
        showContentView();
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_submit) {
            // The pay button is disabled and a progress dialog shown while the request runs; both
            // failure callbacks enable the button again.
            mBinding.btnPay.setEnabled(false);
            showProgressDialog();
            mPayPresenetr.repayPay(payitems);
        }
    }

    @Override
    public void responseRepay() {
        // Subscribers hear of the repayment before the success screen opens with the amount read
        // in onCreate.
        EventBus.getDefault().post(new RepayOkEvent());
        Intent intent=new Intent(getActivity(), RepaymentSuccessActivity.class);
        intent.putExtra("repayment_amount",amount);
        startActivity(intent);
        dismiss();
    }

    public void responseRepayFailedDialog(String msg){
        mBinding.btnPay.setEnabled(true);
        // The alert text is fixed and says the bank card balance is too low to repay; confirming
        // closes the alert and then this dialog.
        new AlertDialog.Builder(mContext)
                .setMessage("银行卡余额不足，无法完成还款")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dismiss();
                    }
                }).show();
    }

    public void responseRepayFailedToast(String msg){
        mBinding.btnPay.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPayPresenetr != null) {
            mPayPresenetr.detachView();
        }
    }

    public void responseGetUserInfo(UserInfoBean.Res res) {
        // The card line, amount and logo are filled only when the card number has at least four
        // characters, e.g. a number ending 12345678 shows the bank name then "(5678)".
        if (res.getBankno().length() >= 4) {
            mBinding.tvBankName.setText(res.getOpenbank() + "(" + res.getBankno().substring(res.getBankno().length() - 4, res.getBankno().length()) + ")");
            mBinding.tvRepayAmount.setText(amount);

            // The logo URL joins the trimmed base URL, the trimmed bank code and "@3x.png"; Glide
            // caches the source image on disk.
            String logoUrl = res.getBankLogoUrl().trim() + res.getOpenbankcode().trim() + "@3x.png";
            Glide.with(mContext)
                    .load(logoUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(mBinding.ivBankLogo);
        }
    }
}
