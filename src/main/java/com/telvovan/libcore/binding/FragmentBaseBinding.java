/*
 * Binds the base fragment layout, which holds a loading panel, an error panel with a retry button
 * and a content panel, to a fragment and an observable load-state bean. The setters and the bean's
 * change callbacks OR bits into dirtyFlags under the object lock and request a rebind.
 * executeBindings() later takes and clears those bits in one step and refreshes only the parts
 * whose masks they hit. The bean's load type picks which panel, if any, is visible, and a reused
 * ClickListener forwards clicks on the retry button and the error panel to the fragment's onClick.
 */
package com.telvovan.libcore.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.model.LoadEmptyBean;

public class FragmentBaseBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array
     * (5 to 7); slots 0 to 4 hold the bound views, whose tags the constructor clears with
     * setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_loading, 5);
        sViewsWithIds.put(R.id.iv_empty, 6);
        sViewsWithIds.put(R.id.tv_empty, 7);
    }

    public final Button retryButton;
    public final ImageView emptyImage;
    public final ImageView loadingImage;
    public final LinearLayout loadingLayout;
    public final LinearLayout errorLayout;
    public final LinearLayout contentLayout;
    private final LinearLayout rootLayout;
    public final TextView emptyText;
    private BaseFragment fragment;
    private LoadEmptyBean loadEmpty;
    private ClickListener clickHandler;
    /**
     * Bit 0x1 marks a new bean, 0x2 a new fragment, 0x4 a change of the bean's load type and 0x8 a
     * full rebind; starting at -1 sets every bit, so the first pass refreshes everything.
     */
    private long dirtyFlags = -1;

    public FragmentBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local fields; slot 0 is the load-state bean registered
        // in setLoadEmpty().
        super(bindingComponent, root, 1);
        // Fills an array of 8 view references from the root; the indices read below must match
        // those in sViewsWithIds and the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.retryButton = (Button) bindings[3];
        this.retryButton.setTag(null);
        this.emptyImage = (ImageView) bindings[6];
        this.loadingImage = (ImageView) bindings[5];
        this.loadingLayout = (LinearLayout) bindings[4];
        this.loadingLayout.setTag(null);
        this.errorLayout = (LinearLayout) bindings[2];
        this.errorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the whole mask with the full-rebind bit alone rather than OR-ing it
            // in, so pending bits are dropped; 0x8 is part of both masks tested in executeBindings(), so every
            // view is refreshed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including the initial -1, means a refresh is still owed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the fragment, sets bit 0x2 so the next pass rebuilds the click listener, and tells
     * property observers that the fragment variable changed.
     */
    public void setFragment(BaseFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setLoadEmpty(LoadEmptyBean LoadEmpty) {
        // Registers the bean under local field 0, so its change callbacks arrive in onFieldChange() with
        // localFieldId 0.
        updateRegistration(0, LoadEmpty);
        this.loadEmpty = LoadEmpty;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadEmpty);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.fragment:
                setFragment((BaseFragment) variable);
                return true;
            case BR.loadEmpty:
                setLoadEmpty((LoadEmptyBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadEmptyChanged((LoadEmptyBean) object, fieldId);
        }
        return false;
    }

    /**
     * A change of loadEmptyType sets 0x4, while field id 0, sent when the whole bean is notified,
     * sets 0x1; both fall inside the 0xd mask that refreshes visibility, and any other property
     * returns false and leaves the views alone.
     */
    private boolean onLoadEmptyChanged(LoadEmptyBean LoadEmpty, int fieldId) {
        switch (fieldId) {
            case BR.loadEmptyType:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int isLoadingVisibleViewVisible = 0;
        int isErrorVisibleViewVisible = 0;
        int isContentVisibleViewVisible = 0;
        ClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        boolean isErrorVisible = false;
        int loadEmptyType = 0;
        boolean isContentVisible = false;
        boolean isLoadingVisible = false;
        BaseFragment fragment = this.fragment;
        LoadEmptyBean loadEmpty = this.loadEmpty;

        // 0xa is 0x2 or 0x8: a new fragment or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {


            // With no fragment the listener stays null, so the calls below remove click handling
            // from both views.
            if (fragment != null) {
                // read fragment::onClick
                if (this.clickHandler == null) {
                    // Created once and reused; each pass only swaps the fragment it forwards to.
                    this.clickHandler = new FragmentBaseBinding.ClickListener();
                }
                fragmentOnClickAndroidViewViewOnClickListener = this.clickHandler.setFragment(fragment);
            }

        }
        // 0xd covers a new bean (0x1), a new load type (0x4) and a full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


            // A null bean leaves the type at 0, which shows the content panel.
            if (loadEmpty != null) {
                // read loadEmpty.loadEmptyType
                loadEmptyType = loadEmpty.getLoadEmptyType();
            }


            // read loadEmptyType == 2
            isLoadingVisible = (loadEmptyType) == (2);
            // read loadEmptyType == 1
            isErrorVisible = (loadEmptyType) == (1);
            // read loadEmptyType == 0
            isContentVisible = (loadEmptyType) == (0);
            if ((dirtyFlags & 0xdL) != 0) {
                if (isLoadingVisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isErrorVisible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isContentVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read isLoadingVisible ? View.VISIBLE : View.GONE
            isLoadingVisibleViewVisible = isLoadingVisible ? View.VISIBLE : View.GONE;
            // read isContentVisible ? View.VISIBLE : View.GONE
            isContentVisibleViewVisible = isContentVisible ? View.VISIBLE : View.GONE;
            // read isErrorVisible ? View.VISIBLE : View.GONE
            isErrorVisibleViewVisible = isErrorVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The error panel gets the same listener as the retry button, so a tap anywhere on it
            // also reaches the fragment's onClick.
            this.retryButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.errorLayout.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // Worked example: type 1 gives loading GONE, error VISIBLE and content GONE; a type
        // outside 0 to 2 hides all three panels.
        if ((dirtyFlags & 0xdL) != 0) {
            this.loadingLayout.setVisibility(isLoadingVisibleViewVisible);
            this.errorLayout.setVisibility(isErrorVisibleViewVisible);
            this.contentLayout.setVisibility(isContentVisibleViewVisible);
        }
    }

    public static FragmentBaseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other tag means the view came from a
        // different layout, and binding stops with an exception.
        if (!"layout/fragment_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to whichever fragment was last set; setFragment returns null for a null
     * fragment, so callers attach no listener in that case.
     */
    public static class ClickListener implements View.OnClickListener {
        private BaseFragment fragment;

        public ClickListener setFragment(BaseFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }
}
