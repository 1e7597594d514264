/*
 * Binds the repayment success layout, a root and a done button, to a RepaymentSuccessActivity and
 * forwards done-button clicks to the activity's onClick. setActivity sets bit 0x2 and requests a
 * rebind, invalidateAll sets 0x4, and executeBindings acts on either through mask 0x6. A label
 * string can also be supplied through setLabel or setVariable. It is kept in a field, and
 * executeBindings does not read it.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telvovan.libcore.BR;
import com.telvovan.libcore.activity.RepaymentSuccessActivity;

public class RepaymentSuccessBinding extends ViewDataBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means both views are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    public final Button btnDone;
    private final LinearLayout llRoot;
    // variables
    private java.lang.String label;
    private RepaymentSuccessActivity activity;
    private RepaymentSuccessClickHandler clickHandler;
    /**
     * Starts at -1, so hasPendingBindings is true until the first pass. The constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public RepaymentSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.btnDone = (Button) bindings[1];
        this.btnDone.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // invalidate all to run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit here, and it falls inside the 0x6 mask.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    public void setLabel(java.lang.String label) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.label = label;
    }
    public void setActivity(RepaymentSuccessActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        // generated BR id of this variable
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Both the label and activity ids are accepted. Any other id returns false.
            case BR.label:
                setLabel((String) variable);
                return true;
            case BR.activity:
                setActivity((RepaymentSuccessActivity) variable);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable declarations
        com.telvovan.libcore.binding.RepaymentSuccessBinding.RepaymentSuccessClickHandler clickListener = null;
        RepaymentSuccessActivity activity = this.activity;

        // dirtyFlag calculations
        boolean activityChanged = (dirtyFlags & 0x6l) != 0;


        if (activityChanged) {
        if (activity != null) {
            if (clickHandler == null) {
                // One handler is created lazily and reused for later activities.
                clickListener = new RepaymentSuccessClickHandler().setActivity(activity);
                clickHandler = clickListener;
            }
 else {
                clickListener = clickHandler.setActivity(activity);
            }
        }
        }
        if (activityChanged) {

            // A null activity leaves a null listener, detaching clicks from the button.
            this.btnDone.setOnClickListener(clickListener);
        }
    }
    public static RepaymentSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted.
        if (!"layout/activity_repayment_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepaymentSuccessBinding(bindingComponent, view);
    }

    public static class RepaymentSuccessClickHandler implements android.view.View.OnClickListener{
        private RepaymentSuccessActivity activity;
        public RepaymentSuccessClickHandler setActivity(RepaymentSuccessActivity activity) {
            this.activity = activity;
            // Null for a null activity, so the button ends up with no listener.
            return this.activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.activity.onClick(view);
        }
    }
}
