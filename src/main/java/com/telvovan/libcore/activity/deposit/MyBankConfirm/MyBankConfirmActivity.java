/*
 * Shows the bank card linked to the account and lets the user confirm it through
 * MyBankConfirmPresenter. Opening the screen requests the card with flag "0". That reply fills the
 * binding and replaces the loading view with the content. Pressing OK requests again with flag
 * "1", and that reply picks the success or failure page. The presenter is created in initData and
 * detached in onDestroy.
 */
package com.telvovan.libcore.activity.deposit.MyBankConfirm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.libcore.R;
import com.telvovan.libcore.activity.HelpWebActivity;
import com.telvovan.libcore.activity.deposit.DepositFailed.DepositFailedActivity;
import com.telvovan.libcore.activity.deposit.DepositOK.DepositOKActivity;
import com.telvovan.libcore.binding.BankConfirmBinding;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.BankCardBean;

public class MyBankConfirmActivity extends BaseActivity implements MyBankConfirmContract.MyBankConfirmView {

    /**
     * Created in initData, so it is null before that; onDestroy checks for this case.
     */
    private MyBankConfirmPresenter presenter;

    private BankConfirmBinding binding;
    private BankCardBean bankCard;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_my_bank_confirm, parent, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    protected void initData() {
        setTitleName("银行卡确认");
        showLoadingView();
        presenter = new MyBankConfirmPresenter(this);

        // Flag "0" only fetches the card. The presenter routes its reply to showBankCard, which
        // also ends the loading view shown above.
        presenter.confirmBankCard("0");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_ok) {
            showProgressDialog();
            // Flag "1" makes the presenter route the reply to showCheckResult instead of
            // showBankCard.
            presenter.confirmBankCard("1");
        } else if (id == R.id.tv_borrow_help) {
            Intent intent=new Intent(mContext,HelpWebActivity.class);
            String borrowMoneyHel="https://static2.app.example/static/common/appH5/questions/";
            intent.putExtra("url",borrowMoneyHel);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null!=presenter){
            presenter.detachView();
        }
    }

    @Override
    public void showBankCard(BankCardBean bankCard) {
        this.bankCard = bankCard;
        binding.setBankCard(this.bankCard);

        showContentView();
    }

    @Override
    public void showCheckResult(BankCardBean bankCard) {
        // Only an update value of exactly "1" counts as success. Any other value, null included,
        // opens the failure page.
        if("1".equals(bankCard.getUpdate())){
            startActivity(new Intent(mContext, DepositOKActivity.class));
        }else{
            startActivity(new Intent(mContext, DepositFailedActivity.class));
        }
    }
}
