/*
 * Binds libcredit_activity_fast_apply_yys_auth, which has no variables and no expressions. The
 * only mapped view is the root, in slot 0. The dirty flag exists only so that hasPendingBindings
 * works.
 */
package com.telvovan.libcredit.binding;

/**
 * Binding for libcredit_activity_fast_apply_yys_auth; its activity adds the fragment by the id
 * fl_content, so the binding holds the root only.
 */
public class ApplyYysAuthBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout llRoot;

    private long mDirtyFlags = -1;

    public ApplyYysAuthBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // This sets the flag to 1 and asks for a rebind. The constructor calls it so the binding
        // starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    public static ApplyYysAuthBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the layout's own tag is accepted; any other view throws.
        if (!"layout/libcredit_activity_fast_apply_yys_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyYysAuthBinding(bindingComponent, view);
    }
}
