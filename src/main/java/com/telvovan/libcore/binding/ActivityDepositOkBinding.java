/*
 * Binds the deposit-ok layout so that its single button forwards clicks to a DepositOKActivity.
 * setActivity sets bit 1 and requests a rebind. executeBindings clears the flags and, when bit 1
 * or the full-refresh bit 2 is set, installs a lazily created listener. That listener is null when
 * the activity is null.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telvovan.libcore.BR;
import com.telvovan.libcore.activity.deposit.DepositOK.DepositOKActivity;

public class ActivityDepositOkBinding extends ViewDataBinding

{


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray           sViewsWithIds;
	public final Button                          button;
	/**
	 * Starts at -1 until the constructor's invalidateAll sets it to 2; every access is made under
	 * synchronized(this).
	 */
	private long                               dirtyFlags = -1;
	private ActivityDepositOkClickListener clickListener;
	private DepositOKActivity activity;
	private final LinearLayout root;

	public ActivityDepositOkBinding(DataBindingComponent bindingComponent, View view) {
		super(bindingComponent, view, 0);
		// Two tagged slots: root at 0 and button at 1.
		Object[] os = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
		this.button = (Button) os[1];
		this.button.setTag(null);
		this.root = (LinearLayout) os[0];
		this.root.setTag(null);
		setRootTag(view);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 forces a full refresh; mask 3 below covers both it and the activity bit 1.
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

	public void setActivity(DepositOKActivity activity) {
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
				setActivity((DepositOKActivity) variable);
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
		DepositOKActivity activity = this.activity;
		ActivityDepositOkClickListener objectActivityDepositOkClicks = null;
		// With a null activity the listener stays null, and setOnClickListener(null) then removes
		// any previous one.
		if ((l & 3) != 0 && activity != null) {
			if (this.clickListener == null) {
				this.clickListener = new ActivityDepositOkClickListener();
			}
			objectActivityDepositOkClicks = this.clickListener.setActivity(activity);
		}
		if ((l & 3) != 0) {
			this.button.setOnClickListener(objectActivityDepositOkClicks);
		}
	}

	public static ActivityDepositOkBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_deposit_ok_0" is accepted; any other tag throws
		// RuntimeException.
		if ("layout/activity_deposit_ok_0".equals(view.getTag())) {
			return new ActivityDepositOkBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
	}

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public static class ActivityDepositOkClickListener implements View.OnClickListener {
		private DepositOKActivity activity;

		public ActivityDepositOkClickListener setActivity(DepositOKActivity activity) {
			this.activity = activity;
			// Returning null for a null activity lets the result go straight to
			// setOnClickListener.
			return activity == null ? null : this;
		}
		@Override
		public void onClick(View view) {
			this.activity.onClick(view);
		}
	}

}
