/*
 * Binds the registration flow screen, whose root LinearLayout holds one FrameLayout exposed as
 * flContent for other code to place content in. The constructor maps both views through
 * mapBindings and schedules a first pass with invalidateAll. With no variables to apply,
 * executeBindings only clears the dirty flag that hasPendingBindings checks.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telvovan.eggplant.R;

/**
 * 注册流程Binding
 */
public class ActivityRegisterFlowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout llRoot;
    public  final FrameLayout flContent;

    // variables
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
    }

    public ActivityRegisterFlowBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Two slots: 0 for the root, found by its layout tag, and 1 for fl_content, taken from the
        // id table.
        Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[1];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroed under the lock so a pending pass is reported as done by hasPendingBindings.
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public static ActivityRegisterFlowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, or none, ends in a
        // RuntimeException naming the tag that was found.
        if (!"layout/activity_register_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityRegisterFlowBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared for this layout, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
