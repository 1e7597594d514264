/*
 * Binds one loan-schedule list row to a LoanProgressBean.Res.ListBean item, filling the date and
 * money texts from its apply time and loan amount. setItem() sets bit 0x2 and requests a rebind.
 * executeBindings() clears the flags under the lock and, when 0x2 or the full-rebind bit 0x4 is
 * set, passes both values to static formatting helpers. The description, time and status texts are
 * only looked up by id.
 */
package com.telvovan.libcore.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.config.TextBindingAdapters;
import com.telvovan.libcore.model.LoanProgressBean;

public class ItemListLoanScheduleBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by id; slots 0 to 2 are the root, money and date views, whose tags
     * the constructor clears.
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
    private LoanProgressBean.Res.ListBean item;
    /**
     * 0x2 marks a new item and 0x4 a full rebind, both tested through 0x6; -1 makes the first pass
     * refresh everything.
     */
    private long dirtyFlags = -1;

    public ItemListLoanScheduleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable fields are watched, so edits inside the item appear only after setItem()
        // or invalidateAll().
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
     * Sets the item bit and schedules a rebind on every call, with no check for the same item.
     */
    public void setItem(LoanProgressBean.Res.ListBean Item) {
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
                setItem((LoanProgressBean.Res.ListBean) variable);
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
            // Clearing under the lock means an item set during this pass schedules another pass.
            this.dirtyFlags = 0;
        }
        String itemLoanApplyTime = null;
        String itemLoanMoney = null;
        LoanProgressBean.Res.ListBean item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item both values stay null and are still written below.
            if (item != null) {
                // read item.loanApplyTime
                itemLoanApplyTime = item.getLoanApplyTime();
                // read item.loanMoney
                itemLoanMoney = item.getLoanMoney();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The apply time goes to the bean class's static date helper, and the amount goes to
            // the shared formatter with the yuan string as its third argument.
            LoanProgressBean.Res.ListBean.setApplyTime(this.dateText, itemLoanApplyTime);
            TextBindingAdapters.setFormattedText(this.moneyText, itemLoanMoney, this.moneyText.getResources().getString(R.string.yuan));
        }
    }

    public static ItemListLoanScheduleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag is rejected with an exception.
        if (!"layout/item_list_loan_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListLoanScheduleBinding(bindingComponent, view);
    }
}
