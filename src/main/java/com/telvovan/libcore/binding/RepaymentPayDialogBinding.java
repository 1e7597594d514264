/*
 * Binds the repayment payment dialog layout to a RepayemntPayDialog. Clicks on the pay button and
 * the close image are routed to the dialog's onClick. setDialog sets bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the mask, and on either bit it attaches one
 * reused handler, or null, to both views. The amount, logo and bank name views are found by id and
 * exposed, and nothing here writes to them.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.fragment.repaymentPay.RepayemntPayDialog;

public class RepaymentPayDialogBinding extends ViewDataBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by resource id. Slots 0 to 2 are found through tags, which is why
     * only those views have their tags cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_repay_amount, 3);
        sViewsWithIds.put(R.id.iv_bank_logo, 4);
        sViewsWithIds.put(R.id.tv_bank_name, 5);
    }
    // views
    public final Button btnPay;
    public final ImageView ivBankLogo;
    public final ImageView ivClose;
    private final LinearLayout llRoot;
    public final TextView tvBankName;
    public final TextView tvRepayAmount;
    // variables
    private RepayemntPayDialog dialog;
    private RepaymentPayClickHandler clickHandler;
    /**
     * Bits: 0x1 dialog, 0x2 full rebind. The value is -1 until invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public RepaymentPayDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, one per view field below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnPay = (Button) bindings[2];
        this.btnPay.setTag(null);
        this.ivBankLogo = (ImageView) bindings[4];
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvBankName = (TextView) bindings[5];
        this.tvRepayAmount = (TextView) bindings[3];
        setRootTag(root);
        // invalidate all to run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    public void setDialog(RepayemntPayDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // generated BR id of this variable
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.dialog:
                setDialog((RepayemntPayDialog) variable);
                return true;
        }
        // Any id other than BR.dialog returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable declarations
        com.telvovan.libcore.binding.RepaymentPayDialogBinding.RepaymentPayClickHandler clickListener = null;
        RepayemntPayDialog dialog = this.dialog;

        // dirtyFlag calculations
        boolean dialogChanged = (dirtyFlags & 0x3l) != 0;


        if (dialogChanged) {
        if (dialog != null) {
            if (clickHandler == null) {
                // Created once and kept. A later dialog only repoints the same handler.
                clickListener = new RepaymentPayClickHandler().setDialog(dialog);
                clickHandler = clickListener;
            }
 else {
                clickListener = clickHandler.setDialog(dialog);
            }
        }
        }
        if (dialogChanged) {

            // With a null dialog both views get a null listener, removing click handling.
            this.btnPay.setOnClickListener(clickListener);
            this.ivClose.setOnClickListener(clickListener);
        }
    }
    public static RepaymentPayDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this dialog layout, or a RuntimeException is thrown.
        if (!"layout/dialog_repayment_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepaymentPayDialogBinding(bindingComponent, view);
    }

    public static class RepaymentPayClickHandler implements android.view.View.OnClickListener{
        private RepayemntPayDialog dialog;
        public RepaymentPayClickHandler setDialog(RepayemntPayDialog dialog) {
            this.dialog = dialog;
            // Returns null for a null dialog so that clicks are detached.
            return this.dialog == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The dialog is non-null whenever this handler is attached.
            this.dialog.onClick(view);
        }
    }
}
