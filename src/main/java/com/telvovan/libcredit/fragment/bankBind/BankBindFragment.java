/*
 * Collects bank card details for binding and polls until the card shows up. The holder's name and
 * ID card are filled from GlobalData and locked, and submit checks each field before asking the
 * presenter to add the card. A successful add calls onBindWaiting, which starts a one-second timer
 * that queries the user's bank. Each failed query schedules another one-second wait, and a
 * successful query stops the timer and posts BindBankOKEvent. The timer field holds the single
 * pending wait and is cancelled in onDestroy.
 */
package com.telvovan.libcredit.fragment.bankBind;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.UserCardBean;
import com.telvovan.libcore.model.event.BindBankOKEvent;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.FragmentCreditCardBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BankBindFragment extends BaseFragment implements BankBindContract.BankBindView {

    private FragmentCreditCardBinding binding;
    /**
     * At most one pending one-second wait; each new wait unsubscribes the previous one first.
     */
    private Subscription timer;
    private String pid = "";
    private BankBindPresenter presenter;

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout content) {
        binding = DataBindingUtil.inflate(inflater, R.layout.libcredit_fragment_credit_card, content, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        showContentView();
        pid = getArguments().getString("pid");
        // Falls back to "11" when the arguments carry no pid.
        if (pid == null) {
            pid = "11";
        }
        presenter = new BankBindPresenter(this);
        // Requires GlobalData.userInfoRes to be loaded before this screen opens; both fields are
        // disabled so the user cannot change them.
        binding.bankCardNameEdit.setText(GlobalData.userInfoRes.getUname());
        binding.bankCardNameEdit.setEnabled(false);
        binding.idCardEdit.setText(GlobalData.userInfoRes.getUnencryptedIdcard());
        binding.idCardEdit.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            // Fields are checked in this order; the first empty one gets a toast and nothing is
            // sent.
            if (TextUtils.isEmpty(binding.bankCardNameEdit.getText().toString())) {
                showToast("请输入持卡人的姓名");
            } else if (TextUtils.isEmpty(binding.idCardEdit.getText().toString())) {
                showToast("请输入持卡人的身份证号");
            } else if (TextUtils.isEmpty(binding.bankCardNoEdit.getText().toString())) {
                showToast("请输入银行卡号");
            } else if (TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {
                showToast("请输入银行预留手机号");
            } else {
                showProgressDialog();
                // Arguments go in the presenter's order: phone, ID card, card number, name.
                presenter.addCreditCard(binding.phoneEdit.getText().toString(), binding.idCardEdit.getText().toString(), binding.bankCardNoEdit.getText().toString(), binding.bankCardNameEdit.getText().toString());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending one-second wait so no query starts after the screen is gone, then
        // detaches the presenter.
        if (timer != null) {
            timer.unsubscribe();
        }
        if (presenter != null){
            presenter.detachView();
        }
    }

    @Override
    public void onBindWaiting(String msg) {
        showProgressDialog();
        if (timer != null) {
            timer.unsubscribe();
        }
        // For example, a query started at about 1s that fails reschedules for about 2s, and so on;
        // polling ends only on a successful query or on destroy.
        timer = Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        presenter.queryUserBank();
                    }
                });
    }

    @Override
    public void onBindSuccess(UserCardBean bank) {
        if (timer != null) {
            timer.unsubscribe();
        }
        showToast("银行卡绑定成功");
        EventBus.getDefault().post(new BindBankOKEvent());
    }

    @Override
    public void onBankQueryFailed() {
        // Any query failure retries the same way as onBindWaiting, with no limit on attempts.
        showProgressDialog();
        if (timer != null) {
            timer.unsubscribe();
        }
        timer = Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        presenter.queryUserBank();
                    }
                });
    }
}
