/*
 * Binds the credit-card form layout to a BankBindFragment. The constructor maps the inflated views
 * into fields and marks everything dirty. setFragment records the fragment and schedules a rebind,
 * and executeBindings later points the button's click listener at that fragment. A long bit mask
 * guarded by the instance lock tracks what changed: 0x1 for a new fragment and 0x2 for a full
 * invalidate. bind is the checked entry point for an existing view tree.
 */
package com.telvovan.libcredit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.commonlib.view.MyClearableEditText;
import com.telvovan.eggplant.R;
import com.telvovan.libcredit.fragment.bankBind.BankBindFragment;

public class FragmentCreditCardBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1 (the root and the
   * button) come from layout tags instead, so the array needs 7 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.et_bank_card_name, 2);
    sViewsWithIds.put(R.id.et_idcard, 3);
    sViewsWithIds.put(R.id.et_bank_card_no, 4);
    sViewsWithIds.put(R.id.textView4, 5);
    sViewsWithIds.put(R.id.et_phone, 6);
  }
  // views
  public final Button button;
  public final MyClearableEditText bankCardNameEdit;
  public final MyClearableEditText bankCardNoEdit;
  public final MyClearableEditText idCardEdit;
  public final MyClearableEditText phoneEdit;
  public final TextView label;
  private final ScrollView scrollView;
  // variables
  private BankBindFragment fragment;
  private OnClickListenerImpl clickListener;

  public FragmentCreditCardBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
    this.button = (Button) bindings[1];
    // Clears the binding tag the layout left on the button, so the view's tag is free once the
    // view is mapped.
    this.button.setTag(null);
    this.bankCardNameEdit = (MyClearableEditText) bindings[2];
    this.bankCardNoEdit = (MyClearableEditText) bindings[4];
    this.idCardEdit = (MyClearableEditText) bindings[3];
    this.phoneEdit = (MyClearableEditText) bindings[6];
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.label = (TextView) bindings[5];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * Starts at -1, but the constructor's invalidateAll overwrites it with 0x2, so the first
   * executeBindings runs with only the invalidate bit set.
   */
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask rather than ORing into it; 0x2 alone is enough because executeBindings
        // tests both bits together with 0x3.
        dirtyFlags = 0x2;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void setFragment(BankBindFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
        // Marks the fragment dirty; right after construction the mask becomes 0x2 | 0x1 = 0x3
        // until the next executeBindings clears it.
        dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case BR.fragment :
        setFragment((BankBindFragment) variable);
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the mask and clears it under the lock, so a setFragment that arrives
      // during binding sets its bit again and triggers another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final BankBindFragment fragment = this.fragment;
    OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null fragment leaves the listener null, which removes the button's click handler.
        // Otherwise the one cached OnClickListenerImpl is reused and repointed at the current
        // fragment.
        if (fragment != null) {
            // read fragment::onClick
            fragmentOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setFragment(fragment));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.button.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
    }
  }
  public static FragmentCreditCardBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view whose tag doesn't name this layout, throwing instead of mapping the wrong
    // hierarchy.
    if (!"layout/libcredit_fragment_credit_card_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCreditCardBinding(bindingComponent, view);
  }
  public static class OnClickListenerImpl implements View.OnClickListener{
    private BankBindFragment fragment;
    public OnClickListenerImpl setFragment(BankBindFragment fragment) {
      this.fragment = fragment;
      // Returning null for a null fragment lets executeBindings pass the result straight to
      // setOnClickListener.
      return fragment == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Forwards each click on the button, with the clicked view, to the fragment's onClick.
      this.fragment.onClick(arg0);
    }
  }
}
