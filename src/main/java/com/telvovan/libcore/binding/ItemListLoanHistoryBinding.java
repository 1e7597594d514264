/*
 * Binds one loan-history list row to a LoanHistoryBean.Res.ListBean item, filling the date and
 * money texts from its apply time and loan amount. setItem() sets bit 0x2 and requests a rebind.
 * executeBindings() clears the flags under the lock, reads both values when 0x2 or the full-rebind
 * bit 0x4 is set, and hands them to static formatting helpers. The description, time and status
 * texts are looked up by id and get no values here.
 */
package com.telvovan.libcore.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.config.TextBindingAdapters;
import com.telvovan.libcore.model.LoanHistoryBean;
import com.telvovan.libcore.model.LoanProgressBean;

public class ItemListLoanHistoryBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are views found by id; slots 0 to 2 are the root, money and date views, whose
     * tags are cleared after lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loan_dec, 3);
        sViewsWithIds.put(R.id.loan_time, 4);
        sViewsWithIds.put(R.id.loan_status, 5);
    }

    public final TextView dateText;
    public final TextView decText;
    public final TextView moneyText;
    public final TextView statusText;
    public final TextView timeText;
    private final RelativeLayout rootLayout;
    private LoanHistoryBean.Res.ListBean item;
    /**
     * 0x2 means the item changed and 0x4 a full rebind; executeBindings() tests both through 0x6.
     */
    private long dirtyFlags = -1;

    public ItemListLoanHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, so changes inside the item show only after
        // setItem() or invalidateAll() runs again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.decText = (TextView) bindings[3];
        this.moneyText = (TextView) bindings[1];
        this.moneyText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.timeText = (TextView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which the 0x6 mask covers.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call sets the item bit and schedules a rebind, even when the same item is passed again.
     */
    public void setItem(LoanHistoryBean.Res.ListBean Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.item:
                setItem((LoanHistoryBean.Res.ListBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemLoanApplyTime = null;
        String itemLoanMoney = null;
        LoanHistoryBean.Res.ListBean item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {


            // A null item leaves both values null, and they are still passed on below.
            if (item != null) {
                // read item.loanApplyTime
                itemLoanApplyTime = item.getLoanApplyTime();
                // read item.loanMoney
                itemLoanMoney = item.getLoanMoney();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The date is formatted by the static helper declared on
            // LoanProgressBean.Res.ListBean; the money text gets the amount with the yuan string
            // resource as the third argument.
            LoanProgressBean.Res.ListBean.setApplyTime(this.dateText, itemLoanApplyTime);
            TextBindingAdapters.setFormattedText(this.moneyText, itemLoanMoney, this.moneyText.getResources().getString(R.string.yuan));
        }
    }

    public static ItemListLoanHistoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root that is not tagged for this layout.
        if (!"layout/item_list_loan_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListLoanHistoryBinding(bindingComponent, view);
    }
}
