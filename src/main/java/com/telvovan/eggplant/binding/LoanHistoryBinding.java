/*
 * Binds the loan history screen: a title bar with a back image and two title texts, a
 * pull-to-refresh frame holding the list, a load-more container and a filter view. Clicks on the
 * back image and both title texts are forwarded to the activity passed to setActivity. Pending
 * work is kept as bits in mDirtyFlags: setActivity sets 0x1, invalidateAll replaces the flags with
 * 0x2, and each one requests a rebind. executeBindings copies and clears the bits under the object
 * lock, then attaches one shared listener. The list, refresh frame and filter view are only
 * exposed for the activity to configure.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.LoanHistory.LoanHistoryActivity;
import com.telvovan.libcore.BR;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

public class LoanHistoryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views have ids but no binding expressions, so they are found by id and placed
        // in slots 5 to 8.
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.v_filter, 6);
        sViewsWithIds.put(R.id.listview_ptr_frame, 7);
        sViewsWithIds.put(R.id.listview, 8);
    }
    // views
    public final ImageView backImage;
    public final ListView listView;
    public final LoadMoreListViewContainer loadMoreContainer;
    public final PtrClassicFrameLayout refreshLayout;
    private final LinearLayout rootLayout;
    public final RelativeLayout titleLayout;
    public final TextView leftTitleText;
    public final TextView rightTitleText;
    public final View filterView;
    // variables
    private LoanHistoryActivity mActivity;
    private OnClickListenerImpl mOnClickListener;
    /**
     * All bits start set, so a binding counts as pending from construction until its first
     * executeBindings().
     */
    private long mDirtyFlags = -1L;

    public LoanHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 9 slots. Slot 0 is the root, 1 the back image, 2 the right title, 3 the left title
        // and 4 the load-more container, all found by tag; slots 5 to 8 come from sViewsWithIds.
        // The casts below rely on this order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.listView = (ListView) bindings[8];
        this.loadMoreContainer = (LoadMoreListViewContainer) bindings[4];
        // Only tagged views have their tag cleared; views found by id keep theirs.
        this.loadMoreContainer.setTag(null);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[5];
        this.leftTitleText = (TextView) bindings[3];
        this.leftTitleText.setTag(null);
        this.rightTitleText = (TextView) bindings[2];
        this.rightTitleText.setTag(null);
        this.filterView = (View) bindings[6];
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass installs listeners even if setActivity()
        // is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, so the activity bit is dropped, but the invalidate-all bit
                // alone makes executeBindings() rebind the click listeners.
                mDirtyFlags = 0x2L;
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

    public void setActivity(LoanHistoryActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Taken under the lock that executeBindings() uses to read and clear the flags, so a
            // concurrent pass cannot swallow this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other variable id returns false, which tells the caller this layout does not
            // declare that variable.
            case BR.activity :
                setActivity((LoanHistoryActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _mLocalFieldObject, int fieldId) {
        // No observed fields are registered, because the constructor passes 0 to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared in one locked step; a change after this point sets
            // fresh bits and requests another pass.
            mDirtyFlags = 0;
        }
        com.telvovan.eggplant.binding.LoanHistoryBinding.OnClickListenerImpl androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener = null;
        LoanHistoryActivity activity = mActivity;
        // Trace: after setActivity(a) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener
        // is prepared. With a null activity, the variable stays null and the three views below
        // lose their listeners.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // Built once on first need and then reused, with only its target activity replaced.
            if (mOnClickListener == null) {
                mOnClickListener = new OnClickListenerImpl();
            }
            androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener = mOnClickListener.setActivity(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener instance is shared by all three views; the View that was clicked is
            // what reaches activity.onClick.
            this.backImage.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.leftTitleText.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.rightTitleText.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static LoanHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view has to carry the tag of this layout
        if (!"layout/activity_loan_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoanHistoryBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoanHistoryActivity activity;

        public OnClickListenerImpl setActivity(LoanHistoryActivity activity) {
            this.activity = activity;
            // Returns null for a null activity so executeBindings() removes the listeners instead
            // of installing one with no target.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reached only through views that received this listener while its activity was
            // non-null.
            activity.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
