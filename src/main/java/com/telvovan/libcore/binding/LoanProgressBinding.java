/*
 * Binds the loan progress layout of nine views to a LoanProgressActivity. Clicks on the back image
 * and two text views are forwarded to the activity's onClick. setActivity stores the activity,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the mask, and when either bit is set it repoints one reused handler and attaches it, or
 * null, to the three views. The list, load-more container, pull-to-refresh frame, title bar and
 * divider are only exposed as fields.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.activity.LoanProgress.LoanProgressActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

public class LoanProgressBinding extends ViewDataBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id and stored at the given slot, for example R.id.listview
     * in slot 8. Slots 0 to 4 are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.view_divide, 6);
        sViewsWithIds.put(R.id.listview_ptr_frame, 7);
        sViewsWithIds.put(R.id.listview, 8);
    }
    // views
    public final ImageView ivBack;
    public final ListView listview;
    public final LoadMoreListViewContainer loadMoreContainer;
    public final PtrClassicFrameLayout ptrFrame;
    private final LinearLayout llRoot;
    public final RelativeLayout rlTitle;
    public final TextView tvPrimary;
    public final TextView tvSecondary;
    public final View viewDivide;
    // variables
    private LoanProgressActivity activity;
    private LoanProgressClickHandler clickHandler;
    /**
     * Bits: 0x1 activity, 0x2 full rebind. The value is -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LoanProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        // Views found by id carry no binding tag, so unlike the tag-mapped views they are not
        // cleared.
        this.listview = (ListView) bindings[8];
        this.loadMoreContainer = (LoadMoreListViewContainer) bindings[4];
        this.loadMoreContainer.setTag(null);
        this.ptrFrame = (PtrClassicFrameLayout) bindings[7];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[5];
        this.tvPrimary = (TextView) bindings[3];
        this.tvPrimary.setTag(null);
        this.tvSecondary = (TextView) bindings[2];
        this.tvSecondary.setTag(null);
        this.viewDivide = (View) bindings[6];
        setRootTag(root);
        // invalidate all to run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full rebind reattaches the click listeners.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    public void setActivity(LoanProgressActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // generated BR id of this variable
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.activity:
                setActivity((LoanProgressActivity) variable);
                return true;
        }
        // Unknown ids return false and change nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable declarations
        com.telvovan.libcore.binding.LoanProgressBinding.LoanProgressClickHandler clickListener = null;
        LoanProgressActivity activity = this.activity;

        // dirtyFlag calculations
        boolean activityChanged = (dirtyFlags & 0x3l) != 0;


        if (activityChanged) {
        if (activity != null) {
            // One handler is created on first use and then reused, so a new activity only repoints
            // it.
            if (clickHandler == null) {
                clickListener = new LoanProgressClickHandler().setActivity(activity);
                clickHandler = clickListener;
            }
 else {
                clickListener = clickHandler.setActivity(activity);
            }
        }
        }
        if (activityChanged) {

            // A null activity leaves clickListener null, which detaches clicks from all three
            // views.
            this.ivBack.setOnClickListener(clickListener);
            this.tvPrimary.setOnClickListener(clickListener);
            this.tvSecondary.setOnClickListener(clickListener);
        }
    }
    public static LoanProgressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout.
        if (!"layout/activity_loan_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoanProgressBinding(bindingComponent, view);
    }

    public static class LoanProgressClickHandler implements android.view.View.OnClickListener{
        private LoanProgressActivity activity;
        public LoanProgressClickHandler setActivity(LoanProgressActivity activity) {
            this.activity = activity;
            // Null for a null activity lets the caller detach listeners directly.
            return this.activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Non-null here, since the handler is attached only when setActivity returned it.
            this.activity.onClick(view);
        }
    }
}
