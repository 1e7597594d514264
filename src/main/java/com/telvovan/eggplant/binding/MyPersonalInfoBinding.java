/*
 * Binds the personal-info screen's rows, texts and divider images, and sends clicks on nine views
 * to the activity: the save button, five row layouts and three texts. Views without a binding
 * expression are found through the id table and take slots 10 to 31; the rest are found by tag in
 * slots 0 to 9. setActivity sets bit 0x1 and invalidateAll replaces the flags with 0x2.
 * executeBindings copies and clears the flags under the lock, then installs one shared listener
 * when either bit is set. The remaining views are only exposed to the activity.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.personalInfo.MyPersonalInfoActivity;
import com.telvovan.libcore.BR;

public class MyPersonalInfoBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have ids but no binding expressions, each mapped to the slot that mapBindings
        // should fill for it.
        sViewsWithIds.put(R.id.ll_name, 10);
        sViewsWithIds.put(R.id.iv_name_line, 11);
        sViewsWithIds.put(R.id.iv_idcard_line, 12);
        sViewsWithIds.put(R.id.iv_idcard_line, 13);
        sViewsWithIds.put(R.id.tv_marry, 14);
        sViewsWithIds.put(R.id.iv_marry_line, 15);
        sViewsWithIds.put(R.id.tv_schooling, 16);
        sViewsWithIds.put(R.id.iv_schooling_line, 17);
        sViewsWithIds.put(R.id.tv_address, 18);
        sViewsWithIds.put(R.id.iv_address_line, 19);
        sViewsWithIds.put(R.id.iv_company_line, 20);
        sViewsWithIds.put(R.id.ll_liveAddress, 21);
        sViewsWithIds.put(R.id.textView6, 22);
        sViewsWithIds.put(R.id.tv_liveAddress, 23);
        sViewsWithIds.put(R.id.iv_liveAddress_line, 24);
        sViewsWithIds.put(R.id.ll_payingSocialSecurity, 25);
        sViewsWithIds.put(R.id.tv_payingSocialSecurity, 26);
        sViewsWithIds.put(R.id.iv_payingSocialSecurity_line, 27);
        sViewsWithIds.put(R.id.ll_job, 28);
        sViewsWithIds.put(R.id.tv_job, 29);
        sViewsWithIds.put(R.id.iv_job_line, 30);
        sViewsWithIds.put(R.id.tv_no_change_tip, 31);
    }
    // views
    public final Button saveButton;
    public final ImageView addressLine;
    public final ImageView companyLine;
    public final ImageView idcardLine;
    public final ImageView idcardDivider;
    public final ImageView jobLine;
    public final ImageView liveAddressLine;
    public final ImageView marryLine;
    public final ImageView nameLine;
    public final ImageView socialSecurityLine;
    public final ImageView schoolingLine;
    public final LinearLayout workLayout;
    public final LinearLayout birthdayLayout;
    public final LinearLayout jobLayout;
    public final LinearLayout liveAddressLayout;
    public final LinearLayout genderLayout;
    public final LinearLayout nameLayout;
    public final LinearLayout socialSecurityLayout;
    public final LinearLayout hometownLayout;
    public final LinearLayout emergencyLayout;
    public final ScrollView scrollView;
    public final TextView contentTitle;
    public final TextView addressText;
    public final TextView birthdayText;
    public final TextView jobText;
    public final TextView liveAddressText;
    public final TextView marryText;
    public final TextView genderText;
    public final TextView noChangeTipText;
    public final TextView socialSecurityText;
    public final TextView hometownText;
    public final TextView schoolingText;
    // variables
    private MyPersonalInfoActivity mActivity;
    private OnClickListenerImpl mOnClickListener;
    /**
     * All bits set at construction, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public MyPersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 32 slots. Slots 0 to 9 are found by tag: scroll view, gender text, birthday layout
        // and text, hometown layout and text, gender layout, emergency layout, work layout and
        // save button. Slots 10 to 31 are found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.saveButton = (Button) bindings[9];
        // Only views found by tag have their tag cleared; the views found by id keep theirs.
        this.saveButton.setTag(null);
        this.addressLine = (ImageView) bindings[19];
        this.companyLine = (ImageView) bindings[20];
        this.idcardLine = (ImageView) bindings[12];
        this.idcardDivider = (ImageView) bindings[13];
        this.jobLine = (ImageView) bindings[30];
        this.liveAddressLine = (ImageView) bindings[24];
        this.marryLine = (ImageView) bindings[15];
        this.nameLine = (ImageView) bindings[11];
        this.socialSecurityLine = (ImageView) bindings[27];
        this.schoolingLine = (ImageView) bindings[17];
        this.workLayout = (LinearLayout) bindings[8];
        this.workLayout.setTag(null);
        this.birthdayLayout = (LinearLayout) bindings[2];
        this.birthdayLayout.setTag(null);
        this.jobLayout = (LinearLayout) bindings[28];
        this.liveAddressLayout = (LinearLayout) bindings[21];
        this.genderLayout = (LinearLayout) bindings[6];
        this.genderLayout.setTag(null);
        this.nameLayout = (LinearLayout) bindings[10];
        this.socialSecurityLayout = (LinearLayout) bindings[25];
        this.hometownLayout = (LinearLayout) bindings[4];
        this.hometownLayout.setTag(null);
        this.emergencyLayout = (LinearLayout) bindings[7];
        this.emergencyLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentTitle = (TextView) bindings[22];
        this.addressText = (TextView) bindings[18];
        this.birthdayText = (TextView) bindings[3];
        this.birthdayText.setTag(null);
        this.jobText = (TextView) bindings[29];
        this.liveAddressText = (TextView) bindings[23];
        this.marryText = (TextView) bindings[14];
        this.genderText = (TextView) bindings[1];
        this.genderText.setTag(null);
        this.noChangeTipText = (TextView) bindings[31];
        this.socialSecurityText = (TextView) bindings[26];
        this.hometownText = (TextView) bindings[5];
        this.hometownText.setTag(null);
        this.schoolingText = (TextView) bindings[16];
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Makes the first pass install the nine listeners even before any activity is set; they
        // are then set to null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of adding to them, so a pending 0x1 is dropped; 0x2
                // alone still passes the 0x3 test in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers both the activity bit and the invalidate-all bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setActivity(MyPersonalInfoActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Updated under the lock that executeBindings() uses to read and clear the flags, so
            // the bit cannot be lost to a pass already in progress.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false, telling the caller this layout has no such variable.
            case BR.activity :
                setActivity((MyPersonalInfoActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _mLocalFieldObject, int fieldId) {
        // No fields are observed, because the constructor passes 0 to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits in one locked step; later changes set new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        MyPersonalInfoActivity activity = mActivity;
        com.telvovan.eggplant.binding.MyPersonalInfoBinding.OnClickListenerImpl androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener = null;
        // Trace: after setActivity(a) the flags are 0x1, and 0x1 & 0x3 = 0x1, so the listener is
        // prepared. A null activity leaves it null and clears the nine views' listeners below.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // Created once and reused; each pass only swaps the activity it forwards to.
            if (mOnClickListener == null) {
                mOnClickListener = new OnClickListenerImpl();
            }
            androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener = mOnClickListener.setActivity(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener instance goes to all nine views; the clicked View is what reaches
            // activity.onClick.
            this.saveButton.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.workLayout.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.birthdayLayout.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.genderLayout.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.hometownLayout.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.emergencyLayout.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.birthdayText.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.genderText.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
            this.hometownText.setOnClickListener(androidDatabindingViewClickCompositeListenerActivityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static MyPersonalInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view has to carry the tag of this layout
        if (!"layout/activity_my_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPersonalInfoBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private MyPersonalInfoActivity activity;

        public OnClickListenerImpl setActivity(MyPersonalInfoActivity activity) {
            this.activity = activity;
            // Returning null for a null activity makes executeBindings() remove the listeners
            // instead of installing one with no target.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Views hold this listener only while its activity is non-null, because setActivity()
            // returns null otherwise.
            activity.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
