/*
 * Serializable snapshot of one repayment record: identifiers, amounts, status and dates, all as
 * strings. Every getter uses TextUtils.isEmpty, so null and "" are treated alike. needMoney and
 * loanMoney fall back to "0", and the other fields fall back to "".
 */
package com.telvovan.libcore.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * It is not observable, so UI showing these values must be refreshed after a setter runs.
 */
public class RepayInfoDetailBean implements Serializable {


    private String bid;
    private String needMoney;
    private String loanNo;
    private String repayStatus;
    private String loanMoney;
    private String loanTime;
    private String planId;
    private String repayDate;

    public String getBid() {
        return TextUtils.isEmpty(bid) ? "" : bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getNeedMoney() {
        // With TextUtils.isEmpty, an amount sent as "" reads "0", so it can be parsed as a number
        // without a special case. getLoanMoney does the same.
        return TextUtils.isEmpty(needMoney) ? "0" : needMoney;
    }

    public void setNeedMoney(String needMoney) {
        this.needMoney = needMoney;
    }

    public String getLoanNo() {
        return TextUtils.isEmpty(loanNo) ? "" : loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getRepayStatus() {
        // An unset or empty repayStatus reads "". A check against a specific status value
        // therefore fails for it instead of throwing.
        return TextUtils.isEmpty(repayStatus) ? "" : repayStatus;
    }

    public void setRepayStatus(String repayStatus) {
        this.repayStatus = repayStatus;
    }

    public String getLoanMoney() {
        return TextUtils.isEmpty(loanMoney) ? "0" : loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getLoanTime() {
        return TextUtils.isEmpty(loanTime) ? "" : loanTime;
    }

    public void setLoanTime(String loanTime) {
        this.loanTime = loanTime;
    }

    public String getRepayDate() {
        return TextUtils.isEmpty(repayDate) ? "" : repayDate;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public String getPlanId() {
        return TextUtils.isEmpty(planId) ? "" : planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
