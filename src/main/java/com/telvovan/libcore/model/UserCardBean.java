/*
 * Holds a bank number and the opening bank as strings; both getters return "" when the stored
 * value is null or empty.
 */
package com.telvovan.libcore.model;

import android.text.TextUtils;

@SuppressWarnings("ALL")
public class UserCardBean {
    private String bankNo;
    private String openBank;

    public String getBankNo() {
        return TextUtils.isEmpty(bankNo) ? "" : bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getOpenBank() {
        return TextUtils.isEmpty(openBank) ? "" : openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }
}
