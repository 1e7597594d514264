/*
 * Waits for the outcome of depository account opening by running bank card checks through
 * DepositHandlePresenter while a three second timer runs. A success result (update "1" and
 * callType "-1") cancels the timer and opens DepositOKActivity. Any other result, or a failed
 * request, starts another check at once, so checks repeat back to back. If the timer fires first,
 * DepositFailedActivity opens instead. Either way this screen finishes, and onDestroy cancels the
 * timer and detaches the presenter.
 */
package com.telvovan.libcore.activity.deposit.DepositHandle;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.libcore.R;
import com.telvovan.libcore.activity.deposit.DepositFailed.DepositFailedActivity;
import com.telvovan.libcore.activity.deposit.DepositOK.DepositOKActivity;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.binding.ActivityDepositHandleBinding;
import com.telvovan.libcore.model.BankCardBean;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 存管开户进入处理中
 */
public class DepositHandleActivity extends BaseActivity implements DepositHandleContract.View {

    private ActivityDepositHandleBinding binding;
    private DepositHandlePresenter presenter;
    private Subscription subscription;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_deposit_handle, parent, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("资金存管服务");
        showContentView();
        binding.setActivity(this);
        presenter = new DepositHandlePresenter(this);
        // The first check starts right after the presenter is attached; every later check comes
        // from onCardResult or retryCheck.
        presenter.checkBankCard("1");

        // 3秒内未确认开户成功则跳转到失败页面
        subscription = Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // The timer emits once on the main thread. This block is reached only if neither a
                // success result nor onDestroy unsubscribed first.
                Intent intent = new Intent(mContext,DepositFailedActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here keeps the timer from opening the failure page after this screen is
        // gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onCardResult(BankCardBean bean) {
        // The "1".equals form makes null fields count as not done. For example, update "1" with
        // callType "0" goes to the else branch and checks again.
        if ("1".equals(bean.getUpdate()) && "-1".equals(bean.getCallType())) {
            //跳转到成功页面
            if (subscription != null) {
                subscription.unsubscribe();
            }
            startActivity(new Intent(mContext, DepositOKActivity.class));
            finish();
        } else {
            presenter.checkBankCard("1");
        }
    }

    @Override
    public void retryCheck() {
        // Called by the presenter after a failed request, so network errors also lead straight to
        // another check with no delay in between.
        presenter.checkBankCard("1");
    }
}
