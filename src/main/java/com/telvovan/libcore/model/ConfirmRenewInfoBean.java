/*
 * Serializable record of a renewal confirmation holding contract, loan, rate and money values as
 * strings. Every getter replaces null with a default so values can be shown or joined without null
 * checks: renewTermType and payMoney fall back to "0", every other field to an empty string.
 * Setters store what they are given, null included.
 */
package com.telvovan.libcore.model;

import java.io.Serializable;

public class ConfirmRenewInfoBean implements Serializable {

    private String contractId; // 合同ID
    private String capitalMoney;// 标的在本金
    private String renewTermType;//续期类型
    private String purpose;// 借款用途
    private String renewCapitalMoney;// 应归还金额
    private String rateId; // 利率ID
    private String interest;// 服务费
    private String planIds;//续期采用的方案ID
    private String loanNo;// 借款编号
    private String repayInterest;// 应还息
    /**
     * pid and paymentMethodValue have no field comment; both read as an empty string when unset.
     */
    private String pid;
    private String renewInterestMoney;// 当月息
    private String managerMoney;// 管理费
    private String renewTerm;// 续期时长
    private String paymentMethod;//还款方式
    private String paymentMethodValue;
    private String payMoney;// 需还金额
    private String repayMoney;// 当期总还款额

    /**
     * Only null is replaced; a stored empty string is returned as it is.
     */
    public String getPurpose() {
        return purpose == null ? "" : purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPlanIds() {
        return planIds == null ? "" : planIds;
    }

    public void setPlanIds(String planIds) {
        this.planIds = planIds;
    }

    /**
     * An unset renewTermType reads as "0", so parsing it as a number yields 0 rather than failing
     * on missing data.
     */
    public String getRenewTermType() {
        return renewTermType == null ? "0" : renewTermType;
    }

    public void setRenewTermType(String renewTermType) {
        this.renewTermType = renewTermType;
    }

    public String getLoanNo() {
        return loanNo == null ? "" : loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getRateId() {
        return rateId == null ? "" : rateId;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public String getContractId() {
        return contractId == null ? "" : contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * payMoney also defaults to "0", e.g. an unset value shows as 0 while an unset repayMoney
     * below shows blank.
     */
    public String getPayMoney() {
        return payMoney == null ? "0" : payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * The other money getters return "" when unset, so parsing them as numbers needs its own empty
     * check.
     */
    public String getRenewCapitalMoney() {
        return renewCapitalMoney == null ? "" : renewCapitalMoney;
    }

    public void setRenewCapitalMoney(String renewCapitalMoney) {
        this.renewCapitalMoney = renewCapitalMoney;
    }

    public String getRepayMoney() {
        return repayMoney == null ? "" : repayMoney;
    }

    public void setRepayMoney(String repayMoney) {
        this.repayMoney = repayMoney;
    }

    public String getCapitalMoney() {
        return capitalMoney == null ? "" : capitalMoney;
    }

    public void setCapitalMoney(String capitalMoney) {
        this.capitalMoney = capitalMoney;
    }

    public String getRepayInterest() {
        return repayInterest == null ? "" : repayInterest;
    }

    public void setRepayInterest(String repayInterest) {
        this.repayInterest = repayInterest;
    }

    /**
     * renewTerm comes back as plain text with no unit attached; renewTermType is the separate
     * field beside it.
     */
    public String getRenewTerm() {
        return renewTerm == null ? "" : renewTerm;
    }

    public void setRenewTerm(String renewTerm) {
        this.renewTerm = renewTerm;
    }

    public String getPaymentMethod() {
        return paymentMethod == null ? "" : paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodValue() {
        return paymentMethodValue == null ? "" : paymentMethodValue;
    }

    public void setPaymentMethodValue(String paymentMethodValue) {
        this.paymentMethodValue = paymentMethodValue;
    }

    public String getInterest() {
        return interest == null ? "" : interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getRenewInterestMoney() {
        return renewInterestMoney == null ? "" : renewInterestMoney;
    }

    public void setRenewInterestMoney(String renewInterestMoney) {
        this.renewInterestMoney = renewInterestMoney;
    }

    /**
     * managerMoney follows the same rule as the other amounts and reads as an empty string when
     * unset.
     */
    public String getManagerMoney() {
        return managerMoney == null ? "" : managerMoney;
    }

    public void setManagerMoney(String managerMoney) {
        this.managerMoney = managerMoney;
    }
}
