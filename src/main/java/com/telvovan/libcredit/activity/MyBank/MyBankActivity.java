package com.telvovan.libcredit.activity.MyBank;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.activity.deposit.AddBank.AddBankActivity;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.UserBankCardBean;
import com.telvovan.libcore.model.UserCardBean;
import com.telvovan.libcredit.R;

/**
 * The user's bound bank card (opened from Settings once the bank step "18" is done): the bank
 * and the last four digits of the card number, and the way to open the depository account.
 */
public class MyBankActivity extends BaseActivity implements MyBankContract.MyBankView {
    private MyBankPresenter presenter;
    private View content;

    @Override
    protected View getContentView(LinearLayout parent) {
        // Kept in a field because showBankCard looks its text views up later.
        content = mInflater.inflate(R.layout.libcredit_activity_my_bank, parent, false);
        content.findViewById(R.id.btn_deposit).setOnClickListener(this);
        return content;
    }

    @Override
    protected void initData() {
        setTitleName("我的银行卡");
        presenter = new MyBankPresenter(this);
        // The first load runs through emptyClick, so it shares one path with a later retry: the
        // loading view first, then the request.
        emptyClick();
    }

    @Override
    protected void emptyClick() {
        showLoadingView();
        presenter.loadBankCard();
    }

    @Override
    public void showBankCard(UserCardBean card) {
        ((TextView) content.findViewById(R.id.tv_bank_name)).setText(card.getOpenBank());
        UserBankCardBean.setBankCardNo((TextView) content.findViewById(R.id.tv_card_no), card.getBankNo());
        showContentView();
    }

    /** The depository account (存管) is opened from the card page. */
    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base class still handles its own views.
        super.onClick(v);
        if (v.getId() == R.id.btn_deposit) {
            startActivity(new Intent(mContext, AddBankActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set only in initData, so it can still be null here.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
