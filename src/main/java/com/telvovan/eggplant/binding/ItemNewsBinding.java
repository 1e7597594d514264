/*
 * View holder for a news list item. It looks up its views once and exposes them as fields. It
 * declares no variables, so setVariable rejects every id and executeBindings only clears the dirty
 * flags. All item content is set through the view fields.
 */
package com.telvovan.eggplant.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;

public class ItemNewsBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The inner relative layout sits in slot 1 and the other views in slots 2 to 7; slot 0 is
        // the root linear layout, found by its layout tag.
        sViewsWithIds.put(R.id.rl_root, 1);
        sViewsWithIds.put(R.id.fl_left, 2);
        sViewsWithIds.put(R.id.tv_icon, 3);
        sViewsWithIds.put(R.id.tv_notification, 4);
        sViewsWithIds.put(R.id.tv_notify_content, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.view_divide, 7);
    }
    // views
    public final FrameLayout leftLayout;
    private final android.widget.LinearLayout rootLayout;
    public final RelativeLayout rootRelativeLayout;
    public final TextView dateText;
    public final TextView iconText;
    public final TextView notificationText;
    public final TextView notifyContentText;
    public final View viewDivide;
    // holds rebinding state
    private long mDirtyFlags = -1L;

    public ItemNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an 8-slot array in one pass over the view tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        
        this.leftLayout = (FrameLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root is located by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.rootRelativeLayout = (RelativeLayout) bindings[1];
        this.dateText = (TextView) bindings[6];
        this.iconText = (TextView) bindings[3];
        this.notificationText = (TextView) bindings[4];
        this.notifyContentText = (TextView) bindings[5];
        this.viewDivide = (View) bindings[7];
        
        setRootTag(root);
        // With no variables to bind, this only marks the binding dirty and requests a rebind that
        // changes no view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this class uses.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True only between invalidateAll and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns false, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; it makes hasPendingBindings return false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    

    public static ItemNewsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is this item layout's tag.
        if (!"layout/item_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsBinding(bindingComponent, view);
    }
}
