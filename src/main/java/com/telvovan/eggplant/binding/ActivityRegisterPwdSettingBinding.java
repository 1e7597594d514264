/*
 * Links the password setup step of registration to its RegisterPwdSettingActivity by forwarding
 * the submit button's clicks to the activity's onClick. The password field and the show-password
 * check box are only exposed, and no expression writes to them. setActivity sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings acts when either bit of mask 0x3 is set, repointing
 * one shared RegisterPwdClickListener at the activity and attaching it to the button. While no
 * activity is set, it attaches null.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.telvovan.commonlib.view.MyClearableEditText;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.login.RegisterPwdSetting.RegisterPwdSettingActivity;
import com.telvovan.libcore.BR;

/**
 * 注册密码设置页布局绑定
 */
public class ActivityRegisterPwdSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * et_password takes slot 2 and cb_show_password slot 3; slot 1, the button, is found by its
     * binding tag instead, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final Button button;
    public final CheckBox cbShowPassword;

    public final MyClearableEditText etPassword;
    private final LinearLayout llRoot;

    // variables
    private RegisterPwdSettingActivity activity;
    private RegisterPwdClickListener listener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.cb_show_password, 3);
    }

    public ActivityRegisterPwdSettingBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Four slots in all: root, button, password field and check box.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        this.cbShowPassword = (CheckBox) bindings[3];
        this.etPassword = (MyClearableEditText) bindings[2];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegisterPwdSettingActivity register_pwd_settingActivity = this.activity;
        RegisterPwdClickListener androidDatabindingCollectionsMapRegisterPwdClickListener = null;

        // Example: a first pass with flags 0x2 and no activity skips this block and attaches null;
        // once setActivity adds 0x1, the stored listener is created or reused and repointed at the
        // activity.
        if ((dirtyFlags & 0x3L) != 0 && register_pwd_settingActivity != null) {

            if (this.listener == null) {
                androidDatabindingCollectionsMapRegisterPwdClickListener = new ActivityRegisterPwdSettingBinding.RegisterPwdClickListener();
                this.listener = androidDatabindingCollectionsMapRegisterPwdClickListener;
            } else {
                androidDatabindingCollectionsMapRegisterPwdClickListener = this.listener;
            }
            androidDatabindingCollectionsMapRegisterPwdClickListener = androidDatabindingCollectionsMapRegisterPwdClickListener.setActivity(register_pwd_settingActivity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reached on any bit of 0x3 whether or not an activity exists, so clearing the
            // activity also clears the button's handler.
            this.button.setOnClickListener(androidDatabindingCollectionsMapRegisterPwdClickListener);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the part of mask 0x3 that the activity setter never sets, so a full
            // invalidation is still recognised on its own.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static ActivityRegisterPwdSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_register_pwd_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityRegisterPwdSettingBinding(bindingComponent, view);
    }

    public void setActivity(RegisterPwdSettingActivity register_pwd_setting) {
        this.activity = register_pwd_setting;
        synchronized (this) {
            // Bit 0x1 records an activity change for the next executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.activity :
                // A value that is not a RegisterPwdSettingActivity makes this cast throw a
                // ClassCastException.
                setActivity((RegisterPwdSettingActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class RegisterPwdClickListener
            implements View.OnClickListener {
        private RegisterPwdSettingActivity value;

        public RegisterPwdClickListener setActivity(RegisterPwdSettingActivity value) {
            this.value = value;
            // Null in gives null out, so the caller attaches nothing instead of a listener with no
            // activity.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view through unchanged, so the activity sees which view fired.
            this.value.onClick(view);
        }
    }
}
