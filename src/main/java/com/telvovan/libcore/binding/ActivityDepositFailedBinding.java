/*
 * Binds the deposit-failed layout so that its button and its text view forward clicks to a
 * DepositFailedActivity. setActivity sets bit 1 and requests a rebind. executeBindings clears the
 * flags and, when bit 1 or the full-refresh bit 2 is set, installs one shared listener on both
 * views. That listener is null when the activity is null.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.libcore.activity.deposit.DepositFailed.DepositFailedActivity;

public class ActivityDepositFailedBinding extends ViewDataBinding

{


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray           sViewsWithIds;
	public final Button button;
	/**
	 * Starts at -1 until the constructor's invalidateAll sets it to 2; every access is made under
	 * synchronized(this).
	 */
	private long                        dirtyFlags = -1;
	private ActivityDepositFailedClickListener clickListener;
	private DepositFailedActivity activity;
	private final LinearLayout root;
	public final TextView textView;

	public ActivityDepositFailedBinding(DataBindingComponent bindingComponent, View view) {
		// Nothing is observed here, which is why onFieldChange always returns false.
		super(bindingComponent, view, 0);
		// Three tagged slots: root at 0, textView at 1 and button at 2; no views are mapped by id.
		Object[] os = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
		this.button = (Button) os[2];
		this.button.setTag(null);
		this.root = (LinearLayout) os[0];
		this.root.setTag(null);
		this.textView = (TextView) os[1];
		this.textView.setTag(null);
		setRootTag(view);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 forces a full refresh; mask 3 in executeBindings covers both this bit and the
			// activity bit 1.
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

	public void setActivity(DepositFailedActivity activity) {
		this.activity = activity;
		synchronized (this) {
			this.dirtyFlags = this.dirtyFlags | 1;
		}
		this.notifyPropertyChanged(BR.activity);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			case BR.activity:
				setActivity((DepositFailedActivity) variable);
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
		long l;
		synchronized (this) {
			l = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		DepositFailedActivity activity = this.activity;
		ActivityDepositFailedClickListener objectActivityDepositFailedClicks = null;
		// The listener object is created once and then only pointed at the new activity on later
		// rebinds.
		if ((l & 3) != 0 && activity != null) {
			if (this.clickListener == null) {
				this.clickListener = new ActivityDepositFailedClickListener();
			}
			objectActivityDepositFailedClicks = this.clickListener.setActivity(activity);
		}
		if ((l & 3) != 0) {
			this.button.setOnClickListener(objectActivityDepositFailedClicks);
			this.textView.setOnClickListener(objectActivityDepositFailedClicks);
		}
	}

	public static ActivityDepositFailedBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_deposit_failed_0" is accepted; any other tag throws
		// RuntimeException.
		if ("layout/activity_deposit_failed_0".equals(view.getTag())) {
			return new ActivityDepositFailedBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
	}

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public static class ActivityDepositFailedClickListener implements View.OnClickListener {
		private DepositFailedActivity activity;

		public ActivityDepositFailedClickListener setActivity(DepositFailedActivity activity) {
			this.activity = activity;
			// A null activity yields null, which removes the listener from both views.
			return activity == null ? null : this;
		}
		@Override
		public void onClick(View view) {
			this.activity.onClick(view);
		}
	}

}
