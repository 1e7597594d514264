/*
 * Screen that shows one loan's repayment details, fetched by the loan number passed in the launch
 * intent under "loanNo". initData shows a loading view and asks BorrowDetailPresenter for the
 * detail. The presenter answers through showRepaymentDetail, which swaps in the content and fills
 * the bound layout, or through showErrorAndFinish, which closes the screen. A status of "1"
 * triggers a second request for a banner; the result is stored in banner and read back when the ad
 * image is tapped.
 */
package com.telvovan.eggplant.activity.borrowDetail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telvovan.commonlib.util.ResourceStrings;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.ActivityBorrowDetailBinding;
import com.telvovan.libcore.activity.WebActivity;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.BannerBean;
import com.telvovan.libcore.model.RepaymentBean;

public class BorrowDetailActivity extends BaseActivity implements BorrowDetailContract.BorrowDetailView {

    private ActivityBorrowDetailBinding binding;
    private BorrowDetailPresenter presenter;
    /**
     * Last banner received through showBanner. It stays null until then, which the ad click
     * handler checks before using it.
     */
    private BannerBean banner;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_borrow_detail, parent, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("账单详情");
        showLoadingView();
        // The presenter must exist before loadRepaymentDetail is called; a missing "loanNo" extra
        // is passed on as null.
        presenter = new BorrowDetailPresenter(this);
        presenter.loadRepaymentDetail(getIntent().getStringExtra("loanNo"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                showLoadingView();
                break;
            case R.id.img_borrow_ad:
                // Opens the first banner entry's url in WebActivity. Taps before a banner has
                // loaded, or with an empty list, do nothing.
                if (banner != null && banner.getList() != null && banner.getList().size() > 0) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", banner.getList().get(0).getUrl());
                    mContext.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a presenter that was never created.
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public void showErrorAndFinish(String msg) {
        showToast(msg);
        finish();
    }

    @Override
    public void showRepaymentDetail(RepaymentBean.DetailResponse response) {
        showContentView();

        binding.interestText.setText(ResourceStrings.formatMoney(response.getInterest()) + "元");
        // Bank numbers shorter than five characters get a toast and leave both bank labels unset.
        // Longer ones show the bank name followed by the last four characters: a ten-character
        // number such as 6222001234 takes substring(6), giving "(1234)".
        if (GlobalData.userInfoRes.getBankno().length() < 5) {
            showToast("银行卡信息不对");
        } else {
            binding.bankNameText.setText(GlobalData.userInfoRes.getOpenbank() + "(" + GlobalData.userInfoRes.getBankno().substring(GlobalData.userInfoRes.getBankno().length()-4) + ")");
            binding.repayBankNameText.setText(GlobalData.userInfoRes.getOpenbank() + "(" + GlobalData.userInfoRes.getBankno().substring(GlobalData.userInfoRes.getBankno().length()-4) + ")");
        }
        binding.loanDayText.setText(response.getLoanDay() + "天");
        binding.paymentMethodText.setText(response.getPaymentMethod());
        // An empty repay date hides the whole date row. Otherwise the row keeps its current
        // visibility and only gets the text.
        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(response.getRepayDate())) {
            binding.repaymentDateLayout.setVisibility(View.GONE);
        } else {
            binding.repaymentDateText.setText(response.getRepayDate());
        }
        binding.mngRateText.setText(response.getMngMoney());
        // The overdue fee row appears only for a non-empty amount that parses above zero. For
        // example, "0" or "0.00" hide it, while "3.5" shows it formatted with the yuan suffix.
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(response.getOverdueMngMoney()) && !(Double.valueOf(response.getOverdueMngMoney()) <= 0)) {
            binding.overDueMngMoneyLayout.setVisibility(View.VISIBLE);
            binding.overDueMngMoneyText.setText(ResourceStrings.formatMoney(response.getOverdueMngMoney()) + "元");
        } else {
            binding.overDueMngMoneyLayout.setVisibility(View.GONE);
        }

        // Same rule as the overdue fee, written the other way round: an empty amount or one not
        // above zero hides the late fee row.
        if (TextUtils.isEmpty(response.getLateFee()) || Double.valueOf(response.getLateFee()) <= 0) {
            binding.lateFeeLayout.setVisibility(View.GONE);
        } else {
            binding.lateFeeLayout.setVisibility(View.VISIBLE);
            binding.lateFeeText.setText(ResourceStrings.formatMoney(response.getLateFee()) + "元");
        }
        // Maps the status code to the header label. Codes "1", "4" and "6" also change the header
        // background, and any unlisted code clears the label.
        switch (response.getStatus()) {
            case "0":
                binding.topRepaymentText.setText("审核中");
                break;
            case "1":
                binding.topRepaymentText.setText("审核未通过");
                binding.topRepaymentText.setBackgroundResource(R.drawable.bg_round_fff6a127);
                // Only this status asks for a banner, so showBanner can run only after a detail
                // with status "1".
                presenter.loadBanner("15");
                break;
            case "2":
                binding.topRepaymentText.setText("放款中");
                break;
            case "3":
                binding.topRepaymentText.setText("还款中");
                break;
            case "4":
                binding.topRepaymentText.setText("已逾期");
                binding.topRepaymentText.setBackgroundResource(R.drawable.bg_round_fff65727);
                break;
            case "5":
                binding.topRepaymentText.setText("已结清");
                break;
            case "6":
                binding.topRepaymentText.setText("放款失败");
                binding.topRepaymentText.setBackgroundResource(R.drawable.bg_round_fff6a127);
                break;
            case "7":
                binding.topRepaymentText.setText("续贷已受理");
                break;
            case "8":
                binding.topRepaymentText.setText("已续贷");
                break;
            default:
                binding.topRepaymentText.setText("");
                break;
        }
        // Hands the whole response to the layout's data binding after the manual setters above
        // have run.
        binding.setResponse(response);
    }

    @Override
    public void showBanner(BannerBean bannerBean) {
        // Stored so the ad click can open the first entry's url.
        banner = bannerBean;
        binding.backImage.setVisibility(View.VISIBLE);
        // The presenter calls this only with a non-empty list, so get(0) finds an entry. The image
        // URL gets "@3x.png" appended before Glide loads it into backImage.
        Glide.with(mContext)
                .load(bannerBean.getList().get(0).getImg() + "@3x.png")
                .into(binding.backImage);
    }
}
