/*
 * Holds the views of the borrow-complete layout and pushes the amount and activity variables into
 * them lazily. Setters record a dirty bit and request a rebind. executeBindings later takes and
 * clears the bits under the lock and touches only the views those bits affect. The button's clicks
 * go to the activity's onClick through one listener object that is reused.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.borrowComplete.BorrowCompleteActivity;
import com.telvovan.libcore.BR;

/**
 * Binds activity_borrow_complete: the amount text follows the amount variable, and the complete
 * button's click goes to the activity.
 */
public class BorrowCompleteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the service phone view's id to slot 3, so that view is found by id rather than by a
        // binding tag.
        sViewsWithIds.put(R.id.tv_service_phone, 3);
    }
    // views
    private final TextView amountText;
    public final Button btnComplete;
    private final LinearLayout rootLayout;
    public final TextView servicePhoneText;
    // variables
    private String amount;
    private BorrowCompleteActivity activity;
    private BorrowCompleteClickListener clickListener;
    /**
     * Bits: 0x1 amount, 0x2 activity, 0x4 invalidate all.
     */
    private long mDirtyFlags = -1L;

    public BorrowCompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: root at 0, amount text at 1, complete button at 2, service phone at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.btnComplete = (Button) bindings[2];
        this.btnComplete.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.servicePhoneText = (TextView) bindings[3];
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit alone, so the first executeBindings
        // sets both the text and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending amount or activity bits are dropped,
            // since bit 0x4 already covers both.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void setAmount(String amount) {
        this.amount = amount;
        synchronized (this) {
            // The field is written before the bit is set, and the value is read only when the
            // bindings execute.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }

    public void setActivity(BorrowCompleteActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.amount :
                setAmount((String) variable);
                return true;
            case BR.activity :
                setActivity((BorrowCompleteActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset under the lock before any view is touched, so a setter that runs
            // during the update marks a new rebind and is not lost.
            mDirtyFlags = 0;
        }
        BorrowCompleteClickListener listener = null;
        // 0x6 = activity or full rebind; a null activity clears the button's listener.
        if ((dirtyFlags & 0x6L) != 0 && activity != null) {
            // Created once and reused; a later activity change only points it at the new activity.
            if (clickListener == null) {
                clickListener = new BorrowCompleteClickListener();
            }
            listener = clickListener.setActivity(activity);
        }
        // 0x5 = amount or full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setAmount alone leaves flags 0x1, so 0x1 & 0x5 updates this text, while 0x1
            // & 0x6 is zero and the button keeps its listener.
            TextViewBindingAdapter.setText(this.amountText, amount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnComplete.setOnClickListener(listener);
        }
    }

    public static BorrowCompleteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's marker, so the binding cannot attach
        // to another layout's views.
        if (!"layout/activity_borrow_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BorrowCompleteBinding(bindingComponent, view);
    }

    public static class BorrowCompleteClickListener implements View.OnClickListener {
        private BorrowCompleteActivity activity;

        public BorrowCompleteClickListener setActivity(BorrowCompleteActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards each click to the activity it was last pointed at.
            activity.onClick(view);
        }
    }
}
