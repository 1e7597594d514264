/*
 * Gives the splash screen typed access to its welcome ImageView inside a root LinearLayout. The
 * constructor maps both views through mapBindings and schedules a first pass with invalidateAll.
 * setActivity, called directly or through setVariable with BR.activity, only stores the activity.
 * With no bound expressions, executeBindings just clears the dirty flag.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.splash.SplashActivity;
import com.telvovan.libcore.BR;

/**
 * 启动页面
 */
public class ActivitySplashBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivWelcome;

    private final LinearLayout llRoot;

    // variables
    private SplashActivity activity;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_welcome takes slot 1; slot 0 is the root, found by its layout tag.
        sViewsWithIds.put(R.id.iv_welcome, 1);
    }

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Two slots: the root and the welcome image.
        Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.ivWelcome = (ImageView) bindings[1];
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
            // Clearing the flags under the lock is the whole pass, and it lets hasPendingBindings
            // return false.
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass so the binding reports pending work until executeBindings
            // runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static ActivitySplashBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }

    public void setActivity(SplashActivity splash) {
        // Stores the activity without setting a dirty bit or asking for a rebind.
        this.activity = splash;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Unknown ids return false; a value that is not a SplashActivity throws from the cast.
            case BR.activity :
                setActivity((SplashActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
