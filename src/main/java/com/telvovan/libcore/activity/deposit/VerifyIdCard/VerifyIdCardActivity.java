/*
 * Collects a name and an ID card number and passes them to VerifyIdCardPresenter. When the server
 * accepts them, the presenter calls back navigateToBankConfirm, which opens MyBankConfirmActivity.
 * The content view is shown at once because nothing is loaded up front. The presenter lives from
 * initData to onDestroy.
 */
package com.telvovan.libcore.activity.deposit.VerifyIdCard;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.libcore.R;
import com.telvovan.libcore.activity.deposit.MyBankConfirm.MyBankConfirmActivity;
import com.telvovan.libcore.binding.VerifyIdCardBinding;
import com.telvovan.libcore.base.BaseActivity;

public class VerifyIdCardActivity extends BaseActivity implements VerifyIdCardContract.VerifyIdCardView {

    private VerifyIdCardPresenter presenter;

    private VerifyIdCardBinding binding;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_verify_idcard, parent, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    protected void initData() {
        showContentView();
        setTitleName("身份信息验证");

        presenter = new VerifyIdCardPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only once initData has run, so it is detached only if it was
        // created.
        if(null!=presenter){
            presenter.detachView();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.btn_submit){
            // The ID number is upper-cased here, so a lowercase letter is sent in the same case
            // the presenter validates. The name is passed exactly as typed.
            presenter.verifyIdCard(binding.etUsername.getText().toString(),binding.etIdCard.getText().toString().toUpperCase());
        }
    }

    @Override
    public void navigateToBankConfirm() {
        startActivity(new Intent(mContext, MyBankConfirmActivity.class));
    }
}
