/*
 * Exposes the web screen's views as typed fields: a title bar with back, close, title and
 * operation items, an extra view, and a WebView. It holds no variables. setVariable rejects every
 * id, and executeBindings only clears the dirty mask, so the class serves as a holder of view
 * references for the inflated layout.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;

public class WebBinding extends ViewDataBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven views in slots 1 to 7 are found by resource id. Only the root in slot 0 comes from a
     * tag, so only its tag is cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_translate, 1);
        sViewsWithIds.put(R.id.rl_web_title, 2);
        sViewsWithIds.put(R.id.iv_web_back, 3);
        sViewsWithIds.put(R.id.tv_web_close, 4);
        sViewsWithIds.put(R.id.tv_web_title, 5);
        sViewsWithIds.put(R.id.tv_web_operation, 6);
        sViewsWithIds.put(R.id.webview, 7);
    }
    // views
    public final TextView tvWebBack;
    private final LinearLayout llRoot;
    public final RelativeLayout rlWebTitle;
    public final TextView tvWebClose;
    public final TextView tvWebOperation;
    public final TextView tvWebTitle;
    public final View viewTranslate;
    public final WebView webView;
    /**
     * Starts at -1 and becomes 0x2 after invalidateAll. hasPendingBindings stays true until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public WebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slot 3 is the view registered above under R.id.iv_web_back, and it is cast to TextView.
        this.tvWebBack = (TextView) bindings[3];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlWebTitle = (RelativeLayout) bindings[2];
        this.tvWebClose = (TextView) bindings[4];
        this.tvWebOperation = (TextView) bindings[6];
        this.tvWebTitle = (TextView) bindings[5];
        this.viewTranslate = (View) bindings[1];
        this.webView = (WebView) bindings[7];
        setRootTag(root);
        // invalidate all to run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // There is nothing to push to views. Clearing the mask is the whole pass, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    public static WebBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, or a RuntimeException is thrown.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebBinding(bindingComponent, view);
    }


}
