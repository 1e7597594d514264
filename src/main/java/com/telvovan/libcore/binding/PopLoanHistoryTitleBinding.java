/*
 * Holds typed references to the views of the pop_loan_history_title layout: a RelativeLayout root,
 * a dismiss TextView, a LinearLayout and eleven filter buttons. No variables are bound, so
 * setVariable always returns false and executeBindings only clears the dirty flag. Callers work
 * with the public fields directly.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;

public class PopLoanHistoryTitleBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
    // ids take slots 1 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvdismiss, 1);
    sViewsWithIds.put(R.id.linearlayout, 2);
    sViewsWithIds.put(R.id.btn_all, 3);
    sViewsWithIds.put(R.id.btn_auditing, 4);
    sViewsWithIds.put(R.id.btn_nopass, 5);
    sViewsWithIds.put(R.id.btn_pass, 6);
    sViewsWithIds.put(R.id.btn_repaymenting, 7);
    sViewsWithIds.put(R.id.btn_overdue, 8);
    sViewsWithIds.put(R.id.btn_over, 9);
    sViewsWithIds.put(R.id.btn_loan_failded, 10);
    sViewsWithIds.put(R.id.btn_xdauditing, 11);
    sViewsWithIds.put(R.id.btn_xdaudited, 12);
    sViewsWithIds.put(R.id.btn_daiaudit, 13);
  }

  public final Button btnAll;
  public final Button btnAuditing;
  public final Button btnDaiAudit;
  public final Button btnLoanFailed;
  public final Button btnNoPass;
  public final Button btnOver;
  public final Button btnOverdue;
  public final Button btnPass;
  public final Button btnRepaymenting;
  public final Button btnXdAudited;
  public final Button btnXdAuditing;
  public final LinearLayout linearLayout;
  public final TextView tvDismiss;
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1;

  public PopLoanHistoryTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 14 slots: the root plus the 13 id-mapped views. Each field below is cast from its slot, so
    // these numbers must match the id map above.
    Object[] objects = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.btnAll = (Button) objects[3];
    this.btnAuditing = (Button) objects[4];
    this.btnDaiAudit = (Button) objects[13];
    this.btnLoanFailed = (Button) objects[10];
    this.btnNoPass = (Button) objects[5];
    this.btnOver = (Button) objects[9];
    this.btnOverdue = (Button) objects[8];
    this.btnPass = (Button) objects[6];
    this.btnRepaymenting = (Button) objects[7];
    this.btnXdAudited = (Button) objects[12];
    this.btnXdAuditing = (Button) objects[11];
    this.linearLayout = (LinearLayout) objects[2];
    this.rootLayout = (RelativeLayout) objects[0];
    // The root's tag is cleared after lookup; bind requires it to hold the layout key before
    // construction.
    this.rootLayout.setTag(null);
    this.tvDismiss = (TextView) objects[1];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // dirtyFlags starts at -1 and is set to 1 here, so hasPendingBindings stays true until
      // executeBindings zeroes it.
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
    // Reads and clears the flags under the lock; with nothing bound in this layout there is no
    // further work.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  public static PopLoanHistoryTitleBinding bind(View view, DataBindingComponent bindingComponent) {
    // The view's tag must equal this layout's key, otherwise a RuntimeException naming the actual
    // tag is thrown.
    if(!"layout/pop_loan_history_title_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PopLoanHistoryTitleBinding(bindingComponent, view);
  }
}
