/*
 * Captures the root, title and phone text views of a phone-list row, and holds a PhoneListAdapter
 * as its itemHandler variable. The setter only stores the handler: it neither sets dirty bits nor
 * requests a rebind. executeBindings writes nothing, so callers fill tvTitle and tvPhone directly.
 */
package com.telvovan.libcredit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.libcredit.adapter.PhoneListAdapter;

import org.apache.cordova.R;

public class ItemListPhoneBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The title view sits in slot 1 and the phone view in slot 2. These are the only id-mapped
     * views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.telvovan.eggplant.R.id.phone, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView tvPhone;
    public final TextView tvTitle;
    // variables
    private PhoneListAdapter mItemHandler;

    private long dirtyFlags = -1;
    /**
     * The 0 means no observed objects. The three slots cover the root and the two id-mapped views.
     */
    public ItemListPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPhone = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the only bit ever set. It makes the binding report pending work until executeBindings
     * runs.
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
     * Accepts only itemHandler and returns false for any other id. A value that is not a
     * PhoneListAdapter fails the cast.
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
     * Throws unless the root carries this row layout's tag.
     */
    public static ItemListPhoneBinding bindFromView(View root, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/libcredit_item_list_phone_0".equals(root.getTag())) {
            return new ItemListPhoneBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
