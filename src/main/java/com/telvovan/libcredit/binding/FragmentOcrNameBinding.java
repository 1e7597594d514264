/*
 * Binds the OCRName layout to an OCRNameFragment. The layout is a ScrollView holding front and
 * back image areas, example images, name and ID-card inputs and a submit button. The constructor
 * maps 14 view slots and invalidates, and setFragment stores the fragment, sets dirty bit 0x1 and
 * requests a rebind. executeBindings gives the submit button and both image areas one shared
 * OnClickListenerImpl, so all three clicks reach the same fragment onClick with the clicked view
 * as the only way to tell them apart. A long mask under the instance lock holds 0x1 for the
 * fragment and 0x2 for a full invalidate.
 */
package com.telvovan.libcredit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.commonlib.view.MyClearableEditText;
import com.telvovan.eggplant.R;
import com.telvovan.libcredit.fragment.OCRName.OCRNameFragment;

public class FragmentOcrNameBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Slots 4 to 13 are id-only views. Slots 0 to 3 (the root, the front and back areas, and the
   * submit button) come from layout tags, for 14 slots in total.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_empty, 4);
    sViewsWithIds.put(R.id.ll_ocr, 5);
    sViewsWithIds.put(R.id.iv_front_example, 6);
    sViewsWithIds.put(R.id.iv_front, 7);
    sViewsWithIds.put(R.id.iv_back_example, 8);
    sViewsWithIds.put(R.id.iv_back, 9);
    sViewsWithIds.put(R.id.ll_name, 10);
    sViewsWithIds.put(R.id.et_uname, 11);
    sViewsWithIds.put(R.id.textView4, 12);
    sViewsWithIds.put(R.id.et_idcard, 13);
  }
  // views
  public final ImageView backExampleImage;
  public final RelativeLayout backArea;
  public final ImageView backImage;
  public final Button submitButton;
  public final View emptyView;
  public final MyClearableEditText idCardEdit;
  public final MyClearableEditText unameEdit;
  public final TextView label;
  public final RelativeLayout frontArea;
  public final LinearLayout nameLayout;
  public final ImageView frontExampleImage;
  public final LinearLayout ocrLayout;
  public final ImageView frontImage;
  // variables
  private OCRNameFragment fragment;
  private final ScrollView rootScroll;
  private OnClickListenerImpl clickListener;

  public FragmentOcrNameBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, sViewsWithIds);
    this.backExampleImage = (ImageView) bindings[8];
    this.backArea = (RelativeLayout) bindings[2];
    // Tags are cleared only on the four tagged views; three of these are the ones whose listeners
    // executeBindings sets.
    this.backArea.setTag(null);
    this.backImage = (ImageView) bindings[9];
    this.submitButton = (Button) bindings[3];
    this.submitButton.setTag(null);
    this.emptyView = (View) bindings[4];
    this.idCardEdit = (MyClearableEditText) bindings[13];
    this.unameEdit = (MyClearableEditText) bindings[11];
    this.label = (TextView) bindings[12];
    this.frontArea = (RelativeLayout) bindings[1];
    this.frontArea.setTag(null);
    this.nameLayout = (LinearLayout) bindings[10];
    this.frontExampleImage = (ImageView) bindings[6];
    this.ocrLayout = (LinearLayout) bindings[5];
    this.rootScroll = (ScrollView) bindings[0];
    this.rootScroll.setTag(null);
    this.frontImage = (ImageView) bindings[7];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * The constructor replaces this with 0x2, so the first pass sees only the invalidate bit.
   */
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the mask rather than ORing into it; a full invalidate makes any earlier fragment
        // bit redundant, because executeBindings tests both bits together.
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

  public void setFragment(OCRNameFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
        // Right after construction this gives 0x3; executeBindings treats 0x1, 0x2 and 0x3 alike.
        dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case BR.fragment :
        setFragment((OCRNameFragment) variable);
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
      dirtyFlags = this.dirtyFlags;
      // Takes a snapshot of the mask and resets it under the lock, so the bit from a concurrent
      // setFragment isn't lost.
      this.dirtyFlags = 0;
    }
    final OCRNameFragment fragment = this.fragment;
    OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // No fragment means a null listener, which clears the click handler on all three views at
        // once.
        if (fragment != null) {
            // read fragment::onClick
            fragmentOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setFragment(fragment));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The three views are updated together, so they always share the same listener or have
        // none.
        this.submitButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        this.frontArea.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        this.backArea.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
    }
  }
  public static FragmentOcrNameBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws if the view's tag doesn't match this layout, before any view is mapped.
    if (!"layout/libcredit_fragment_ocr_name_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentOcrNameBinding(bindingComponent, view);
  }
  public static class OnClickListenerImpl implements View.OnClickListener{
    private OCRNameFragment fragment;
    public OnClickListenerImpl setFragment(OCRNameFragment fragment) {
      this.fragment = fragment;
      // Returns null for a null fragment, so executeBindings hands null to setOnClickListener.
      return fragment == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Forwards each click, with its view, to the fragment's onClick.
      this.fragment.onClick(arg0);
    }
  }
}
