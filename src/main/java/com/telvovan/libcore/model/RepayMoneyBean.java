/*
 * Holds the amounts of one repayment as raw strings and hands them out formatted for display.
 * Setters store each value unchanged, and every getter formats it on each call through
 * MoneyFormatter.format, so the fields never hold formatted text. A null or empty amount reads as
 * the literal "0" instead of being formatted.
 */
package com.telvovan.libcore.model;

import android.text.TextUtils;

import com.telvovan.commonlib.util.MoneyFormatter;

/**
 * @ClassName RepayMoneyBean
 * @Description 还款金额bean
 */
public class RepayMoneyBean {

    private String capital;			//本金
    private String interest;		//利息
    private String interestReduce;	//利息减免
    private String overduePenalty;  //逾期利息
    private String penaltyReduce;   //罚息减免
    private String penalty;			//罚息
    private String mngMoney;		//管理费
    private String otherMoney;		//其他费用
    /**
     * Kept as its own value: getRepayMoney reads only this field and does not add up the other
     * amounts.
     */
    private String repayMoney;      //总计

    public String getCapital () {
        // TextUtils.isEmpty covers both null and "", so neither reaches MoneyFormatter, and every
        // getter below follows the same pattern. Example: capital null gives "0", while capital
        // "1200" gives whatever MoneyFormatter.format("1200") returns.
        return TextUtils.isEmpty(capital) ? "0" : MoneyFormatter.format(capital);
    }

    public void setCapital (String capital) {
        // Stores the value raw. A later set overwrites it, and the next get formats the new value.
        this.capital = capital;
    }

    public String getInterest () {
        return TextUtils.isEmpty(interest) ? "0" : MoneyFormatter.format(interest);
    }

    public void setInterest (String interest) {
        this.interest = interest;
    }

    public String getInterestReduce () {
        return TextUtils.isEmpty(interestReduce) ? "0" : MoneyFormatter.format(interestReduce);
    }

    public void setInterestReduce (String interestReduce) {
        this.interestReduce = interestReduce;
    }

    public String getOverduePenalty () {
        return TextUtils.isEmpty(overduePenalty) ? "0" : MoneyFormatter.format(overduePenalty);
    }

    public void setOverduePenalty (String overduePenalty) {
        this.overduePenalty = overduePenalty;
    }

    public String getPenaltyReduce () {
        return TextUtils.isEmpty(penaltyReduce) ? "0" : MoneyFormatter.format(penaltyReduce);
    }

    public void setPenaltyReduce (String penaltyReduce) {
        this.penaltyReduce = penaltyReduce;
    }

    public String getPenalty () {
        return TextUtils.isEmpty(penalty) ? "0" : MoneyFormatter.format(penalty);
    }

    public void setPenalty (String penalty) {
        this.penalty = penalty;
    }

    public String getMngMoney () {
        return TextUtils.isEmpty(mngMoney) ? "0" :MoneyFormatter.format(mngMoney);
    }

    public void setMngMoney (String mngMoney) {
        this.mngMoney = mngMoney;
    }

    public String getOtherMoney () {
        return TextUtils.isEmpty(otherMoney) ? "0" : MoneyFormatter.format(otherMoney);
    }

    public void setOtherMoney (String otherMoney) {
        this.otherMoney = otherMoney;
    }

    public String getRepayMoney () {
        return TextUtils.isEmpty(repayMoney) ? "0" : MoneyFormatter.format(repayMoney);
    }

    public void setRepayMoney (String repayMoney) {
        this.repayMoney = repayMoney;
    }

}
