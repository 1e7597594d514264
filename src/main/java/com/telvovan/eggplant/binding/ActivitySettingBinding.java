/*
 * Links the settings screen to its SettingActivity: a logout button, a first-row layout and three
 * row texts all forward their clicks to the activity's onClick through one shared
 * SettingClickListener. The version text and a label are only exposed. setActivity sets dirty bit
 * 0x1 and invalidateAll sets bit 0x2. On either bit of mask 0x3, executeBindings repoints the
 * stored listener at the activity and attaches it to all five clickable views, or attaches null to
 * them while no activity is set.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.setting.SettingActivity;
import com.telvovan.libcore.BR;

/**
 * 设置页面绑定
 */
public class ActivitySettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final Button btnLogout;

    public final LinearLayout llRowFirst;

    private final LinearLayout llRoot;

    public final TextView tvLabel8;

    /**
     * Three row texts declared together; they sit in slots 2, 3 and 1 and are found by their
     * layout tags.
     */
    public final TextView tvRowSecond, tvRowThird, tvRowFirst;
    public final TextView tvVersion;

    // variables
    private SettingActivity activity;
    /**
     * Made once on the first pass that has an activity and shared by all five clickable views from
     * then on.
     */
    private SettingClickListener listener;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView8, 6);
        // Only the label, in slot 6, and the version text, in slot 7, come from ids; slots 1 to 5
        // are the tagged clickable views.
        sViewsWithIds.put(R.id.tv_version, 7);
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Eight slots: the root, five clickable views and two id-mapped texts.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.btnLogout = (Button) bindings[5];
        this.btnLogout.setTag(null);
        this.llRowFirst = (LinearLayout) bindings[4];
        this.llRowFirst.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvLabel8 = (TextView) bindings[6];
        this.tvRowSecond = (TextView) bindings[2];
        this.tvRowSecond.setTag(null);
        this.tvRowThird = (TextView) bindings[3];
        this.tvRowThird.setTag(null);
        this.tvRowFirst = (TextView) bindings[1];
        this.tvRowFirst.setTag(null);
        this.tvVersion = (TextView) bindings[7];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingClickListener androidDatabindingCollectionsMapSettingClickListener = null;
        SettingActivity settingActivity = this.activity;

        // Example: after construction the flags are 0x2 with no activity, so the five views get
        // null; after setActivity adds 0x1, the listener is created or reused, pointed at the
        // activity and attached to all five.
        if ((dirtyFlags & 0x3L) != 0 && settingActivity != null) {


            if (this.listener == null) {
                androidDatabindingCollectionsMapSettingClickListener = new ActivitySettingBinding.SettingClickListener();
                this.listener = androidDatabindingCollectionsMapSettingClickListener;
            } else {
                androidDatabindingCollectionsMapSettingClickListener = this.listener;
            }
            androidDatabindingCollectionsMapSettingClickListener = androidDatabindingCollectionsMapSettingClickListener.setActivity(settingActivity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views receive the same listener instance, which hands the clicked view on
            // to the activity's onClick.
            this.btnLogout.setOnClickListener(androidDatabindingCollectionsMapSettingClickListener);
            this.llRowFirst.setOnClickListener(androidDatabindingCollectionsMapSettingClickListener);
            this.tvRowSecond.setOnClickListener(androidDatabindingCollectionsMapSettingClickListener);
            this.tvRowThird.setOnClickListener(androidDatabindingCollectionsMapSettingClickListener);
            this.tvRowFirst.setOnClickListener(androidDatabindingCollectionsMapSettingClickListener);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside mask 0x3 but is never set by setActivity, so a full invalidation
            // can be told apart from an activity change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

    public void setActivity(SettingActivity setting) {
        this.activity = setting;
        synchronized (this) {
            // Bit 0x1 flags the activity change for the pass requested below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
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
            case BR.activity :
                // Only BR.activity is handled; the cast throws for a value that is not a
                // SettingActivity.
                setActivity((SettingActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class SettingClickListener
            implements View.OnClickListener {
        private SettingActivity value;

        public SettingClickListener setActivity(SettingActivity value) {
            this.value = value;
            // A null activity returns null, so every clickable view loses its handler instead of
            // holding a listener with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The view passed in is the one that was clicked, among the five sharing this
            // listener.
            this.value.onClick(view);
        }
    }
}
