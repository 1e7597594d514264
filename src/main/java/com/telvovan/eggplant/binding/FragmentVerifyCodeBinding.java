/*
 * Connects the verification-code layout to a VerifyCodeFragment by sending clicks on the image
 * code, the refresh icon and the send-code text to it. Only the code input field is found by ID;
 * the other views are the ones whose tags the constructor clears. setFragment and invalidateAll
 * mark mDirtyFlags and request a rebind. executeBindings then clears the flags under the lock and
 * installs a single reused VerifyCodeClickListener on the three views.
 */
package com.telvovan.eggplant.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.fragment.verifyCode.VerifyCodeFragment;
import com.telvovan.libcore.BR;

public class FragmentVerifyCodeBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Only slot 4 is mapped by ID; slots 0 to 3 are the root and the three click targets.
     */
    private static final SparseIntArray sViewsWithIds;

    private VerifyCodeFragment fragment;
    private VerifyCodeClickListener listener;
    /**
     * Bit 0x1 marks a fragment change and 0x2 a full rebind; -1L is overwritten by the constructor
     * before any pass reads it.
     */
    private long mDirtyFlags = -1L;
    // views
    public final EditText etImageCode;
    public final ImageView ivImageCode;
    public final ImageView ivRefresh;
    private final LinearLayout rootLayout;
    public final TextView tvSendCode;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_image_code, 4);
    }

    public FragmentVerifyCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.etImageCode = (EditText) bindings[4];
        this.ivImageCode = (ImageView) bindings[1];
        this.ivImageCode.setTag(null);
        this.ivRefresh = (ImageView) bindings[2];
        this.ivRefresh.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSendCode = (TextView) bindings[3];
        this.tvSendCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the rebind-all bit 0x2 is set, which the 0x3 mask in executeBindings() catches.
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
     * ORs 0x1 into the flags so a pending 0x2 survives, then requests a rebind so the new fragment
     * reaches the views.
     */
    public void setFragment(VerifyCodeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.fragment returns false.
        switch (variableId) {
            case BR.fragment :
                setFragment((VerifyCodeFragment) variable);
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
            // Copy and reset happen together under the lock, so a bit set after this point
            // triggers its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyCodeClickListener fragmentOnClickListener = null;
        VerifyCodeFragment fragment = this.fragment;

        if ((dirtyFlags & 0x3L) != 0) {


            // Example: with fragment null and dirtyFlags 0x2, no listener is created and the three
            // views receive null.
            if (fragment != null) {
                if (this.listener == null) {
                    this.listener = new VerifyCodeClickListener();
                }
                fragmentOnClickListener = this.listener.setFragment(fragment);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The image code view and the refresh icon share one listener with the send-code text.
            this.ivImageCode.setOnClickListener(fragmentOnClickListener);
            this.ivRefresh.setOnClickListener(fragmentOnClickListener);
            this.tvSendCode.setOnClickListener(fragmentOnClickListener);
        }
    }

    public static FragmentVerifyCodeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Other tags, null included, throw a RuntimeException naming the tag.
        if ("layout/fragment_verify_code_0".equals(view.getTag())) {
            return new FragmentVerifyCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Passes each click and its view to the fragment; setFragment returns null for a null
     * fragment, so nothing gets attached.
     */
    public static class VerifyCodeClickListener implements android.view.View.OnClickListener{
        private VerifyCodeFragment fragment;

        public VerifyCodeClickListener setFragment(VerifyCodeFragment fragment) {
            this.fragment = fragment;
            return (fragment == null)  ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            fragment.onClick(arg0);
        }
    }
}
