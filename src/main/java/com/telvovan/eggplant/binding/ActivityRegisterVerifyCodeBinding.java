/*
 * Links the verification code step of registration to its RegisterVerifyCodeActivity. Two views,
 * the send-code button and the get-code text, share one RegisterVerifyCodeClickListener that
 * forwards clicks to the activity's onClick. The code input and the info text are only exposed.
 * setActivity sets dirty bit 0x1 and invalidateAll sets bit 0x2. Whenever either bit of mask 0x3
 * is set, executeBindings attaches the listener to both clickable views, or null to both while no
 * activity is set.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity;
import com.telvovan.libcore.BR;

/**
 * 验证码输入页面
 */
public class ActivityRegisterVerifyCodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the code input, in slot 3, and the info text, in slot 4, come from ids; tvGetCode in
     * slot 1 and btnSendCode in slot 2 are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    public final Button btnSendCode;

    public final EditText etPhoneVerifyCode;

    private final LinearLayout llRoot;

    public final TextView tvGetCode;

    public final TextView tvRegisterInfo;


    // variables
    private RegisterVerifyCodeActivity activity;
    /**
     * One instance serves both clickable views and lives for the life of the binding; each pass
     * only changes the activity it forwards to.
     */
    private RegisterVerifyCodeClickListener listener;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone_verify_code, 3);
        sViewsWithIds.put(R.id.tv_register_info, 4);
    }

    public ActivityRegisterVerifyCodeBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five slots: the root, the two tagged clickable views and the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.btnSendCode = (Button) bindings[2];
        this.btnSendCode.setTag(null);
        this.etPhoneVerifyCode = (EditText) bindings[3];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvGetCode = (TextView) bindings[1];
        this.tvGetCode.setTag(null);
        this.tvRegisterInfo = (TextView) bindings[4];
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
        RegisterVerifyCodeActivity register_verify_codeActivity = this.activity;
        RegisterVerifyCodeClickListener androidDatabindingCollectionsMapRegisterVerifyCodeClickListener = null;

        // Example: the constructor leaves flags at 0x2 with no activity, so both views get null;
        // after setActivity the flags are 0x1, the listener is made once and pointed at the
        // activity, and both views get it.
        if ((dirtyFlags & 0x3L) != 0 && register_verify_codeActivity != null) {

            if (this.listener == null) {
                androidDatabindingCollectionsMapRegisterVerifyCodeClickListener = new ActivityRegisterVerifyCodeBinding.RegisterVerifyCodeClickListener();
                this.listener = androidDatabindingCollectionsMapRegisterVerifyCodeClickListener;
            } else {
                androidDatabindingCollectionsMapRegisterVerifyCodeClickListener = this.listener;
            }
            androidDatabindingCollectionsMapRegisterVerifyCodeClickListener = androidDatabindingCollectionsMapRegisterVerifyCodeClickListener.setActivity(register_verify_codeActivity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views receive the same listener, which hands the clicked view to the activity's
            // onClick.
            this.btnSendCode.setOnClickListener(androidDatabindingCollectionsMapRegisterVerifyCodeClickListener);
            this.tvGetCode.setOnClickListener(androidDatabindingCollectionsMapRegisterVerifyCodeClickListener);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so a pass after invalidateAll reattaches the listener to
            // both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static ActivityRegisterVerifyCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_register_verify_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityRegisterVerifyCodeBinding(bindingComponent, view);
    }

    public void setActivity(RegisterVerifyCodeActivity register_verify_code) {
        this.activity = register_verify_code;
        synchronized (this) {
            // Bit 0x1 is the activity's own bit; the rebind requested below picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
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
                // Only BR.activity is accepted; other ids return false, and a value of the wrong
                // type throws from the cast.
                setActivity((RegisterVerifyCodeActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class RegisterVerifyCodeClickListener
            implements View.OnClickListener {
        private RegisterVerifyCodeActivity value;

        public RegisterVerifyCodeClickListener setActivity(RegisterVerifyCodeActivity value) {
            this.value = value;
            // A null activity yields null, so both views lose their click handler instead of
            // keeping a listener with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
