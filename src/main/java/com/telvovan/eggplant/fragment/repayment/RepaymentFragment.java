/*
 * Shows the logged-in user's current bill, with the Repay and detail actions. refreshRepayInfo is
 * the single entry point for every update. It runs on first load, on pull-to-refresh and on the
 * repay-done, refresh, login and logout events. Its results reach showRepayInfo, which switches
 * between the bill views (flHead, llContent) and the empty view (llEmpty). showRepayInfo also
 * keeps the shown bill in repayInfo, which the Repay and detail clicks read.
 */
package com.telvovan.eggplant.fragment.repayment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.ResourceStrings;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.borrowDetail.BorrowDetailActivity;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.binding.FragmentRepaymentBinding;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.TextBindingAdapters;
import com.telvovan.libcore.fragment.repaymentPay.RepayemntPayDialog;
import com.telvovan.libcore.model.RepayInfoDetailBean;
import com.telvovan.libcore.model.event.LoginOKEvent;
import com.telvovan.libcore.model.event.LogoutEvent;
import com.telvovan.libcore.model.event.RefreshRepaymentEvent;
import com.telvovan.libcore.model.event.RepayOkEvent;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Repayment tab: the current bill of the logged-in user, with repay and detail links, or an empty
 * state when there is no open loan.
 */
public class RepaymentFragment extends BaseFragment implements RepaymentContract.RepaymentView {
    private FragmentRepaymentBinding binding;
    private RepaymentPresenter presenter;
    /**
     * The bill on screen; null whenever the empty state shows.
     */
    private RepayInfoDetailBean repayInfo;

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout parent) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_repayment, parent, false);
        binding.setFragment(this);
        // Registered here and unregistered in onDestroy; the four subscribers below all lead to
        // refreshRepayInfo.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        showContentView();
        presenter = new RepaymentPresenter(this);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshRepayInfo();
            }
        });
        // First load as soon as the tab's data is set up.
        refreshRepayInfo();
    }

    /**
     * A guest has no bill: the empty state shows and the spinner closes without a request.
     */
    private void refreshRepayInfo() {
        if (GlobalData.isLoggedIn) {
            // The answer arrives in onRepayInfoLoaded or onRepayInfoFailed, and both close the
            // spinner.
            presenter.loadRepayInfo();
        } else {
            binding.refreshLayout.refreshComplete();
            showRepayInfo(null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.currentTag = MainActivity.repaymentTag;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepayOkEvent(RepayOkEvent event) {
        // A finished payment changes the bill, so it is fetched again.
        refreshRepayInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRepaymentEvent(RefreshRepaymentEvent event) {
        refreshRepayInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOKEvent(LoginOKEvent event) {
        refreshRepayInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // After logout the guest path runs, which clears the shown bill.
        refreshRepayInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_repay:
                // The dialog sends the pay items to the server as JSON; the bill carries the
                // loan, bid and plan it pays.
                ArrayList<RepayInfoDetailBean> payItems = new ArrayList<>();
                // The dialog takes a list of bills; this screen only ever pays the one on show.
                payItems.add(repayInfo);
                Bundle args = new Bundle();
                args.putSerializable("payItems", payItems);
                // The amount the dialog shows is the bill's need money, passed as the string the
                // bean holds.
                args.putString("amount", repayInfo.getNeedMoney());
                RepayemntPayDialog payDialog = new RepayemntPayDialog();
                payDialog.setArguments(args);
                payDialog.show(getFragmentManager(), "repayPay");
                break;
            case R.id.tv_detail:
                Intent intent = new Intent(mContext, BorrowDetailActivity.class);
                // The loan number is never empty here, because showRepayInfo keeps only bills that
                // have one.
                intent.putExtra("loanNo", repayInfo.getLoanNo());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRepayInfoLoaded(RepayInfoDetailBean bean) {
        binding.refreshLayout.refreshComplete();
        showRepayInfo(bean);
    }

    @Override
    public void onRepayInfoFailed(String message) {
        binding.refreshLayout.refreshComplete();
        // On failure the bill shown before stays on screen.
        showToast(message);
    }

    /**
     * A bill without a loan number counts as no open loan.
     */
    private void showRepayInfo(RepayInfoDetailBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getLoanNo())) {
            repayInfo = null;
            binding.flHead.setVisibility(View.GONE);
            binding.llContent.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        repayInfo = bean;
        binding.setRepayInfo(bean);
        // The binding adapter for the status text is called directly with the bill's status.
        TextBindingAdapters.setRepaymentStatus(binding.tvRepayStatus, bean.getRepayStatus());
        // The loan money is formatted by ResourceStrings, and the yuan sign "元" is appended.
        binding.tvLoanMoney.setText(ResourceStrings.formatMoney(bean.getLoanMoney()) + "元");
        String bankno = GlobalData.userInfoRes.getBankno();
        // Only the last four digits are shown, for example a number ending in 6789 gives the bank
        // name followed by "(6789)". Shorter numbers leave the text unchanged.
        if (bankno.length() >= 4) {
            binding.tvBank.setText(GlobalData.userInfoRes.getOpenbank() + "(" + bankno.substring(bankno.length() - 4) + ")");
        }
        // The empty view is hidden first, then the bill views are shown.
        binding.llEmpty.setVisibility(View.GONE);
        binding.flHead.setVisibility(View.VISIBLE);
        binding.llContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter is null if initData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
