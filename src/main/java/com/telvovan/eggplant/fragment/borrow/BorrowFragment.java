/*
 * Holds the chosen loan amount and term in two fields and hands them to the borrow confirmation
 * screen. The seek bar sets the amount and a list dialog sets the term. For a logged-in user, the
 * borrow button refetches the auth status through CreditPresenter. onAuthStatusLoaded then caches
 * that status in GlobalData and asks Navigator for the next open auth step, and goes to
 * confirmation only when no step is opened. Guests are sent to login.
 */
package com.telvovan.eggplant.fragment.borrow;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.binding.FragmentBorrowBinding;
import com.telvovan.eggplant.fragment.credit.CreditContract;
import com.telvovan.eggplant.fragment.credit.CreditPresenter;
import com.telvovan.eggplant.utils.Navigator;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.fragment.ManagerMoneyDialogFragment;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcore.view.ServerMobileDialog;

/**
 * Borrow tab: the user picks an amount and a term, and the borrow button leads to login, to the
 * next open auth step, or to the borrow confirmation.
 */
public class BorrowFragment extends BaseFragment implements CreditContract.CreditView {
    // No product request in the tree gives the range or the terms, so they are fixed here.
    private static final int MIN_AMOUNT = 500;
    private static final int MAX_AMOUNT = 3000;
    /**
     * The amount moves in whole steps, so with 500 to 3000 and a step of 100 the seek bar has
     * (3000 - 500) / 100 = 25 positions above zero.
     */
    private static final int AMOUNT_STEP = 100;
    private static final String[] DEADLINES = {"7", "14"};

    private FragmentBorrowBinding binding;
    private CreditPresenter presenter;
    /**
     * The amount starts at the maximum, so the seek bar's first progress is (3000 - 500) / 100 =
     * 25, its right end.
     */
    private int amount = MAX_AMOUNT;
    /**
     * The default term is the last entry of DEADLINES, "14".
     */
    private String deadline = DEADLINES[DEADLINES.length - 1];

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout parent) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_borrow, parent, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        showContentView();
        presenter = new CreditPresenter(this);
        // Progress counts steps, not money; the seek bar's maximum is the step count, 25.
        binding.seekBarMoney.setMax((MAX_AMOUNT - MIN_AMOUNT) / AMOUNT_STEP);
        // The listener is attached only after this call, so this first setProgress does not run
        // onProgressChanged.
        binding.seekBarMoney.setProgress((amount - MIN_AMOUNT) / AMOUNT_STEP);
        binding.seekBarMoney.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps a step back to money, for example progress 7 gives 500 + 7 * 100 = 1200.
                amount = MIN_AMOUNT + progress * AMOUNT_STEP;
                binding.tvBorrowMoney.setText(String.valueOf(amount));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Needed because the listener did not fire for the initial progress; without it the amount
        // text would stay as the layout left it until the first drag.
        binding.tvBorrowMoney.setText(String.valueOf(amount));
        binding.tvBorrowDeadline.setText(deadline + "天");
        binding.rlTime.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Records in MainActivity's static field that the borrow tab is the one showing.
            MainActivity.currentTag = MainActivity.borrowTag;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_time:
                // The labels are built in the same order as DEADLINES, so the clicked position is
                // also the index of the chosen term.
                final String[] items = new String[DEADLINES.length];
                for (int i = 0; i < items.length; i++) {
                    items[i] = DEADLINES[i] + "天";
                }
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.egg_deadline)
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // For example, which 0 gives "7" and the label "7天".
                                deadline = DEADLINES[which];
                                binding.tvBorrowDeadline.setText(items[which]);
                            }
                        })
                        .show();
                break;
            case R.id.tv_borrow_action1:
                // The fee explanation dialog gets its title and two content strings as arguments
                // under keys it reads from its Bundle.
                ManagerMoneyDialogFragment feeDialog = new ManagerMoneyDialogFragment();
                Bundle args = new Bundle();
                args.putString("manager_money_title", getString(R.string.egg_fee_explain));
                args.putString("manager_money_content", getString(R.string.egg_fee_explain_content));
                args.putString("manager_money_content2", getString(R.string.egg_fee_explain_overdue));
                feeDialog.setArguments(args);
                feeDialog.show(getFragmentManager(), "managerMoney");
                break;
            case R.id.tv_borrow_action2:
                new ServerMobileDialog(mContext);
                break;
            case R.id.btn_borrow:
                if (GlobalData.isLoggedIn) {
                    // The cached status is only marked locally on the credit tab, so it is fetched
                    // again before choosing the next step.
                    showProgressDialog();
                    // The answer arrives in onAuthStatusLoaded or onAuthStatusFailed.
                    presenter.loadAuthStatus("11");
                } else {
                    Navigator.startLogin(mActiviy);
                }
                break;
        }
    }

    @Override
    public void onAuthStatusLoaded(AuthStatusBean bean) {
        // A null bean keeps the status cached before, and the next-step check below still runs on
        // that cached status.
        if (bean != null) {
            GlobalData.authStatusBean = bean;
        }
        // startNextAuthStep returns false when it opens no auth screen; only then does the user
        // reach the confirmation.
        if (!Navigator.startNextAuthStep(mActiviy)) {
            // Both values go as strings, for example "1200" and "14".
            Navigator.startBorrowConfirm(mActiviy, String.valueOf(amount), deadline);
        }
    }

    @Override
    public void onAuthStatusFailed(String message) {
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if initData never ran; detaching drops the view and clears pending
        // requests, so no callback reaches a destroyed fragment.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
