/*
 * Binds libcredit_activity_face. It holds two views, the root in slot 0 and the fl_content frame
 * in slot 1, and has no variables or expressions to apply. Because of this, rebinding only resets
 * the pending flag.
 */
package com.telvovan.libcredit.binding;

import com.telvovan.eggplant.R;

/**
 * Binding for libcredit_activity_face: only the frame its fragment is added to.
 */
public class FaceBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This maps the id-only frame to slot 1 of the mapBindings array.
        sViewsWithIds.put(R.id.fl_content, 1);
    }

    private final android.widget.LinearLayout llRoot;
    public final android.widget.FrameLayout flContent;

    private long mDirtyFlags = -1;

    public FaceBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Slots are read by index, so the count 2 passed to mapBindings must cover both indexes.
        this.flContent = (android.widget.FrameLayout) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this so hasPendingBindings is true until the first binding
            // pass.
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
        // A layout without variables reports every id as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work done here.
            mDirtyFlags = 0;
        }
    }

    public static FaceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws instead of being bound as the wrong layout.
        if (!"layout/libcredit_activity_face_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaceBinding(bindingComponent, view);
    }
}
