/*
 * Binds a failure-result layout: a confirm button plus reason and service-number TextViews under a
 * root LinearLayout. Only the confirm button is wired. setActivity sets dirty bit 0x1 and requests
 * a rebind, and invalidateAll sets bit 0x2. When either bit is set, executeBindings points a
 * reused ClickListener at the activity and installs it, or installs null when no activity is set.
 * Nothing here writes the two TextViews' text.
 */
package com.telvovan.libcredit.binding;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;

public class ZhiMaFailedActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The reason and service-number views are looked up by id into slots 2 and 3; slots 0 and
        // 1, the root and the button, come from tags.
        sViewsWithIds.put(R.id.tv_reason, 2);
        sViewsWithIds.put(R.id.tv_server_mobile, 3);
    }

    private final android.widget.LinearLayout llRoot;
    public final android.widget.Button btnConfirm;
    public final android.widget.TextView tvReason;
    public final android.widget.TextView tvServerMobile;
    private com.telvovan.libcredit.activity.ZhiMaFailedActivity activity;
    /**
     * Created on the first binding pass that has an activity, then re-pointed on later passes.
     */
    private ClickListener mClickListener;

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1;

    public ZhiMaFailedActivityBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[1];
        // Only the two tag-found views get their tag cleared.
        this.btnConfirm.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvReason = (android.widget.TextView) bindings[2];
        this.tvServerMobile = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards any pending 0x1 bit, which is harmless because 0x2 alone
            // triggers the same work.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setActivity(com.telvovan.libcredit.activity.ZhiMaFailedActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Marks the activity bit and requests a rebind; the button only gets the new listener
            // in executeBindings.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Accepts only the activity id; any other id returns false, and a value of another
            // type throws ClassCastException.
            case BR.activity :
                setActivity((com.telvovan.libcredit.activity.ZhiMaFailedActivity) variable);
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
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock keeps a concurrent setActivity from being
            // lost.
            mDirtyFlags = 0;
        }
        com.telvovan.libcredit.activity.ZhiMaFailedActivity activity = this.activity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Example: binding with dirtyFlags 2 and no activity leaves the listener null. After
        // setActivity(a), bit 0x1 passes and the shared listener forwards to a.
        if ((dirtyFlags & 0x3) != 0 && activity != null) {
                mClickListener = (mClickListener == null) ? new ClickListener().setActivity(activity) : mClickListener.setActivity(activity);
                activityOnClickAndroidViewViewOnClickListener = mClickListener;
        }
        // Runs whether or not the activity is null, so a missing activity removes the button's
        // listener.
        if ((dirtyFlags & 0x3) != 0) {
            this.btnConfirm.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static ZhiMaFailedActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view tagged for any other layout, or with no tag, makes this throw before the
        // constructor runs.
        if (!"layout/libcredit_activity_zhima_failed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZhiMaFailedActivityBinding(bindingComponent, view);
    }

    /**
     * Forwards the confirm button's clicks to the activity's onClick with the clicked view.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private com.telvovan.libcredit.activity.ZhiMaFailedActivity activity;
        public ClickListener setActivity(com.telvovan.libcredit.activity.ZhiMaFailedActivity activity) {
            this.activity = activity;
            // Returns null when given null; executeBindings passes only non-null activities.
            return (activity == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            activity.onClick(arg0);
        }
    }
}
