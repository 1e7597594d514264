/*
 * Holds view references for the deposit-handle layout: a root LinearLayout and a progress bar,
 * with no binding expressions. setActivity only stores the activity, without setting a dirty bit
 * or requesting a rebind. executeBindings only clears the flags, so no rebind changes any view.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.activity.deposit.DepositHandle.DepositHandleActivity;

public class ActivityDepositHandleBinding extends ViewDataBinding

{


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray           sViewsWithIds;
	private long                                dirtyFlags = -1;
	public final ProgressBar                         progressBar;
	private DepositHandleActivity activity;
	private final LinearLayout root;

	public ActivityDepositHandleBinding(DataBindingComponent bindingComponent, View view) {
		// No observable locals, so onFieldChange always returns false.
		super(bindingComponent, view, 0);
		// Two slots: the root found by tag at 0, and the progress bar found by id at 1.
		Object[] os = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
		this.progressBar = (ProgressBar) os[1];
		this.root = (LinearLayout) os[0];
		this.root.setTag(null);
		setRootTag(view);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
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

	public void setActivity(DepositHandleActivity activity) {
		// Unlike the other bindings' setters, this sets no dirty bit and sends no property
		// notification.
		this.activity = activity;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			case BR.activity:
				setActivity((DepositHandleActivity) variable);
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
		synchronized (this) {
			final long l = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	public static ActivityDepositHandleBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_deposit_handle_0" is accepted; anything else throws
		// RuntimeException.
		if ("layout/activity_deposit_handle_0".equals(view.getTag())) {
			return new ActivityDepositHandleBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The progress bar is mapped by its id to slot 1.
		sViewsWithIds.put(R.id.indeterminate_horizontal_progress, 1);
	}

}
