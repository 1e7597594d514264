/*
 * Form model for a loan withdrawal request. Its single nested Req is observable, so two-way bound
 * inputs and the code reading them share one instance. Each getter replaces null with a default,
 * "" for identifiers and names and "0" or "0.0" for numeric text. Most setters notify through BR
 * ids. isRenewedLoan and firstRepaymentDay are plain properties that notify nobody.
 */
package com.telvovan.libcore.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.telvovan.libcore.BR;

import java.io.Serializable;

/**
 * Only a namespace for Req; it has no fields.
 */
public class LoanWithdrawalsBean {
    /**
     * Serializable, so a filled-in request can be passed between screens. BaseObservable is what
     * allows bound inputs to observe it.
     */
    public static class Req extends BaseObservable implements Serializable {

        /**
         * managerMoney : 0.0
         * purpose : 2
         * pid : 5
         * rate : 1.63
         * amount :
         * paymentmethod : 1
         * rateid : 1
         * loanDay : 0
         * loanUse :
         * loanDayType : 0
         */

        private String managerMoney;
        private String purpose;
        private String pid;
        private String rate;
        private String amount;
        private String paymentmethod;
        private String paymentmethodName;
        private String rateid;
        private String loanDay;
        private String loanUse;
        private String loanDayType;
        /**
         * repaymentMoney and paymentmethodName are not in the sample above; they are display
         * values set alongside the request fields.
         */
        private String repaymentMoney;
        //是否是循环贷（1是，0否）
        private String isRenewedLoan;
        //第一次还款日
        private String firstRepaymentDay;
        //银行卡
        private String bankCard;
        //银行名称
        private String bankName;
        //借款天数 期限
        private String termType;

        /**
         * TextUtils.isEmpty maps both null and "" to "0". The other getters in Req map only null,
         * so an empty string stays empty.
         */
        public String getFirstRepaymentDay() {
            return TextUtils.isEmpty(firstRepaymentDay) ? "0" : firstRepaymentDay;
        }

        public void setFirstRepaymentDay(String firstRepaymentDay) {
            this.firstRepaymentDay = firstRepaymentDay;
        }

        public String getIsRenewedLoan() {
            return isRenewedLoan == null ? "0" : isRenewedLoan;
        }

        public void setIsRenewedLoan(String isRenewedLoan) {
            this.isRenewedLoan = isRenewedLoan;
        }

        public void setLoanUse(String loanUse) {
            this.loanUse = loanUse;
            notifyPropertyChanged(BR.loanUse);
        }

        @Bindable
        public String getTermType() {
            return termType == null ? "" : termType;
        }

        public void setTermType(String termType) {
            this.termType = termType;
            notifyPropertyChanged(BR.termType);
        }

        @Bindable
        public String getLoanUse() {
            return loanUse == null ? "" : loanUse;
        }

        @Bindable
        public String getRepaymentMoney() {
            return repaymentMoney == null ? "" : repaymentMoney;
        }

        public void setRepaymentMoney(String repaymentMoney) {
            this.repaymentMoney = repaymentMoney;
            notifyPropertyChanged(BR.repaymentMoney);
        }

        @Bindable
        public String getPaymentmethodName() {
            return paymentmethodName == null ? "" : paymentmethodName;
        }

        public void setPaymentmethodName(String paymentmethodName) {
            this.paymentmethodName = paymentmethodName;
            notifyPropertyChanged(BR.paymentmethodName);
        }

        @Bindable
        public String getRateid() {
            return rateid == null ? "" : rateid;
        }

        public void setRateid(String rateid) {
            this.rateid = rateid;
            notifyPropertyChanged(BR.rateid);
        }

        @Bindable
        public String getLoanDayType() {
            return loanDayType == null ? "" : loanDayType;
        }

        public void setLoanDayType(String loanDayType) {
            this.loanDayType = loanDayType;
            notifyPropertyChanged(BR.loanDayType);
        }

        @Bindable
        public String getRate() {
            // The rate defaults to "0" while amount and managerMoney default to "0.0". Parsing any
            // of them as a number still gives zero when unset.
            return rate == null ? "0" : rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
            notifyPropertyChanged(BR.rate);
        }

        @Bindable
        public String getLoanDay() {
            return loanDay == null ? "0" : loanDay;
        }

        public void setLoanDay(String loanDay) {
            this.loanDay = loanDay;
            notifyPropertyChanged(BR.loanDay);
        }

        @Bindable
        public String getAmount() {
            // The sample above shows amount as blank. A null amount reads as "0.0", but an amount
            // set to "" is returned as "".
            return amount == null ? "0.0" : amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
            notifyPropertyChanged(BR.amount);
        }

        @Bindable
        public String getPaymentmethod() {
            return paymentmethod == null ? "" : paymentmethod;
        }

        public void setPaymentmethod(String paymentmethod) {
            this.paymentmethod = paymentmethod;
            notifyPropertyChanged(BR.paymentmethod);
        }

        @Bindable
        public String getPid() {
            return pid == null ? "" : pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
            notifyPropertyChanged(BR.pid);
        }

        @Bindable
        public String getPurpose() {
            // The purpose defaults to "0", not "", so an unset purpose reads as a code value
            // rather than as blank.
            return purpose == null ? "0" : purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
            notifyPropertyChanged(BR.purpose);
        }

        @Bindable
        public String getBankCard() {
            return bankCard == null ? "" : bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
            notifyPropertyChanged(BR.bankCard);
        }

        @Bindable
        public String getBankName() {
            return bankName == null ? "" : bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
            notifyPropertyChanged(BR.bankName);
        }

        @Bindable
        public String getManagerMoney() {
            return managerMoney == null ? "0.0" : managerMoney;
        }

        public void setManagerMoney(String managerMoney) {
            this.managerMoney = managerMoney;
            notifyPropertyChanged(BR.managerMoney);
        }
    }

}
