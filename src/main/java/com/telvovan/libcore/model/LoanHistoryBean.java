package com.telvovan.libcore.model;

import java.util.ArrayList;
import java.util.List;

public class LoanHistoryBean {
    /**
     * A page request: status "-1" means all, pagenumber counts from "1".
     */
    public static class Req {
        /**
         * All three stay strings because each is posted as a form field of loanHistory or
         * loanProgress.
         */
        private String status;
        private String pagenumber;
        private String pagesize;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPagenumber() {
            return pagenumber;
        }

        public void setPagenumber(String pagenumber) {
            this.pagenumber = pagenumber;
        }

        /**
         * Moves to the next page, e.g. "1" becomes "2". pagenumber must already hold a decimal
         * integer, or parseInt throws NumberFormatException.
         */
        public void addPagenumber() {
            pagenumber = String.valueOf(Integer.parseInt(pagenumber) + 1);
        }

        public String getPagesize() {
            return pagesize;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }
    }

    public static class Res {
        /**
         * Never null: the screen keeps one Res and clears and refills its list page by page.
         */
        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A progress row that also names the loan.
         */
        public static class ListBean extends LoanProgressBean.Res.ListBean {
            /**
             * Inherits status, loanApplyTime and loanMoney from the progress row and adds pid and
             * loanNo.
             */
            private String pid;
            private String loanNo;

            public String getPid() {
                return pid;
            }

            public String getLoanNo() {
                return loanNo;
            }
        }
    }
}
