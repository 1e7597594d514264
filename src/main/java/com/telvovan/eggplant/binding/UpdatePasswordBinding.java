/*
 * Connects the change-password layout to an UpdatePasswordActivity, whose only bound behavior is
 * receiving clicks on the submit button. The three clearable password inputs are exposed as fields
 * found by ID and get no bindings. setActivity and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then clears the flags under the lock and, if bit 0x1 or 0x2 is
 * set, wraps the activity in a reused UpdatePasswordClickListener and attaches it to the button.
 */
package com.telvovan.eggplant.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telvovan.commonlib.view.MyClearableEditText;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.updatePassword.UpdatePasswordActivity;
import com.telvovan.libcore.BR;

public class UpdatePasswordBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Slots 2 to 4 are the password inputs; slots 0 and 1, the root and the submit button, are not
     * listed and have their tags cleared.
     */
    private static final SparseIntArray sViewsWithIds;

    private UpdatePasswordActivity activity;
    private UpdatePasswordClickListener listener;
    /**
     * Bit 0x1 marks an activity change and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    public final Button btnSubmit;
    public final MyClearableEditText etConfirmPassword;
    public final MyClearableEditText etNewPassword;
    public final MyClearableEditText etOldPassword;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old_password, 2);
        sViewsWithIds.put(R.id.et_new_password, 3);
        sViewsWithIds.put(R.id.et_confirm_password, 4);
    }

    public UpdatePasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.btnSubmit = (Button) bindings[1];
        this.btnSubmit.setTag(null);
        this.etConfirmPassword = (MyClearableEditText) bindings[4];
        this.etNewPassword = (MyClearableEditText) bindings[3];
        this.etOldPassword = (MyClearableEditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The constructor sets the full-rebind flag so the first pass of executeBindings() attaches the
        // listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of OR-ing them, and 0x2 alone still satisfies the
            // 0x3 mask in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // reports whether any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * ORs in 0x1, so a full-rebind bit already pending is kept.
     */
    public void setActivity(UpdatePasswordActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding takes BR.activity rather than BR.fragment; any other id returns false.
        switch (variableId) {
            case BR.activity :
                setActivity((UpdatePasswordActivity) variable);
                return true;
        }
        return false;
    }

    // no observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // applies the dirty bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock lets a setActivity during this pass set a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdatePasswordActivity activity = this.activity;
        UpdatePasswordClickListener activityOnClickListener = null;

        // Example: construction leaves 0x2 and a later setActivity ORs in 0x1, giving 0x3; either
        // bit alone also passes, so the listener is rebuilt in every one of these cases.
        if ((dirtyFlags & 0x3L) != 0) {


            if (activity != null) {
                if (this.listener == null) {
                    this.listener = new UpdatePasswordClickListener();
                }
                activityOnClickListener = this.listener.setActivity(activity);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // A null activity leaves the local null, so the button's listener is removed.
            this.btnSubmit.setOnClickListener(activityOnClickListener);
        }
    }

    public static UpdatePasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout with a RuntimeException naming the tag
        // found.
        if ("layout/activity_update_password_0".equals(view.getTag())) {
            return new UpdatePasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Holds the activity and forwards each click, with its view, to activity.onClick; it is
     * attached only after receiving a non-null activity.
     */
    public static class UpdatePasswordClickListener implements android.view.View.OnClickListener{
        private UpdatePasswordActivity activity;

        public UpdatePasswordClickListener setActivity(UpdatePasswordActivity activity) {
            this.activity = activity;
            return (activity == null)  ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            activity.onClick(arg0);
        }
    }
}
