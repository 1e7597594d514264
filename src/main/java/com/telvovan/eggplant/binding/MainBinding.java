/*
 * Gives typed access to the main screen's view pager, radio group and four radio buttons. The
 * layout declares no variables or expressions, so setVariable rejects every id and executeBindings
 * only clears the dirty flags. Callers have to set up the pager and the buttons themselves.
 */
package com.telvovan.eggplant.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telvovan.eggplant.R;

public class MainBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All six non-root views are found by id and placed in slots 1 to 6; only the root is
        // found by tag.
        sViewsWithIds.put(R.id.viewPage, 1);
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.rb_borrow, 3);
        sViewsWithIds.put(R.id.rb_credit, 4);
        sViewsWithIds.put(R.id.rb_repayment, 5);
        sViewsWithIds.put(R.id.rb_my, 6);
    }
    /**
     * All bits set until the first executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    public final RadioGroup radioGroup;
    public final RadioButton borrowRadio;
    public final RadioButton creditRadio;
    public final RadioButton myRadio;
    public final RadioButton repaymentRadio;
    public final ViewPager viewPager;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 7 slots: slot 0 is the root, 1 the pager, 2 the radio group, and 3 to 6 the
        // buttons in the order borrow, credit, repayment, my. The casts below depend on this
        // order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a tag to clear; the views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[2];
        this.borrowRadio = (RadioButton) bindings[3];
        this.creditRadio = (RadioButton) bindings[4];
        this.myRadio = (RadioButton) bindings[6];
        this.repaymentRadio = (RadioButton) bindings[5];
        this.viewPager = (ViewPager) bindings[1];
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate all; executeBindings() here only clears the flags and sets nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, because no variable exists for a caller to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _mLocalFieldObject, int fieldId) {
        // No fields are observed, as the constructor passes 0 to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // There is nothing to apply, but the clear still matters: hasPendingBindings() returns
            // false only after this runs.
            mDirtyFlags = 0;
        }
    }

    public static MainBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view has to carry the tag of this layout
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
    }
}
