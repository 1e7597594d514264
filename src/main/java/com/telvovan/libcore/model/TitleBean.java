/*
 * Observable state for a title bar that data binding reads: text for the title and the left and
 * right slots, four visibility flags, and a colour for the right title. Each setter stores its
 * value and then calls notifyPropertyChanged with the matching BR id, so bound views read the new
 * value through the @Bindable getter. By default the left slot, title and line are shown, the
 * right slot is hidden and all texts are empty.
 */
package com.telvovan.libcore.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;

import com.telvovan.libcore.BR;
import com.telvovan.libcore.R;

public class TitleBean extends BaseObservable {
    private String titleName = "";
    private String rightName = "";
    private String leftName = "";
    private boolean rightVisible = false;
    private boolean leftVisible = true;
    private boolean titleVisible = true;
    private boolean lineVisible = true;
    /**
     * The default is a colour resource id from R.color, not a packed ARGB colour value.
     */
    private int rightTitleColor = R.color.text_color_2096fe;
    @Bindable
    public boolean isLineVisible() {
        return lineVisible;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
        // The notification comes after the assignment because it makes bound views call the getter
        // again, so the field must already hold the new value. Without the call, the field would
        // change but bound views would keep showing the old state.
        notifyPropertyChanged(BR.lineVisible);
    }
    @Bindable
    public boolean isLeftVisible() {
        return leftVisible;
    }

    public void setLeftVisible(boolean leftVisible) {
        this.leftVisible = leftVisible;
        notifyPropertyChanged(BR.leftVisible);
    }
    @Bindable
    public boolean isTitleVisible() {
        return titleVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        notifyPropertyChanged(BR.titleVisible);
    }

    @Bindable
    public boolean isRightVisible() {
        return rightVisible;
    }

    public void setRightVisible(boolean rightVisible) {
        this.rightVisible = rightVisible;
        notifyPropertyChanged(BR.rightVisible);
    }

    @Bindable
    public int getRightTitleColor() {
        return rightTitleColor;
    }

    public void setRightTitleColor(int rightTitleColor) {
        this.rightTitleColor = rightTitleColor;
        notifyPropertyChanged(BR.rightTitleColor);
    }

    @Bindable
    public String getTitleName() {
        // The text fields start as "", but the setters accept null. This getter maps that null
        // back to "", and the right and left name getters do the same.
        return null == titleName ? "" : titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
        notifyPropertyChanged(BR.titleName);
    }
    @Bindable
    public String getRightName() {
        return null == rightName ? "" : rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
        notifyPropertyChanged(BR.rightName);
    }
    @Bindable
    public String getLeftName() {
        return null == leftName ? "" : leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
        notifyPropertyChanged(BR.leftName);
    }
}
