/*
 * Holds typed references to the views of the pop_loan_schedule_title layout: a RelativeLayout
 * root, a plain view_empty view, the ll_root LinearLayout and eight filter buttons. No variables
 * are bound, so setVariable returns false and executeBindings only clears the dirty flag.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvovan.eggplant.R;

public class PopLoanScheduleTitleBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers for mapBindings; slot 0 is the root and ids use 1 to 10, which gives the 11
    // slots used in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_empty, 1);
    sViewsWithIds.put(R.id.ll_root, 2);
    sViewsWithIds.put(R.id.btn_all, 3);
    sViewsWithIds.put(R.id.btn_ing, 4);
    sViewsWithIds.put(R.id.btn_failed, 5);
    sViewsWithIds.put(R.id.btn_success, 6);
    sViewsWithIds.put(R.id.btn_loaned_failed, 7);
    sViewsWithIds.put(R.id.btn_loaned, 8);
    sViewsWithIds.put(R.id.btn_renewing, 9);
    sViewsWithIds.put(R.id.btn_renewed, 10);
  }

  public final Button btnAll;
  public final Button btnFailed;
  public final Button btnIng;
  public final Button btnLoaned;
  public final Button btnLoanedFailed;
  public final Button btnRenewed;
  public final Button btnRenewing;
  public final Button btnSuccess;
  public final LinearLayout llRoot;
  public final View viewEmpty;
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1;

  public PopLoanScheduleTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Fields are cast from these slots, so any change to the id map above has to be mirrored here.
    Object[] objects = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.btnAll = (Button) objects[3];
    this.btnFailed = (Button) objects[5];
    this.btnIng = (Button) objects[4];
    this.btnLoaned = (Button) objects[8];
    this.btnLoanedFailed = (Button) objects[7];
    this.btnRenewed = (Button) objects[10];
    this.btnRenewing = (Button) objects[9];
    this.btnSuccess = (Button) objects[6];
    this.llRoot = (LinearLayout) objects[2];
    this.rootLayout = (RelativeLayout) objects[0];
    // Tag cleared after lookup; bind checks for the layout key before this runs.
    this.rootLayout.setTag(null);
    this.viewEmpty = (View) objects[1];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Turns the initial -1 into 1, keeping hasPendingBindings true until executeBindings clears
      // it.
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

  public static PopLoanScheduleTitleBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's key, throwing a RuntimeException.
    if(!"layout/pop_loan_schedule_title_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PopLoanScheduleTitleBinding(bindingComponent, view);
  }
}
