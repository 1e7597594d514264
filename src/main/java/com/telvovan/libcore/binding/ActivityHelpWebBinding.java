/*
 * Holds view references for a help web layout: a title bar with four TextViews, a spacer view and
 * a WebView. There are no variables or binding expressions. Every view except the root is found by
 * id, and executeBindings only clears the dirty flags.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;

public class ActivityHelpWebBinding extends ViewDataBinding

{


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray           sViewsWithIds;
	public final  TextView                     backButton;
	public final TextView                       closeText;
	public final TextView                       operationText;
	public final TextView                       titleText;
	private long                              dirtyFlags = -1;
	private final LinearLayout root;

	public final RelativeLayout                titleBar;
	public final View                          translateView;
	public final WebView webView;

	public ActivityHelpWebBinding(DataBindingComponent bindingComponent, View view) {
		super(bindingComponent, view, 0);
		// Eight slots: the root found by tag at 0, and the seven id-mapped views at 1 to 7.
		Object[] os = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
		// The view mapped from iv_web_back is cast to TextView, so the layout must declare it as
		// one or the cast fails.
		this.backButton = (TextView) os[3];
		this.root = (LinearLayout) os[0];
		this.root.setTag(null);
		this.titleBar = (RelativeLayout) os[2];
		this.closeText = (TextView) os[4];
		this.operationText = (TextView) os[6];
		this.titleText = (TextView) os[5];
		this.translateView = (View) os[1];
		this.webView = (WebView) os[7];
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
		// Returns false for every id because no variables exist.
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

	public static ActivityHelpWebBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_help_web_0" is accepted; any other tag throws
		// RuntimeException.
		if ("layout/activity_help_web_0".equals(view.getTag())) {
			return new ActivityHelpWebBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
	}

	static {
		sIncludes = null;
		// Each id is mapped to the slot that the constructor reads, for example rl_web_title to
		// slot 2 for titleBar and webview to slot 7 for webView.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view_translate, 1);
		sViewsWithIds.put(R.id.rl_web_title, 2);
		sViewsWithIds.put(R.id.iv_web_back, 3);
		sViewsWithIds.put(R.id.tv_web_close, 4);
		sViewsWithIds.put(R.id.tv_web_title, 5);
		sViewsWithIds.put(R.id.tv_web_operation, 6);
		sViewsWithIds.put(R.id.webview, 7);
	}

}
