/*
 * Renewable loans offered to a user, each with its balances, limits and a selection flag. The
 * outer list is created lazily, so callers can iterate or add without a null check. Entries are
 * plain Serializable objects and notify nobody when they change. Amount getters default to "0.0"
 * and counts to "0".
 */
package com.telvovan.libcore.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RenewedLoanListBean {
    /**
     * The list starts null until set or first read.
     */
    private List<RenewedLoanInfosBean> renewedLoanInfos;

    /**
     * The first call on a null field stores a new ArrayList, so items added through the returned
     * reference are kept. setRenewedLoanInfos(null) makes the next call start an empty list.
     */
    public List<RenewedLoanInfosBean> getRenewedLoanInfos() {
        if (renewedLoanInfos == null)
            renewedLoanInfos = new ArrayList<>();
        return renewedLoanInfos;
    }

    public void setRenewedLoanInfos(List<RenewedLoanInfosBean> renewedLoanInfos) {
        this.renewedLoanInfos = renewedLoanInfos;
    }

    /**
     * Serializable, so a single entry can be passed between screens on its own.
     */
    public static class RenewedLoanInfosBean implements Serializable{
        private String loanNo;
        private String defaultInterest;
        private String productName;
        private String pid;
        private String planId;
        private String term;
        private String restMoney;
        private String restDay;
        private String maxRenewMoney;
        private String minRepayMoney;
        private String minRenewMoney;
        /**
         * Starts true, so a new or deserialized entry whose checked was never changed counts as
         * selected.
         */
        private boolean checked = true;

        /**
         * Nothing listens for changes here. A list showing this flag must be refreshed by whoever
         * calls setChecked.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getLoanNo() {
            return loanNo == null ? "" : loanNo;
        }

        public String getDefaultInterest() {
            // defaultInterest, term and restDay default to "0", while the money fields default to
            // "0.0".
            return defaultInterest == null ? "0" : defaultInterest;
        }

        public void setDefaultInterest(String defaultInterest) {
            this.defaultInterest = defaultInterest;
        }

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        public String getPid() {
            return pid == null ? "" : pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPlanId() {
            return planId == null ? "" : planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getTerm() {
            return term == null ? "0" : term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getRestMoney() {
            return restMoney == null ? "0.0" : restMoney;
        }

        public void setRestMoney(String restMoney) {
            this.restMoney = restMoney;
        }

        public String getRestDay() {
            return restDay == null ? "0" : restDay;
        }

        public void setRestDay(String restDay) {
            this.restDay = restDay;
        }

        /**
         * The renewal limits maxRenewMoney, minRenewMoney and minRepayMoney come back as text.
         * Callers must parse them before comparing against an entered amount, and an unset limit
         * reads "0.0".
         */
        public String getMaxRenewMoney() {
            return maxRenewMoney == null ? "0.0" : maxRenewMoney;
        }

        public void setMaxRenewMoney(String maxRenewMoney) {
            this.maxRenewMoney = maxRenewMoney;
        }

        public String getMinRepayMoney() {
            return minRepayMoney == null ? "0.0" : minRepayMoney;
        }

        public void setMinRepayMoney(String minRepayMoney) {
            this.minRepayMoney = minRepayMoney;
        }

        public String getMinRenewMoney() {
            return minRenewMoney == null ? "0.0" : minRenewMoney;
        }

        public void setMinRenewMoney(String minRenewMoney) {
            this.minRenewMoney = minRenewMoney;
        }
    }
}
