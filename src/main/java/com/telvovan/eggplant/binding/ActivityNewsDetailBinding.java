/*
 * Gives the news detail list screen typed access to its views: a pull-to-refresh frame around a
 * load-more container around a ListView, plus an empty-state layout with an image and a text. The
 * constructor resolves every view once through mapBindings, using the slot table from the static
 * block. It then calls invalidateAll, which sets a dirty bit and schedules executeBindings. No
 * layout variables exist, so executeBindings has nothing to apply and only clears the flags that
 * hasPendingBindings reads.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

/**
 * 公告信息列表绑定
 */
public class ActivityNewsDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root
     * FrameLayout, so the six ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivEmpty;
    public final LoadMoreListViewContainer listviewContainer;
    public final PtrClassicFrameLayout listviewPtrFrame;
    public final ListView lvNewsDetail;
    // variables
    private long mDirtyFlags = -1;

    private final FrameLayout rootFrame;

    public final RelativeLayout rlEmpty;

    public final TextView tvEmpty;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listview_ptr_frame, 1);
        sViewsWithIds.put(R.id.listview_container, 2);
        sViewsWithIds.put(R.id.lv_news_detail, 3);
        sViewsWithIds.put(R.id.rl_empty, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
    }

    public ActivityNewsDetailBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // The count 7 is the array size, the root plus six id-mapped views; each cast below
        // depends on the layout putting that view type in that slot.
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.ivEmpty = (ImageView) bindings[5];
        this.listviewContainer = (LoadMoreListViewContainer) bindings[2];
        this.listviewPtrFrame = (PtrClassicFrameLayout) bindings[1];
        this.lvNewsDetail = (ListView) bindings[3];
        this.rootFrame = (FrameLayout) bindings[0];
        // The root's layout tag is cleared once it has been mapped, and setRootTag then records
        // this binding on the root view.
        this.rootFrame.setTag(null);
        this.rlEmpty = (RelativeLayout) bindings[4];
        this.tvEmpty = (TextView) bindings[6];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a change made during a pass is either
        // in this snapshot or sets a fresh bit for the next pass; clearing them is what lets
        // hasPendingBindings turn false.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public static ActivityNewsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails this equals check, so a view inflated from another layout
        // raises an exception naming its tag instead of being cast slot by slot.
        if (!"layout/activity_news_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityNewsDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
