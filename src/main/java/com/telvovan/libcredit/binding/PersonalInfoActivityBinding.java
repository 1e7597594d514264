/*
 * Exposes the root LinearLayout and a FrameLayout content container of the personal-info layout,
 * with no bindable variables. invalidateAll sets a single dirty bit, and executeBindings only
 * resets it, so hasPendingBindings turns false after the first pass.
 */
package com.telvovan.libcredit.binding;

import com.telvovan.eggplant.R;

public class PersonalInfoActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is found by the content frame's id; the root in slot 0 is found by its tag.
        sViewsWithIds.put(R.id.fl_content, 1);
    }

    private final android.widget.LinearLayout llRoot;
    public final android.widget.FrameLayout flContent;

    private long mDirtyFlags = -1;

    public PersonalInfoActivityBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.flContent = (android.widget.FrameLayout) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag after lookup.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit in use; no setter sets other bits.
            mDirtyFlags = 1;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Has no variables, so any id returns false.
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
            // Taking the flags under the lock and zeroing them marks the binding as up to date; no
            // view is written.
            mDirtyFlags = 0;
        }
    }

    public static PersonalInfoActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root view whose tag does not name this layout, including one with a null tag,
        // by throwing RuntimeException.
        if (!"layout/libcredit_activity_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalInfoActivityBinding(bindingComponent, view);
    }
}
