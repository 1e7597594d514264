/*
 * Binds this auth layout, a LinearLayout root holding a WebView, to a
 * FastApplyYunYingShangAuthFragment variable. The constructor maps both views and invalidates. No
 * view here depends on the fragment, so executeBindings only takes and clears the dirty mask, and
 * setFragment just stores the reference.
 */
package com.telvovan.libcredit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcredit.fragment.FastApplyYunYingShangAuth.FastApplyYunYingShangAuthFragment;

public class FragmentFastApplyYunyingshangAuthBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the WebView is looked up by id; slot 0 is the root, so mapBindings needs two slots.
    sViewsWithIds.put(R.id.webview, 1);
  }
  private FastApplyYunYingShangAuthFragment fragment;
  private final LinearLayout rootLayout;
  public final WebView webview;

  public FragmentFastApplyYunyingshangAuthBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's binding tag once the root has been mapped.
    this.rootLayout.setTag(null);
    this.webview = (WebView) bindings[1];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * The constructor's invalidateAll overwrites this with 0x2, and hasPendingBindings reports true
   * until executeBindings resets it to 0.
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

  public void setFragment(FastApplyYunYingShangAuthFragment Fragment) {
    // Stores the fragment without touching dirtyFlags or requesting a rebind; executeBindings here
    // reads nothing from it.
    this.fragment = Fragment;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case BR.fragment :
        setFragment((FastApplyYunYingShangAuthFragment) variable);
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
    // Resetting the mask under the lock makes hasPendingBindings return false after this pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  public static FragmentFastApplyYunyingshangAuthBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws for any view whose tag is not this layout's tag, before any mapping happens.
    if (!"layout/libcredit_fragment_fast_apply_yunyingshang_auth_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentFastApplyYunyingshangAuthBinding(bindingComponent, view);
  }
}
