/*
 * Connects the borrow screen layout to a BorrowFragment, whose only bound behavior is receiving
 * clicks from the borrow button and the two action text views. The constructor resolves all views
 * once through mapBindings. After that, invalidateAll and setFragment set bits in mDirtyFlags and
 * request a rebind, and executeBindings takes and clears those bits under the object's lock before
 * touching views. The click wrapper is created once and reused, so a rebind only swaps the
 * fragment it forwards to.
 */
package com.telvovan.eggplant.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.fragment.borrow.BorrowFragment;
import com.telvovan.libcore.BR;

public class FragmentBorrowBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the array from mapBindings; slots 0 to 3 are absent here and are
     * the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    private BorrowFragment fragment;
    private BorrowClickListener listener;
    /**
     * Bit 0x1 marks a fragment change and bit 0x2 a full rebind; the constructor's invalidateAll
     * replaces the starting -1L with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final ImageView ivBgHead;
    public final Button btnBorrow;
    private final RelativeLayout rlContainer;
    public final RelativeLayout rlMoney;
    public final RelativeLayout rlTime;
    public final ScrollView scrollView;
    public final RangeSeekBar seekBarMoney;
    public final TextView tvBorrowDeadline;
    public final TextView tvBorrowMoney;
    public final TextView tvBorrowAction1;
    public final TextView tvBorrowAction2;
    public final View viewEmpty;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.view_empty1, 5);
        sViewsWithIds.put(R.id.bg_head, 6);
        sViewsWithIds.put(R.id.rl_money, 7);
        sViewsWithIds.put(R.id.tv_borrow_money, 8);
        sViewsWithIds.put(R.id.seekbar_money, 9);
        sViewsWithIds.put(R.id.rl_time, 10);
        sViewsWithIds.put(R.id.tv_borrow_deadline, 11);
    }

    public FragmentBorrowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: root at 0, click targets at 1 to 3, and ID-mapped views at 4 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        this.ivBgHead = (ImageView) bindings[6];
        this.btnBorrow = (Button) bindings[3];
        this.btnBorrow.setTag(null);
        this.rlContainer = (RelativeLayout) bindings[0];
        this.rlContainer.setTag(null);
        this.rlMoney = (RelativeLayout) bindings[7];
        this.rlTime = (RelativeLayout) bindings[10];
        this.scrollView = (ScrollView) bindings[4];
        this.seekBarMoney = (RangeSeekBar) bindings[9];
        this.tvBorrowDeadline = (TextView) bindings[11];
        this.tvBorrowMoney = (TextView) bindings[8];
        this.tvBorrowAction1 = (TextView) bindings[2];
        this.tvBorrowAction1.setTag(null);
        this.tvBorrowAction2 = (TextView) bindings[1];
        this.tvBorrowAction2.setTag(null);
        this.viewEmpty = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the rebind-all bit is set, and it falls inside the 0x3 mask in executeBindings().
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
     * The OR keeps a pending 0x2 bit, so setting the fragment right after construction still
     * yields a full rebind.
     */
    public void setFragment(BorrowFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.fragment is handled; other ids return false, and a value of another type fails
        // the cast.
        switch (variableId) {
            case BR.fragment :
                setFragment((BorrowFragment) variable);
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
        // Taking and zeroing the flags in one synchronized block means a setFragment arriving
        // during this pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BorrowClickListener fragmentOnClickListener = null;
        BorrowFragment fragment = this.fragment;

        // Example: after construction dirtyFlags is 0x2, and after a lone setFragment it is 0x1;
        // both give a non-zero result against 0x3, so either case rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {


            if (fragment != null) {
                if (this.listener == null) {
                    this.listener = new BorrowClickListener();
                }
                fragmentOnClickListener = this.listener.setFragment(fragment);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // With no fragment the three views get a null listener, which drops any listener an
            // earlier pass set.
            this.btnBorrow.setOnClickListener(fragmentOnClickListener);
            this.tvBorrowAction1.setOnClickListener(fragmentOnClickListener);
            this.tvBorrowAction2.setOnClickListener(fragmentOnClickListener);
        }
    }

    public static FragmentBorrowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, raises a RuntimeException whose message shows the tag
        // found.
        if ("layout/fragment_borrow_0".equals(view.getTag())) {
            return new FragmentBorrowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Forwards each click, with the clicked view, to the stored fragment; executeBindings attaches
     * it only after giving it a non-null fragment.
     */
    public static class BorrowClickListener implements android.view.View.OnClickListener{
        private BorrowFragment fragment;

        public BorrowClickListener setFragment(BorrowFragment fragment) {
            this.fragment = fragment;
            return (fragment == null)  ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            fragment.onClick(arg0);
        }
    }
}
