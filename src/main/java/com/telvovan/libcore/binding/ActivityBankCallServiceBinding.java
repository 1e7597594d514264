/*
 * Data binding for the bank call-service layout. It exposes that layout's rows and text views and
 * forwards the call button's clicks to BankCallServiceActivity.onClick. executeBindings sets
 * nothing on the rows or text views; they are only exposed as fields. The dirty flags work as in
 * the add-bank binding: 0x1 for a new activity, 0x2 for invalidateAll, and one 0x3 check in
 * executeBindings.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.activity.BankCallServiceActivity;

public class ActivityBankCallServiceBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots in the bindings array. These views carry no binding tag and are
        // found by id, which is why the constructor never clears their tags. Slots 0 and 1 hold
        // the tagged root and call button.
        sViewsWithIds.put(R.id.ll_name, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.ll_idcard, 4);
        sViewsWithIds.put(R.id.tv_idcard, 5);
        sViewsWithIds.put(R.id.ll_marry, 6);
        sViewsWithIds.put(R.id.tv_bank_no, 7);
        sViewsWithIds.put(R.id.ll_schooling, 8);
        sViewsWithIds.put(R.id.tv_schooling, 9);
        sViewsWithIds.put(R.id.tv_no_change, 10);
    }
    public final Button btnCall;
    public final LinearLayout llIdcard;
    public final LinearLayout llMarry;
    public final LinearLayout llName;
    public final LinearLayout llSchooling;
    // views
    private final LinearLayout mboundView0;
    public final TextView tvBankNo;
    public final TextView tvIdcard;
    public final TextView tvName;
    public final TextView tvNoChange;
    public final TextView tvSchooling;
    // variables
    private BankCallServiceActivity activity;
    // listeners
    private BankCallServiceClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBankCallServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 11 slots: 0 and 1 filled from tags, 2 to 10 filled from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCall = (Button) bindings[1];
        this.btnCall.setTag(null);
        this.llIdcard = (LinearLayout) bindings[4];
        this.llMarry = (LinearLayout) bindings[6];
        this.llName = (LinearLayout) bindings[2];
        this.llSchooling = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBankNo = (TextView) bindings[7];
        this.tvIdcard = (TextView) bindings[5];
        this.tvName = (TextView) bindings[3];
        this.tvNoChange = (TextView) bindings[10];
        this.tvSchooling = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * This overwrites any pending 0x1 bit with 0x2. Both bits fall inside the 0x3 mask, so the
     * click listener is still rebound on the next pass.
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
     * The new activity is assigned before the flag is set, so the rebind this requests sees it.
     */
    public void setActivity(BankCallServiceActivity Activity) {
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
                setActivity((BankCallServiceActivity) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, matching the 0 passed to the super constructor. A field
     * change therefore never triggers a rebind here.
     */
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
        // Taking and clearing the flags under the lock means a setActivity during this pass leaves
        // a fresh dirty bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankCallServiceClickListener activityOnCallAndroidViewViewOnClickListener = null;
        BankCallServiceActivity activity = this.activity;
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // the listener is created once and reused
                    if (clickListener == null) {
                            clickListener = new BankCallServiceClickListener();
                    }
                    // A null activity leaves the local listener null, and the button's listener is
                    // then cleared below.
                    activityOnCallAndroidViewViewOnClickListener = clickListener.setActivity(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCall.setOnClickListener(activityOnCallAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BankCallServiceClickListener implements android.view.View.OnClickListener{
        private BankCallServiceActivity activity;
        /**
         * Returning null for a null activity lets the caller clear the button's listener in the
         * same assignment.
         */
        public BankCallServiceClickListener setActivity(BankCallServiceActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.activity.onClick(arg0);
        }
    }
    public static ActivityBankCallServiceBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws a RuntimeException
        // before construction.
        if (!"layout/activity_bank_call_service_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityBankCallServiceBinding(bindingComponent, root);
    }
}
