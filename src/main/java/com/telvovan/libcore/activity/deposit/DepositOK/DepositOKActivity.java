package com.telvovan.libcore.activity.deposit.DepositOK;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.libcore.R;
import com.telvovan.libcore.activity.deposit.AddBank.AddBankActivity;
import com.telvovan.libcore.activity.deposit.DepositHandle.DepositHandleActivity;
import com.telvovan.libcore.activity.deposit.DepositWeb.DepositWebActivity;
import com.telvovan.libcore.activity.deposit.MyBankConfirm.MyBankConfirmActivity;
import com.telvovan.libcore.activity.deposit.VerifyIdCard.VerifyIdCardActivity;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.binding.ActivityDepositOkBinding;
import com.telvovan.libcore.config.ActivityStack;
import com.telvovan.libcore.model.event.DepositoryOKEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 存管开户成功
 */
public class DepositOKActivity extends BaseActivity implements DepositOKContract.View {

    private ActivityDepositOkBinding binding;
    private DepositOKPresenter presenter;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_deposit_ok, parent, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("资金存管服务");
        showContentView();
        binding.setActivity(this);
        presenter = new DepositOKPresenter(this);
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Confirming tells listeners the account opening succeeded, then closes the same flow
        // screens as the failure screen does, ending with this one.
        if (id == R.id.btn_ok) {
            EventBus.a().c(new DepositoryOKEvent());
            // The flow screens are closed by class, so one that is not open does not stop the
            // others from closing.
            ActivityStack.getInstance().finishActivity(AddBankActivity.class);
            ActivityStack.getInstance().finishActivity(DepositWebActivity.class);
            ActivityStack.getInstance().finishActivity(DepositHandleActivity.class);
            ActivityStack.getInstance().finishActivity(VerifyIdCardActivity.class);
            ActivityStack.getInstance().finishActivity(MyBankConfirmActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No presenter exists yet if the screen is destroyed before initData runs.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
