/*
 * Binds the identity card verification layout to a VerifyIdCardActivity and attaches a handler on
 * the next button that forwards clicks to the activity's onClick. The two MyClearableEditText
 * inputs and the hint text are found by id and exposed for the activity. Nothing here writes to
 * them. Bit 0x1 marks a new activity and 0x2 a full rebind, and executeBindings reattaches the
 * listener when either is set.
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
import com.telvovan.commonlib.view.MyClearableEditText;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.activity.deposit.VerifyIdCard.VerifyIdCardActivity;

public class VerifyIdCardBinding extends ViewDataBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are found by resource id. Slots 0 and 1, the root and the button, come from
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_username, 2);
        sViewsWithIds.put(R.id.textView4, 3);
        sViewsWithIds.put(R.id.et_idcard, 4);
    }
    // views
    public final Button btnNext;
    public final MyClearableEditText etIdCard;
    public final MyClearableEditText etUsername;
    private final LinearLayout llRoot;
    public final TextView tvHint;
    // variables
    private VerifyIdCardActivity activity;
    private VerifyIdCardClickHandler clickHandler;
    /**
     * Bits: 0x1 activity, 0x2 full rebind. The value is -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VerifyIdCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, one per view field.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[1];
        this.btnNext.setTag(null);
        this.etIdCard = (MyClearableEditText) bindings[4];
        this.etUsername = (MyClearableEditText) bindings[2];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvHint = (TextView) bindings[3];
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
    
    public void setActivity(VerifyIdCardActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // generated BR id of this variable
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.activity:
                setActivity((VerifyIdCardActivity) variable);
                return true;
        }
        // Only BR.activity is accepted. Any other id returns false.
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
        com.telvovan.libcore.binding.VerifyIdCardBinding.VerifyIdCardClickHandler clickListener = null;
        VerifyIdCardActivity activity = this.activity;

        // dirtyFlag calculations
        boolean activityChanged = (dirtyFlags & 0x3l) != 0;


        if (activityChanged) {
        if (activity != null) {
            if (clickHandler == null) {
                // One handler is built on first need and repointed afterwards.
                clickListener = new VerifyIdCardClickHandler().setActivity(activity);
                clickHandler = clickListener;
            }
 else {
                clickListener = clickHandler.setActivity(activity);
            }
        }
        }
        if (activityChanged) {

            // A null activity results in a null listener, so the button stops forwarding clicks.
            this.btnNext.setOnClickListener(clickListener);
        }
    }
    public static VerifyIdCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted.
        if (!"layout/activity_verify_idcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerifyIdCardBinding(bindingComponent, view);
    }

    public static class VerifyIdCardClickHandler implements android.view.View.OnClickListener{
        private VerifyIdCardActivity activity;
        public VerifyIdCardClickHandler setActivity(VerifyIdCardActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, which lets the caller clear the listener.
            return this.activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Safe from a null activity because the handler is attached only after setActivity
            // returned it.
            this.activity.onClick(view);
        }
    }
}
