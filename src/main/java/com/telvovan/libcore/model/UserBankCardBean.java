/*
 * Holds one bank card's data: holder, account number, bank code and name, a logo URL, and hex
 * colours for a gradient and for text. All of these are read through getters that turn null into
 * "". The setters only store values and, unlike TitleBean and EmergencyReq, send no change
 * notification. The static @BindingAdapter methods let layout attributes act on these strings.
 * They load the logo with Glide, show the last four digits of the account, paint a rounded
 * gradient background and set a text colour.
 */
package com.telvovan.libcore.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

@SuppressWarnings("ALL")
public class UserBankCardBean extends BaseObservable {
    private String uid;

    private String uname;

    private String bankAccountNo;

    private String bankCode;

    private String bankName;

    private String logoUrl;

    private String startColor;

    private String endColor;

    private String fontColor;

    @Bindable
    public String getUid() {
        return null == uid ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Bindable
    public String getUname() {
        return null == uname ? "" : uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    @Bindable
    public String getBankAccountNo() {
        return null == bankAccountNo ? "" : bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    @Bindable
    public String getBankCode() {
        return null == bankCode ? "" : bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    @Bindable
    public String getBankName() {
        return null == bankName ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Bindable
    public String getLogoUrl() {
        return null == logoUrl ? "" : logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Bindable
    public String getStartColor() {
        return null == startColor ? "" : startColor;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    @Bindable
    public String getEndColor() {
        return null == endColor ? "" : endColor;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    @Bindable
    public String getFontColor() {
        return null == fontColor ? "" : fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    @BindingAdapter({"url", "radius"})
    public static void setUrl(ImageView imageView, String url, String radius) {
        // With a null url nothing is loaded, and the ImageView keeps whatever it already shows.
        if (null != url) {
            String logoUrl = url.trim() + radius + "@3x.png";
            // DiskCacheStrategy.SOURCE makes Glide cache the downloaded source data on disk, not
            // resized copies.
            Glide.with(imageView.getContext()).load(logoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    @BindingAdapter("bankCardNo")
    public static void setBankCardNo(TextView textView, String bankAccountNo) {
        // A null account number, or one shorter than four characters, leaves the TextView's
        // current text untouched. For example, "6222001234567890" shows "7890".
        if (null != bankAccountNo && bankAccountNo.length() >= 4) {
            String no = bankAccountNo.substring(bankAccountNo.length() - 4,
                    bankAccountNo.length());
            textView.setText(no);
        }
    }

    @BindingAdapter({"startColor", "endColor"})
    public static void setBgColor(RelativeLayout layout, String startColor, String endColor) {
        if (!TextUtils.isEmpty(startColor) && !TextUtils.isEmpty(endColor)) {
            // Colours are hex strings without '#', for example "FF8800". Color.parseColor throws
            // IllegalArgumentException on malformed input. endColor comes first because TR_BL runs
            // from the top-right to the bottom-left, so endColor is drawn at the top-right and
            // startColor at the bottom-left.
            int[] colors = {Color.parseColor("#" + endColor), Color.parseColor("#" + startColor)};
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, colors);//创建drawable
            // setCornerRadius takes pixels, so this is 15px on every device, not a density-scaled
            // value.
            drawable.setCornerRadius(15);
            layout.setBackgroundDrawable(drawable);
        }
    }

    @BindingAdapter("fontColor")
    public static void setTextColor(TextView textView, String color) {
        if (!TextUtils.isEmpty(color)) {
            // An empty or null colour skips the call and keeps the view's current text colour. A
            // value like "333333" becomes "#333333" before parsing.
            textView.setTextColor(Color.parseColor("#" + color));
        }
    }

    /**
     * GradientDrawable.setCornerRadii expects eight values, an x and a y radius for each corner in
     * the order top-left, top-right, bottom-right, bottom-left. Passing each radius twice gives
     * circular corners.
     */
    static void setCornerRadii(GradientDrawable drawable, float topLeft, float topRight,
                               float bottomRight, float bottomLeft) {
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
    }
}
