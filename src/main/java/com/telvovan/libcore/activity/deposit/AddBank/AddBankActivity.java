/*
 * Starts bank card binding: the add button asks the presenter to check the card state with type
 * "0", and showBankCard picks the next step from the returned call type. Depending on that type it
 * shows a toast, opens a dialog leading to identity verification, requests deposit form data, or
 * opens the bank service screen. When deposit data arrives, showDeposit builds a URL-encoded form
 * body from its parameters and hands body and URL to a web screen. The presenter is created in
 * initData and detached in onDestroy.
 */
package com.telvovan.libcore.activity.deposit.AddBank;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.libcore.R;
import com.telvovan.libcore.activity.BankCallServiceActivity;
import com.telvovan.libcore.activity.deposit.DepositWeb.DepositWebActivity;
import com.telvovan.libcore.activity.deposit.VerifyIdCard.VerifyIdCardActivity;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.binding.ActivityAddBankBinding;
import com.telvovan.libcore.model.BankCardBean;
import com.telvovan.libcore.model.DepositBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AddBankActivity extends BaseActivity implements AddBankContract.AddBankView {

    private ActivityAddBankBinding binding;
    private AddBankPresenter presenter;

    @Override
    protected View getContentView(LinearLayout parentView) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_add_bank, parentView, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.setActivity(this);
        presenter = new AddBankPresenter(this);
        showContentView();
        setTitleName("银行卡");
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_add_bank) {
            showProgressDialog();
            presenter.checkBankCard("0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }

    }

    @Override
    public void showBankCard(BankCardBean data) {
        // Call types are compared as strings; "1", "2" and "3" all lead to the same deposit
        // request, and a value not listed here does nothing.
        if ("-1".equals(data.getCallType())) {
            showToast("已完成开户和绑卡");
        } else if ("0".equals(data.getCallType())) {
            // The dialog cannot be cancelled by back or an outside touch, so the user must pick a
            // button; the negative one opens identity verification, the positive one only closes
            // the dialog.
            new AlertDialog.Builder(mContext)
                    .setMessage("你已在示例金融的其他平台开通过厦门银行资金存管服务，核验身份信息后即可使用")
                    .setCancelable(false)
                    .setNegativeButton("前往验证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mContext, VerifyIdCardActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("取消", null)
                    .show();
        } else if ("1".equals(data.getCallType())) {
            showProgressDialog();
            presenter.requestDeposit();

        } else if ("2".equals(data.getCallType())) {
            showProgressDialog();
            presenter.requestDeposit();
        } else if ("3".equals(data.getCallType())) {
            showProgressDialog();
            presenter.requestDeposit();
        } else if ("4".equals(data.getCallType())) {
            startActivity(new Intent(mContext, BankCallServiceActivity.class));
        }
    }

    @Override
    public void showDeposit(DepositBean data) {
        Intent intent = new Intent(mContext, DepositWebActivity.class);
        // Joins key=value pairs with "&", URL-encoding only the values in UTF-8; for example
        // params a="1" and b="x y" give "a=1&b=x+y".
        StringBuilder postdata = new StringBuilder();
        for (int i = 0; i < data.getPostParams().size(); i++) {
            try {
                postdata.append(data.getPostParams().get(i).getKey()).append("=").append(URLEncoder.encode(data.getPostParams().get(i).getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The separator is skipped after the last pair so the body has no trailing "&".
            if (i != data.getPostParams().size() - 1) {
                postdata.append("&");
            }
        }
        // The web screen receives the form body and the target address through the "postData" and
        // "url" extras.
        intent.putExtra("postData", postdata.toString());
        intent.putExtra("url", data.getPostUrl());
        startActivity(intent);
    }
}
