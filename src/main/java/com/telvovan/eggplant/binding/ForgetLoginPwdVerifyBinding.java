/*
 * Binds the views of the forgot-password verification screen and sends clicks on its submit button
 * and title text to the activity given to setActivity. The constructor maps the views with
 * mapBindings and calls invalidateAll. After that, invalidateAll and setActivity record pending
 * work as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and, when either bit is set, installs one shared listener on both
 * views. Only the activity variable is accepted, and the code input gets no listener.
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
import com.telvovan.eggplant.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity;
import com.telvovan.libcore.BR;

public class ForgetLoginPwdVerifyBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The code input has an id but no binding expression, so it is found by id and placed in slot
     * 3 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_phone_verify_code, 3);
    }
    // views
    public final Button submitButton;
    public final EditText phoneVerifyCode;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    // variables
    private ForgetLoginPwdVerifyActivity mActivity;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings() reports true before the first
     * executeBindings(); the constructor's invalidateAll() then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ForgetLoginPwdVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 4-slot array: slot 0 is the root, slot 1 the title and slot 2 the button, all
        // found by tag, and slot 3 is the code input, found by id. The casts below depend on these
        // slots.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[2];
        // Drops the view's tag now that the view is held in a field.
        this.submitButton.setTag(null);
        this.phoneVerifyCode = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This makes the first pass install the listeners even if setActivity() is never called;
        // with no activity, both views then get a null listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending activity bit is dropped; the
                // invalidate-all bit alone still triggers every update in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including invalidate-all, means executeBindings() still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setActivity(ForgetLoginPwdVerifyActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Set under the same lock that executeBindings() uses to read and clear the flags, so
            // this bit cannot be lost between that read and that clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.activity :
                setActivity((ForgetLoginPwdVerifyActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _mLocalFieldObject, int fieldId) {
        // The constructor passes 0 observed fields to super, so no field change can reach this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setActivity() call that lands after this clear sets its bit again and gets its own
            // rebind instead of being merged into this pass.
            mDirtyFlags = 0;
        }
        ForgetLoginPwdVerifyActivity activity = mActivity;
        com.telvovan.eggplant.binding.ForgetLoginPwdVerifyBinding.OnClickListenerImpl androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener = null;
        // Trace: after setActivity(a) the flags are 0x1, and 0x1 & 0x3 = 0x1, so the listener is
        // built. If the activity is null, the listener stays null and both views lose their click
        // handling.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // Created once and reused; later passes only swap the activity it forwards to.
            if (mOnClickListener == null) {
                mOnClickListener = new OnClickListenerImpl();
            }
            androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener = mOnClickListener.setActivity(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static ForgetLoginPwdVerifyBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view has to carry the tag of this layout
        if (!"layout/activity_forget_login_pwd_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetLoginPwdVerifyBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ForgetLoginPwdVerifyActivity activity;

        public OnClickListenerImpl setActivity(ForgetLoginPwdVerifyActivity activity) {
            this.activity = activity;
            // Returning null for a null activity makes executeBindings() clear the views'
            // listeners, so no view keeps a listener that has no target.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Views hold this listener only while its activity is non-null, because setActivity()
            // returns null otherwise.
            activity.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
