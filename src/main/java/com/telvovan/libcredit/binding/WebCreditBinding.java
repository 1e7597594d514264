/*
 * Binds the web credit page's layout, which has no data variables. The constructor maps the tagged
 * root and the three views registered in sViewsWithIds to slots 0 to 3 and keeps them as fields,
 * then marks everything dirty so one rebind is queued. setVariable and onFieldChange accept
 * nothing, so executeBindings has nothing to write and only clears the dirty flag. bind checks the
 * layout tag before wrapping a view.
 */
package com.telvovan.libcredit.binding;

import com.telvovan.eggplant.R;

/**
 * Binding for libcredit_activity_credit_web: the page's own title bar (back, close, title); the
 * activity finds the WebView by its id.
 */
public class WebCreditBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to a binding index, which is its slot in the array mapBindings returns
     * and is read back in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_web_back, 1);
        sViewsWithIds.put(R.id.tv_web_close, 2);
        sViewsWithIds.put(R.id.tv_web_title, 3);
    }

    private final android.widget.LinearLayout llRoot;
    public final android.widget.TextView ivBack;
    public final android.widget.TextView tvClose;
    public final android.widget.TextView tvTitle;

    /**
     * Starts at -1 so every bit counts as dirty until the first executeBindings. invalidateAll
     * then sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    public WebCreditBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 4 is the number of slots: the root at 0 plus the three ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.TextView) bindings[1];
        this.tvClose = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static WebCreditBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag comes from the inflated layout, so a view from any other layout fails here
        // instead of being mapped as this one.
        if (!"layout/libcredit_activity_credit_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebCreditBinding(bindingComponent, view);
    }
}
