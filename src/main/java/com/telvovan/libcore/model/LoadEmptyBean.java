/*
 * Observable page state holding one int that is set to TYPE_LOADING, TYPE_EMPTY or TYPE_CONTENT;
 * the setter notifies through BR.loadEmptyType.
 */
package com.telvovan.libcore.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;

import com.telvovan.libcore.BR;

public class LoadEmptyBean extends BaseObservable {
    public static final int TYPE_LOADING = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_CONTENT = 2;

    /**
     * Starts as TYPE_LOADING (0). The setter does not check its argument against the three
     * constants.
     */
    private int loadEmptyType = TYPE_LOADING;

    @Bindable
    public int getLoadEmptyType() {
        return loadEmptyType;
    }

    public void setLoadEmptyType(int loadEmptyType) {
        this.loadEmptyType = loadEmptyType;
        notifyPropertyChanged(BR.loadEmptyType);
    }
}
