/*
 * Gives the repayment history screen typed access to its list views: a pull-to-refresh frame
 * around a load-more container around a ListView, all inside a root LinearLayout. The views are
 * resolved once in the constructor through mapBindings. setActivity, called directly or through
 * setVariable with BR.activity, only stores the activity. No expression uses it, so
 * executeBindings merely clears the dirty flag set by invalidateAll.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.repaymentHistory.RepaymentHistoryActivity;
import com.telvovan.libcore.BR;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

/**
 * 还款历史列表布局绑定
 */
public class ActivityRepaymentHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 come from these ids in nesting order; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    public final LoadMoreListViewContainer listviewContainer;
    public final PtrClassicFrameLayout listviewPtrFrame;
    public final ListView lvListview;

    private final LinearLayout llRoot;

    // variables
    private RepaymentHistoryActivity activity;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listview_ptr_frame, 1);
        sViewsWithIds.put(R.id.listview_container, 2);
        sViewsWithIds.put(R.id.lv_listview, 3);
    }

    public ActivityRepaymentHistoryBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Four slots: the root and the three list views.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.listviewContainer = (LoadMoreListViewContainer) bindings[2];
        this.listviewPtrFrame = (PtrClassicFrameLayout) bindings[1];
        this.lvListview = (ListView) bindings[3];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // With nothing to bind, zeroing the flags is the only effect, which lets
            // hasPendingBindings report false after this pass.
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pass as pending; 0x2 is what this binding uses.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static ActivityRepaymentHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_repayment_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityRepaymentHistoryBinding(bindingComponent, view);
    }

    public void setActivity(RepaymentHistoryActivity repayment_history) {
        // Sets no dirty bit and requests no rebind, so storing the activity does not cause a pass.
        this.activity = repayment_history;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The cast throws if the value is not a RepaymentHistoryActivity; unknown ids fall through
        // to false.
        switch (variableId) {
            case BR.activity :
                setActivity((RepaymentHistoryActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
