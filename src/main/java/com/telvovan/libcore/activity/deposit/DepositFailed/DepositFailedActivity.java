package com.telvovan.libcore.activity.deposit.DepositFailed;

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
import com.telvovan.libcore.binding.ActivityDepositFailedBinding;
import com.telvovan.libcore.config.ActivityStack;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.event.DepositoryFailedEvent;
import com.telvovan.libcore.view.ServerMobileDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 存管开户失败
 */
public class DepositFailedActivity extends BaseActivity implements DepositFailedContract.View {

    private ActivityDepositFailedBinding binding;
    private DepositFailedPresenter presenter;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_deposit_failed, parent, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("资金存管服务");
        showContentView();
        binding.setActivity(this);
        presenter = new DepositFailedPresenter(this);

        // The customer service number comes from shared global data, so that data must be loaded
        // before this screen opens.
        binding.textView.setText("如有疑问，请致电客服" + GlobalData.simpleTextBean.getXqz_customer_service_number());
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Confirming tells listeners the account opening failed, then closes every screen of the
        // opening flow, so the user returns to the screen that started it.
        if (id == R.id.btn_ok) {
            EventBus.a().c(new DepositoryFailedEvent());
            // The flow screens are closed by class, so the order here does not matter and a screen
            // that is not open is simply absent from the stack.
            ActivityStack.getInstance().finishActivity(AddBankActivity.class);
            ActivityStack.getInstance().finishActivity(DepositWebActivity.class);
            ActivityStack.getInstance().finishActivity(DepositHandleActivity.class);
            ActivityStack.getInstance().finishActivity(VerifyIdCardActivity.class);
            ActivityStack.getInstance().finishActivity(MyBankConfirmActivity.class);
            // This screen is closed last, after the flow behind it is cleared.
            finish();
        } else if (id == R.id.tv_call) {
            new ServerMobileDialog(mContext);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initData, so a screen destroyed before that has no presenter
        // to detach.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
