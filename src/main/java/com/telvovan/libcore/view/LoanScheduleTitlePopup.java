/*
 * Shows a popup of status filter buttons for the repayment schedule and posts the selected filter
 * as a LoanScheduleTitleEvent on the default EventBus. The constructor inflates the layout, sends
 * all eight filter buttons to onClick, makes viewEmpty a dismiss-only area, and marks btnAll as
 * selected. A click resets every button's style through resetView, highlights the tapped button,
 * posts its code and label, and dismisses. The show overrides add entry animations and, from
 * Android 7.0, size the popup to the space below the anchor.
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
import com.telvovan.libcore.binding.PopLoanScheduleTitleBinding;
import com.telvovan.libcore.model.event.LoanScheduleTitleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * DESC: 还款计划标题栏的弹出窗口
 */

public class LoanScheduleTitlePopup extends PopupWindow implements View.OnClickListener {

    /**
     * Binding for the popup layout; llRoot holds the button rows that resetView walks.
     */
    private PopLoanScheduleTitleBinding binding;
    /**
     * Used only to resolve colour resources for button text.
     */
    private Activity mActivity;
    /**
     * Set on each click and sent as the event label; it is not read back here.
     */
    private String titleName = "";


    public LoanScheduleTitlePopup(Activity activity, LayoutInflater inflater, String loanNumber) {
        mActivity = activity;
        binding = DataBindingUtil.inflate(inflater, R.layout.pop_loan_schedule_title, null, false);
        setContentView(binding.getRoot());
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT is the default height; showAsDropDown replaces it from API 24.
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With setFocusable(true), a non-null background lets the popup close on an outside touch
        // or the back key on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());

        binding.btnAll.setOnClickListener(this);
        binding.btnIng.setOnClickListener(this);
        binding.btnFailed.setOnClickListener(this);
        binding.btnSuccess.setOnClickListener(this);
        binding.btnLoaned.setOnClickListener(this);
        binding.btnLoanedFailed.setOnClickListener(this);
        binding.btnRenewing.setOnClickListener(this);
        binding.btnRenewed.setOnClickListener(this);
        // viewEmpty has its own listener that only dismisses, so tapping it posts no event and
        // leaves the current highlight unchanged.
        binding.viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The initial selected look only; no event is posted when the popup is created.
        binding.btnAll.setBackgroundResource(R.drawable.bg_round_button);
        binding.btnAll.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
    }

    @Override
    public void onClick(View view) {
        // The tapped button gets the selected background here, after all buttons have been reset;
        // its white text is set in the matching branch.
        if (view.getId() != binding.viewEmpty.getId()) {
            resetView();
            view.setBackgroundResource(R.drawable.bg_round_button);
        }
        // Codes do not follow button order: btn_loaned posts "4" and btn_loaned_failed posts "3",
        // so a mapping change must be made per branch and not by position.
        if (view.getId() == R.id.btn_all) {
            titleName = "全部";
            binding.btnAll.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanScheduleTitleEvent("-1", titleName));
        } else if (view.getId() == R.id.btn_ing) {
            titleName = "审核中";
            binding.btnIng.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanScheduleTitleEvent("0", titleName));
        } else if (view.getId() == R.id.btn_failed) {
            titleName = "审核未通过";
            binding.btnFailed.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanScheduleTitleEvent("1", titleName));
        } else if (view.getId() == R.id.btn_success) {
            titleName = "放款中";
            binding.btnSuccess.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanScheduleTitleEvent("2", titleName));
        } else if (view.getId() == R.id.btn_loaned) {
            titleName = "已放款";
            binding.btnLoaned.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanScheduleTitleEvent("4", titleName));
        } else if (view.getId() == R.id.btn_loaned_failed) {
            titleName = "放款失败";
            binding.btnLoanedFailed.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanScheduleTitleEvent("3", titleName));
        } else if (view.getId() == R.id.btn_renewing) {
            titleName = "续贷已受理";
            binding.btnRenewing.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanScheduleTitleEvent("5", titleName));
        } else if (view.getId() == R.id.btn_renewed) {
            titleName = "已续贷";
            binding.btnRenewed.setTextColor(mActivity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanScheduleTitleEvent("6", titleName));
        }
        // Every handled click closes the popup once its event has been posted.
        dismiss();
    }

    /**
     * Expects llRoot's direct children to be LinearLayout rows; Buttons inside them are
     * reset to the unselected style.
     */
    private void resetView() {
        for (int i = 0; i < binding.llRoot.getChildCount(); i++) {
            LinearLayout itemView = (LinearLayout) binding.llRoot.getChildAt(i);
            for (int j = 0; j < itemView.getChildCount(); j++) {
                if (itemView.getChildAt(j) instanceof Button) {
                    Button button = (Button) itemView.getChildAt(j);
                    button.setBackgroundResource(R.drawable.bg_flow_button);
                    button.setTextColor(mActivity.getResources().getColor(R.color.text_color_666666));
                }
            }
        }
    }

    /**
     * The animations are started on viewEmpty and llRoot before the window is shown, so they play
     * as it appears.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        binding.viewEmpty.startAnimation(AnimationHelper.alphaAnimation(0, 1f));
        binding.llRoot.startAnimation(AnimationHelper.translateAnimation(0, 0, -1, 0));
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * From API 24 the height becomes the screen height minus the bottom of the anchor's visible
     * rect, e.g. 1920 − 400 = 1520 px; the value persists for later shows, and older versions keep
     * WRAP_CONTENT.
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
