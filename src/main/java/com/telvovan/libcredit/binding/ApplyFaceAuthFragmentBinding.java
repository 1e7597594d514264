/*
 * Holds typed references to the views of the face-authentication layout and puts one shared click
 * listener, which forwards to the bound ApplyFaceAuthFragment, on five of them. A long of dirty
 * bits, guarded by synchronized(this), records what changed: setFragment sets bit 0x1 and
 * invalidateAll sets bit 0x2. Setters set bits and request a rebind. executeBindings later takes
 * and clears the bits, and reapplies the listeners when either bit is set. Callers get an instance
 * through bind, which checks the root view's tag before the constructor maps the views.
 */
package com.telvovan.libcredit.binding;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;

public class ApplyFaceAuthFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 20 of the array that mapBindings returns. Slots 0 to 5 are not
     * listed here; they are the views whose tag the constructor clears after lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_face_start, 6);
        sViewsWithIds.put(R.id.view_empty, 7);
        sViewsWithIds.put(R.id.ll_face_start, 8);
        sViewsWithIds.put(R.id.ll_face_loading, 9);
        sViewsWithIds.put(R.id.view_empty1, 10);
        sViewsWithIds.put(R.id.indeterminate_horizontal_progress, 11);
        sViewsWithIds.put(R.id.ll_face_fail, 12);
        sViewsWithIds.put(R.id.view_empty2, 13);
        sViewsWithIds.put(R.id.ll_error, 14);
        sViewsWithIds.put(R.id.tv_face_no_pass_warn, 15);
        sViewsWithIds.put(R.id.tv_face_failed, 16);
        sViewsWithIds.put(R.id.ll_face_success, 17);
        sViewsWithIds.put(R.id.view_empty3, 18);
        sViewsWithIds.put(R.id.ll_success, 19);
        sViewsWithIds.put(R.id.tv_auto_go, 20);
    }

    private final android.widget.ScrollView svRoot;
    public final android.widget.Button btnRetry;
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnConfirm;
    public final android.view.View viewEmpty;
    public final android.widget.RelativeLayout rlFaceStart;
    public final android.view.View viewEmpty1;
    public final android.widget.ProgressBar pbLoading;
    public final android.widget.LinearLayout llError;
    public final android.view.View viewEmpty2;
    public final android.widget.TextView tvFaceNoPassWarn;
    public final android.widget.TextView tvFaceFailed;
    public final android.widget.RelativeLayout llFaceFail;
    public final android.view.View viewEmpty3;
    public final android.widget.RelativeLayout llFaceSuccess;
    public final android.widget.LinearLayout llSuccess;
    public final android.widget.TextView tvAutoGo;
    public final android.widget.RelativeLayout llFaceLoading;
    public final android.widget.TextView tvSkip;
    public final android.widget.LinearLayout llFaceStart;
    public final android.widget.LinearLayout llTopAction;
    /**
     * Set through setFragment or setVariable and read in executeBindings. It may stay null, in
     * which case the views get no listener.
     */
    private com.telvovan.libcredit.fragment.applyFaceAuth.ApplyFaceAuthFragment fragment;
    /**
     * Created on first use and then re-pointed instead of replaced, so all five clickable views
     * share one instance.
     */
    private ClickListener mClickListener;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1;

    public ApplyFaceAuthFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 means no observable objects are registered, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // Walks root and returns 21 slots; each cast below relies on the view at that slot having
        // the declared widget type.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnRetry = (android.widget.Button) bindings[5];
        // Clearing the tag once the view has been found leaves the tag free for other code.
        this.btnRetry.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[4];
        this.btnCancel.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[3];
        this.btnConfirm.setTag(null);
        this.viewEmpty = (android.view.View) bindings[7];
        this.rlFaceStart = (android.widget.RelativeLayout) bindings[6];
        this.viewEmpty1 = (android.view.View) bindings[10];
        this.pbLoading = (android.widget.ProgressBar) bindings[11];
        this.llError = (android.widget.LinearLayout) bindings[14];
        this.viewEmpty2 = (android.view.View) bindings[13];
        this.tvFaceNoPassWarn = (android.widget.TextView) bindings[15];
        this.tvFaceFailed = (android.widget.TextView) bindings[16];
        this.llFaceFail = (android.widget.RelativeLayout) bindings[12];
        this.viewEmpty3 = (android.view.View) bindings[18];
        this.llFaceSuccess = (android.widget.RelativeLayout) bindings[17];
        this.llSuccess = (android.widget.LinearLayout) bindings[19];
        this.tvAutoGo = (android.widget.TextView) bindings[20];
        this.llFaceLoading = (android.widget.RelativeLayout) bindings[9];
        this.tvSkip = (android.widget.TextView) bindings[2];
        this.tvSkip.setTag(null);
        this.llFaceStart = (android.widget.LinearLayout) bindings[8];
        this.llTopAction = (android.widget.LinearLayout) bindings[1];
        this.llTopAction.setTag(null);
        this.svRoot = (android.widget.ScrollView) bindings[0];
        this.svRoot.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, so the views get their listener state even
        // before a fragment is supplied.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags. Bit 0x2 stands for a full refresh and also
            // satisfies the 0x3 test in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until executeBindings zeroes the flags, and again
            // after any later setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setFragment(com.telvovan.libcredit.fragment.applyFaceAuth.ApplyFaceAuthFragment fragment) {
        this.fragment = fragment;
        // Only marks the fragment bit, notifies property observers and asks for a rebind; the
        // listener itself changes only when executeBindings runs.
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the fragment variable is accepted; any other id returns false so the caller can
        // tell it was not applied. A value of another type throws ClassCastException.
        switch (variableId) {
            case BR.fragment :
                setFragment((com.telvovan.libcredit.fragment.applyFaceAuth.ApplyFaceAuthFragment) variable);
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so a setter running during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvovan.libcredit.fragment.applyFaceAuth.ApplyFaceAuthFragment fragment = this.fragment;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll with no fragment, dirtyFlags is 2 and fragment is null, so
        // the listener stays null. After setFragment(f), bit 0x1 passes the test and the shared
        // listener is pointed at f.
        if ((dirtyFlags & 0x3) != 0 && fragment != null) {
                mClickListener = (mClickListener == null) ? new ClickListener().setFragment(fragment) : mClickListener.setFragment(fragment);
                fragmentOnClickAndroidViewViewOnClickListener = mClickListener;
        }
        // This also runs with a null fragment, which removes any earlier listener from the five
        // views.
        if ((dirtyFlags & 0x3) != 0) {
            this.btnRetry.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.btnCancel.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.btnConfirm.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llTopAction.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvSkip.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    public static ApplyFaceAuthFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag fails the equals check too and throws, with null in the message.
        if (!"layout/libcredit_fragment_apply_face_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyFaceAuthFragmentBinding(bindingComponent, view);
    }

    /**
     * Forwards each click to the fragment's onClick. That method receives the clicked view and has
     * to tell the five views apart itself.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private com.telvovan.libcredit.fragment.applyFaceAuth.ApplyFaceAuthFragment fragment;
        public ClickListener setFragment(com.telvovan.libcredit.fragment.applyFaceAuth.ApplyFaceAuthFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment would clear the caller's listener.
            // executeBindings only calls this with a non-null fragment.
            return (fragment == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            fragment.onClick(arg0);
        }
    }
}
