/*
 * Binds the forgot-password phone layout. It looks up the phone edit field and the submit button,
 * and wires the button's clicks to ForgetLoginPwdPhoneActivity.onClick. setActivity sets bit 1 and
 * invalidateAll sets bit 2 of mDirtyFlags. executeBindings clears the flags and re-wires the
 * listener when either bit was set. The phone field is only exposed for the activity to read;
 * nothing is bound into it.
 */
package com.telvovan.eggplant.binding;

import android.view.View;
import android.widget.Button;

import com.telvovan.commonlib.view.MyClearableEditText;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity;
import com.telvovan.libcore.BR;

public class ActivityForgetLoginPwdPhoneBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the phone field is found by id, in slot 2; the root and submit button are found by
        // their layout tags.
        sViewsWithIds.put(R.id.et_phone, 2);
    }
    // views
    public final Button submitButton;
    public final MyClearableEditText phoneEdit;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private ForgetLoginPwdPhoneActivity activity;
    private ForgetLoginPwdPhoneClickListener clickListener;
    // holds rebinding state
    private long mDirtyFlags = -1L;

    public ActivityForgetLoginPwdPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 3-slot array: root, submit button and phone field.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        
        this.submitButton = (android.widget.Button) bindings[1];
        // Clears the lookup tag once the button has been captured.
        this.submitButton.setTag(null);
        this.phoneEdit = (com.telvovan.commonlib.view.MyClearableEditText) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        // Flags become 2, so the first pass attaches the listener if an activity is already set,
        // or clears it otherwise.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setActivity(ForgetLoginPwdPhoneActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // OR keeps a pending full invalidation.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the activity variable.
        switch (variableId) {
            case BR.activity :
                setActivity((ForgetLoginPwdPhoneActivity) variable);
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
        // Swaps the flags out under the lock so concurrent setters are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetLoginPwdPhoneActivity activity = this.activity;
        ForgetLoginPwdPhoneClickListener javaLangObjectNullForgetLoginPwdPhoneActivityActivity = null;

        // Mask 0x3 means the activity changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {
                if (clickListener == null) {
                    clickListener = new ForgetLoginPwdPhoneClickListener();
                }
                // With a null activity the local stays null, and the submit button loses its click
                // listener.
                javaLangObjectNullForgetLoginPwdPhoneActivityActivity = clickListener.setActivity(activity);
            }
            this.submitButton.setOnClickListener(javaLangObjectNullForgetLoginPwdPhoneActivityActivity);
        }
    }

    public static ActivityForgetLoginPwdPhoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's tag.
        if (!"layout/activity_forget_login_pwd_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetLoginPwdPhoneBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class ForgetLoginPwdPhoneClickListener implements android.view.View.OnClickListener{
        private ForgetLoginPwdPhoneActivity activity;

        public ForgetLoginPwdPhoneClickListener setActivity(ForgetLoginPwdPhoneActivity activity) {
            this.activity = activity;
            // Returns null for a null activity so no listener is installed.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity.
            activity.onClick(arg0);
        }
    }
}
