/*
 * Connects the repayment layout to two variables. A RepaymentFragment receives clicks on the repay
 * button and the detail text, and a RepayInfoDetailBean supplies the loan number, loan time, repay
 * date and needed amount for four text views. Each variable has its own dirty bit, 0x1 for the
 * fragment and 0x2 for the bean, and invalidateAll sets 0x4 for a full rebind. executeBindings
 * clears the flags under the lock, uses mask 0x5 to decide whether to rebuild the click listener,
 * and uses mask 0x6 to decide whether to read the bean and refresh the texts, so changing one
 * variable leaves the other's views alone.
 */
package com.telvovan.eggplant.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.fragment.repayment.RepaymentFragment;
import com.telvovan.libcore.model.RepayInfoDetailBean;
import com.telvovan.libcore.BR;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentRepaymentBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Slots 7 to 19 come from these IDs; slots 0 to 6 are the root, the two click targets and the
     * four text views fed from the bean, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    private RepaymentClickListener listener;
    private RepaymentFragment fragment;
    private RepayInfoDetailBean repayInfo;
    /**
     * Bits: 0x1 for fragment, 0x2 for repayInfo, 0x4 for full rebind; the constructor's
     * invalidateAll replaces the starting -1L with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    public final Button btnRepay;
    public final LinearLayout llContent;
    public final LinearLayout llContentHead;
    public final LinearLayout llEmpty;
    public final FrameLayout flHead;
    public final TextView ivBack;
    /**
     * Private, unlike most view fields here; within this class their text is set only by
     * executeBindings from the bean.
     */
    private final TextView tvLoanNo;
    private final TextView tvLoanTime;
    private final TextView tvRepayDate;
    public final PtrClassicFrameLayout refreshLayout;
    public final RelativeLayout rlBg;
    public final RelativeLayout rlTitle;
    public final TextView tvNeedMoney;
    public final TextView tvBank;
    public final TextView tvLoanMoney;
    public final TextView tvDetail;
    public final TextView tvRepayStatus;
    public final TextView tvTitle;
    public final View viewDivider;
    public final View viewEmpty;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bg, 7);
        sViewsWithIds.put(R.id.view_empty1, 8);
        sViewsWithIds.put(R.id.rl_title, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.fl_head, 13);
        sViewsWithIds.put(R.id.content_head, 14);
        sViewsWithIds.put(R.id.tv_bank, 15);
        sViewsWithIds.put(R.id.empty, 16);
        sViewsWithIds.put(R.id.content, 17);
        sViewsWithIds.put(R.id.tv_repay_status, 18);
        sViewsWithIds.put(R.id.tv_loan_money, 19);
    }

    public FragmentRepaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);

        this.btnRepay = (Button) bindings[3];
        this.btnRepay.setTag(null);
        this.llContent = (LinearLayout) bindings[17];
        this.llContentHead = (LinearLayout) bindings[14];
        this.llEmpty = (LinearLayout) bindings[16];
        this.flHead = (FrameLayout) bindings[13];
        this.ivBack = (TextView) bindings[10];
        this.tvLoanNo = (TextView) bindings[4];
        this.tvLoanNo.setTag(null);
        this.tvLoanTime = (TextView) bindings[5];
        this.tvLoanTime.setTag(null);
        this.tvRepayDate = (TextView) bindings[6];
        this.tvRepayDate.setTag(null);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.rlBg = (RelativeLayout) bindings[7];
        this.rlTitle = (RelativeLayout) bindings[9];
        this.tvNeedMoney = (TextView) bindings[2];
        this.tvNeedMoney.setTag(null);
        this.tvBank = (TextView) bindings[15];
        this.tvLoanMoney = (TextView) bindings[19];
        this.tvDetail = (TextView) bindings[1];
        this.tvDetail.setTag(null);
        this.tvRepayStatus = (TextView) bindings[18];
        this.tvTitle = (TextView) bindings[11];
        this.viewDivider = (View) bindings[12];
        this.viewEmpty = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit contained in both masks, 0x5 and 0x6, so a full rebind refreshes
            // the listener and the bean texts together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // reports whether any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sets bit 0x1, which only the 0x5 mask tests, so the bean texts are not re-read.
     */
    public void setFragment(RepaymentFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    /**
     * Example: a lone setRepayInfo leaves dirtyFlags at 0x2; 0x2 & 0x5 is 0, so the listeners stay
     * as they are, while 0x2 & 0x6 is 2, so the four texts are refreshed.
     */
    public void setRepayInfo(RepayInfoDetailBean repayInfo) {
        this.repayInfo = repayInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.repayInfo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles the two variable ids, BR.fragment and BR.repayInfo; any other id returns false.
        switch (variableId) {
            case BR.fragment :
                setFragment((RepaymentFragment) variable);
                return true;
            case BR.repayInfo :
                setRepayInfo((RepayInfoDetailBean) variable);
                return true;
        }
        return false;
    }

    // no observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // applies the dirty bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable field is read once into a local for the whole pass.
        RepaymentFragment fragment = this.fragment;
        RepayInfoDetailBean repayInfo = this.repayInfo;
        RepaymentClickListener fragmentOnClickListener = null;
        // The four strings start as null and stay null when repayInfo is null, so a missing bean
        // still passes nulls to the text setters.
        java.lang.String repayInfoRepayDate = null;
        java.lang.String repayInfoLoanNo = null;
        java.lang.String repayInfoLoanTime = null;
        java.lang.String repayInfoNeedMoney = null;

        if ((dirtyFlags & 0x5L) != 0) {


            if (fragment != null) {
                if (this.listener == null) {
                    this.listener = new RepaymentClickListener();
                }
                fragmentOnClickListener = this.listener.setFragment(fragment);
            }
        }
        // The getters run only when bit 0x2 or 0x4 is set and a bean is present.
        if ((dirtyFlags & 0x6L) != 0) {



                if (repayInfo != null) {
                    // read repayInfo.repayDate
                    repayInfoRepayDate = repayInfo.getRepayDate();
                    // read repayInfo.loanNo
                    repayInfoLoanNo = repayInfo.getLoanNo();
                    // read repayInfo.loanTime
                    repayInfoLoanTime = repayInfo.getLoanTime();
                    // read repayInfo.needMoney
                    repayInfoNeedMoney = repayInfo.getNeedMoney();
                }
        }

        // Mirrors the 0x5 test above, so listeners change only when the fragment bit or the
        // full-rebind bit was set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnRepay.setOnClickListener(fragmentOnClickListener);
            this.tvDetail.setOnClickListener(fragmentOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The loan number, loan time and repay date go through the standard
                // TextViewBindingAdapter.setText; the needed amount goes through the app's own
                // setPeriodText.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoanNo, repayInfoLoanNo);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoanTime, repayInfoLoanTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepayDate, repayInfoRepayDate);
                com.telvovan.libcore.config.TextBindingAdapters.setPeriodText(this.tvNeedMoney, repayInfoNeedMoney);
        }
    }

    public static FragmentRepaymentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout makes bind throw a RuntimeException naming the tag
        // found.
        if ("layout/fragment_repayment_0".equals(view.getTag())) {
            return new FragmentRepaymentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Shared by the repay button and the detail text; each click reaches the fragment's onClick
     * with the view that was clicked.
     */
    public static class RepaymentClickListener implements android.view.View.OnClickListener{
        private RepaymentFragment fragment;

        public RepaymentClickListener setFragment(RepaymentFragment fragment) {
            this.fragment = fragment;
            return (fragment == null)  ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            fragment.onClick(arg0);
        }
    }
}
