/*
 * Holds repayment-history data in two shapes: Response wraps a list of RepayedListBean entries,
 * and ResponseDetail holds the breakdown of one record. Each entry and detail field is a String
 * stored unchanged by its setter, and the getters replace a missing value with a default, so
 * callers get "" or "0" instead of null. Response creates and keeps an empty list on the first
 * read when none was set, so later reads return that same list. ResponseDetail's status and
 * autoRepay getters turn the stored code into a display label instead of returning it raw.
 */
package com.telvovan.libcore.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class RepaymentHistoryBean {
    public static class Response {

        private List<RepayedListBean> repayedList;

        public List<RepayedListBean> getRepayedList() {
            // The empty list is stored, not just returned, so items a caller adds to it stay
            // visible on later reads. A later setRepayedList(null) makes the next read create a
            // fresh empty list.
            if (null == repayedList) {
                repayedList = new ArrayList<>();
            }
            return repayedList;
        }

        public void setRepayedList(List<RepayedListBean> repayedList) {
            this.repayedList = repayedList;
        }

        public static class RepayedListBean {

            private String repayedTime;
            private String autoRepay;
            private String orderId;
            private String repayRecordId;
            private String status;
            private String traceMoney;
            private String totalPeriod;

            public String getRepayRecordId() {
                return null == repayRecordId ? "" : repayRecordId;
            }

            public void setRepayRecordId(String repayRecordId) {
                this.repayRecordId = repayRecordId;
            }

            public String getAutoRepay() {
                return null == autoRepay ? "" : autoRepay;
            }

            public void setAutoRepay(String autoRepay) {
                this.autoRepay = autoRepay;
            }

            public String getOrderId() {
                return null == orderId ? "" : orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getStatus() {
                return null == status ? "" : status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTraceMoney() {
                // Unlike the other entry getters, a null amount becomes "0" rather than "". For
                // example, an unset traceMoney reads back as "0", while a stored "" is returned
                // unchanged because only null is checked.
                return null == traceMoney ? "0" : traceMoney;
            }

            public void setTraceMoney(String traceMoney) {
                this.traceMoney = traceMoney;
            }

            public String getRepayedTime() {
                return null == repayedTime ? "" : repayedTime;
            }

            public void setRepayedTime(String repayedTime) {
                this.repayedTime = repayedTime;
            }

            public String getTotalPeriod() {
                return null == totalPeriod ? "" : totalPeriod;
            }

            public void setTotalPeriod(String totalPeriod) {
                this.totalPeriod = totalPeriod;
            }


        }
    }

    /**
     * Unlike the list entry, two getters here turn their code into a display label.
     */
    public static class ResponseDetail {

        private String mngMoney;
        private String orderId;
        private String planNum;
        private String status;
        private String repayRecordId;
        private String capital;
        private String interestMoney;
        private String autoRepay;
        private String penalty;
        private String traceMoney;
        private String repayedTime;

        public String getMngMoney() {
            // TextUtils.isEmpty covers both null and "", so either one reads as "0". This differs
            // from traceMoney in this class, which gives "" for null and passes "" through.
            return TextUtils.isEmpty(mngMoney) ? "0" : mngMoney;
        }

        public void setMngMoney(String mngMoney) {
            this.mngMoney = mngMoney;
        }

        public String getOrderId() {
            return null == orderId ? "" : orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPlanNum() {
            // Only null maps to "0"; a stored "" is returned as it is.
            return null == planNum ? "0" : planNum;
        }

        public void setPlanNum(String planNum) {
            this.planNum = planNum;
        }

        /**
         * The raw code as a display label. "2" gives success, "1" gives failure, and any other
         * non-null value gives processing.
         */
        public String getStatus() {
            // Null is handled before the comparisons, so it gives "" and not the processing label.
            // The comparisons are exact, so " 2" or "" both fall through to processing.
            if (null == status) return "";
            if ("2".equals(status)) {
                return "还款成功";
            } else if ("1".equals(status)) {
                return "还款失败";
            } else {
                return "处理中";
            }
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRepayRecordId() {
            return null == repayRecordId ? "" : repayRecordId;
        }

        public void setRepayRecordId(String repayRecordId) {
            this.repayRecordId = repayRecordId;
        }

        public String getCapital() {
            return null == capital ? "" : capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public String getInterestMoney() {
            return null == interestMoney ? "" : interestMoney;
        }

        public void setInterestMoney(String interestMoney) {
            this.interestMoney = interestMoney;
        }

        /**
         * Also a label: "0" gives the manual label and anything else the automatic label.
         */
        public String getAutoRepay() {
            // Null returns "" first; the exact comparison means "" or "1" both give the automatic
            // label.
            if (null == autoRepay) return "";
            if ("0".equals(autoRepay)) {
                return "主动还款";
            } else {
                return "自动还款";
            }
        }

        public void setAutoRepay(String autoRepay) {
            this.autoRepay = autoRepay;
        }

        public String getPenalty() {
            return null == penalty ? "" : penalty;
        }

        public void setPenalty(String penalty) {
            this.penalty = penalty;
        }

        public String getTraceMoney() {
            // Here a null amount gives "", whereas RepayedListBean.getTraceMoney gives "0" for the
            // same field name.
            return null == traceMoney ? "" : traceMoney;
        }

        public void setTraceMoney(String traceMoney) {
            this.traceMoney = traceMoney;
        }

        public String getRepayedTime() {
            return null == repayedTime ? "" : repayedTime;
        }

        public void setRepayedTime(String repayedTime) {
            this.repayedTime = repayedTime;
        }
    }
}
