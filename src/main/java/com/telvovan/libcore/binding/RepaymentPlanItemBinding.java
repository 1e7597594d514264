/*
 * Holds typed references to the four TextViews of the item_repayment_plan layout, which sit under
 * a LinearLayout root. It binds no variables, so setVariable returns false and executeBindings
 * only resets the dirty flag. Callers set the texts through the public fields.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;

public class RepaymentPlanItemBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root and these ids take slots 1 to 4, which gives the 5 slots passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_repayment_time, 1);
    sViewsWithIds.put(R.id.tv_line, 2);
    sViewsWithIds.put(R.id.tv_repayment_amount, 3);
    sViewsWithIds.put(R.id.tv_desc, 4);
  }

  public final TextView tvDesc;
  public final TextView tvLine;
  public final TextView tvRepaymentAmount;
  public final TextView tvRepaymentTime;
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1;

  public RepaymentPlanItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] objects = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) objects[0];
    // Tag cleared once the root is found; bind checks it before construction.
    this.rootLayout.setTag(null);
    this.tvDesc = (TextView) objects[4];
    this.tvLine = (TextView) objects[2];
    this.tvRepaymentAmount = (TextView) objects[3];
    this.tvRepaymentTime = (TextView) objects[1];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // dirtyFlags begins at -1 and becomes 1 here, so hasPendingBindings is true until
      // executeBindings clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {

    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  public static RepaymentPlanItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged with this layout's key is accepted; any other tag throws a
    // RuntimeException.
    if(!"layout/item_repayment_plan_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RepaymentPlanItemBinding(bindingComponent, view);
  }
}
