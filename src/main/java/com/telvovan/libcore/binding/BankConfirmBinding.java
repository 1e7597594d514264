/*
 * Binds a bank-card confirmation layout of ten views to a BankCardBean and a
 * MyBankConfirmActivity. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * Property changes on the registered bean arrive through onFieldChange, which sets one bit per
 * property. executeBindings takes and clears the bit mask, reads only the bean properties whose
 * bits are set, and pushes them to the views through static helpers on UserBankCardBean and
 * TextViewBindingAdapter. Clicks on the confirm button and the action text go to the activity
 * through one reused handler.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.libcore.activity.deposit.MyBankConfirm.MyBankConfirmActivity;
import com.telvovan.libcore.model.BankCardBean;
import com.telvovan.libcore.model.UserBankCardBean;

public class BankConfirmBinding extends ViewDataBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means no view is found by resource id, so mapBindings locates all ten views
     * through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final Button btnConfirm;
    public final ImageView ivBankLogo;
    private final RelativeLayout rlBankCard;
    private final RelativeLayout rlBankBg;
    private final TextView tvTitle;
    private final TextView tvSubtitle;
    private final TextView tvHint;
    private final TextView tvCardNo;
    public final TextView tvBankName;
    public final TextView tvAction;
    // variables
    private BankCardBean bankCard;
    private MyBankConfirmActivity activity;
    private BankConfirmClickHandler clickHandler;
    /**
     * Pending-change bit mask: 0x1 bean replaced or all its properties, 0x2 activity, 0x4 to 0x100
     * one bean property each, 0x200 full rebind. It starts at -1, with every bit set, until
     * invalidateAll in the constructor replaces it. It is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public BankConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable fields, matching the single slot 0 that setBankCard
        // registers the bean in.
        super(bindingComponent, root, 1);
        // Fills a ten-slot array indexed by each view's binding index. The casts below depend on
        // the layout putting each view at that index, so the indexes and the layout must change
        // together.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[8];
        // The binding tags are only needed for the lookup, so they are cleared once each view is
        // mapped.
        this.btnConfirm.setTag(null);
        this.ivBankLogo = (ImageView) bindings[2];
        this.ivBankLogo.setTag(null);
        this.rlBankCard = (RelativeLayout) bindings[0];
        this.rlBankCard.setTag(null);
        this.rlBankBg = (RelativeLayout) bindings[1];
        this.rlBankBg.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[5];
        this.tvSubtitle.setTag(null);
        this.tvHint = (TextView) bindings[6];
        this.tvHint.setTag(null);
        this.tvCardNo = (TextView) bindings[7];
        this.tvCardNo.setTag(null);
        this.tvBankName = (TextView) bindings[3];
        this.tvBankName.setTag(null);
        this.tvAction = (TextView) bindings[9];
        this.tvAction.setTag(null);
        setRootTag(root);
        // invalidate all to run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is in every mask in executeBindings, so
                // the next pass refreshes every view and listener anyway.
                mDirtyFlags = 0x200l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    public void setBankCard(BankCardBean bankCard) {
        // Registers the bean in slot 0, so later property changes on it reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, bankCard);
        this.bankCard = bankCard;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // generated BR id of this variable
        notifyPropertyChanged(BR.bankCard);
        super.requestRebind();
    }
    public void setActivity(MyBankConfirmActivity activity) {
        // The activity is not registered as observable, so only another call to this setter marks
        // it dirty.
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.bankCard:
                setBankCard((BankCardBean) variable);
                return true;
            case BR.activity:
                setActivity((MyBankConfirmActivity) variable);
                return true;
        }
        // Unknown ids return false, so callers can tell that the variable does not belong to this
        // layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBankCard((BankCardBean) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated BR ids of the bean's properties
    private boolean onChangeBankCard(BankCardBean bankCard, int fieldId) {
        // fieldId 0 means any property may have changed. It sets 0x1, which is in every bean mask,
        // so every bean-backed view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == BR.endColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == BR.startColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == BR.bankCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        else if (fieldId == BR.logoUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        else if (fieldId == BR.bankName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        else if (fieldId == BR.fontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        else if (fieldId == BR.bankAccountNo) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter or property change that
            // lands mid-pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable declarations
        java.lang.String bankCardFontColor = null;
        java.lang.String bankCardBankName = null;
        java.lang.String bankCardBankCode = null;
        java.lang.String bankCardLogoUrl = null;
        com.telvovan.libcore.binding.BankConfirmBinding.BankConfirmClickHandler clickListener = null;
        java.lang.String bankCardBankAccountNo = null;
        java.lang.String bankCardStartColor = null;
        java.lang.String bankCardEndColor = null;
        // Local copies keep the whole pass on the same bean and activity even if a setter runs
        // meanwhile.
        BankCardBean bankCard = this.bankCard;
        MyBankConfirmActivity activity = this.activity;

        // dirtyFlag calculations
        boolean activityChanged = (dirtyFlags & 0x202l) != 0;
        boolean bankAccountNoChanged = (dirtyFlags & 0x301l) != 0;
        boolean bankCodeLogoUrlChanged = (dirtyFlags & 0x231l) != 0;
        boolean bankNameChanged = (dirtyFlags & 0x241l) != 0;
        boolean startEndColorChanged = (dirtyFlags & 0x20dl) != 0;
        boolean fontColorChanged = (dirtyFlags & 0x281l) != 0;


        // 0x3fd is every bit except the activity's 0x2, so an activity-only change skips reading
        // the bean entirely.
        if ((dirtyFlags & 0x3fdl) != 0) {
            // With a null bean the values stay null, and null is what gets passed to the view
            // setters below.
            if (bankNameChanged && bankCard != null) {
                bankCardBankName = bankCard.getBankName();
            }
            if (fontColorChanged && bankCard != null) {
                bankCardFontColor = bankCard.getFontColor();
            }
            if (bankCodeLogoUrlChanged && bankCard != null) {
                bankCardBankCode = bankCard.getBankCode();
                bankCardLogoUrl = bankCard.getLogoUrl();
            }
            if (bankAccountNoChanged && bankCard != null) {
                bankCardBankAccountNo = bankCard.getBankAccountNo();
            }
            if (startEndColorChanged && bankCard != null) {
                bankCardEndColor = bankCard.getEndColor();
                bankCardStartColor = bankCard.getStartColor();
            }
        }
        if (activityChanged) {
        if (activity != null) {
            // One handler is created on first use and kept. Later passes only point it at the new
            // activity.
            if (clickHandler == null) {
                clickListener = new BankConfirmClickHandler().setActivity(activity);
                clickHandler = clickListener;
            }
 else {
                clickListener = clickHandler.setActivity(activity);
            }
        }
        }
        // With a null activity, clickListener stays null, so both views have their click listeners
        // removed.
        if (activityChanged) {

            this.btnConfirm.setOnClickListener(clickListener);
            this.tvAction.setOnClickListener(clickListener);
        }
        if (bankCodeLogoUrlChanged) {

            // The logo depends on both the bank code and the URL, so a change to either one,
            // through mask 0x231, reapplies both.
            UserBankCardBean.setUrl(this.ivBankLogo, bankCardLogoUrl, bankCardBankCode);
        }
        if (startEndColorChanged) {

            UserBankCardBean.setBgColor(this.rlBankBg, bankCardStartColor, bankCardEndColor);
        }
        if (fontColorChanged) {

            // One font colour is shared by the three text views.
            UserBankCardBean.setTextColor(this.tvTitle, bankCardFontColor);
            UserBankCardBean.setTextColor(this.tvSubtitle, bankCardFontColor);
            UserBankCardBean.setTextColor(this.tvHint, bankCardFontColor);
        }
        if (bankAccountNoChanged) {

            UserBankCardBean.setBankCardNo(this.tvCardNo, bankCardBankAccountNo);
        }
        if (bankNameChanged) {

            TextViewBindingAdapter.setText(this.tvBankName, bankCardBankName);
        }
    }
    public static BankConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag that names this layout. Any other view throws before
        // anything is mapped.
        if (!"layout/activity_my_bank_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BankConfirmBinding(bindingComponent, view);
    }

    public static class BankConfirmClickHandler implements android.view.View.OnClickListener{
        private MyBankConfirmActivity activity;
        public BankConfirmClickHandler setActivity(MyBankConfirmActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the caller can pass the result straight to
            // setOnClickListener to detach clicks.
            return this.activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on a non-null activity, which holds because executeBindings attaches the
            // handler only after setActivity returned it.
            this.activity.onClick(view);
        }
    }
}
