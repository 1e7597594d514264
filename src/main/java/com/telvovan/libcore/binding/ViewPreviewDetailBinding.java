/*
 * Data binding for a repayment breakdown view. From one RepayMoneyBean it fills nine amount text
 * views through TextBindingAdapters.setPeriodText. It also shows or hides eight rows by the value
 * of the amount each one goes with. Setting the bean through setVariable calls invalidateAll,
 * which sets flag 0x2 and requests a rebind. executeBindings then reads the bean, parses the
 * amounts and applies visibility and text in a single pass. The close icon, warning icons and
 * fixed texts are only exposed as fields found by id.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.config.TextBindingAdapters;
import com.telvovan.libcore.model.RepayMoneyBean;

public class ViewPreviewDetailBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These seven views are found by id at slots 18 to 24. Slots 0 to 17 come from binding
        // tags, and only those have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.iv_close, 18);
        sViewsWithIds.put(R.id.iv_detail_yuqi_warn, 19);
        sViewsWithIds.put(R.id.iv_detail_weiyuejin_warn, 20);
        sViewsWithIds.put(R.id.tv_heji, 21);
        sViewsWithIds.put(R.id.tv_yuan, 22);
        sViewsWithIds.put(R.id.tv_xudai, 23);
        sViewsWithIds.put(R.id.tv_repayment, 24);
    }
    public final ImageView ivClose;
    public final ImageView ivWeiyuejinWarn;
    public final ImageView ivYuqiWarn;
    // views
    private final FrameLayout mboundView0;
    private final RelativeLayout mboundView1;
    public final TextView tvCapital;
    private final RelativeLayout mboundView11;
    public final TextView tvInterest;
    private final LinearLayout mboundView13;
    public final TextView tvOverduePenalty;
    public final TextView tvPenalty;
    public final TextView tvPenaltyReduce;
    private final RelativeLayout mboundView15;
    public final TextView tvOtherMoney;
    private final RelativeLayout mboundView3;
    public final TextView tvMngMoney;
    private final RelativeLayout mboundView5;
    public final TextView tvInterestReduce;
    private final RelativeLayout mboundView7;
    public final TextView tvRepayMoney;
    private final LinearLayout mboundView9;
    public final TextView tvTotal;
    public final TextView tvRepayment;
    public final TextView tvXudai;
    public final TextView tvYuan;
    // variables
    private RepayMoneyBean repayMoneyBean;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewPreviewDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 25 slots: 0 to 17 tagged, and 18 to 24 from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[18];
        this.ivWeiyuejinWarn = (ImageView) bindings[20];
        this.ivYuqiWarn = (ImageView) bindings[19];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each odd-numbered row, 1 through 15, is shown or hidden by the amount whose text view
        // sits in the next slot. For example, row 1 follows tvCapital at slot 2, and row 15
        // follows tvOtherMoney at slot 16. tvRepayMoney at slot 17 has no row switched here.
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCapital = (TextView) bindings[2];
        this.tvCapital.setTag(null);
        this.tvInterest = (TextView) bindings[4];
        this.tvInterest.setTag(null);
        this.tvInterestReduce = (TextView) bindings[6];
        this.tvInterestReduce.setTag(null);
        this.tvMngMoney = (TextView) bindings[8];
        this.tvMngMoney.setTag(null);
        this.tvOtherMoney = (TextView) bindings[16];
        this.tvOtherMoney.setTag(null);
        this.tvOverduePenalty = (TextView) bindings[10];
        this.tvOverduePenalty.setTag(null);
        this.tvPenalty = (TextView) bindings[14];
        this.tvPenalty.setTag(null);
        this.tvPenaltyReduce = (TextView) bindings[12];
        this.tvPenaltyReduce.setTag(null);
        this.tvRepayMoney = (TextView) bindings[17];
        this.tvRepayMoney.setTag(null);
        this.tvRepayment = (TextView) bindings[24];
        this.tvTotal = (TextView) bindings[21];
        this.tvXudai = (TextView) bindings[23];
        this.tvYuan = (TextView) bindings[22];
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * 0x2 is the only flag bit this binding uses for a pending rebind, and executeBindings acts on
     * it through the 0x3 mask.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There is no typed setter here; the bean is stored and invalidateAll replaces the flags with
     * 0x2. A null bean is accepted. It leaves every amount null, so all eight rows are hidden and
     * the texts are set to null.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.repayMoneyBean:
                this.repayMoneyBean = (RepayMoneyBean) variable;
                break;
            default:
                return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setVariable during this pass leaves
        // 0x2 set for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are always overwritten before use, because both the compute block and the
        // apply block below test the same 0x3 bits. A pass with no dirty bits changes no view at
        // all.
        String overduePenalty = null;
        String penalty = null;
        String mngMoney = null;
        String penaltyReduce = null;
        String interest = null;
        String capital = null;
        String otherMoney = null;
        String interestReduce = null;
        String repayMoney = null;
        int overduePenaltyVisibility = 0;
        int penaltyVisibility = 0;
        int mngMoneyVisibility = 0;
        int penaltyReduceVisibility = 0;
        int interestVisibility = 0;
        int capitalVisibility = 0;
        int otherMoneyVisibility = 0;
        int interestReduceVisibility = 0;
        RepayMoneyBean repayMoneyBean = this.repayMoneyBean;
        if ((dirtyFlags & 0x3L) != 0) {
            if (repayMoneyBean != null) {
                overduePenalty = repayMoneyBean.getOverduePenalty();
                penalty = repayMoneyBean.getPenalty();
                mngMoney = repayMoneyBean.getMngMoney();
                penaltyReduce = repayMoneyBean.getPenaltyReduce();
                interest = repayMoneyBean.getInterest();
                capital = repayMoneyBean.getCapital();
                otherMoney = repayMoneyBean.getOtherMoney();
                interestReduce = repayMoneyBean.getInterestReduce();
                repayMoney = repayMoneyBean.getRepayMoney();
            }
            // Each amount arrives as a string and is parsed to a Double, so the hide rules below
            // can compare it numerically. For example, "12.50" gives 12.5; without a bean it stays
            // null.
            Double overduePenaltyDouble = overduePenalty == null ? null : Double.valueOf(overduePenalty);
            Double penaltyDouble = penalty == null ? null : Double.valueOf(penalty);
            Double mngMoneyDouble = mngMoney == null ? null : Double.valueOf(mngMoney);
            Double penaltyReduceDouble = penaltyReduce == null ? null : Double.valueOf(penaltyReduce);
            Double interestDouble = interest == null ? null : Double.valueOf(interest);
            Double capitalDouble = capital == null ? null : Double.valueOf(capital);
            Double otherMoneyDouble = otherMoney == null ? null : Double.valueOf(otherMoney);
            Double interestReduceDouble = interestReduce == null ? null : Double.valueOf(interestReduce);
            // safeUnbox turns a null Double into 0.0, so a missing amount falls into the hide
            // rules exactly like a zero. A string Double.valueOf cannot parse makes it throw
            // NumberFormatException out of executeBindings, and no view is updated.
            double overduePenaltyValue = DynamicUtil.safeUnbox(overduePenaltyDouble);
            double penaltyValue = DynamicUtil.safeUnbox(penaltyDouble);
            double mngMoneyValue = DynamicUtil.safeUnbox(mngMoneyDouble);
            double penaltyReduceValue = DynamicUtil.safeUnbox(penaltyReduceDouble);
            double interestValue = DynamicUtil.safeUnbox(interestDouble);
            double capitalValue = DynamicUtil.safeUnbox(capitalDouble);
            double otherMoneyValue = DynamicUtil.safeUnbox(otherMoneyDouble);
            double interestReduceValue = DynamicUtil.safeUnbox(interestReduceDouble);
            // rows without an amount are hidden
            boolean hideOverduePenalty = overduePenaltyValue <= 0.0;
            boolean hidePenalty = penaltyValue <= 0.0;
            boolean hideMngMoney = mngMoneyValue <= 0.0;
            // The two reduction amounts are hidden only at exactly zero, while the other six are
            // also hidden when negative. A penaltyReduce of "-5.00" parses to -5.0 and stays
            // visible; an interest of "-5.00" is hidden.
            boolean hidePenaltyReduce = penaltyReduceValue == 0.0;
            boolean hideInterest = interestValue <= 0.0;
            boolean hideCapital = capitalValue <= 0.0;
            boolean hideOtherMoney = otherMoneyValue <= 0.0;
            boolean hideInterestReduce = interestReduceValue == 0.0;
            // These branches set bits above 0x3 in the local copy only. They leave the 0x3 test
            // below unchanged, so the visibilities and texts are applied together.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideOverduePenalty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hidePenalty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideMngMoney) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hidePenaltyReduce) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideInterest) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideCapital) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideOtherMoney) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideInterestReduce) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Example: a capital of "1000.00" gives 1000.0, so hideCapital is false and its row is
            // VISIBLE. An otherMoney of "0" gives 0.0, so its row is GONE and takes no space in
            // the layout.
            mngMoneyVisibility = hideMngMoney ? View.GONE : View.VISIBLE;
            interestVisibility = hideInterest ? View.GONE : View.VISIBLE;
            capitalVisibility = hideCapital ? View.GONE : View.VISIBLE;
            interestReduceVisibility = hideInterestReduce ? View.GONE : View.VISIBLE;
            penaltyReduceVisibility = hidePenaltyReduce ? View.GONE : View.VISIBLE;
            penaltyVisibility = hidePenalty ? View.GONE : View.VISIBLE;
            overduePenaltyVisibility = hideOverduePenalty ? View.GONE : View.VISIBLE;
            otherMoneyVisibility = hideOtherMoney ? View.GONE : View.VISIBLE;
        }
        // Text is set on every amount view even when its row is hidden. repayMoney is displayed
        // but never parsed, so no value of it hides anything.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(capitalVisibility);
            this.mboundView11.setVisibility(penaltyReduceVisibility);
            this.mboundView13.setVisibility(penaltyVisibility);
            this.mboundView15.setVisibility(otherMoneyVisibility);
            this.mboundView3.setVisibility(interestVisibility);
            this.mboundView5.setVisibility(interestReduceVisibility);
            this.mboundView7.setVisibility(mngMoneyVisibility);
            this.mboundView9.setVisibility(overduePenaltyVisibility);
            TextBindingAdapters.setPeriodText(this.tvCapital, capital);
            TextBindingAdapters.setPeriodText(this.tvMngMoney, mngMoney);
            TextBindingAdapters.setPeriodText(this.tvInterest, interest);
            TextBindingAdapters.setPeriodText(this.tvInterestReduce, interestReduce);
            TextBindingAdapters.setPeriodText(this.tvOtherMoney, otherMoney);
            TextBindingAdapters.setPeriodText(this.tvRepayMoney, repayMoney);
            TextBindingAdapters.setPeriodText(this.tvPenalty, penalty);
            TextBindingAdapters.setPeriodText(this.tvOverduePenalty, overduePenalty);
            TextBindingAdapters.setPeriodText(this.tvPenaltyReduce, penaltyReduce);
        }
    }
    public static ViewPreviewDetailBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws a RuntimeException
        // before the binding is built.
        if (!"layout/view_preview_detail_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ViewPreviewDetailBinding(bindingComponent, root);
    }
}
