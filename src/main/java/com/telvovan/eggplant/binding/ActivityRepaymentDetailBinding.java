/*
 * Shows one repayment record. Five text views are filled from a
 * RepaymentHistoryBean.ResponseDetail, and the other views are exposed for the activity to use
 * directly. setDetail stores the record, sets dirty bit 0x2 and asks for a rebind, while
 * invalidateAll sets bit 0x4. When either bit of mask 0x6 is set, executeBindings reads capital,
 * interestMoney, traceMoney, status and autoRepay from the record and writes them into their
 * views. setActivity only stores the activity and schedules no pass.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.repaymentDetail.RepaymentDetailActivity;
import com.telvovan.libcore.config.TextBindingAdapters;
import com.telvovan.libcore.model.RepaymentHistoryBean;
import com.telvovan.libcore.BR;

/**
 * 还款申请详情布局绑定
 */
public class ActivityRepaymentDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 12 come from view ids; slots 1 to 5, the five bound text views, are found by
     * their layout tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout llMoney;

    private final RelativeLayout rlRoot;
    /**
     * Written only by executeBindings, from the record's capital and interestMoney.
     */
    private final TextView tvCapital;
    private final TextView tvInterestMoney;

    public final ScrollView scrollview;
    /**
     * Filled from traceMoney through setPeriodText rather than the plain text setter.
     */
    public final TextView tvTraceMoney;
    public final TextView tvLabel2;
    public final TextView tvLabel5;
    public final TextView tvId;
    public final TextView tvRateMsg;
    public final TextView tvRepayTime;

    public final TextView tvStatus;
    public final TextView tvAutoRepay;

    // variables
    private RepaymentDetailActivity activity;
    private RepaymentHistoryBean.ResponseDetail detail;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.ll_money, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.tv_rate_msg, 10);
        sViewsWithIds.put(R.id.tv_repay_time, 11);
        sViewsWithIds.put(R.id.tv_id, 12);
    }

    public ActivityRepaymentDetailBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 13 slots: the root, the five bound text views and the seven id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.llMoney = (LinearLayout) bindings[7];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvCapital = (TextView) bindings[4];
        this.tvCapital.setTag(null);
        this.tvInterestMoney = (TextView) bindings[5];
        this.tvInterestMoney.setTag(null);
        this.scrollview = (ScrollView) bindings[6];
        this.tvTraceMoney = (TextView) bindings[2];
        this.tvTraceMoney.setTag(null);
        this.tvLabel2 = (TextView) bindings[9];
        this.tvLabel5 = (TextView) bindings[8];
        this.tvId = (TextView) bindings[12];
        this.tvRateMsg = (TextView) bindings[10];
        this.tvRepayTime = (TextView) bindings[11];
        this.tvStatus = (TextView) bindings[1];
        this.tvStatus.setTag(null);
        this.tvAutoRepay = (TextView) bindings[3];
        this.tvAutoRepay.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // These start as null so that when no record is set, each bound view is given null text
        // during the pass.
        java.lang.String detailTraceMoney = null;
        java.lang.String detailAutoRepay = null;
        java.lang.String detailStatus = null;
        java.lang.String detailInterestMoney = null;
        java.lang.String localDetail1Capital = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The record is read into a local once, so every value written in this pass comes from the
        // same object even if setDetail runs meanwhile.
        RepaymentHistoryBean.ResponseDetail detail1 = this.detail;

        // Example: after construction the flags are 0x4 and detail is null, so all five strings
        // stay null and the views receive null; after setDetail with a record, bit 0x2 triggers a
        // pass that copies its five fields.
        if ((dirtyFlags & 0x6L) != 0) {


            if (detail1 != null) {
                // read detail.traceMoney
                detailTraceMoney = detail1.getTraceMoney();
                // read detail.autoRepay
                detailAutoRepay = detail1.getAutoRepay();
                // read detail.status
                detailStatus = detail1.getStatus();
                // read detail.interestMoney
                detailInterestMoney = detail1.getInterestMoney();
                // read detail.capital
                localDetail1Capital = detail1.getCapital();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvCapital, localDetail1Capital);
            TextViewBindingAdapter.setText(this.tvInterestMoney, detailInterestMoney);
            // traceMoney goes through the app's setPeriodText adapter, while the other four fields
            // use the standard text setter.
            TextBindingAdapters.setPeriodText(this.tvTraceMoney, detailTraceMoney);
            TextViewBindingAdapter.setText(this.tvStatus, detailStatus);
            TextViewBindingAdapter.setText(this.tvAutoRepay, detailAutoRepay);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside mask 0x6, so a full invalidation rewrites all five text views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ActivityRepaymentDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_repayment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityRepaymentDetailBinding(bindingComponent, view);
    }

    public void setActivity(RepaymentDetailActivity repayment_detail) {
        // Only keeps the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads this field.
        this.activity = repayment_detail;
    }

    public void setDetail(RepaymentHistoryBean.ResponseDetail repayment_detail) {
        this.detail = repayment_detail;
        synchronized (this) {
            // Bit 0x2 is one of the two in mask 0x6, so the pass after this call rewrites all five
            // text views from the new record.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Two variable ids are accepted; a value of the wrong type for either id throws
        // ClassCastException from its cast, and other ids return false.
        switch (variableId) {
            case BR.activity :
                setActivity((RepaymentDetailActivity) variable);
                return true;
            case BR.detail :
                setDetail((RepaymentHistoryBean.ResponseDetail) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
