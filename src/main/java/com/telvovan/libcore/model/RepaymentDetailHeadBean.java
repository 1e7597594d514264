/*
 * Carries the header fields of a repayment detail view as strings. Every getter returns "" in
 * place of null. Every setter stores its value unchanged except setLoanMoney, which parses the
 * amount as a number and formats it on the way in. Once set, loanMoney therefore holds formatted
 * text, while the other fields hold whatever the caller passed.
 */
package com.telvovan.libcore.model;

import com.telvovan.commonlib.util.ResourceStrings;

/**
 * @ClassName RepaymentDetailHeadBean
 * @Description 还款详情头部布局的bean
 */
public class RepaymentDetailHeadBean {

    private String bid;     //  标的Id
    private String loanApplyTime;  //	申请时间
    private String loanTime;//	借款时间
    private String loanMoney;  //	借款金额
    private String loanDay;  //	借款期限
    private String dailyRate;  //	日利率
    private String paymentMethod;  //	还款方式
    /**
     * Defaults to "" when null, where RepaymentBean.DetailResponse.getRepayedMoney defaults to
     * "0".
     */
    private String repayedMoney;  //	已还金额
    private String status; // 状态
    private String termType; //期限单位

    public String getTermType () {
        return termType == null ? "" : termType;
    }

    public void setTermType (String termType) {
        this.termType = termType;
    }

    public String getBid () {
        return bid == null ? "" : bid;
    }

    public void setBid (String bid) {
        this.bid = bid;
    }

    public String getStatus () {
        return status == null ? "" : status;
    }

    public void setStatus (String status) {
        this.status = status;
    }

    public String getLoanApplyTime () {
        return loanApplyTime == null ? "" : loanApplyTime;
    }

    public void setLoanApplyTime (String loanApplyTime) {
        this.loanApplyTime = loanApplyTime;
    }

    public String getLoanTime () {
        return loanTime == null ? "" : loanTime;
    }

    public void setLoanTime (String loanTime) {
        this.loanTime = loanTime;
    }

    public String getLoanMoney () {
        return loanMoney == null ? "" : loanMoney;
    }

    public void setLoanMoney (String money) {
        // money must be numeric text: null makes Double.parseDouble throw NullPointerException and
        // other text throws NumberFormatException, leaving the field unchanged. Example: "1000" is
        // parsed to 1000.0, and the stored value is what ResourceStrings.format returns for it.
        this.loanMoney = ResourceStrings.format(Double.parseDouble(money));
    }

    public String getLoanDay () {
        return loanDay == null ? "" : loanDay;
    }

    public void setLoanDay (String loanDay) {
        this.loanDay = loanDay;
    }

    public String getDailyRate () {
        return dailyRate == null ? "" : dailyRate;
    }

    public void setDailyRate (String dailyRate) {
        this.dailyRate = dailyRate;
    }

    public String getPaymentMethod () {
        return paymentMethod == null ? "" : paymentMethod;
    }

    public void setPaymentMethod (String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getRepayedMoney () {
        return repayedMoney == null ? "" : repayedMoney;
    }

    public void setRepayedMoney (String repayedMoney) {
        this.repayedMoney = repayedMoney;
    }


}
