/*
 * Binds libcredit_activity_address_location. After mapBindings finds the views, one ClickListener
 * that forwards to the handler activity is attached to both btnOk and tvRefresh. State changes are
 * recorded as bits in mDirtyFlags and applied later by executeBindings. Bit 0x1 marks a new
 * handler and bit 0x2 marks a full rebind.
 */
package com.telvovan.libcredit.binding;

import com.telvovan.eggplant.R;
import com.telvovan.libcore.BR;

/**
 * Binding for libcredit_activity_address_location: the found address, and the OK and refresh
 * views whose clicks go to the handler.
 */
public class AddressLocationBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_address has no binding expression, so it is found by its id and stored in slot 3.
        // Slots 1 and 2 are the two tagged views that do have expressions.
        sViewsWithIds.put(R.id.tv_address, 3);
    }

    private final android.widget.LinearLayout llRoot;
    private final android.widget.Button btnOk;
    private final android.widget.TextView tvRefresh;
    public final android.widget.TextView tvAddress;
    private com.telvovan.libcredit.activity.AddressLocationActivity handler;
    private ClickListener mClickListener;

    /**
     * Because the initial value is -1, hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public AddressLocationBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.Button) bindings[1];
        this.btnOk.setTag(null);
        this.tvRefresh = (android.widget.TextView) bindings[2];
        this.tvRefresh.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[3];
        // Slot 0 is always the root. Setting the tags to null clears the binding tags that
        // mapBindings used to find these views.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the full-rebind bit is enough here, because executeBindings tests 0x3 and so
            // reapplies the handler either way.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setHandler(com.telvovan.libcredit.activity.AddressLocationActivity handler) {
        this.handler = handler;
        synchronized (this) {
            // Example: with flags at 0, setting a handler makes them 0x1, so the next
            // executeBindings sees 0x1 & 0x3 != 0 and sets the listeners again.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.handler :
                setHandler((com.telvovan.libcredit.activity.AddressLocationActivity) variable);
                return true;
        }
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
            // The flags are read and cleared under the lock, so a change made during binding marks
            // them dirty again for the next pass.
            mDirtyFlags = 0;
        }
        com.telvovan.libcredit.activity.AddressLocationActivity handler = this.handler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3) != 0 && handler != null) {
            // One ClickListener is kept and reused when the handler changes. A null handler leaves
            // the local listener null, so both views end up with no listener.
            mClickListener = (mClickListener == null) ? new ClickListener().setHandler(handler) : mClickListener.setHandler(handler);
            handlerOnClickAndroidViewViewOnClickListener = mClickListener;
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.btnOk.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tvRefresh.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }

    public static AddressLocationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/libcredit_activity_address_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressLocationBinding(bindingComponent, view);
    }

    public static class ClickListener implements android.view.View.OnClickListener {
        private com.telvovan.libcredit.activity.AddressLocationActivity handler;
        public ClickListener setHandler(com.telvovan.libcredit.activity.AddressLocationActivity handler) {
            this.handler = handler;
            // Returning null for a null handler is how executeBindings ends up clearing the click
            // listeners.
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            handler.onClick(arg0);
        }
    }
}
