/*
 * Gives typed access to the root LinearLayout and a FrameLayout content container of the OCR name
 * layout. There are no variables, so the dirty flags only track the full refresh requested by
 * invalidateAll, and executeBindings merely clears them.
 */
package com.telvovan.libcredit.binding;

import com.telvovan.eggplant.R;

public class OcrNameActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The content frame is looked up by id into slot 1; slot 0, the root, is found through its
        // tag.
        sViewsWithIds.put(R.id.fl_content, 1);
    }

    private final android.widget.LinearLayout llRoot;
    public final android.widget.FrameLayout flContent;

    private long mDirtyFlags = -1;

    public OcrNameActivityBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.flContent = (android.widget.FrameLayout) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the root has been mapped.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; hasPendingBindings stays true until executeBindings
            // zeroes it.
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
        // No variables are declared, so every id is refused with false.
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
            // Clearing the flags is all that is needed, because no view here depends on bound
            // data.
            mDirtyFlags = 0;
        }
    }

    public static OcrNameActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root view lacks this layout's tag, including when its tag is null.
        if (!"layout/libcredit_activity_ocr_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OcrNameActivityBinding(bindingComponent, view);
    }
}
