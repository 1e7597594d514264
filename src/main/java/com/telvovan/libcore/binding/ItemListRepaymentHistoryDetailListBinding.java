/*
 * Binds one repayment-history detail row to a RepayPlanList.RepayPlanListBean, filling the money,
 * product name and term texts. Setting the item through setVariable() stores it and calls
 * invalidateAll(), so every assignment triggers a full rebind. executeBindings() then takes and
 * clears the flags under the lock, reads the item's fields and writes them through text adapters.
 * The loan-number text is only looked up by id.
 */
package com.telvovan.libcore.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.config.TextBindingAdapters;
import com.telvovan.libcore.model.RepayPlanList;

public class ItemListRepaymentHistoryDetailListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the loan-number view, slot 4, is found by id; slots 0 to 3 are the root and the three
     * bound texts.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_loan_no, 4);
    }

    private final RelativeLayout rootLayout;
    public final TextView moneyText;
    public final TextView loanNoText;
    public final TextView productNameText;
    public final TextView termText;
    private RepayPlanList.RepayPlanListBean item;
    /**
     * 0x2 is the item bit and 0x4 a full rebind; setting the item rebinds in full, so only the
     * full-rebind bit is ever set here.
     */
    private long dirtyFlags = -1;

    public ItemListRepaymentHistoryDetailListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, so changes inside the item appear only after it is
        // set again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.moneyText = (TextView) bindings[1];
        this.moneyText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loanNoText = (TextView) bindings[4];
        this.productNameText = (TextView) bindings[3];
        this.productNameText.setTag(null);
        this.termText = (TextView) bindings[2];
        this.termText.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.item:
                this.item = (RepayPlanList.RepayPlanListBean) variable;
                break;
            default:
                return false;
        }
        // Every accepted assignment ends in full invalidation, which replaces pending bits with
        // 0x4 and requests a rebind.
        invalidateAll();
        return true;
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
        String itemTermNum = null;
        String termTextResourcesGetStringRStringStrRepayHistoryDetailListTerm = null;
        String itemRepayedMoney = null;
        String itemProductName = null;
        String itemTermTotal = null;
        RepayPlanList.RepayPlanListBean item = this.item;

        // This always passes after setVariable() or invalidateAll(), since both leave 0x4 set.
        if ((dirtyFlags & 0x6L) != 0) {


            // Without an item every value below stays null.
            if (item != null) {
                // read item.termNum
                itemTermNum = item.getTermNum();
                // read item.repayedMoney
                itemRepayedMoney = item.getRepayedMoney();
                // read item.productName
                itemProductName = item.getProductName();
                // read item.termTotal
                itemTermTotal = item.getTermTotal();
            }


            // read @string/str_repay_history_detail_list_term
            termTextResourcesGetStringRStringStrRepayHistoryDetailListTerm = this.termText.getResources().getString(R.string.str_repay_history_detail_list_term, itemTermNum, itemTermTotal);
        }
        // The term string is the str_repay_history_detail_list_term format filled with termNum and
        // then termTotal; with no item both arguments are null.
        if ((dirtyFlags & 0x6L) != 0) {
            // The repaid amount goes to the shared formatter with the yuan string resource as its
            // third argument.
            TextBindingAdapters.setFormattedText(this.moneyText, itemRepayedMoney, this.moneyText.getResources().getString(R.string.yuan));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, itemProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.termText, termTextResourcesGetStringRStringStrRepayHistoryDetailListTerm);
        }
    }

    public static ItemListRepaymentHistoryDetailListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root not tagged for this layout by throwing.
        if (!"layout/item_list_repayment_history_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListRepaymentHistoryDetailListBinding(bindingComponent, view);
    }
}
