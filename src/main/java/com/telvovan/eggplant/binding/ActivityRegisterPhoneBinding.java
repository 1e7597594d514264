/*
 * Links the phone number entry screen to its RegisterPhoneActivity: clicks on the button reach the
 * activity's onClick through the nested RegisterPhoneClickListener. setActivity, called directly
 * or through setVariable with BR.activity, stores the activity, sets dirty bit 0x2 and asks for a
 * rebind, while invalidateAll sets bit 0x4. When either bit of mask 0x6 is set, executeBindings
 * reuses one listener instance, points it at the current activity and attaches it to the button.
 * It attaches null while no activity is set.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telvovan.commonlib.view.MyClearableEditText;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.login.RegisterPhone.RegisterPhoneActivity;
import com.telvovan.libcore.BR;

/**
 * 手机号输入页面
 */
public class ActivityRegisterPhoneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final Button button;
    public final MyClearableEditText etPhone;

    private final LinearLayout llRoot;

    // variables
    private RegisterPhoneActivity activity;
    /**
     * Created on the first pass that has an activity and kept afterwards, so a later pass only
     * repoints it at the new activity.
     */
    private RegisterPhoneClickListener listener;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
    }

    public ActivityRegisterPhoneBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Slot 1, the button, is not in the id table, so it is found by its binding tag, which is
        // then cleared; slot 2 is et_phone.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        this.etPhone = (MyClearableEditText) bindings[2];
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
        RegisterPhoneActivity register_phoneActivity = this.activity;
        RegisterPhoneClickListener androidDatabindingCollectionsMapRegisterPhoneClickListener = null;

        // Example: right after construction the flags are 0x4 and no activity is set, so this
        // block is skipped and the button gets a null listener; after setActivity the flags hold
        // 0x2, and the listener is built and pointed at the activity.
        if ((dirtyFlags & 0x6L) != 0 && register_phoneActivity != null) {

            if (this.listener == null) {
                androidDatabindingCollectionsMapRegisterPhoneClickListener = new ActivityRegisterPhoneBinding.RegisterPhoneClickListener();
                this.listener = androidDatabindingCollectionsMapRegisterPhoneClickListener;
            } else {
                androidDatabindingCollectionsMapRegisterPhoneClickListener = this.listener;
            }
            androidDatabindingCollectionsMapRegisterPhoneClickListener = androidDatabindingCollectionsMapRegisterPhoneClickListener.setActivity(register_phoneActivity);
        }
        // Runs even when the activity is null, so setting a null activity removes the button's
        // click handler.
        if ((dirtyFlags & 0x6L) != 0) {

            this.button.setOnClickListener(androidDatabindingCollectionsMapRegisterPhoneClickListener);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x4 alone already falls inside mask 0x6, so a full pass
            // still reattaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ActivityRegisterPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_register_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityRegisterPhoneBinding(bindingComponent, view);
    }

    public void setActivity(RegisterPhoneActivity register_phone) {
        this.activity = register_phone;
        synchronized (this) {
            // Bit 0x2 marks the activity as changed; the rebind requested below lets
            // executeBindings act on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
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
                setActivity((RegisterPhoneActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class RegisterPhoneClickListener
            implements View.OnClickListener {
        private RegisterPhoneActivity value;

        public RegisterPhoneClickListener setActivity(RegisterPhoneActivity value) {
            this.value = value;
            // Returning null for a null activity makes the binding attach no listener at all
            // rather than one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // attaches what setActivity returned for a non-null activity.
            this.value.onClick(view);
        }
    }
}
