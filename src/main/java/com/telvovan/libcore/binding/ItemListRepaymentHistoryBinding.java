/*
 * Holds the views of one repayment-history row and a RepaymentHistoryAdapter reference for it. The
 * three text views are found by id and exposed as public fields, while the binding writes nothing
 * to them. setItem() only stores the reference, without touching dirtyFlags or requesting a
 * rebind, and executeBindings() only clears the flags.
 */
package com.telvovan.libcore.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.adapter.RepaymentHistoryAdapter;

public class ItemListRepaymentHistoryBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are the text views found by id; only the root in slot 0 has its tag cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_repayed_money, 1);
        sViewsWithIds.put(R.id.tv_repayment_type_time, 2);
        sViewsWithIds.put(R.id.tv_repay_status, 3);
    }

    private final LinearLayout rootLayout;
    public final TextView statusText;
    public final TextView repayedMoneyText;
    public final TextView repaymentTypeTimeText;
    private RepaymentHistoryAdapter item;
    /**
     * -1 and the 0x2 set by invalidateAll only make the first pass run; executeBindings() applies nothing.
     */
    private long dirtyFlags = -1;

    public ItemListRepaymentHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are registered, so onFieldChange() has nothing to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.repayedMoneyText = (TextView) bindings[1];
        this.repaymentTypeTimeText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
     * Stores the reference only; no bit is set and no rebind is requested, so hasPendingBindings()
     * is unaffected.
     */
    public void setItem(RepaymentHistoryAdapter Item) {
        this.item = Item;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.item:
                setItem((RepaymentHistoryAdapter) variable);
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
        // Clearing the flags is the whole pass, which makes hasPendingBindings() false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemListRepaymentHistoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's is rejected with an exception.
        if (!"layout/item_list_repayment_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListRepaymentHistoryBinding(bindingComponent, view);
    }
}
