/*
 * Exposes the news screen's root layout and its list view for the caller to fill. The layout has
 * no variables or expressions, so the class tracks only one invalidate-all bit, and
 * executeBindings clears it without applying anything.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telvovan.eggplant.R;

public class NewsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list has an id but no expression, so it is found by id and placed in slot 1.
        sViewsWithIds.put(R.id.lv_news, 1);
    }
    /**
     * All bits set until the first executeBindings() pass clears them.
     */
    private long mDirtyFlags = -1L;
    // views
    public final ListView newsListView;
    private final LinearLayout rootLayout;

    public NewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 2 slots: the root, found by tag, in slot 0 and the list in slot 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.newsListView = (ListView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // With no variables declared, the invalidate-all flag is bit 0x1 here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since no variable exists in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _mLocalFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, but clearing the flags lets hasPendingBindings() report false
            // after the pass.
            mDirtyFlags = 0;
        }
    }

    public static NewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view has to carry the tag of this layout
        if (!"layout/activity_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsBinding(bindingComponent, view);
    }
}
