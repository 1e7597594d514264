/*
 * Binds the login screen to a LoginBean.Req request and a LoginActivity. Identity, password and
 * image code are bound both ways, and five views send their clicks to the activity. setLoginReq
 * registers the request as observed field 0, and onReqFieldChanged turns each of its property ids
 * into a dirty bit. Text the user types flows back through the three InverseBindingListener fields
 * into whichever request is current. executeBindings takes the bits under the lock and tests masks
 * that join each property's bit with the request and invalidate-all bits. A new request therefore
 * refreshes all three texts, while a single property change refreshes one.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvovan.commonlib.view.MyClearableEditText;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.login.Login.LoginActivity;
import com.telvovan.libcore.model.LoginBean;
import com.telvovan.libcore.BR;

public class LoginBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views carry ids but no expressions: the show-password check, the verify-code row,
        // the progress bar and the success image. They are found by id and placed in slots 9 to
        // 12.
        sViewsWithIds.put(R.id.cb_show_password, 9);
        sViewsWithIds.put(R.id.ll_verifycode, 10);
        sViewsWithIds.put(R.id.loading_progress_bar, 11);
        sViewsWithIds.put(R.id.loading_success, 12);
    }
    // views
    public final Button loginButton;
    public final CheckBox showPasswordCheck;
    public final MyClearableEditText identityInput;
    public final MyClearableEditText passwordInput;
    public final EditText imageCodeInput;
    public final ImageView clearIdentityButton;
    public final ImageView verifyCodeImage;
    public final LinearLayout verifyCodeLayout;
    public final ProgressBar loadingProgressBar;
    public final ImageView loadingSuccessImage;
    private final LinearLayout rootLayout;
    public final TextView forgetPasswordText;
    public final TextView registerText;
    // variables
    private LoginBean.Req mLoginReq;
    private LoginActivity mActivity;
    private OnClickListenerImpl mOnClickListener;
    // listeners
    private android.databinding.InverseBindingListener identityListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of LoginBean.Req.identity
            String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(identityInput);
            LoginBean.Req loginReq = mLoginReq;
            if (loginReq != null) {
                loginReq.setIdentity(callbackArg0);
            }
        }
    };
    /**
     * Same as the identity listener but for the password; it writes to whatever mLoginReq holds at
     * the time of the change.
     */
    private android.databinding.InverseBindingListener passwordListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of LoginBean.Req.password
            String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            LoginBean.Req loginReq = mLoginReq;
            if (loginReq != null) {
                loginReq.setPassword(callbackArg0);
            }
        }
    };
    /**
     * Writes the image code text into the current request; with a null request the change is
     * ignored.
     */
    private android.databinding.InverseBindingListener imageCodeListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of LoginBean.Req.imagecode
            String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(imageCodeInput);
            LoginBean.Req loginReq = mLoginReq;
            if (loginReq != null) {
                loginReq.setImagecode(callbackArg0);
            }
        }
    };
    /**
     * Starts with all bits set so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which setLoginReq() uses for the request.
        super(bindingComponent, root, 1);
        // Fills 13 slots. Slots 0 to 8 are found by tag: root, clear-identity image, identity,
        // password, image code, verify-code image, login button, forget-password text and register
        // text. Slots 9 to 12 come from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[6];
        this.loginButton.setTag(null);
        this.showPasswordCheck = (CheckBox) bindings[9];
        this.identityInput = (MyClearableEditText) bindings[2];
        this.identityInput.setTag(null);
        this.passwordInput = (MyClearableEditText) bindings[3];
        this.passwordInput.setTag(null);
        this.imageCodeInput = (EditText) bindings[4];
        this.imageCodeInput.setTag(null);
        this.clearIdentityButton = (ImageView) bindings[1];
        this.clearIdentityButton.setTag(null);
        this.verifyCodeImage = (ImageView) bindings[5];
        this.verifyCodeImage.setTag(null);
        this.verifyCodeLayout = (LinearLayout) bindings[10];
        this.loadingProgressBar = (ProgressBar) bindings[11];
        this.loadingSuccessImage = (ImageView) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgetPasswordText = (TextView) bindings[7];
        this.forgetPasswordText.setTag(null);
        this.registerText = (TextView) bindings[8];
        this.registerText.setTag(null);
        setRootTag(root);
        // This first pass attaches the text watchers and listeners whether or not any variable has
        // been set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is kept, which still sets the text, the listeners
                // and the watchers in executeBindings().
                mDirtyFlags = 0x20L;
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

    public void setLoginReq(LoginBean.Req loginReq) {
        // Moves the observer from the old request to the new one before storing it, so later
        // callbacks for local field 0 refer to this request.
        updateRegistration(0, loginReq);
        this.mLoginReq = loginReq;
        synchronized(this) {
            // Bit 0x1 is part of every text mask, so all three fields are re-read from the new
            // request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginReq);
        super.requestRebind();
    }
    public void setActivity(LoginActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A variable id not matched here returns false, telling the caller the layout has no
            // such variable.
            case BR.loginReq :
                setLoginReq((LoginBean.Req) variable);
                return true;
            case BR.activity :
                setActivity((LoginActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _mLocalFieldObject, int fieldId) {
        // Only local field 0, the request, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onReqFieldChanged((LoginBean.Req) _mLocalFieldObject, fieldId);
        }
        return false;
    }
    private boolean onReqFieldChanged(LoginBean.Req Req, int fieldId) {
        switch (fieldId) {
            // Field id 0 comes when the whole object reports a change, so it sets the same bit as
            // a new request and all three texts refresh.
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // Marks just the identity text for refresh; the password and image code are not
            // re-read.
            case BR.identity : {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.password : {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.imagecode : {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String reqImagecode = null;
        LoginBean.Req loginReq = mLoginReq;
        LoginActivity activity = mActivity;
        String reqIdentity = null;
        com.telvovan.eggplant.binding.LoginBinding.OnClickListenerImpl androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener = null;
        String reqPassword = null;
        // 0x3d joins the request bit, the three property bits and invalidate-all. When only the
        // activity bit 0x2 is set, none of the getters is called.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x25 is 0x1 | 0x4 | 0x20. Example: a password change sets 0x8; 0x8 & 0x25 = 0, so
            // identity is not read, and 0x8 & 0x29 = 0x8, so the password is.
            if ((dirtyFlags & 0x25L) != 0 && loginReq != null) {
                reqIdentity = loginReq.getIdentity();
            }
            if ((dirtyFlags & 0x31L) != 0 && loginReq != null) {
                reqImagecode = loginReq.getImagecode();
            }
            if ((dirtyFlags & 0x29L) != 0 && loginReq != null) {
                reqPassword = loginReq.getPassword();
            }
        }
        // 0x22 is the activity bit plus invalidate-all, so request changes never rebuild the click
        // listeners.
        if ((dirtyFlags & 0x22L) != 0 && activity != null) {
            if (mOnClickListener == null) {
                mOnClickListener = new OnClickListenerImpl();
            }
            androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener = mOnClickListener.setActivity(activity);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // One listener instance serves all five views; the clicked View is what reaches
            // activity.onClick.
            this.loginButton.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.clearIdentityButton.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.verifyCodeImage.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.forgetPasswordText.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.registerText.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // With no request set, reqIdentity stays null and null is what the field is given.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.identityInput, reqIdentity);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // text watchers are attached only on a full rebind
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.identityInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.identityListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.passwordListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.imageCodeInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.imageCodeListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Runs for a new request (0x1), a password change (0x8) or a full rebind (0x20).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, reqPassword);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs for 0x31, meaning a new request, an image code change or a full rebind.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.imageCodeInput, reqImagecode);
        }
    }

    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view has to carry the tag of this layout
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginActivity activity;

        public OnClickListenerImpl setActivity(LoginActivity activity) {
            this.activity = activity;
            // A null activity yields a null listener, so the five views are cleared instead of
            // holding a listener with no target.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Views hold this listener only while its activity is non-null.
            activity.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loginReq
        flag 1 (0x2L): activity
        flag 2 (0x4L): loginReq.identity
        flag 3 (0x8L): loginReq.password
        flag 4 (0x10L): loginReq.imagecode
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
