/*
 * Binds the borrow-detail layout. It looks up its views once, writes the response's loan money and
 * payment method into two text views, and routes clicks on the back image to
 * BorrowDetailActivity.onClick. Setters record which input changed as bits of mDirtyFlags: 1 for
 * the response, 2 for the activity, 4 for a full invalidation. Each setter then requests a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose masks match.
 */
package com.telvovan.eggplant.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.borrowDetail.BorrowDetailActivity;
import com.telvovan.libcore.model.RepaymentBean;
import com.telvovan.libcore.BR;

public class ActivityBorrowDetailBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 4 to 21 of the binding array by view id. Slots 0 to 3 (root, loan money text,
     * payment method text and back image) are found by their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.ll_money, 5);
        sViewsWithIds.put(R.id.textView5, 6);
        sViewsWithIds.put(R.id.tv_top_repayment, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.textView7, 9);
        sViewsWithIds.put(R.id.tv_bank_name, 10);
        sViewsWithIds.put(R.id.ll_interest, 11);
        sViewsWithIds.put(R.id.tv_interest, 12);
        sViewsWithIds.put(R.id.tv_loan_day, 13);
        sViewsWithIds.put(R.id.ll_repayment_date, 14);
        sViewsWithIds.put(R.id.tv_repayment_date, 15);
        sViewsWithIds.put(R.id.tv_mng_rate, 16);
        sViewsWithIds.put(R.id.tv_repay_bank_name, 17);
        sViewsWithIds.put(R.id.ll_over_due_mngmoney, 18);
        sViewsWithIds.put(R.id.tv_over_due_mngmoney, 19);
        sViewsWithIds.put(R.id.ll_late_fee, 20);
        sViewsWithIds.put(R.id.tv_late_fee, 21);
    }
    // views
    public final ImageView backImage;
    public final LinearLayout contentLayout;
    public final LinearLayout interestLayout;
    public final LinearLayout lateFeeLayout;
    public final LinearLayout moneyLayout;
    public final LinearLayout overDueMngMoneyLayout;
    public final LinearLayout repaymentDateLayout;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Private because it is written only by executeBindings. Callers reach the loan amount through
     * setResponse.
     */
    private final android.widget.TextView loanMoneyText;
    public final ScrollView scrollView;
    public final TextView textViewFive;
    public final TextView textViewSeven;
    public final TextView bankNameText;
    public final TextView interestText;
    public final TextView lateFeeText;
    public final TextView loanDayText;
    public final TextView mngRateText;
    public final TextView overDueMngMoneyText;
    public final TextView repayBankNameText;
    public final TextView repaymentDateText;
    public final android.widget.TextView paymentMethodText;
    public final TextView topRepaymentText;
    // variables
    private BorrowDetailActivity activity;
    private BorrowDetailClickListener clickListener;
    private RepaymentBean.DetailResponse response;
    // holds rebinding state
    private long mDirtyFlags = -1L;

    public ActivityBorrowDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 22-slot array in one pass over the view tree; each slot index below matches
        // sViewsWithIds or a layout tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        
        this.backImage = (android.widget.ImageView) bindings[3];
        // Clears the lookup tag on each view located by tag once it has been captured.
        this.backImage.setTag(null);
        this.bankNameText = (android.widget.TextView) bindings[10];
        this.contentLayout = (android.widget.LinearLayout) bindings[8];
        this.interestLayout = (android.widget.LinearLayout) bindings[11];
        this.interestText = (android.widget.TextView) bindings[12];
        this.lateFeeLayout = (android.widget.LinearLayout) bindings[20];
        this.lateFeeText = (android.widget.TextView) bindings[21];
        this.loanDayText = (android.widget.TextView) bindings[13];
        this.moneyLayout = (android.widget.LinearLayout) bindings[5];
        this.mngRateText = (android.widget.TextView) bindings[16];
        this.overDueMngMoneyLayout = (android.widget.LinearLayout) bindings[18];
        this.overDueMngMoneyText = (android.widget.TextView) bindings[19];
        this.repayBankNameText = (android.widget.TextView) bindings[17];
        this.repaymentDateLayout = (android.widget.LinearLayout) bindings[14];
        this.repaymentDateText = (android.widget.TextView) bindings[15];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loanMoneyText = (android.widget.TextView) bindings[1];
        this.loanMoneyText.setTag(null);
        this.paymentMethodText = (android.widget.TextView) bindings[2];
        this.paymentMethodText.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[4];
        this.textViewFive = (android.widget.TextView) bindings[6];
        this.textViewSeven = (android.widget.TextView) bindings[9];
        this.topRepaymentText = (android.widget.TextView) bindings[7];
        
        setRootTag(root);
        // Sets flags to 4, which matches both masks 0x5 and 0x6, so the first pass writes both
        // texts and the listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from the setters or invalidateAll is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setResponse(RepaymentBean.DetailResponse Response) {
        this.response = Response;
        synchronized(this) {
            // OR keeps any activity or invalidation bit already pending.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    public void setActivity(BorrowDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 2 is separate from the response bit, so changing only the activity leaves the
            // texts untouched on the next pass.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id to the two typed setters. An unknown id returns false.
        switch (variableId) {
            case BR.response :
                setResponse((RepaymentBean.DetailResponse) variable);
                return true;
            case BR.activity :
                setActivity((BorrowDetailActivity) variable);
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
        // Copies and zeroes the flags under the lock, so bits set during this pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepaymentBean.DetailResponse response = this.response;
        java.lang.String responseLoanMoneyMbrPayDayMbrPayMethod = null;
        BorrowDetailActivity activity = this.activity;
        BorrowDetailClickListener activityJavaLangObjectNullBorrowDetailActivityActivity = null;
        java.lang.String responseLoanMoneyMbrPayDayMbrPayMethodResponseLoanMoney = null;

        // Mask 0x5 is response or full invalidation. With a null response both locals stay null,
        // and the two text views receive null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (response != null) {
                    responseLoanMoneyMbrPayDayMbrPayMethod = response.getPaymentMethod();
                    responseLoanMoneyMbrPayDayMbrPayMethodResponseLoanMoney = response.getLoanMoney();
                }
        }
        // Mask 0x6 is activity or full invalidation. Example: after setActivity alone the flags
        // are 2, so 2 & 0x5 is 0 and 2 & 0x6 is 2, and only the listener is refreshed.
        if ((dirtyFlags & 0x6L) != 0) {

            if (activity != null) {
                if (clickListener == null) {
                    clickListener = new BorrowDetailClickListener();
                }
                // Reuses one listener object. A null activity leaves the local null, which removes
                // the back image's click listener.
                activityJavaLangObjectNullBorrowDetailActivityActivity = clickListener.setActivity(activity);
            }
            this.backImage.setOnClickListener(activityJavaLangObjectNullBorrowDetailActivityActivity);
        }
        // The text writes happen after the listener step, but they use the values read in the
        // first 0x5 block.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loanMoneyText, responseLoanMoneyMbrPayDayMbrPayMethodResponseLoanMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodText, responseLoanMoneyMbrPayDayMbrPayMethod);
        }
    }

    public static ActivityBorrowDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's tag, throwing with the actual tag value.
        if (!"layout/activity_borrow_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBorrowDetailBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class BorrowDetailClickListener implements android.view.View.OnClickListener{
        private BorrowDetailActivity activity;

        public BorrowDetailClickListener setActivity(BorrowDetailActivity activity) {
            this.activity = activity;
            // A null activity yields a null listener, so no click handler holds a null target.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's single onClick handler.
            activity.onClick(arg0);
        }
    }
}
