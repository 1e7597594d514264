/*
 * Binds the forgot-password setting layout. It looks up the password field, the show-password
 * check box and the next button, and wires the button's clicks to
 * ForgetLoginPwdSettingActivity.onClick. setActivity sets bit 1 and invalidateAll sets bit 2 of
 * mDirtyFlags. executeBindings takes and clears the flags and re-wires the listener when either
 * bit was set. The password field and check box are exposed as fields for the activity to use
 * directly.
 */
package com.telvovan.eggplant.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.telvovan.commonlib.view.MyClearableEditText;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.login.ForgetLoginPwdSetting.ForgetLoginPwdSettingActivity;
import com.telvovan.libcore.BR;

public class ActivityForgetLoginPwdSettingBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The password field goes to slot 2 and the check box to slot 3; the root and next button
        // are found by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.cb_show_password, 3);
    }
    // views
    public final Button nextButton;
    public final CheckBox showPasswordCheckBox;
    public final MyClearableEditText passwordEdit;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private ForgetLoginPwdSettingActivity activity;
    private ForgetLoginPwdSettingClickListener clickListener;
    // holds rebinding state
    private long mDirtyFlags = -1L;

    public ActivityForgetLoginPwdSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 4-slot array in a single scan of the view tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        
        this.nextButton = (android.widget.Button) bindings[1];
        // Drops the lookup tag after the button is captured.
        this.nextButton.setTag(null);
        this.passwordEdit = (com.telvovan.commonlib.view.MyClearableEditText) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showPasswordCheckBox = (android.widget.CheckBox) bindings[3];
        
        setRootTag(root);
        // Flags become 2 so the first executeBindings pass sets up the button listener.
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
            // Reports pending work until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setActivity(ForgetLoginPwdSettingActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // OR preserves a full-invalidation bit that may already be set.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity id is handled; other ids return false.
        switch (variableId) {
            case BR.activity :
                setActivity((ForgetLoginPwdSettingActivity) variable);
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
        // Reads and clears the flags atomically under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetLoginPwdSettingActivity activity = this.activity;
        ForgetLoginPwdSettingClickListener javaLangObjectNullForgetLoginPwdSettingActivityActivity = null;

        // Mask 0x3 matches an activity change (1) or full invalidation (2).
        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {
                if (clickListener == null) {
                    clickListener = new ForgetLoginPwdSettingClickListener();
                }
                // The listener object is created once. A null activity leaves the local null and
                // clears the next button's listener.
                javaLangObjectNullForgetLoginPwdSettingActivityActivity = clickListener.setActivity(activity);
            }
            this.nextButton.setOnClickListener(javaLangObjectNullForgetLoginPwdSettingActivityActivity);
        }
    }

    public static ActivityForgetLoginPwdSettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag or a RuntimeException is thrown.
        if (!"layout/activity_forget_login_pwd_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetLoginPwdSettingBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class ForgetLoginPwdSettingClickListener implements android.view.View.OnClickListener{
        private ForgetLoginPwdSettingActivity activity;

        public ForgetLoginPwdSettingClickListener setActivity(ForgetLoginPwdSettingActivity activity) {
            this.activity = activity;
            // Yields null for a null activity so the button gets no listener.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the activity.
            activity.onClick(arg0);
        }
    }
}
