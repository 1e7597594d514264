/*
 * Shows the result screen after a loan application and submits the withdrawal request as soon as
 * it opens. The amount and term come from the "borrow_amount" and "borrow_deadline" extras. The
 * presenter reports back through showContent on success or showError on failure. The error path
 * shows the empty view, whose retry (emptyClick) repeats the same submission. The completion
 * button closes the screen, and the progress link opens the loan progress screen.
 */
package com.telvovan.eggplant.activity.borrowComplete;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.BorrowCompleteBinding;
import com.telvovan.libcore.activity.LoanProgress.LoanProgressActivity;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.GlobalData;

public class BorrowCompleteActivity extends BaseActivity implements BorrowCompleteContract.BorrowCompleteView {
    private BorrowCompleteBinding binding;
    private BorrowCompletePresenter presenter;
    private String borrowAmount;
    private String borrowDeadline;

    @Override
    protected View getContentView(LinearLayout container) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_borrow_complete, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("借款");
        this.borrowAmount = getIntent().getStringExtra("borrow_amount");
        this.borrowDeadline = getIntent().getStringExtra("borrow_deadline");
        // The amount is only bound when present; the submission below still runs with a null or
        // empty amount.
        if (!TextUtils.isEmpty(this.borrowAmount)) {
            this.binding.setAmount(this.borrowAmount);
        }
        this.binding.servicePhoneText.setText("如有疑问，请致电客服" + GlobalData.simpleTextBean.getXqz_customer_service_number());
        this.binding.setActivity(this);
        findViewById(R.id.tv_progress).setOnClickListener(this);
        this.presenter = new BorrowCompletePresenter(this);
        showLoadingView();
        // The loading view stays until the presenter calls showContent or showError.
        this.presenter.submitLoan("11", this.borrowAmount, this.borrowDeadline);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_complete) {
            finish();
        } else if (v.getId() == R.id.tv_progress) {
            startActivity(new Intent(mContext, LoanProgressActivity.class).putExtra("pid", "11"));
        }
        super.onClick(v);
    }

    @Override
    public void showError(String errorMsg) {
        // The empty view carries the message, so tapping it retries through emptyClick.
        showEmptyView(R.drawable.ic_no_data, errorMsg);
        showToast(errorMsg);
    }

    @Override
    public void showContent() {
        showContentView();
    }

    @Override
    protected void emptyClick() {
        showLoadingView();
        this.presenter.submitLoan("11", this.borrowAmount, this.borrowDeadline);
    }
}
