/*
 * Wraps a list of repayment plan rows, where each row is a string-only bean whose getters mostly
 * replace null with a fixed default. The list is created on first read and kept, so the caller
 * always gets a non-null list it can add to. Only null is replaced; an empty string passes through
 * every getter unchanged.
 */
package com.telvovan.libcore.model;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName RepayPlanList
 * @Description 还款计划列表返回字段
 */
public class RepayPlanList {

    private List<RepayPlanListBean> repayPlanList;

    public List<RepayPlanListBean> getRepayPlanList () {
        // Lazy creation stores the new list in the field, so items added through the returned list
        // stay visible on later calls. setRepayPlanList(null) brings back this path.
        if (repayPlanList == null) {
            repayPlanList = new ArrayList<>();
        }
        return repayPlanList;
    }

    public void setRepayPlanList (List<RepayPlanListBean> repayPlanList) {
        this.repayPlanList = repayPlanList;
    }

    public static class RepayPlanListBean {
        private String pid;		    //计息Id
        private String productName; //产品名称
        private String loanNo;      //借款编号
        private String termNum;     //第几期
        private String termTotal;   //共几期
        private String repayedMoney;//已还款金额

        public String getPid () {
            // The only getter here with no default, so a missing pid comes back as null.
            return pid;
        }

        public void setPid (String pid) {
            this.pid = pid;
        }

        public String getProductName () {
            return productName == null ? "" : productName;
        }

        public void setProductName (String productName) {
            this.productName = productName;
        }

        public String getLoanNo () {
            return loanNo == null ? "" : loanNo;
        }

        public void setLoanNo (String loanNo) {
            this.loanNo = loanNo;
        }

        public String getTermNum () {
            return termNum == null ? "0" : termNum;
        }

        public void setTermNum (String termNum) {
            this.termNum = termNum;
        }

        public String getTermTotal () {
            return termTotal == null ? "0" : termTotal;
        }

        public void setTermTotal (String termTotal) {
            this.termTotal = termTotal;
        }

        public String getRepayedMoney () {
            // Defaults to "0.0", unlike the term counts above, which default to "0".
            return repayedMoney == null ? "0.0" : repayedMoney;
        }

        public void setRepayedMoney (String repayedMoney) {
            this.repayedMoney = repayedMoney;
        }
    }
}
