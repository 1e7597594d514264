/*
 * Shows a single repayment record. initData reads the record id from the intent, shows the loading
 * view and asks the presenter for the record. The presenter answers through
 * requestRepayedDetailOK, which binds the record and shows the content, or through
 * requestRepayedDetailFailed, which shows a toast and closes the screen.
 */
package com.telvovan.eggplant.activity.repaymentDetail;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.DateFormatter;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.ActivityRepaymentDetailBinding;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.RepaymentHistoryBean;

public class RepaymentDetailActivity extends BaseActivity implements RepaymentDetailContract.RepaymentDetailView {

    private ActivityRepaymentDetailBinding mBinding;
    private RepaymentDetailPresenter mPresenter;
    private String repayRecordId;

    @Override
    protected View getContentView(LinearLayout parent) {

        mBinding = DataBindingUtil.inflate(mInflater, R.layout.activity_repayment_detail, parent, false);
        mBinding.setActivity(this);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {

        // The key must match the one RepaymentHistoryActivity puts in the intent; if the extra is
        // missing, the id is null.
        repayRecordId = getIntent().getStringExtra("repayRecordId");
        showLoadingView();
        setTitleName("账单详情");
        showLoadingView();
        mPresenter = new RepaymentDetailPresenter(this);
        mPresenter.requestRepayedDetail(repayRecordId);
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        if (v.getId() == R.id.btn_confirm) {
            showLoadingView();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The presenter is null if the activity is destroyed before initData has created it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void requestRepayedDetailFailed(String errorMessage) {

        showToast(errorMessage);
        finish();
    }

    @Override
    public void requestRepayedDetailOK(RepaymentHistoryBean.ResponseDetail detail) {

        mBinding.setDetail(detail);
        // The repayment time is formatted as year-month-day with a 24-hour clock to the second.
        mBinding.tvRepayTime.setText(DateFormatter.format("yyyy-MM-dd HH:mm:ss", detail.getRepayedTime()));
        mBinding.tvId.setText(detail.getOrderId());
        showContentView();
    }
}
