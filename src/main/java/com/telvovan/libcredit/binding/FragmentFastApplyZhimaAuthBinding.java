/*
 * Binds the ApplyZhiMaAuth layout (a root LinearLayout, a button, a WebView, and an error panel
 * with a reason TextView) to an ApplyZhiMaAuthFragment. The constructor maps the views and
 * invalidates. setFragment stores the fragment, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings then points the button's click listener at that fragment. Bit 0x2 marks a full
 * invalidate, and both bits live in one mask guarded by the instance lock.
 */
package com.telvovan.libcredit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcredit.fragment.applyZhiMaAuth.ApplyZhiMaAuthFragment;

public class FragmentFastApplyZhimaAuthBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Id-only views fill slots 2 to 4. Slot 0 is the root and slot 1 is the tagged button, which
   * gives the 5 entries passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.webview, 2);
    sViewsWithIds.put(R.id.ll_zhima_error, 3);
    sViewsWithIds.put(R.id.tv_reason, 4);
  }
  // views
  public final Button button;
  public final LinearLayout llZhimaError;
  public final TextView reasonText;
  public final WebView webview;
  // variables
  private ApplyZhiMaAuthFragment fragment;
  private OnClickListenerImpl clickListener;
  private final LinearLayout rootLayout;

  public FragmentFastApplyZhimaAuthBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
    this.button = (Button) bindings[1];
    // Only the button and the root have their tags cleared; the WebView and the error views are
    // exposed as plain fields with nothing bound to them.
    this.button.setTag(null);
    this.llZhimaError = (LinearLayout) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.reasonText = (TextView) bindings[4];
    this.webview = (WebView) bindings[2];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * executeBindings resets this to 0 on each pass; the constructor replaces the initial -1 with
   * 0x2.
   */
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public void setFragment(ApplyZhiMaAuthFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
        // Sets the fragment bit; combined with a pending invalidate, the mask becomes 0x3.
        dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case BR.fragment :
        setFragment((ApplyZhiMaAuthFragment) variable);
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
      // Clearing the mask inside the lock means a setFragment during binding marks the mask dirty
      // again for a later pass instead of being lost.
      this.dirtyFlags = 0;
    }
    final ApplyZhiMaAuthFragment fragment = this.fragment;
    OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null fragment the listener stays null and the button's listener is removed.
        // Otherwise the single cached OnClickListenerImpl is reused with the new fragment.
        if (fragment != null) {
            // read fragment::onClick
            fragmentOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setFragment(fragment));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.button.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
    }
  }
  public static FragmentFastApplyZhimaAuthBinding bind(View view, DataBindingComponent bindingComponent) {
    // A tag mismatch throws a RuntimeException naming the tag that was found.
    if (!"layout/libcredit_fragment_fast_apply_zhima_auth_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentFastApplyZhimaAuthBinding(bindingComponent, view);
  }
  public static class OnClickListenerImpl implements View.OnClickListener{
    private ApplyZhiMaAuthFragment fragment;
    public OnClickListenerImpl setFragment(ApplyZhiMaAuthFragment fragment) {
      this.fragment = fragment;
      // Null in gives null out, so the caller can hand the result directly to setOnClickListener.
      return fragment == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Forwards the click and its view to the fragment stored by the last setFragment.
      this.fragment.onClick(arg0);
    }
  }
}
