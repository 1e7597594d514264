/*
 * Shows a full-screen popup of status filter buttons for the loan history list and reports the
 * chosen filter over the default EventBus. The constructor inflates the layout, routes every
 * button and the dismiss area to this popup's onClick, and marks btnAll as selected. On a click,
 * every button is restyled as unselected, the tapped one is highlighted, a LoanHistoryTitleEvent
 * with a status code and label is posted, and the popup closes. Both show methods are overridden:
 * showAtLocation starts the entry animations, and showAsDropDown resizes the popup on Android 7.0
 * and above.
 */
package com.telvovan.libcore.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telvovan.commonlib.util.AnimationHelper;
import com.telvovan.libcore.R;
import com.telvovan.libcore.binding.PopLoanHistoryTitleBinding;
import com.telvovan.libcore.model.event.LoanHistoryTitleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * DESC: 借款历史标题栏的弹出窗口
 */

public class LoanHistoryTitlePopup extends PopupWindow implements View.OnClickListener {


    /**
     * Data binding for the popup layout; onClick and resetView reach every button and container
     * through it.
     */
    private PopLoanHistoryTitleBinding binding;
    /**
     * Used only to resolve colour resources for button text.
     */
    private Activity mActivity;
    /**
     * Overwritten on each filter click and sent as the event label; it starts empty and nothing
     * here reads it back.
     */
    private String titleName = "";


    public LoanHistoryTitlePopup(Activity activity, LayoutInflater inflater) {
        mActivity = activity;
        // Inflated with a null parent and no attach, because the PopupWindow owns the root as its
        // content view.
        binding = DataBindingUtil.inflate(inflater, R.layout.pop_loan_history_title, null, false);
        setContentView(binding.getRoot());
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Together with setFocusable(true), a non-null background lets PopupWindow close on an
        // outside touch or the back key on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        // Every filter button and tvDismiss share this one listener; a new button must be wired
        // here and given a branch in onClick.
        binding.btnAuditing.setOnClickListener(this);
        binding.btnNoPass.setOnClickListener(this);
        binding.btnOver.setOnClickListener(this);
        binding.btnRepaymenting.setOnClickListener(this);
        binding.btnPass.setOnClickListener(this);
        binding.btnOverdue.setOnClickListener(this);
        binding.btnXdAuditing.setOnClickListener(this);
        binding.btnXdAudited.setOnClickListener(this);
        binding.btnLoanFailed.setOnClickListener(this);
        binding.tvDismiss.setOnClickListener(this);
        binding.btnAll.setOnClickListener(this);
        binding.btnDaiAudit.setOnClickListener(this);
        // The initial highlight only styles btnAll to match the "-1" filter; no event is posted
        // during construction.
        binding.btnAll.setBackgroundResource(R.drawable.bg_round_button);
        binding.btnAll.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
    }

    @Override
    public void onClick(View view) {
        // Tapping tvDismiss skips the reset, so the current selection keeps its highlight and the
        // popup just closes.
        if (view.getId() != binding.tvDismiss.getId()) {
            resetView();
            // The background is set generically on the tapped view, but the white text must be set
            // in each branch below.
            view.setBackgroundResource(R.drawable.bg_round_button);
        }
        // Each branch pairs a code string with a label, for example btn_over posts ("5", "已结清");
        // btn_all uses "-1" and the other ten buttons use "0" to "9".
        if (view.getId() == R.id.btn_all) {
            titleName = "全部";
            binding.btnAll.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("-1", titleName));
        } else if (view.getId() == R.id.btn_auditing) {
            titleName = "审核中";
            binding.btnAuditing.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("0", titleName));
        } else if (view.getId() == R.id.btn_nopass) {
            titleName = "审核未通过";
            binding.btnNoPass.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("1", titleName));
        } else if (view.getId() == R.id.btn_pass) {
            titleName = "放款中";
            binding.btnPass.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("2", titleName));
        } else if (view.getId() == R.id.btn_repaymenting) {
            titleName = "还款中";
            binding.btnRepaymenting.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("3", titleName));
        } else if (view.getId() == R.id.btn_overdue) {
            titleName = "已逾期";
            binding.btnOverdue.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("4", titleName));
        } else if (view.getId() == R.id.btn_over) {
            titleName = "已结清";
            binding.btnOver.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("5", titleName));
        } else if (view.getId() == R.id.btn_loan_failded) {
            titleName = "放款失败";
            binding.btnLoanFailed.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("6", titleName));
        } else if (view.getId() == R.id.btn_xdauditing) {
            titleName = "续贷已受理";
            binding.btnXdAuditing.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("7", titleName));
        } else if (view.getId() == R.id.btn_xdaudited) {
            titleName = "已续贷";
            binding.btnXdAudited.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("8", titleName));
        } else if (view.getId() == R.id.btn_daiaudit) {
            titleName = "待审核";
            binding.btnDaiAudit.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("9", titleName));
        }
        // Reached for every click, including tvDismiss, which matches no branch and therefore only
        // closes the popup.
        dismiss();
    }

    /**
     * Walks two levels: each direct child of linearLayout is cast to LinearLayout, so any other
     * view type there throws ClassCastException; within each row only Button children are
     * restyled.
     */
    private void resetView() {
        for (int i = 0; i < binding.linearLayout.getChildCount(); i++) {
            LinearLayout itemView = (LinearLayout) binding.linearLayout.getChildAt(i);
            for (int j = 0; j < itemView.getChildCount(); j++) {
                if (itemView.getChildAt(j) instanceof Button) {
                    Button button = (Button) itemView.getChildAt(j);
                    button.setBackgroundResource(R.drawable.bg_flow_button);
                    button.setTextColor(mActivity.getResources().getColor(R.color.text_color_666666));
                }
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The animations are started on the content views before super shows the window, so they
        // run as the popup appears.
        binding.tvDismiss.startAnimation(AnimationHelper.alphaAnimation(0, 1f));
        binding.linearLayout.startAnimation(AnimationHelper.translateAnimation(0, 0, -1, 0));
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * From API 24 the height becomes the screen height minus the bottom of the anchor's visible
     * rect, e.g. 1920 − 300 = 1620 px, so the popup spans from below the anchor to the screen
     * bottom; the new height stays set for later shows, and below API 24 it stays MATCH_PARENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        //7.0的适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleRect = new Rect();
            anchor.getGlobalVisibleRect(visibleRect);
            int visibleAnchY = visibleRect.bottom;
            int height = anchor.getResources().getDisplayMetrics().heightPixels;
            int restHeight = height - visibleAnchY;
            setHeight(restHeight);
        }
        super.showAsDropDown(anchor);
    }
}
