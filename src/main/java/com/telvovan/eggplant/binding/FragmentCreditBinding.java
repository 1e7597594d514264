/*
 * Connects the credit screen layout to a CreditFragment by sending clicks on six item rows to it;
 * the other views are only exposed as fields. The constructor pulls the twenty-one views out of
 * the tree with mapBindings and calls invalidateAll, which, like setFragment, marks mDirtyFlags
 * and requests a rebind. executeBindings then swaps the flags for zero under the lock. When bit
 * 0x1 or 0x2 is set, it points a single reused CreditClickListener at the fragment and sets it on
 * all six rows.
 */
package com.telvovan.eggplant.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.fragment.credit.CreditFragment;
import com.telvovan.libcore.BR;

import in.srain.cube.views.ptr.SlidePtrClassicFrameLayout;

public class FragmentCreditBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Slots 7 to 20 come from these IDs; slots 0 to 6, the refresh layout and the six item rows,
     * are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    private CreditClickListener listener;
    private CreditFragment fragment;
    /**
     * Bit 0x1 records a fragment change and 0x2 a full rebind; -1L never reaches executeBindings
     * because the constructor overwrites it.
     */
    private long mDirtyFlags = -1L;
    // views
    public final LinearLayout llHead;
    public final ImageView ivBank;
    public final ImageView ivFace;
    public final ImageView ivName;
    public final ImageView ivPersonal;
    public final ImageView ivYys;
    public final ImageView ivZhima;
    public final LinearLayout llItem1;
    public final LinearLayout llItem2;
    public final LinearLayout llItem3;
    public final LinearLayout llItem4;
    public final LinearLayout llItem5;
    public final LinearLayout llItem6;
    public final SlidePtrClassicFrameLayout refreshLayout;
    public final ScrollView scrollView;
    public final TextView tvBank;
    public final TextView tvFace;
    public final TextView tvName;
    public final TextView tvPersonal;
    public final TextView tvYys;
    public final TextView tvZhima;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.bg_head, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.iv_name, 10);
        sViewsWithIds.put(R.id.tv_yys, 11);
        sViewsWithIds.put(R.id.iv_yys, 12);
        sViewsWithIds.put(R.id.tv_zhima, 13);
        sViewsWithIds.put(R.id.iv_zhima, 14);
        sViewsWithIds.put(R.id.tv_personal, 15);
        sViewsWithIds.put(R.id.iv_personal, 16);
        sViewsWithIds.put(R.id.tv_face, 17);
        sViewsWithIds.put(R.id.iv_face, 18);
        sViewsWithIds.put(R.id.tv_bank, 19);
        sViewsWithIds.put(R.id.iv_bank, 20);
    }

    public FragmentCreditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 21 is one more than the highest slot, 20, which is used by ivBank.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);

        // llHead reads slot 8, the slot sViewsWithIds assigns to R.id.bg_head.
        this.llHead = (LinearLayout) bindings[8];
        this.ivBank = (ImageView) bindings[20];
        this.ivFace = (ImageView) bindings[18];
        this.ivName = (ImageView) bindings[10];
        this.ivPersonal = (ImageView) bindings[16];
        this.ivYys = (ImageView) bindings[12];
        this.ivZhima = (ImageView) bindings[14];
        // Item rows sit in slots 6, 5, 1, 4, 2 and 3 for llItem1 to llItem6, so slot numbers do
        // not follow the field names.
        this.llItem1 = (LinearLayout) bindings[6];
        this.llItem1.setTag(null);
        this.llItem2 = (LinearLayout) bindings[5];
        this.llItem2.setTag(null);
        this.llItem3 = (LinearLayout) bindings[1];
        this.llItem3.setTag(null);
        this.llItem4 = (LinearLayout) bindings[4];
        this.llItem4.setTag(null);
        this.llItem5 = (LinearLayout) bindings[2];
        this.llItem5.setTag(null);
        this.llItem6 = (LinearLayout) bindings[3];
        this.llItem6.setTag(null);
        this.refreshLayout = (SlidePtrClassicFrameLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[7];
        this.tvBank = (TextView) bindings[19];
        this.tvFace = (TextView) bindings[17];
        this.tvName = (TextView) bindings[9];
        this.tvPersonal = (TextView) bindings[15];
        this.tvYys = (TextView) bindings[11];
        this.tvZhima = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Rebind-all sets only bit 0x2, which the 0x3 mask in executeBindings() still catches.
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
     * Example: invalidateAll leaves 0x2, and a following setFragment ORs in 0x1 to give 0x3.
     * Calling setFragment first and invalidateAll after yields 0x2, since invalidateAll assigns
     * rather than ORs. Both results pass the 0x3 test.
     */
    public void setFragment(CreditFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id except BR.fragment, so the caller can tell the variable was not
        // taken.
        switch (variableId) {
            case BR.fragment :
                setFragment((CreditFragment) variable);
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
        // The flags are copied and reset under the lock, and views are then updated outside it
        // using only the bits seen at that moment.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditClickListener fragmentOnClickListener = null;
        CreditFragment fragment = this.fragment;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null fragment leaves fragmentOnClickListener null, and the stored listener keeps
            // whatever fragment it was last given.
            if (fragment != null) {
                if (this.listener == null) {
                    this.listener = new CreditClickListener();
                }
                fragmentOnClickListener = this.listener.setFragment(fragment);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // All six rows share one listener; the fragment receives the clicked row as the
            // argument to onClick.
            this.llItem1.setOnClickListener(fragmentOnClickListener);
            this.llItem2.setOnClickListener(fragmentOnClickListener);
            this.llItem3.setOnClickListener(fragmentOnClickListener);
            this.llItem4.setOnClickListener(fragmentOnClickListener);
            this.llItem5.setOnClickListener(fragmentOnClickListener);
            this.llItem6.setOnClickListener(fragmentOnClickListener);
        }
    }

    public static FragmentCreditBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws a RuntimeException
        // that includes the tag it found.
        if ("layout/fragment_credit_0".equals(view.getTag())) {
            return new FragmentCreditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Holds the fragment for executeBindings and forwards clicks to it; setFragment returns null
     * for a null fragment, so no listener gets attached without a target.
     */
    public static class CreditClickListener implements android.view.View.OnClickListener{
        private CreditFragment fragment;

        public CreditClickListener setFragment(CreditFragment fragment) {
            this.fragment = fragment;
            return (fragment == null)  ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            fragment.onClick(arg0);
        }
    }
}
