/*
 * Captures the root and header text view of a phone-list header row, and holds a PhoneListAdapter
 * as its itemHandler variable. Storing the handler neither sets bits nor requests a rebind, and
 * executeBindings writes nothing, so callers set tvHeader's text directly.
 */
package com.telvovan.libcredit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcredit.adapter.PhoneListAdapter;

public class ItemListPhoneHeadBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the header text view is id-mapped, in slot 1. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
    }
    // views
    public final TextView tvHeader;
    private final LinearLayout llRoot;
    // variables
    private PhoneListAdapter mItemHandler;

    private long dirtyFlags = -1;
    /**
     * No objects are observed. Two slots hold the header view and the root, whose tag is cleared
     * once it is captured.
     */
    public ItemListPhoneHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.tvHeader = (TextView) bindings[1];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2 only so that hasPendingBindings reports work and a rebind is scheduled.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItemHandler(PhoneListAdapter ItemHandler) {
        mItemHandler = ItemHandler;
    }

    /**
     * Accepts only itemHandler and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.itemHandler :
                setItemHandler((PhoneListAdapter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending bits, because no view reads a variable.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Throws unless the root carries the header layout's tag.
     */
    public static ItemListPhoneHeadBinding bindFromView(View root, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/libcredit_item_list_phone_head_0".equals(root.getTag())) {
            return new ItemListPhoneHeadBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
