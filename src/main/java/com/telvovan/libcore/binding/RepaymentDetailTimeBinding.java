/*
 * Binds an item_repayment_detail_time row to a repayment plan entry and a time string. setVariable
 * stores repayPlan or timeText and marks everything dirty. executeBindings then reads the plan's
 * status and amounts and passes them, together with timeText, to TextBindingAdapters, which fill
 * tvAmountDetail and tvRepayStatus. The other views are only exposed as fields.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.config.TextBindingAdapters;
import com.telvovan.libcore.model.RepaymentBean;

public class RepaymentDetailTimeBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 and 2 have no id entry: they hold the two bound TextViews, whose tags are cleared in
    // the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_item, 3);
    sViewsWithIds.put(R.id.tv_periods, 4);
    sViewsWithIds.put(R.id.tv_repayment_time, 5);
    sViewsWithIds.put(R.id.iv_repay_status, 6);
    sViewsWithIds.put(R.id.iv_bank_warn, 7);
  }

  public final ImageView bankWarnIcon;
  public final LinearLayout llItem;
  public final ImageView repayStatusIcon;
  /**
   * Set only through setVariable; null is allowed and leaves every value read from it null.
   */
  private RepaymentBean.DetailResponse.RepayPlanListBean repayPlan;
  private String timeText;
  public final TextView tvAmountDetail;
  public final TextView tvPeriods;
  public final TextView tvRepayStatus;
  public final TextView tvRepaymentTime;
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1;

  public RepaymentDetailTimeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 8 slots: the root, the two bound TextViews at 1 and 2, and the five id-mapped views at 3 to
    // 7.
    Object[] objects = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.bankWarnIcon = (ImageView) objects[7];
    this.repayStatusIcon = (ImageView) objects[6];
    this.llItem = (LinearLayout) objects[3];
    this.rootLayout = (LinearLayout) objects[0];
    this.rootLayout.setTag(null);
    this.tvPeriods = (TextView) objects[4];
    this.tvAmountDetail = (TextView) objects[1];
    this.tvAmountDetail.setTag(null);
    this.tvRepayStatus = (TextView) objects[2];
    this.tvRepayStatus.setTag(null);
    this.tvRepaymentTime = (TextView) objects[5];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x8, which both masks in executeBindings include, so after any invalidation both
      // text adapters run.
      dirtyFlags = 0x8L;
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
    // An unknown id returns false and leaves the flags alone; a known id is cast without a check,
    // so a value of the wrong type throws ClassCastException, and either variable triggers a full
    // rebind.
    switch (variableId) {
      case BR.repayPlan:
        this.repayPlan = (RepaymentBean.DetailResponse.RepayPlanListBean) variable;
        break;
      case BR.timeText:
        this.timeText = (String) variable;
        break;
      default:
        return false;
    }
    invalidateAll();
    return true;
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
    java.lang.String repaymentStatus = null;
    java.lang.String penalty = null;
    java.lang.String otherMoney = null;
    java.lang.String interestMoney = null;
    com.telvovan.libcore.model.RepaymentBean.DetailResponse.RepayPlanListBean repayPlan = this.repayPlan;
    java.lang.String capital = null;
    java.lang.String timeText = this.timeText;
    // Mask 0xd covers bits 1, 4 and 8 and guards the amount text; 0x9 covers bits 1 and 8 and
    // guards the status. With flags 0x8, for example, 0x8 & 0xd = 8 and 0x8 & 0x9 = 8, so both
    // branches run.
    if ((dirtyFlags & 0xdL) != 0) {

      if ((dirtyFlags & 0x9L) != 0) {
        if (repayPlan != null) {
          // read repayPlan.repayStatus
          repaymentStatus = repayPlan.getRepayStatus();
        }
      }
      // A null plan leaves all four amounts null, and they are still passed to setComputedText
      // along with timeText.
      if (repayPlan != null) {
        // read repayPlan.penalty
        penalty = repayPlan.getPenalty();
        // read repayPlan.otherMoney
        otherMoney = repayPlan.getOtherMoney();
        // read repayPlan.interestMoney
        interestMoney = repayPlan.getInterestMoney();
        // read repayPlan.capital
        capital = repayPlan.getCapital();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextBindingAdapters.setComputedText(this.tvAmountDetail, capital, interestMoney, penalty, otherMoney, timeText);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      TextBindingAdapters.setRepaymentStatus(this.tvRepayStatus, repaymentStatus);
    }
  }

  public static RepaymentDetailTimeBinding bind(View view, DataBindingComponent bindingComponent) {
    // The view's tag must equal this layout's key, otherwise a RuntimeException is thrown.
    if(!"layout/item_repayment_detail_time_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RepaymentDetailTimeBinding(bindingComponent, view);
  }
}
