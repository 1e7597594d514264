package com.telvovan.libcore.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * The depository bank card check: callType tells the next step of opening the account, update
 * "1" that the card was updated; the rest is shown on the bound card view.
 */
public class BankCardBean extends BaseObservable {
    /**
     * Values come only from parsing the response. There are no setters, so nothing here calls
     * notifyPropertyChanged.
     */
    private String update;
    private String callType;
    private String bankName;
    private String bankCode;
    private String logoUrl;
    private String bankAccountNo;
    /**
     * The three colours stay strings, as the server sent them, not parsed ints.
     */
    private String fontColor;
    private String startColor;
    private String endColor;

    public String getUpdate() {
        return update;
    }

    public String getCallType() {
        return callType;
    }

    @Bindable
    public String getBankName() {
        return bankName;
    }

    @Bindable
    public String getBankCode() {
        return bankCode;
    }

    @Bindable
    public String getLogoUrl() {
        return logoUrl;
    }

    @Bindable
    public String getBankAccountNo() {
        return bankAccountNo;
    }

    @Bindable
    public String getFontColor() {
        return fontColor;
    }

    @Bindable
    public String getStartColor() {
        return startColor;
    }

    @Bindable
    public String getEndColor() {
        return endColor;
    }
}
