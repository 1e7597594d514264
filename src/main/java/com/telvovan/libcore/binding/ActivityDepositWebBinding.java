/*
 * Holds view references for the deposit web layout: a root LinearLayout and a WebView, with no
 * variables and no binding expressions. setVariable rejects every id, and executeBindings only
 * clears the dirty flags. The WebView is exposed as a public field.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.telvovan.eggplant.R;

public class ActivityDepositWebBinding extends ViewDataBinding

{


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray           sViewsWithIds;
	private long                    dirtyFlags = -1;
	private final LinearLayout root;

	public final WebView                 webView;

	public ActivityDepositWebBinding(DataBindingComponent bindingComponent, View view) {
		// No observable locals, so onFieldChange always returns false.
		super(bindingComponent, view, 0);
		// Two slots: the root found by tag at 0, and the WebView found by its id at 1.
		Object[] os = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
		this.root = (LinearLayout) os[0];
		this.root.setTag(null);
		this.webView = (WebView) os[1];
		setRootTag(view);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// With no variables, bit 2 alone marks the first pending pass.
			this.dirtyFlags = 2;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for every id because this layout declares no variables.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			final long l = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	public static ActivityDepositWebBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_deposit_web_0" is accepted; any other tag throws
		// RuntimeException.
		if ("layout/activity_deposit_web_0".equals(view.getTag())) {
			return new ActivityDepositWebBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.webview, 1);
	}

}
