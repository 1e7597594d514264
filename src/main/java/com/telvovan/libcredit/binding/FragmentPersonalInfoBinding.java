/*
 * Binds the personal-info layout to two emergency-contact models and a fragment. It captures the
 * layout's views once, keeps each contact's name, nexus and phone text views in sync in both
 * directions, and sends clicks on the submit button and the thirteen item rows to the fragment.
 * Setters and model-change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The first contact is observed in slot 0 and the second in slot 1, and user edits flow back
 * through the inverse listeners into whichever contact is current.
 */
package com.telvovan.libcredit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcredit.fragment.personalInfo.PersonalInfoFragment;

public class FragmentPersonalInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 21 to 41 for views that are captured by id only. Slots 0 to
     * 20 hold the root and the views that executeBindings writes to.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_empty, 21);
        sViewsWithIds.put(R.id.ll_info, 22);
        sViewsWithIds.put(R.id.et_qq, 23);
        sViewsWithIds.put(R.id.tv_schooling, 24);
        sViewsWithIds.put(R.id.iv_schooling, 25);
        sViewsWithIds.put(R.id.tv_marry, 26);
        sViewsWithIds.put(R.id.iv_marry, 27);
        sViewsWithIds.put(R.id.tv_region, 28);
        sViewsWithIds.put(R.id.iv_region, 29);
        sViewsWithIds.put(R.id.et_live_address, 30);
        sViewsWithIds.put(R.id.tv_payingSocialSecurity, 31);
        sViewsWithIds.put(R.id.iv_payingSocialSecurity, 32);
        sViewsWithIds.put(R.id.tv_job, 33);
        sViewsWithIds.put(R.id.iv_job, 34);
        sViewsWithIds.put(R.id.iv_nexus1, 35);
        sViewsWithIds.put(R.id.textView, 36);
        sViewsWithIds.put(R.id.iv_name1, 37);
        sViewsWithIds.put(R.id.iv_phone1, 38);
        sViewsWithIds.put(R.id.iv_nexus2, 39);
        sViewsWithIds.put(R.id.iv_name2, 40);
        sViewsWithIds.put(R.id.iv_phone2, 41);
    }
    // views
    public final Button btnSubmit;
    public final EditText etLiveAddress;
    public final LinearLayout llItem1;
    public final LinearLayout llItem10;
    public final LinearLayout llItem11;
    public final LinearLayout llItem12;
    public final LinearLayout llItem13;
    public final LinearLayout llItem2;
    public final LinearLayout llItem3;
    public final LinearLayout llItem4;
    public final LinearLayout llItem5;
    public final LinearLayout llItem6;
    public final LinearLayout llItem7;
    public final LinearLayout llItem8;
    public final LinearLayout llItem9;
    public final LinearLayout llInfo;
    private final ScrollView scrollView;
    public final EditText etQq;
    public final ImageView ivJob;
    public final ImageView ivMarry;
    public final ImageView ivName1;
    public final ImageView ivName2;
    public final ImageView ivNexus1;
    public final ImageView ivNexus2;
    public final ImageView ivPayingSocialSecurity;
    public final ImageView ivPhone1;
    public final ImageView ivPhone2;
    public final ImageView ivRegion;
    public final ImageView ivSchooling;
    public final TextView textView;
    public final TextView tvJob;
    public final TextView tvMarry;
    public final TextView tvName1;
    public final TextView tvName2;
    public final TextView tvNexus1;
    public final TextView tvNexus2;
    public final TextView tvPayingSocialSecurity;
    public final TextView tvPhone1;
    public final TextView tvPhone2;
    public final TextView tvRegion;
    public final TextView tvSchooling;
    public final View viewEmpty;
    // variables
    private UserInfoBean.EmergencyReq emergencyReq1;
    /**
     * Also held in observation slot 1, so property changes reach onChangeEmergencyReq2. The same
     * null rules apply as for the first contact.
     */
    private UserInfoBean.EmergencyReq emergencyReq2;
    /**
     * Click target for all the rows. It is not observed, so changes inside the fragment never
     * cause a rebind.
     */
    private PersonalInfoFragment mFragment;
    // listeners
    private ClickHandler clickHandler;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener tvName2Changed = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // 从 tvName2 的文本视图获取 String
            String s = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvName2);
            // emergencyReq2.setName
            // emergencyReq2 != null
            UserInfoBean.EmergencyReq emergencyReq2Androi = emergencyReq2;
            // emergencyReq2 != null ? emergencyReq2.setName(s) : null
            boolean emergencyReq2AndroidNull = emergencyReq2Androi != null;
            if (emergencyReq2AndroidNull) {
                emergencyReq2Androi.setName(s);
            }
        }
    };
    /**
     * Copies tvName1's text into the first contact's name whenever the user edits it, and drops
     * the edit while that contact is null.
     */
    private android.databinding.InverseBindingListener tvName1Changed = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String s = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvName1);
            // emergencyReq1.setName
            // emergencyReq1 != null
            UserInfoBean.EmergencyReq emergencyReq1Androi = emergencyReq1;
            // emergencyReq1 != null ? emergencyReq1.setName(s) : null
            boolean emergencyReq1AndroidNull = emergencyReq1Androi != null;
            if (emergencyReq1AndroidNull) {
                emergencyReq1Androi.setName(s);
            }
        }
    };
    /**
     * Copies tvNexus2's text into the second contact's nexus, and drops the edit while that
     * contact is null.
     */
    private android.databinding.InverseBindingListener tvNexus2Changed = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String s = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvNexus2);
            // emergencyReq2.setNexus
            // emergencyReq2 != null
            UserInfoBean.EmergencyReq emergencyReq2Androi = emergencyReq2;
            // emergencyReq2 != null ? emergencyReq2.setNexus(s) : null
            boolean emergencyReq2AndroidNull = emergencyReq2Androi != null;
            if (emergencyReq2AndroidNull) {
                emergencyReq2Androi.setNexus(s);
            }
        }
    };
    /**
     * Copies tvNexus1's text into the first contact's nexus, and drops the edit while that contact
     * is null.
     */
    private android.databinding.InverseBindingListener tvNexus1Changed = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String s = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvNexus1);
            // emergencyReq1.setNexus
            // emergencyReq1 != null
            UserInfoBean.EmergencyReq emergencyReq1Androi = emergencyReq1;
            // emergencyReq1 != null ? emergencyReq1.setNexus(s) : null
            boolean emergencyReq1AndroidNull = emergencyReq1Androi != null;
            if (emergencyReq1AndroidNull) {
                emergencyReq1Androi.setNexus(s);
            }
        }
    };
    /**
     * Copies tvPhone2's text into the second contact's phone, and drops the edit while that
     * contact is null.
     */
    private android.databinding.InverseBindingListener tvPhone2Changed = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String s = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhone2);
            // emergencyReq2.setPhone
            // emergencyReq2 != null
            UserInfoBean.EmergencyReq emergencyReq2Androi = emergencyReq2;
            // emergencyReq2 != null ? emergencyReq2.setPhone(s) : null
            boolean emergencyReq2AndroidNull = emergencyReq2Androi != null;
            if (emergencyReq2AndroidNull) {
                emergencyReq2Androi.setPhone(s);
            }
        }
    };
    /**
     * Copies tvPhone1's text into the first contact's phone, and drops the edit while that contact
     * is null.
     */
    private android.databinding.InverseBindingListener tvPhone1Changed = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String s = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhone1);
            // emergencyReq1.setPhone
            // emergencyReq1 != null
            UserInfoBean.EmergencyReq emergencyReq1Androi = emergencyReq1;
            // emergencyReq1 != null ? emergencyReq1.setPhone(s) : null
            boolean emergencyReq1AndroidNull = emergencyReq1Androi != null;
            if (emergencyReq1AndroidNull) {
                emergencyReq1Androi.setPhone(s);
            }
        }
    };

    /**
     * Starting at -1 (all bits set) makes hasPendingBindings report true even before invalidateAll
     * runs in the constructor.
     */
    private long dirtyFlags = -1;
    /**
     * Expects the inflated personal-info root. It captures all 42 slots in one pass, then
     * schedules the first full bind.
     */
    public FragmentPersonalInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves the two observation slots that updateRegistration uses for the contacts.
        super(bindingComponent, root, 2);
        // mapBindings fills slots 0 to 20 from the views' binding tags and slots 21 to 41 from
        // sViewsWithIds. The casts below assume each slot holds a view of the matching type.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[20];
        // Views found through a binding tag have that tag cleared once they are captured. Id-only
        // views such as etLiveAddress keep their tags.
        this.btnSubmit.setTag(null);
        this.etLiveAddress = (EditText) bindings[30];
        this.llItem1 = (LinearLayout) bindings[7];
        this.llItem1.setTag(null);
        this.llItem10 = (LinearLayout) bindings[18];
        this.llItem10.setTag(null);
        this.llItem11 = (LinearLayout) bindings[1];
        this.llItem11.setTag(null);
        this.llItem12 = (LinearLayout) bindings[4];
        this.llItem12.setTag(null);
        this.llItem13 = (LinearLayout) bindings[2];
        this.llItem13.setTag(null);
        this.llItem2 = (LinearLayout) bindings[5];
        this.llItem2.setTag(null);
        this.llItem3 = (LinearLayout) bindings[3];
        this.llItem3.setTag(null);
        this.llItem4 = (LinearLayout) bindings[10];
        this.llItem4.setTag(null);
        this.llItem5 = (LinearLayout) bindings[16];
        this.llItem5.setTag(null);
        this.llItem6 = (LinearLayout) bindings[8];
        this.llItem6.setTag(null);
        this.llItem7 = (LinearLayout) bindings[14];
        this.llItem7.setTag(null);
        this.llItem8 = (LinearLayout) bindings[6];
        this.llItem8.setTag(null);
        this.llItem9 = (LinearLayout) bindings[12];
        this.llItem9.setTag(null);
        this.llInfo = (LinearLayout) bindings[22];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.etQq = (EditText) bindings[23];
        this.ivJob = (ImageView) bindings[34];
        this.ivMarry = (ImageView) bindings[27];
        this.ivName1 = (ImageView) bindings[37];
        this.ivName2 = (ImageView) bindings[40];
        this.ivNexus1 = (ImageView) bindings[35];
        this.ivNexus2 = (ImageView) bindings[39];
        this.ivPayingSocialSecurity = (ImageView) bindings[32];
        this.ivPhone1 = (ImageView) bindings[38];
        this.ivPhone2 = (ImageView) bindings[41];
        this.ivRegion = (ImageView) bindings[29];
        this.ivSchooling = (ImageView) bindings[25];
        this.textView = (TextView) bindings[36];
        this.tvJob = (TextView) bindings[33];
        this.tvMarry = (TextView) bindings[26];
        this.tvName1 = (TextView) bindings[17];
        this.tvName1.setTag(null);
        this.tvName2 = (TextView) bindings[11];
        this.tvName2.setTag(null);
        this.tvNexus1 = (TextView) bindings[15];
        this.tvNexus1.setTag(null);
        this.tvNexus2 = (TextView) bindings[9];
        this.tvNexus2.setTag(null);
        this.tvPayingSocialSecurity = (TextView) bindings[31];
        this.tvPhone1 = (TextView) bindings[19];
        this.tvPhone1.setTag(null);
        this.tvPhone2 = (TextView) bindings[13];
        this.tvPhone2.setTag(null);
        this.tvRegion = (TextView) bindings[28];
        this.tvSchooling = (TextView) bindings[24];
        this.viewEmpty = (View) bindings[21];
        // Attaches this binding to the root, so a later lookup for the same root finds it instead
        // of building a second binding.
        setRootTag(root);
        // Sets only bit 0x200, which every mask in executeBindings contains. The first pass
        // therefore reads every field, sets every listener and installs the text watchers.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x200 instead of OR-ing them in. That is enough because 0x200
     * alone selects every branch of executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or model change until executeBindings takes and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves observation slot 0 to the new contact before storing it, so the previous contact no
     * longer marks bits. It then sets 0x1, which makes the next bind re-read the first contact's
     * name, nexus and phone. Passing null is allowed and leaves those views with null text.
     */
    public void setEmergencyReq1(UserInfoBean.EmergencyReq EmergencyReq1) {
        updateRegistration(0, EmergencyReq1);
        this.emergencyReq1 = EmergencyReq1;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emergencyReq1);
        super.requestRebind();
    }
    public UserInfoBean.EmergencyReq getEmergencyReq1() {
        return emergencyReq1;
    }

    /**
     * Sets bit 0x4, which only the click-listener branches of executeBindings test.
     */
    public void setFragment(PersonalInfoFragment Fragment) {
        mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Works like setEmergencyReq1, but on slot 1 and bit 0x2, which drive the second contact's
     * nexus, name and phone views.
     */
    public void setEmergencyReq2(UserInfoBean.EmergencyReq EmergencyReq2) {
        updateRegistration(1, EmergencyReq2);
        this.emergencyReq2 = EmergencyReq2;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.emergencyReq2);
        super.requestRebind();
    }
    public UserInfoBean.EmergencyReq getEmergencyReq2() {
        return emergencyReq2;
    }

    /**
     * Assigns a layout variable by id. It returns false for ids this layout does not declare. A
     * value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.emergencyReq1 :
                setEmergencyReq1((UserInfoBean.EmergencyReq) variable);
                return true;
            case BR.fragment :
                setFragment((PersonalInfoFragment) variable);
                return true;
            case BR.emergencyReq2 :
                setEmergencyReq2((UserInfoBean.EmergencyReq) variable);
                return true;
        }
        return false;
    }

    /**
     * Called when an observed object changes. localFieldId is the slot given to
     * updateRegistration, so 0 means the first contact and 1 the second. Returning true makes the
     * base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmergencyReq1((UserInfoBean.EmergencyReq) object, fieldId);
            case 1 :
                return onChangeEmergencyReq2((UserInfoBean.EmergencyReq) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a first-contact property id into its dirty bit. fieldId 0 sets 0x1, the same bit as a
     * new object, so all three fields are re-read. name, nexus and phone set 0x10, 0x8 and 0x20,
     * each refreshing a single view. Any other id returns false and causes no rebind.
     */
    private boolean onChangeEmergencyReq1(UserInfoBean.EmergencyReq EmergencyReq1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.name: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.nexus: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.phone: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Uses the same mapping for the second contact: 0 to 0x2, name to 0x80, nexus to 0x40 and
     * phone to 0x100.
     */
    private boolean onChangeEmergencyReq2(UserInfoBean.EmergencyReq EmergencyReq2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.name: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.nexus: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.phone: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each view update is gated by a mask of the bits that can change it. Example: a name change
     * on the first contact leaves dirtyFlags at 0x10. The 0x239 group matches, and inside it only
     * 0x211 matches, so only the name is read and only tvName1 is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a change that arrives while views are
        // being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String emergencyReq1Phone = null;
        java.lang.String emergencyReq2Name = null;
        // Copies the fields into locals once, so the whole pass works on the same contacts and
        // fragment even if a setter runs meanwhile.
        UserInfoBean.EmergencyReq emergencyReq1 = this.emergencyReq1;
        com.telvovan.libcredit.fragment.personalInfo.PersonalInfoFragment fragment = mFragment;
        java.lang.String emergencyReq1Name = null;
        java.lang.String emergencyReq2Nexus = null;
        java.lang.String emergencyReq1Nexus = null;
        com.telvovan.libcredit.fragment.personalInfo.PersonalInfoFragment fragmentOnClickandroi = null;
        com.telvovan.libcredit.binding.FragmentPersonalInfoBinding.ClickHandler fragmentandroi = null;
        java.lang.String emergencyReq2Phone = null;
        UserInfoBean.EmergencyReq emergencyReq2 = this.emergencyReq2;

        // 0x239 is the first contact's bits (0x1, 0x8, 0x10, 0x20) plus 0x200. Each inner mask
        // picks one field; for example, 0x221 = 0x200 | 0x20 | 0x1 selects the phone.
        if ((dirtyFlags & 0x239L) != 0) {



                if ((dirtyFlags & 0x221L) != 0) {

                        if (emergencyReq1 != null) {
                            // read emergencyReq1.phone
                            emergencyReq1Phone = emergencyReq1.getPhone();
                        }
                }
                if ((dirtyFlags & 0x211L) != 0) {

                        if (emergencyReq1 != null) {
                            // read emergencyReq1.name
                            emergencyReq1Name = emergencyReq1.getName();
                        }
                }
                if ((dirtyFlags & 0x209L) != 0) {

                        if (emergencyReq1 != null) {
                            // read emergencyReq1.nexus
                            emergencyReq1Nexus = emergencyReq1.getNexus();
                        }
                }
        }
        // Matches a new fragment (0x4) or a full rebind (0x200).
        if ((dirtyFlags & 0x204L) != 0) {



                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickandroi = fragment;
                }


                if (fragmentOnClickandroi != null) {

                    // One ClickHandler is created on first use and then reused. Its setFragment
                    // returns the handler itself here because the fragment was checked for null
                    // above. With a null fragment the listener stays null, and the rows below lose
                    // their click handling.
                    fragmentandroi = (clickHandler == null) ? (clickHandler = new com.telvovan.libcredit.binding.FragmentPersonalInfoBinding.ClickHandler()).setFragment(fragmentOnClickandroi) : clickHandler.setFragment(fragmentOnClickandroi);
                }
        }
        // 0x3c2 = 0x200 | 0x100 | 0x80 | 0x40 | 0x2, which is every bit of the second contact plus
        // the full-rebind bit.
        if ((dirtyFlags & 0x3c2L) != 0) {


                if ((dirtyFlags & 0x242L) != 0) {

                        if (emergencyReq2 != null) {
                            // read emergencyReq2.nexus
                            emergencyReq2Nexus = emergencyReq2.getNexus();
                        }
                }
                if ((dirtyFlags & 0x282L) != 0) {

                        if (emergencyReq2 != null) {
                            // read emergencyReq2.name
                            emergencyReq2Name = emergencyReq2.getName();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (emergencyReq2 != null) {
                            // read emergencyReq2.phone
                            emergencyReq2Phone = emergencyReq2.getPhone();
                        }
                }
        }
        // The submit button and all thirteen rows share one listener, so the fragment must tell
        // them apart by the view it receives.
        if ((dirtyFlags & 0x204L) != 0) {

            this.btnSubmit.setOnClickListener(fragmentandroi);
            this.llItem1.setOnClickListener(fragmentandroi);
            this.llItem10.setOnClickListener(fragmentandroi);
            this.llItem11.setOnClickListener(fragmentandroi);
            this.llItem12.setOnClickListener(fragmentandroi);
            this.llItem13.setOnClickListener(fragmentandroi);
            this.llItem2.setOnClickListener(fragmentandroi);
            this.llItem3.setOnClickListener(fragmentandroi);
            this.llItem4.setOnClickListener(fragmentandroi);
            this.llItem5.setOnClickListener(fragmentandroi);
            this.llItem6.setOnClickListener(fragmentandroi);
            this.llItem7.setOnClickListener(fragmentandroi);
            this.llItem8.setOnClickListener(fragmentandroi);
            this.llItem9.setOnClickListener(fragmentandroi);
        }
        // A null contact leaves its strings null, so these views are given null text rather than
        // keeping old values.
        if ((dirtyFlags & 0x282L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName2, emergencyReq2Name);
        }
        // Watchers are installed only on a full rebind. Rebinds from setters or model changes keep
        // the watchers already attached.
        if ((dirtyFlags & 0x200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvName2Changed);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvName1Changed);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNexus2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNexus2Changed);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNexus1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNexus1Changed);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhone2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPhone2Changed);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhone1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPhone1Changed);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName1, emergencyReq1Name);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNexus2, emergencyReq2Nexus);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNexus1, emergencyReq1Nexus);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone2, emergencyReq2Phone);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone1, emergencyReq1Phone);
        }
    }
    /**
     * Passes clicks on to the fragment it holds. setFragment returns null for a null fragment so
     * that the caller installs no listener; onClick therefore runs only while a fragment is set.
     */
    public static class ClickHandler implements View.OnClickListener {
        private PersonalInfoFragment fragment;
        public ClickHandler setFragment(PersonalInfoFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.fragment.onClick(arg0);
        }
    }
    /**
     * Accepts only a root whose tag names this layout. Any other tag, including no tag, throws
     * before a binding is built.
     */
    public static FragmentPersonalInfoBinding bindFromView(View root, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/libcredit_fragment_personal_info_0".equals(root.getTag())) {
            return new FragmentPersonalInfoBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
