/*
 * Binds the manager-money dialog layout to its dialog fragment, whose only dynamic part is the
 * click listener on the confirm text. setFragment() ORs bit 0x1 into dirtyFlags and
 * invalidateAll() sets 0x2. executeBindings() takes and clears the flags under the lock and, when
 * either bit is set, attaches a reused ClickListener that forwards taps to the fragment's onClick.
 * The title and both content texts are only looked up by id and get no values here.
 */
package com.telvovan.libcore.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcore.BR;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.fragment.ManagerMoneyDialogFragment;

public class FragmentManagerMoneyBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title and content views have no binding expressions and are found by id in slots 2 to 4;
     * slot 0 is the root and slot 1 the confirm text.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_content2, 4);
    }

    private final LinearLayout rootLayout;
    public final TextView contentText;
    public final TextView contentText2;
    public final TextView confirmText;
    public final TextView titleText;
    private ManagerMoneyDialogFragment fragment;
    private ClickListener clickHandler;
    /**
     * -1 sets every bit so the first pass runs; 0x1 marks a new fragment and 0x2 a full rebind.
     */
    private long dirtyFlags = -1;

    public FragmentManagerMoneyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, which is why onFieldChange() always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText2 = (TextView) bindings[4];
        this.confirmText = (TextView) bindings[1];
        this.confirmText.setTag(null);
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits; 0x2 alone is enough because executeBindings() tests 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the fragment bit, notifies property observers and schedules a rebind.
     */
    public void setFragment(ManagerMoneyDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.fragment:
                setFragment((ManagerMoneyDialogFragment) variable);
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
        synchronized (this) {
            // Because the flags are taken and cleared together, a setFragment() that runs during
            // this pass schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        ManagerMoneyDialogFragment fragment = this.fragment;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null fragment leaves the listener null, which removes click handling from the
            // confirm text.
            if (fragment != null) {
                // read fragment::onClick
                if (this.clickHandler == null) {
                    // Made on first use and kept; later passes only point it at the current
                    // fragment.
                    this.clickHandler = new com.telvovan.libcore.binding.FragmentManagerMoneyBinding.ClickListener();
                }
                fragmentOnClickAndroidViewViewOnClickListener = this.clickHandler.setFragment(fragment);
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    public static FragmentManagerMoneyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this tag came from another layout and is rejected with an exception.
        if (!"layout/fragment_manager_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentManagerMoneyBinding(bindingComponent, view);
    }

    public static class ClickListener implements View.OnClickListener {
        private ManagerMoneyDialogFragment fragment;

        /**
         * Returns itself only when a fragment was given, so the binding attaches nothing for null.
         */
        public ClickListener setFragment(ManagerMoneyDialogFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }
}
