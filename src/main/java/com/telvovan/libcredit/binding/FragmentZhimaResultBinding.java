/*
 * Captures the views of a layout with two panels, one holding a result text and a button and the
 * other a second button, for callers to use directly. No variables or expressions are bound, so a
 * rebind only clears the dirty flag.
 */
package com.telvovan.libcredit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;

public class FragmentZhimaResultBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 5 are found by id. Slot 0 is the root, whose tag is cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_OK, 1);
        sViewsWithIds.put(R.id.tv_result, 2);
        sViewsWithIds.put(R.id.btn_complete, 3);
        sViewsWithIds.put(R.id.ll_Failed, 4);
        sViewsWithIds.put(R.id.btn_retry, 5);
    }
    // views
    public final Button btnComplete;
    public final Button btnRetry;
    public final LinearLayout llFailed;
    public final LinearLayout llOk;
    private final LinearLayout llRoot;
    public final TextView tvResult;

    private long dirtyFlags = -1;
    /**
     * The 0 means no objects are observed. The six slots cover the root and the five id-mapped
     * views.
     */
    public FragmentZhimaResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
        this.btnComplete = (Button) bindings[3];
        this.btnRetry = (Button) bindings[5];
        this.llFailed = (LinearLayout) bindings[4];
        this.llOk = (LinearLayout) bindings[1];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvResult = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1 only so that hasPendingBindings turns true and a rebind is scheduled.
     * executeBindings has nothing to write.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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

    /**
     * Declares no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, because no view in this layout depends on data.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Throws unless the root's tag names this layout.
     */
    public static FragmentZhimaResultBinding bindFromView(View root, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/libcredit_fragment_zhima_result_0".equals(root.getTag())) {
            return new FragmentZhimaResultBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
