/*
 * Binds the borrow-confirm layout. It looks up its views once and routes clicks on the confirm
 * button to BorrowConfirmActivity.onClick. setActivity records the change as bit 1 of mDirtyFlags,
 * and invalidateAll sets bit 2. executeBindings later takes and clears the flags and, when either
 * bit is set, attaches or clears the click listener. The views are plain fields with no bound
 * text.
 */
package com.telvovan.eggplant.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.borrowConfirm.BorrowConfirmActivity;
import com.telvovan.libcore.BR;

public class ActivityBorrowConfirmBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array returned by mapBindings. Slots 0 and 1,
     * the root layout and the confirm button, are found by their layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.ll_money, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.tv_bank_name, 5);
        sViewsWithIds.put(R.id.tv_rate, 6);
        sViewsWithIds.put(R.id.tv_deadline, 7);
        sViewsWithIds.put(R.id.tv_repayment_day, 8);
        sViewsWithIds.put(R.id.tv_mng_rate, 9);
        sViewsWithIds.put(R.id.tv_repay_bank_name, 10);
        sViewsWithIds.put(R.id.tv_bank_with_hold_info, 11);
    }
    // views
    public final TextView amountText;
    public final TextView bankNameText;
    public final TextView bankWithHoldInfoText;
    public final Button confirmButton;
    public final TextView deadlineText;
    public final LinearLayout moneyLayout;
    public final TextView mngRateText;
    public final TextView rateText;
    public final TextView repayBankNameText;
    public final TextView repaymentDayText;
    private final android.widget.RelativeLayout rootLayout;
    public final ScrollView scrollView;
    // variables
    private BorrowConfirmActivity activity;
    private BorrowConfirmClickListener clickListener;
    // holds rebinding state
    private long mDirtyFlags = -1L;

    public ActivityBorrowConfirmBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Scans the view tree once and fills a 12-slot array, one slot per looked-up view.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        
        this.amountText = (android.widget.TextView) bindings[4];
        this.bankNameText = (android.widget.TextView) bindings[5];
        this.bankWithHoldInfoText = (android.widget.TextView) bindings[11];
        this.confirmButton = (android.widget.Button) bindings[1];
        // Clears the lookup tag on views found by tag, so the tags no longer sit on the views.
        this.confirmButton.setTag(null);
        this.deadlineText = (android.widget.TextView) bindings[7];
        this.moneyLayout = (android.widget.LinearLayout) bindings[3];
        this.mngRateText = (android.widget.TextView) bindings[9];
        this.rateText = (android.widget.TextView) bindings[6];
        this.repayBankNameText = (android.widget.TextView) bindings[10];
        this.repaymentDayText = (android.widget.TextView) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[2];
        
        setRootTag(root);
        // Starts with flags set to 2 and a rebind requested, so the first executeBindings pass
        // sets the button listener even before any activity is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still set, that is, between a setter or
            // invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setActivity(BorrowConfirmActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Uses OR so a full-invalidation bit already pending is not lost.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity variable is accepted. Any other id returns false so the caller knows
        // it was not applied.
        switch (variableId) {
            case BR.activity :
                setActivity((BorrowConfirmActivity) variable);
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
        // Takes and zeroes the flags under the lock. A setter running concurrently then marks bits
        // for the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BorrowConfirmActivity activity = this.activity;
        BorrowConfirmClickListener javaLangObjectNullBorrowConfirmActivityActivity = null;

        // Mask 0x3 covers both the activity bit (1) and the full-invalidation bit (2).
        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {
                if (clickListener == null) {
                    clickListener = new BorrowConfirmClickListener();
                }
                // The listener object is created once and reused. With a null activity, the local
                // stays null and the button's click listener is cleared.
                javaLangObjectNullBorrowConfirmActivityActivity = clickListener.setActivity(activity);
            }
            this.confirmButton.setOnClickListener(javaLangObjectNullBorrowConfirmActivityActivity);
        }
    }

    public static ActivityBorrowConfirmBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, raises a
        // RuntimeException naming it.
        if (!"layout/activity_borrow_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBorrowConfirmBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class BorrowConfirmClickListener implements android.view.View.OnClickListener{
        private BorrowConfirmActivity activity;

        public BorrowConfirmClickListener setActivity(BorrowConfirmActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the caller installs no listener rather than one
            // that would dereference null.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged, so the activity can tell views apart by id.
            activity.onClick(arg0);
        }
    }
}
