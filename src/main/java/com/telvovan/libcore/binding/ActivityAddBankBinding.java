/*
 * Data binding for the add-bank layout. It holds the root and the submit button and forwards the
 * button's clicks to AddBankActivity.onClick. Setting the activity marks bit 0x1 dirty,
 * invalidateAll marks bit 0x2, and both request a rebind. executeBindings then takes and clears
 * the flags and sets or clears the click listener. bind checks the root's layout tag before
 * building the object.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telvovan.libcore.BR;
import com.telvovan.libcore.activity.deposit.AddBank.AddBankActivity;

public class ActivityAddBankBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button btnSubmit;
    public final LinearLayout llRoot;
    // variables
    private AddBankActivity activity;
    // listeners
    private AddBankClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityAddBankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings finds the two tagged views, the root at index 0 and the button at index 1.
        // Their binding tags are then cleared with setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[1];
        this.btnSubmit.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * This replaces the flags instead of ORing them, so a pending 0x1 bit is dropped.
     * executeBindings treats 0x1 and 0x2 alike through its single 0x3 mask, so the next pass still
     * rebinds the listener.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * The activity is stored before the flag is raised, so the next executeBindings reads the new
     * value.
     */
    public void setActivity(AddBankActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.activity:
                setActivity((AddBankActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setActivity arriving during the pass
        // therefore marks the binding dirty again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddBankClickListener activityOnSubmitAndroidViewViewOnClickListener = null;
        AddBankActivity activity = this.activity;
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // the listener is created once and reused
                    if (clickListener == null) {
                            clickListener = new AddBankClickListener();
                    }
                    // The listener's setActivity returns null for a null activity. A cleared
                    // activity therefore removes the button's listener instead of leaving one that
                    // forwards to null.
                    activityOnSubmitAndroidViewViewOnClickListener = clickListener.setActivity(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSubmit.setOnClickListener(activityOnSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AddBankClickListener implements android.view.View.OnClickListener{
        private AddBankActivity activity;
        /**
         * Returns itself only when an activity is given, so executeBindings can pass the result
         * straight to setOnClickListener.
         */
        public AddBankClickListener setActivity(AddBankActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.activity.onClick(arg0);
        }
    }
    public static ActivityAddBankBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's binding tag, such as a view from another layout,
        // is rejected with a RuntimeException.
        if (!"layout/activity_add_bank_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityAddBankBinding(bindingComponent, root);
    }
}
