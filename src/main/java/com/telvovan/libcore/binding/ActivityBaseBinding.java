/*
 * Binds a base screen layout to three variables. A LoadEmptyBean picks which of three state
 * layouts is shown, a TitleBean drives the title bar's texts and visibilities, and a BaseActivity
 * receives clicks. Setters and observed-field callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and writes only to the
 * views whose bits are set. Bit 1 tracks loadEmpty, 2 title, 8 activity, 16 loadEmptyType, 32 to
 * 512 the title's fields, and 1024 forces a full refresh.
 */
package com.telvovan.libcore.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.LoadEmptyBean;
import com.telvovan.libcore.model.TitleBean;

public class ActivityBaseBinding extends ViewDataBinding

{


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps the ids of views that have no binding expressions to their slot in the array that
	 * mapBindings returns.
	 */
	private static final SparseIntArray           sViewsWithIds;
	public final Button button;
	/**
	 * Starts as -1, with every bit set, until the constructor's invalidateAll replaces it with
	 * 1024; every read and write is made under synchronized(this).
	 */
	private long                            dirtyFlags = -1;
	/**
	 * Created lazily on the first rebind that has an activity, then reused; each later rebind only
	 * points it at the current activity.
	 */
	private ActivityBaseClickListener       clickListener;
	private LoadEmptyBean                   loadEmpty;
	public final  TextView                  textLeft;
	public final  ImageView                 ivEmpty;
	public final  ImageView                 ivLoading;
	public final  LinearLayout              layoutRight;
	public final  LinearLayout              layoutLeft;
	public final  LinearLayout              layoutCenter;
	private final LinearLayout              root;

	public final RelativeLayout            titleBar;
	private BaseActivity activity;
	public final TextView                 textRight;
	public final TextView                 textTitle;
	public final TextView                 tvEmpty;
	public final View                     viewTranslate;
	private TitleBean                     title;

	public ActivityBaseBinding(DataBindingComponent bindingComponent, View view) {
		// The 2 is the number of observable locals registered through updateRegistration: slot 0
		// for loadEmpty and slot 1 for title.
		super(bindingComponent, view, 2);
		// Thirteen slots: indices 0 to 8 are views found by their binding tags, and 9 to 12 are
		// the id-only views listed in sViewsWithIds.
		Object[] os = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
		this.button = (Button) os[7];
		// Views found by tag have that tag cleared once mapped; ivEmpty, ivLoading, tvEmpty and
		// viewTranslate are found by id, so their tags are left alone.
		this.button.setTag(null);
		this.textLeft = (TextView) os[2];
		this.textLeft.setTag(null);
		this.ivEmpty = (ImageView) os[11];
		this.ivLoading = (ImageView) os[10];
		this.layoutRight = (LinearLayout) os[8];
		this.layoutRight.setTag(null);
		this.layoutLeft = (LinearLayout) os[6];
		this.layoutLeft.setTag(null);
		this.layoutCenter = (LinearLayout) os[5];
		this.layoutCenter.setTag(null);
		this.root = (LinearLayout) os[0];
		this.root.setTag(null);
		this.titleBar = (RelativeLayout) os[1];
		this.titleBar.setTag(null);
		this.tvEmpty = (TextView) os[12];
		this.textRight = (TextView) os[4];
		this.textRight.setTag(null);
		this.textTitle = (TextView) os[3];
		this.textTitle.setTag(null);
		this.viewTranslate = (View) os[9];
		setRootTag(view);
		// Runs after every final view field is assigned, so the first rebind can touch all of
		// them.
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Assigning 1024 replaces any pending bits, and every mask tested in executeBindings
			// (1041, 1032, 2018, 1538, 1282, 1058, 1154, 1090) contains 1024, so this one bit
			// makes every branch run.
			this.dirtyFlags = 1024;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True while any bit is set, including the initial 1024 before the first pass.
			return this.dirtyFlags != 0;
		}
	}

	public void setLoadEmpty(LoadEmptyBean loadEmpty) {
		// Slot 0 starts observing the new bean and stops observing the old one, so its property
		// changes come back through onFieldChange with localFieldId 0.
		this.updateRegistration(0, loadEmpty);
		this.loadEmpty = loadEmpty;
		synchronized (this) {
			this.dirtyFlags = this.dirtyFlags | 1;
		}
		this.notifyPropertyChanged(BR.loadEmpty);
		super.requestRebind();
	}

	/**
	 * The activity is not observed; only bit 8 is set, and that bit affects nothing but the click
	 * listeners.
	 */
	public void setActivity(BaseActivity activity) {
		this.activity = activity;
		synchronized (this) {
			this.dirtyFlags = this.dirtyFlags | 8;
		}
		this.notifyPropertyChanged(BR.activity);
		super.requestRebind();
	}

	public void setTitle(TitleBean title) {
		this.updateRegistration(1, title);
		this.title = title;
		synchronized (this) {
			this.dirtyFlags = this.dirtyFlags | 2;
		}
		this.notifyPropertyChanged(BR.title);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			case BR.loadEmpty:
				setLoadEmpty((LoadEmptyBean) variable);
				return true;
			case BR.activity:
				setActivity((BaseActivity) variable);
				return true;
			case BR.title:
				setTitle((TitleBean) variable);
				return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeLoadEmpty((LoadEmptyBean) object, fieldId);
			case 1:
				return this.onChangeTitle((TitleBean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeLoadEmpty(LoadEmptyBean LoadEmpty, int fieldId) {
		switch (fieldId) {
			// Field id 0 stands for the whole bean changing, so it sets the same bit that
			// setLoadEmpty sets.
			case 0:
				synchronized (this) {
					this.dirtyFlags = this.dirtyFlags | 1;
				}
				return true;
			// Bit 16 is part of mask 1041, so a type change refreshes only the three state
			// layouts.
			case BR.loadEmptyType:
				synchronized (this) {
					this.dirtyFlags = this.dirtyFlags | 16;
				}
				return true;
		}
		return false;
	}
	private boolean onChangeTitle(TitleBean Title, int fieldId) {
		// Each title property sets its own bit: leftVisible 64, titleVisible 32, titleName 128,
		// rightName 256, rightVisible 512. Each bit belongs to exactly one per-view mask below, so
		// only the matching view is rewritten.
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags = this.dirtyFlags | 2;
				}
				return true;
			case BR.leftVisible:
				synchronized (this) {
					this.dirtyFlags = this.dirtyFlags | 64;
				}
				return true;
			case BR.titleName:
				synchronized (this) {
					this.dirtyFlags = this.dirtyFlags | 128;
				}
				return true;
			case BR.titleVisible:
				synchronized (this) {
					this.dirtyFlags = this.dirtyFlags | 32;
				}
				return true;
			case BR.rightName:
				synchronized (this) {
					this.dirtyFlags = this.dirtyFlags | 256;
				}
				return true;
			case BR.rightVisible:
				synchronized (this) {
					this.dirtyFlags = this.dirtyFlags | 512;
				}
				return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long l;
		synchronized (this) {
			// Reading and clearing the flags in one locked step means any change made during the
			// rest of the pass sets fresh bits for the next rebind instead of being lost.
			l = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int titleBarVisibility = 0;
		// The fields are copied to locals once, so the whole pass works from one snapshot.
		LoadEmptyBean LoadEmpty = this.loadEmpty;
		int loadEmptyType = 0;
		ActivityBaseClickListener objectActivityLayoutClicks = null;
		int textRightVisibility = 0;
		String rightName = null;
		String titleName = null;
		BaseActivity activity = this.activity;
		TitleBean Title = this.title;
		int layoutRightVisibility;
		int layoutCenterVisibility;
		int layoutLeftVisibility;
		// the branch bits set on l below are not read again afterwards
		if ((l & 1041) != 0) {
			// A null bean leaves loadEmptyType at 0, which selects layoutCenter.
			if (LoadEmpty != null) {
				loadEmptyType = LoadEmpty.getLoadEmptyType();
			}
			boolean typeIs2 = loadEmptyType == 2;
			boolean typeIs1 = loadEmptyType == 1;
			boolean typeIs0 = loadEmptyType == 0;
			if ((l & 1041) != 0) {
				if (typeIs2) {
					l |= 16384;
				} else {
					l |= 8192;
				}
			}
			if ((l & 1041) != 0) {
				if (typeIs1) {
					l |= 1048576;
				} else {
					l |= 524288;
				}
			}
			if ((l & 1041) != 0) {
				if (typeIs0) {
					l |= 65536;
				} else {
					l |= 32768;
				}
			}
			// For types 0, 1 and 2, exactly one layout is VISIBLE and the other two are GONE; any
			// other type hides all three. For example, type 2 shows layoutRight and hides
			// layoutCenter and layoutLeft.
			layoutRightVisibility = typeIs2 ? View.VISIBLE : View.GONE;
			layoutCenterVisibility = typeIs0 ? View.VISIBLE : View.GONE;
			layoutLeftVisibility = typeIs1 ? View.VISIBLE : View.GONE;
		} else {
			layoutRightVisibility = 0;
			layoutLeftVisibility = 0;
			layoutCenterVisibility = 0;
		}
		// With a null activity the listener stays null, and the setOnClickListener calls below
		// then remove any listener set earlier.
		if ((l & 1032) != 0 && activity != null) {
			if (this.clickListener == null) {
				this.clickListener = new ActivityBaseClickListener();
			}
			objectActivityLayoutClicks = this.clickListener.setActivity(activity);
		}
		int textLeftVisibility;
		// 2018 is 1024 plus every title bit (2, 32, 64, 128, 256, 512), so the whole title block
		// is skipped when only loadEmpty or the activity changed.
		if ((l & 2018) != 0) {
			if ((l & 1538) != 0) {
				// A null title reads as false, which hides the right text.
				boolean rightVisible = Title != null ? Title.isRightVisible() : false;
				if ((l & 1538) != 0) {
					if (rightVisible) {
						l |= 262144;
					} else {
						l |= 131072;
					}
				}
				// The side texts use INVISIBLE, so they keep their space in the bar, while the
				// title bar itself uses GONE.
				textRightVisibility = rightVisible ? View.VISIBLE : View.INVISIBLE;
			}
			// With a null title, rightName stays null and setText below receives null.
			if ((l & 1282) != 0 && Title != null) {
				rightName = Title.getRightName();
			}
			if ((l & 1058) != 0) {
				boolean titleVisible = Title != null ? Title.isTitleVisible() : false;
				if ((l & 1058) != 0) {
					if (titleVisible) {
						l |= 4096;
					} else {
						l |= 2048;
					}
				}
				titleBarVisibility = titleVisible ? View.VISIBLE : View.GONE;
			}
			if ((l & 1154) != 0 && Title != null) {
				titleName = Title.getTitleName();
			}
			if ((l & 1090) != 0) {
				boolean leftVisible = Title != null ? Title.isLeftVisible() : false;
				if ((l & 1090) != 0) {
					if (leftVisible) {
						l |= 4194304;
					} else {
						l |= 2097152;
					}
				}
				textLeftVisibility = leftVisible ? View.VISIBLE : View.INVISIBLE;
			} else {
				textLeftVisibility = 0;
			}
		} else {
			// These defaults are never written to views, because each write below is gated by the
			// same title masks that were clear here.
			textLeftVisibility = 0;
			titleName = null;
			rightName = null;
			textRightVisibility = 0;
			titleBarVisibility = 0;
		}
		if ((l & 1032) != 0) {
			// All five views share one listener, and each click reaches the activity's onClick
			// with the clicked view.
			this.button.setOnClickListener(objectActivityLayoutClicks);
			this.textLeft.setOnClickListener(objectActivityLayoutClicks);
			this.layoutLeft.setOnClickListener(objectActivityLayoutClicks);
			this.textRight.setOnClickListener(objectActivityLayoutClicks);
			this.textTitle.setOnClickListener(objectActivityLayoutClicks);
		}
		if ((l & 1090) != 0) {
			this.textLeft.setVisibility(textLeftVisibility);
		}
		if ((l & 1041) != 0) {
			this.layoutRight.setVisibility(layoutRightVisibility);
			this.layoutLeft.setVisibility(layoutLeftVisibility);
			this.layoutCenter.setVisibility(layoutCenterVisibility);
		}
		if ((l & 1058) != 0) {
			this.titleBar.setVisibility(titleBarVisibility);
		}
		if ((l & 1282) != 0) {
			TextViewBindingAdapter.setText(this.textRight, rightName);
		}
		if ((l & 1538) != 0) {
			this.textRight.setVisibility(textRightVisibility);
		}
		if ((l & 1154) != 0) {
			TextViewBindingAdapter.setText(this.textTitle, titleName);
		}
	}

	public static ActivityBaseBinding bind(View view, DataBindingComponent bindingComponent) {
		// Accepts only a root view tagged "layout/activity_base_0"; any other tag, null included,
		// throws RuntimeException.
		if ("layout/activity_base_0".equals(view.getTag())) {
			return new ActivityBaseBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
	}

	static {
		// There are no included layouts; the four id-only views fill slots 9 to 12.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view_translate, 9);
		sViewsWithIds.put(R.id.iv_loading, 10);
		sViewsWithIds.put(R.id.iv_empty, 11);
		sViewsWithIds.put(R.id.tv_empty, 12);
	}

	/**
	 * A static nested class, so it holds a reference only to the activity and not to the binding.
	 */
	public static class ActivityBaseClickListener implements View.OnClickListener {
		private BaseActivity activity;

		public ActivityBaseClickListener setActivity(BaseActivity activity) {
			this.activity = activity;
			// Returning null for a null activity lets the caller pass the result straight to
			// setOnClickListener to clear it.
			return activity == null ? null : this;
		}
		@Override
		public void onClick(View view) {
			this.activity.onClick(view);
		}
	}

}
