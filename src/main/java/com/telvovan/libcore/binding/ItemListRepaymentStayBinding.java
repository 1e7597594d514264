/*
 * Binds one pending-repayment list row to a RepaymentBean.Res.RepayPlanListBean: a check box, the
 * repay amount, the period text, the product name, the remaining time and the repay date.
 * Assigning the item through setVariable() stores it and calls invalidateAll(), which sets the
 * full-rebind bit 0x4 and requests a rebind. executeBindings() takes and clears the flags under
 * the lock, reads each field of the item once, builds the period string from a format resource,
 * then writes all six views. The repayment layout is only looked up by id.
 */
package com.telvovan.libcore.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.config.TextBindingAdapters;
import com.telvovan.libcore.model.RepaymentBean;

public class ItemListRepaymentStayBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the repayment layout, slot 7, is found by id; slots 0 to 6 are the root and the six
     * bound views, whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_repayment, 7);
    }

    public final CheckBox checkBox;
    public final LinearLayout repaymentLayout;
    private final RelativeLayout rootLayout;
    /**
     * These three texts are written only by executeBindings() and are not exposed as public
     * fields, unlike the other views.
     */
    private final TextView repayMoneyText;
    private final TextView termText;
    private final TextView productNameText;
    public final TextView surplusTimeText;
    public final TextView repayDateText;
    private RepaymentBean.Res.RepayPlanListBean item;
    /**
     * 0x1 means the item changed and 0x4 a full rebind, tested together as 0x5; setting the item
     * rebinds in full, so only the 0x4 bit is ever set.
     */
    private long dirtyFlags = -1;

    public ItemListRepaymentStayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, so a change to the item's checked state shows only
        // after the item is set again or invalidateAll() runs.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.repaymentLayout = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.repayMoneyText = (TextView) bindings[2];
        this.repayMoneyText.setTag(null);
        this.termText = (TextView) bindings[3];
        this.termText.setTag(null);
        this.productNameText = (TextView) bindings[4];
        this.productNameText.setTag(null);
        this.surplusTimeText = (TextView) bindings[6];
        this.surplusTimeText.setTag(null);
        this.repayDateText = (TextView) bindings[5];
        this.repayDateText.setTag(null);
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
                this.item = (RepaymentBean.Res.RepayPlanListBean) variable;
                break;
            default:
                return false;
        }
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
        // These are the values used for a null item: an unchecked box and null texts.
        boolean itemIsChecked = false;
        String itemRepayMoney = null;
        String termTextResourcesGetStringRStrPeriodInfoItemTermNumItemTermTotal = null;
        String itemTermNum = null;
        String itemProductName = null;
        String itemTermTotal = null;
        String itemSurplusTime = null;
        String itemSurplusUnit = null;
        String itemRepayDate = null;
        RepaymentBean.Res.RepayPlanListBean item = this.item;

        if ((dirtyFlags & 0x5L) != 0) {


            // All eight values are read together; with a null item they keep the defaults above.
            if (item != null) {
                // read item.isChecked()
                itemIsChecked = item.isChecked();
                // read item.repayMoney
                itemRepayMoney = item.getRepayMoney();
                // read item.termNum
                itemTermNum = item.getTermNum();
                // read item.productName
                itemProductName = item.getProductName();
                // read item.termTotal
                itemTermTotal = item.getTermTotal();
                // read item.surplusTime
                itemSurplusTime = item.getSurplusTime();
                // read item.surplusUnit
                itemSurplusUnit = item.getSurplusUnit();
                // read item.repayDate
                itemRepayDate = item.getRepayDate();
            }


            // read @string/str_period_info
            termTextResourcesGetStringRStrPeriodInfoItemTermNumItemTermTotal = this.termText.getResources().getString(R.string.str_period_info, itemTermNum, itemTermTotal);
        }
        // Worked example: termNum "2" and termTotal "6" are passed in that order as the two format
        // arguments of str_period_info for the term text.
        if ((dirtyFlags & 0x5L) != 0) {
            // The check box mirrors item.isChecked() on each pass; no listener here writes taps
            // back to the item.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsChecked);
            TextBindingAdapters.setFormattedText(this.repayMoneyText, itemRepayMoney, this.repayMoneyText.getResources().getString(R.string.yuan));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.termText, termTextResourcesGetStringRStrPeriodInfoItemTermNumItemTermTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, itemProductName);
            // The remaining time and its unit are handed together with the surplus-time view to
            // the bean class's static helper.
            RepaymentBean.Res.RepayPlanListBean.createSuplusTime(this.surplusTimeText, itemSurplusTime, itemSurplusUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repayDateText, itemRepayDate);
        }
    }

    public static ItemListRepaymentStayBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with an exception.
        if (!"layout/item_list_repayment_stay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListRepaymentStayBinding(bindingComponent, view);
    }
}
