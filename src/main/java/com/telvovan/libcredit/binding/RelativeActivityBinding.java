/*
 * Two-way binds two emergency-contact records onto a form. Each record's name, nexus and phone
 * appear in one EditText or TextView, and edits flow back into the record through
 * InverseBindingListeners. Both records are registered as observables, so a property change
 * reaches onFieldChange, which sets a dirty bit for just that property. Setters and invalidateAll
 * set their own bits. executeBindings then reads and clears the bits and refreshes only the
 * matching views. One ClickListener forwarding to RelativeActivity sits on the submit button and
 * on the four nexus and phone views.
 */
package com.telvovan.libcredit.binding;

import com.telvovan.libcore.BR;

public class RelativeActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all eight slots come from binding tags, which is why every
        // view has its tag cleared in the constructor.
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout llRoot;
    public final android.widget.Button btnSubmit;
    public final android.widget.EditText etNameSecond;
    public final android.widget.TextView tvNexusSecond;
    public final android.widget.EditText etNameFirst;
    public final android.widget.TextView tvNexusFirst;
    public final android.widget.TextView tvPhoneSecond;
    public final android.widget.TextView tvPhoneFirst;
    /**
     * Observed under local field id 0. Edits in etNameFirst, tvNexusFirst and tvPhoneFirst are
     * written into this record.
     */
    private com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReqFirst;
    /**
     * Observed under local field id 1, and fed by etNameSecond, tvNexusSecond and tvPhoneSecond.
     */
    private com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReqSecond;
    private com.telvovan.libcredit.activity.Relative.RelativeActivity activity;
    /**
     * Kept across rebinds and re-pointed at the current activity instead of being recreated.
     */
    private ClickListener mClickListener;
    /**
     * Each of these six listeners copies one view's text into one property of one record. They are
     * attached as text watchers in executeBindings during a full refresh.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged;
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged;
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged;
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged;
    private android.databinding.InverseBindingListener mboundView7androidTextAttrChanged;
    private android.databinding.InverseBindingListener mboundView8androidTextAttrChanged;

    /**
     * Bit layout: 0x1 first record, 0x2 second record, 0x4 activity. 0x8, 0x10 and 0x20 are the
     * first record's nexus, name and phone; 0x40, 0x80 and 0x100 are the same for the second
     * record. 0x200 is the full refresh.
     */
    private long mDirtyFlags = -1;

    public RelativeActivityBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 2 reserves local field ids 0 and 1 for the two records that the setters register.
        super(bindingComponent, root, 2);
        mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the text now in etNameSecond and stores it as the second record's name.
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNameSecond);
                com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReq = emergencyReqSecond;
                // emergencyReq != null
                boolean emergencyReqJavaLangObjectNull = false;
                // When the record has not been set yet, the text is dropped and the model is left
                // unchanged.
                emergencyReqJavaLangObjectNull = (emergencyReq) != (null);
                if (emergencyReqJavaLangObjectNull) {
                    emergencyReq.setName(callbackArg_0);
                }
            }
        };
        mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // etNameFirst's text goes into the first record's name, with the same skip when
                // that record is null.
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNameFirst);
                com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReq = emergencyReqFirst;
                // emergencyReq != null
                boolean emergencyReqJavaLangObjectNull = false;
                emergencyReqJavaLangObjectNull = (emergencyReq) != (null);
                if (emergencyReqJavaLangObjectNull) {
                    emergencyReq.setName(callbackArg_0);
                }
            }
        };
        mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // tvNexusSecond's text becomes the second record's nexus.
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvNexusSecond);
                com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReq = emergencyReqSecond;
                // emergencyReq != null
                boolean emergencyReqJavaLangObjectNull = false;
                emergencyReqJavaLangObjectNull = (emergencyReq) != (null);
                if (emergencyReqJavaLangObjectNull) {
                    emergencyReq.setNexus(callbackArg_0);
                }
            }
        };
        mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // tvNexusFirst's text becomes the first record's nexus.
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvNexusFirst);
                com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReq = emergencyReqFirst;
                // emergencyReq != null
                boolean emergencyReqJavaLangObjectNull = false;
                emergencyReqJavaLangObjectNull = (emergencyReq) != (null);
                if (emergencyReqJavaLangObjectNull) {
                    emergencyReq.setNexus(callbackArg_0);
                }
            }
        };
        mboundView7androidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // tvPhoneSecond's text becomes the second record's phone.
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhoneSecond);
                com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReq = emergencyReqSecond;
                // emergencyReq != null
                boolean emergencyReqJavaLangObjectNull = false;
                emergencyReqJavaLangObjectNull = (emergencyReq) != (null);
                if (emergencyReqJavaLangObjectNull) {
                    emergencyReq.setPhone(callbackArg_0);
                }
            }
        };
        mboundView8androidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // tvPhoneFirst's text becomes the first record's phone.
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhoneFirst);
                com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReq = emergencyReqFirst;
                // emergencyReq != null
                boolean emergencyReqJavaLangObjectNull = false;
                emergencyReqJavaLangObjectNull = (emergencyReq) != (null);
                if (emergencyReqJavaLangObjectNull) {
                    emergencyReq.setPhone(callbackArg_0);
                }
            }
        };
        // The listeners are created before this lookup but are only used once executeBindings
        // attaches them.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[7];
        this.btnSubmit.setTag(null);
        this.etNameSecond = (android.widget.EditText) bindings[2];
        this.etNameSecond.setTag(null);
        this.etNameFirst = (android.widget.EditText) bindings[5];
        this.etNameFirst.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvNexusSecond = (android.widget.TextView) bindings[1];
        this.tvNexusSecond.setTag(null);
        this.tvNexusFirst = (android.widget.TextView) bindings[4];
        this.tvNexusFirst.setTag(null);
        this.tvPhoneSecond = (android.widget.TextView) bindings[3];
        this.tvPhoneSecond.setTag(null);
        this.tvPhoneFirst = (android.widget.TextView) bindings[6];
        this.tvPhoneFirst.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is the full-refresh bit. Every mask tested in executeBindings includes it, so
            // one pass after this rewrites all texts, the click listener and the watchers.
            mDirtyFlags = 512;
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

    public void setEmergencyReqFirst(com.telvovan.libcore.model.UserInfoBean.EmergencyReq EmergencyReqFirst) {
        // Moves the observer from any previous record to the new one under local field id 0 before
        // the field is replaced, so later property changes of this record reach onFieldChange.
        updateRegistration(0, EmergencyReqFirst);
        this.emergencyReqFirst = EmergencyReqFirst;
        synchronized (this) {
            // Bit 0x1 passes the 0x221, 0x211 and 0x209 tests, so all three of the first record's
            // views are rewritten.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public com.telvovan.libcore.model.UserInfoBean.EmergencyReq getEmergencyReqFirst() {
        return emergencyReqFirst;
    }
    public void setActivity(com.telvovan.libcredit.activity.Relative.RelativeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x4 only affects the click listener; no text is rewritten.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setEmergencyReqSecond(com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReqSecond) {
        // Uses local field id 1, the id that onFieldChange routes to onChangeEmergencyReqSecond.
        updateRegistration(1, emergencyReqSecond);
        this.emergencyReqSecond = emergencyReqSecond;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public com.telvovan.libcore.model.UserInfoBean.EmergencyReq getEmergencyReqSecond() {
        return emergencyReqSecond;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by variable id to the matching setter; any other id returns false. A value of the
        // wrong type throws ClassCastException.
        switch (variableId) {
            case BR.emergencyReqFirst :
                setEmergencyReqFirst((com.telvovan.libcore.model.UserInfoBean.EmergencyReq) variable);
                return true;
            case BR.activity :
                setActivity((com.telvovan.libcredit.activity.Relative.RelativeActivity) variable);
                return true;
            case BR.emergencyReqSecond :
                setEmergencyReqSecond((com.telvovan.libcore.model.UserInfoBean.EmergencyReq) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the first record and 1 the second, matching the ids given to
        // updateRegistration. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmergencyReqFirst((com.telvovan.libcore.model.UserInfoBean.EmergencyReq) object, fieldId);
            case 1 :
                return onChangeEmergencyReqSecond((com.telvovan.libcore.model.UserInfoBean.EmergencyReq) object, fieldId);
        }
        return false;
    }
    // Each property change marks only the dirty bit of the view bound to that property
    private boolean onChangeEmergencyReqFirst(com.telvovan.libcore.model.UserInfoBean.EmergencyReq EmergencyReqFirst, int fieldId) {
        // fieldId 0 means the whole record changed and sets the record bit. Example: a name change
        // on the first record sets 0x10, and in executeBindings only the 0x211 test passes, so
        // etNameFirst alone is rewritten. Unknown fieldIds return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            case BR.name: {
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
            case BR.nexus: {
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
            case BR.phone: {
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmergencyReqSecond(com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReqSecond, int fieldId) {
        // Same scheme for the second record, using bits 0x2, 0x40, 0x80 and 0x100.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
            case BR.name: {
                synchronized (this) {
                    mDirtyFlags |= 0x80;
                }
                return true;
            }
            case BR.nexus: {
                synchronized (this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
            case BR.phone: {
                synchronized (this) {
                    mDirtyFlags |= 0x100;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means changes that arrive during
            // this pass set bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String emergencyReqFirstPhone = null;
        java.lang.String emergencyReqFirstName = null;
        com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReqFirst = this.emergencyReqFirst;
        java.lang.String emergencyReqFirstNexus = null;
        com.telvovan.libcredit.activity.Relative.RelativeActivity activity = this.activity;
        java.lang.String emergencyReqSecondNexus = null;
        java.lang.String emergencyReqSecondName = null;
        java.lang.String emergencyReqSecondPhone = null;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        com.telvovan.libcore.model.UserInfoBean.EmergencyReq emergencyReqSecond = this.emergencyReqSecond;

        // 0x239 combines the full refresh with the first record's bits 0x1, 0x8, 0x10 and 0x20.
        // Each inner test narrows this to one property; 0x221, for example, is full refresh,
        // record or phone.
        if ((dirtyFlags & 0x239) != 0) {
            if ((dirtyFlags & 0x221) != 0 && emergencyReqFirst != null) {
                // read emergencyReqFirst.phone
                emergencyReqFirstPhone = emergencyReqFirst.getPhone();
            }
            if ((dirtyFlags & 0x211) != 0 && emergencyReqFirst != null) {
                // read emergencyReqFirst.name
                emergencyReqFirstName = emergencyReqFirst.getName();
            }
            if ((dirtyFlags & 0x209) != 0 && emergencyReqFirst != null) {
                // read emergencyReqFirst.nexus
                emergencyReqFirstNexus = emergencyReqFirst.getNexus();
            }
        }
        // 0x204 is the full refresh or a new activity. Without an activity the listener stays
        // null, and the five views below lose any earlier listener.
        if ((dirtyFlags & 0x204) != 0 && activity != null) {
                mClickListener = (mClickListener == null) ? new ClickListener().setActivity(activity) : mClickListener.setActivity(activity);
                activityOnClickAndroidViewViewOnClickListener = mClickListener;
        }
        // 0x3c2 is 0x200 plus the second record's bits 0x2, 0x40, 0x80 and 0x100.
        if ((dirtyFlags & 0x3c2) != 0) {
            if ((dirtyFlags & 0x242) != 0 && emergencyReqSecond != null) {
                // read emergencyReqSecond.nexus
                emergencyReqSecondNexus = emergencyReqSecond.getNexus();
            }
            if ((dirtyFlags & 0x282) != 0 && emergencyReqSecond != null) {
                // read emergencyReqSecond.name
                emergencyReqSecondName = emergencyReqSecond.getName();
            }
            if ((dirtyFlags & 0x302) != 0 && emergencyReqSecond != null) {
                // read emergencyReqSecond.phone
                emergencyReqSecondPhone = emergencyReqSecond.getPhone();
            }
        }
        if ((dirtyFlags & 0x204) != 0) {
            this.btnSubmit.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvNexusSecond.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvNexusFirst.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvPhoneSecond.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvPhoneFirst.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        // When the record is null, the name stays null and that null is what setText receives.
        if ((dirtyFlags & 0x282) != 0) {
            // TextViewBindingAdapter.setText returns without touching the view when the text is
            // unchanged, so a value just written from the view by its own watcher is not pushed
            // back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNameSecond, emergencyReqSecondName);
        }
        // Watchers are attached only on a full refresh; setters and property changes do not
        // reattach them. The three null callbacks leave only the inverse listener active.
        if ((dirtyFlags & 0x200) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNameSecond, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNameFirst, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNexusSecond, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNexusFirst, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhoneSecond, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhoneFirst, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        // Each text below is written only when its property bit, its record bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0x211) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNameFirst, emergencyReqFirstName);
        }
        if ((dirtyFlags & 0x242) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNexusSecond, emergencyReqSecondNexus);
        }
        if ((dirtyFlags & 0x209) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNexusFirst, emergencyReqFirstNexus);
        }
        if ((dirtyFlags & 0x302) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneSecond, emergencyReqSecondPhone);
        }
        if ((dirtyFlags & 0x221) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneFirst, emergencyReqFirstPhone);
        }
    }

    public static RelativeActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view without this layout's tag, or with no tag at all, is rejected with
        // RuntimeException.
        if (!"layout/libcredit_activity_relative_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RelativeActivityBinding(bindingComponent, view);
    }

    /**
     * One instance serves five views. The activity's onClick receives the clicked view and uses it
     * to tell them apart.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private com.telvovan.libcredit.activity.Relative.RelativeActivity activity;
        public ClickListener setActivity(com.telvovan.libcredit.activity.Relative.RelativeActivity activity) {
            this.activity = activity;
            // Returns null for a null activity; executeBindings only calls this with a non-null
            // one.
            return (activity == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            activity.onClick(arg0);
        }
    }
}
