/*
 * Exposes the root LinearLayout, a PinnedHeaderListView and an error TextView of the phone-change
 * layout, and accepts a SelectPhoneActivity as its one variable. invalidateAll sets dirty bit 0x2.
 * executeBindings takes and clears the bits without writing to any view, so the list and error
 * text are left for the caller to fill.
 */
package com.telvovan.libcredit.binding;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;

public class PhoneChangeActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list and error views are found by id into slots 1 and 2; slot 0 is the root, found
        // by its tag.
        sViewsWithIds.put(R.id.listview, 1);
        sViewsWithIds.put(R.id.tv_error, 2);
    }

    private final android.widget.LinearLayout llRoot;
    public final in.srain.cube.views.ptr.loadmore.PinnedHeaderListView listview;
    public final android.widget.TextView tvError;
    private com.telvovan.libcredit.activity.SelectPhone.SelectPhoneActivity activity;

    private long mDirtyFlags = -1;

    public PhoneChangeActivityBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listview = (in.srain.cube.views.ptr.loadmore.PinnedHeaderListView) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Only the root came from a tag, so it is the only view whose tag is cleared.
        this.llRoot.setTag(null);
        this.tvError = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2, which makes hasPendingBindings true until the next
            // executeBindings pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setActivity(com.telvovan.libcredit.activity.SelectPhone.SelectPhoneActivity activity) {
        // Only stores the reference; this setter sets no dirty bit and requests no rebind.
        this.activity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the activity id. A value of another type throws ClassCastException
        // on the cast.
        switch (variableId) {
            case BR.activity :
                setActivity((com.telvovan.libcredit.activity.SelectPhone.SelectPhoneActivity) variable);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }

    public static PhoneChangeActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check keeps a view from another layout from being cast into these fields.
        if (!"layout/libcredit_activity_phone_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneChangeActivityBinding(bindingComponent, view);
    }
}
