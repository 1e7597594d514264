/*
 * Connects this layout to a MyFragment by routing clicks on the header row, the name text and six
 * item rows to it. The constructor resolves eleven views through mapBindings and calls
 * invalidateAll. setFragment and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then clears the bits under the lock and, when bit 0x1 or 0x2 was set, installs
 * one reused MyClickListener on all eight views.
 */
package com.telvovan.eggplant.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.fragment.my.MyFragment;
import com.telvovan.libcore.BR;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentMyBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Only slots 9 and 10 are found by ID; slots 0 to 8 are the root and the eight click targets
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    private MyFragment fragment;
    private MyClickListener listener;
    private long mDirtyFlags = -1L;
    // views
    public final ImageView ivHeader;
    public final LinearLayout llHeader;
    public final PtrClassicFrameLayout refreshLayout;
    public final RelativeLayout rlItem1;
    public final RelativeLayout rlItem2;
    public final RelativeLayout rlItem3;
    public final RelativeLayout rlItem4;
    public final RelativeLayout rlItem5;
    public final RelativeLayout rlItem6;
    public final TextView tvName;
    public final TextView tvPhone;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
    }

    public FragmentMyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        // ivHeader takes slot 9, the slot assigned to R.id.imageView2.
        this.ivHeader = (ImageView) bindings[9];
        this.llHeader = (LinearLayout) bindings[2];
        this.llHeader.setTag(null);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.rlItem1 = (RelativeLayout) bindings[6];
        this.rlItem1.setTag(null);
        this.rlItem2 = (RelativeLayout) bindings[3];
        this.rlItem2.setTag(null);
        this.rlItem3 = (RelativeLayout) bindings[7];
        this.rlItem3.setTag(null);
        this.rlItem4 = (RelativeLayout) bindings[5];
        this.rlItem4.setTag(null);
        this.rlItem5 = (RelativeLayout) bindings[4];
        this.rlItem5.setTag(null);
        this.rlItem6 = (RelativeLayout) bindings[8];
        this.rlItem6.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing, dropping a pending 0x1; nothing is lost because 0x2
            // alone satisfies the 0x3 mask in executeBindings.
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


    public void setFragment(MyFragment fragment) {
        // ORs 0x1 into the flags, keeping a pending 0x2, then requests a rebind so the new
        // fragment reaches the views.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.fragment returns false; a value that is not a MyFragment fails the
        // cast.
        switch (variableId) {
            case BR.fragment :
                setFragment((MyFragment) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fragment field is read into a local once, so the listener built below and every view
        // in this pass use the same reference.
        MyFragment fragment = this.fragment;
        MyClickListener fragmentOnClickListener = null;

        // Example: with dirtyFlags 0x1 from setFragment, 0x1 & 0x3 is 1, so the branch runs; with
        // 0, nothing happens and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            if (fragment != null) {
                if (this.listener == null) {
                    this.listener = new MyClickListener();
                }
                fragmentOnClickListener = this.listener.setFragment(fragment);
            }
        }

        // tvName and llHeader receive the same listener as the six rows; a null fragment clears it
        // from all eight.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llHeader.setOnClickListener(fragmentOnClickListener);
            this.rlItem1.setOnClickListener(fragmentOnClickListener);
            this.rlItem2.setOnClickListener(fragmentOnClickListener);
            this.rlItem3.setOnClickListener(fragmentOnClickListener);
            this.rlItem4.setOnClickListener(fragmentOnClickListener);
            this.rlItem5.setOnClickListener(fragmentOnClickListener);
            this.rlItem6.setOnClickListener(fragmentOnClickListener);
            this.tvName.setOnClickListener(fragmentOnClickListener);
        }
    }

    public static FragmentMyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout with a RuntimeException carrying the tag
        // found.
        if ("layout/fragment_my_0".equals(view.getTag())) {
            return new FragmentMyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Forwards every click, with its view, to the fragment it was last given through setFragment.
     */
    public static class MyClickListener implements android.view.View.OnClickListener{
        private MyFragment fragment;

        public MyClickListener setFragment(MyFragment fragment) {
            this.fragment = fragment;
            return (fragment == null)  ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            fragment.onClick(arg0);
        }
    }
}
