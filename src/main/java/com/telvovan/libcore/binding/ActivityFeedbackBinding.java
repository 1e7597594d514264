/*
 * Holds view references for a feedback form: two EditTexts, an input-count text, an images layout,
 * an add-picture text and a button. There are no variables or binding expressions. All six views
 * are found by id through sViewsWithIds, and executeBindings only clears the dirty flags.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.eggplant.R;

public class ActivityFeedbackBinding extends ViewDataBinding

{


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray           sViewsWithIds;
	public final  TextView                     addPicText;
	public final TextView                       inputNumText;
	public final Button                          button;
	public final EditText                        editTextFeedContent;
	public final EditText                        editTextPhone;
	public final LinearLayout                    imagesLayout;
	private long                                dirtyFlags = -1;
	private final LinearLayout root;

	public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View view) {
		super(bindingComponent, view, 0);
		// Seven slots: the root found by tag at 0, and the six id-mapped views at 1 to 6.
		Object[] os = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
		this.addPicText = (TextView) os[4];
		this.inputNumText = (TextView) os[2];
		this.button = (Button) os[6];
		this.editTextFeedContent = (EditText) os[1];
		this.editTextPhone = (EditText) os[5];
		this.imagesLayout = (LinearLayout) os[3];
		this.root = (LinearLayout) os[0];
		this.root.setTag(null);
		setRootTag(view);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// With no variables, bit 1 alone marks the first pending pass.
			this.dirtyFlags = 1;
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

	public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_feedback_0" is accepted; any other tag throws
		// RuntimeException.
		if ("layout/activity_feedback_0".equals(view.getTag())) {
			return new ActivityFeedbackBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
	}

	static {
		sIncludes = null;
		// Each id is mapped to the slot that the constructor reads: for example, btn_begin goes to
		// slot 6, which becomes button.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.et_feed_content, 1);
		sViewsWithIds.put(R.id.tv_inputnum, 2);
		sViewsWithIds.put(R.id.ll_images, 3);
		sViewsWithIds.put(R.id.tv_addpic, 4);
		sViewsWithIds.put(R.id.et_phone, 5);
		sViewsWithIds.put(R.id.btn_begin, 6);
	}

}
