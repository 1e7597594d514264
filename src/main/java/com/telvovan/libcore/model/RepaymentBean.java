/*
 * Groups the response models for repayment screens: Res for a repayment summary with its plan
 * rows, and DetailResponse for one loan's repayment detail with its own plan rows. Both nested row
 * types are named RepayPlanListBean, and each outer class's list refers to its own nested row
 * type. Getters mostly substitute a default for null or empty values, and some store that default
 * back into the field, so after the first read the field itself holds it. The Res row also feeds a
 * data-binding adapter that turns a remaining-time value and unit into coloured HTML text on a
 * TextView.
 */
package com.telvovan.libcore.model;

import android.databinding.BindingAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.telvovan.commonlib.util.ApiClient;
import com.telvovan.libcore.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 还款实体类
 */
public  class RepaymentBean {
    /**
     * 还款
     */
    public static class Res {

        /**
         * Returned as stored, with no default; the other Res getters substitute one.
         */
        private String month;
        private String canRenew;
        private String totalAmount;
        private String bankName;
        private String bankCard;
        private ArrayList<RepayPlanListBean> repayPlanList;
        public String getMonth() {return month;}
        public void setMonth(String month) {this.month = month;}
        /**
         * Only null becomes "0"; an empty string is returned unchanged.
         */
        public String getCanRenew() {return canRenew == null ? "0" : canRenew;}
        public void setCanRenew(String canRenew) {this.canRenew = canRenew;}
        public String getTotalAmount() {
            // Writes "0" back into the field, so once read, a null or empty total stays "0" even
            // without a setter call.
            if (totalAmount == null || "".equals(totalAmount)) {
                totalAmount = "0";
            }
            return totalAmount;
        }
        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
        public String getBankName() {
            return bankName == null ? "" : bankName;
        }
        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
        public String getBankCard() {
            return bankCard == null ? "" : bankCard;
        }
        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }
        public ArrayList<RepayPlanListBean> getRepayPlanList() {
            // Created on first read and kept in the field, so rows added through the returned list
            // survive. setRepayPlanList(null) resets to this lazy path.
            if (repayPlanList == null) {
                repayPlanList = new ArrayList<>();
            }
            return repayPlanList;
        }
        public void setRepayPlanList(ArrayList<RepayPlanListBean> repayPlanList) {
            this.repayPlanList = repayPlanList;
        }

        public static class RepayPlanListBean {
            /**
             * Every string field here is read through a getter with a default. pid, bid,
             * productName, planId and loanNo replace only null, while the rest replace null or
             * empty.
             */
            private String pid;//计息id
            private String bid;//标的编号
            private String productName;
            private String repayMoney;
            private String termNum;
            private String termTotal;
            private String loanNo; //借款编号
            private String planId;
            private String repayDate;
            private String surplusTime;
            private String surplusUnit;
            /**
             * Defaults to false until setChecked(true).
             */
            private boolean checked;

            /**
             * The binding passes the defaulting getters, so an absent time reads "0" and an absent
             * unit "". A null time or unit leaves the TextView's old text unchanged. A decimal
             * time counts by its whole part: "2.0" is 2.
             */
            @BindingAdapter({"surplusTime", "surplusUnit"})
            public static void createSuplusTime (TextView textView, String surplusTime, String surplusUnit) {
                 // Stays "" only if the surplus matches no branch, but every int matches one of
                 // the three, so it is always replaced before setText.
                 String time = "";
                if(surplusTime != null && surplusUnit != null){
                    // surplusTime must parse as a number; otherwise Double.parseDouble throws
                    // NumberFormatException out of the binding. The cast drops the fraction toward
                    // zero, so "-0.5" becomes 0 and takes the today branch, and a value beyond the
                    // int range is clamped to Integer.MAX_VALUE or MIN_VALUE.
                    int surplus = (int) Double.parseDouble(surplusTime);
                    if(surplus<0){
                        // A negative surplus is shown after "剩余" with its sign dropped:
                        // surplusTime "-3" gives "剩余3" followed by the unit. The format string
                        // from R.string.str_repayment_last_day receives the colour int as decimal
                        // text, then the message. Strings and colours come from
                        // ApiClient.getContext(), not from the TextView's own context.
                        time = String.format(ApiClient.getContext().getString(R.string.str_repayment_last_day),"" + ApiClient.getContext().getResources().getColor(R.color.text_color_bebebe),"剩余"+(-surplus)+surplusUnit);
                    }else if(surplus>0){
                        // A positive surplus is shown after "已逾期" as is, for example "5" gives
                        // "已逾期5" plus the unit, using the other colour resource.
                        time = String.format(ApiClient.getContext().getString(R.string.str_repayment_last_day),"" + ApiClient.getContext().getResources().getColor(R.color.text_color_f47669),"已逾期"+surplus+surplusUnit);
                    }else if(surplus == 0){
                        // Zero, including any value cut to zero by the cast, shows fixed text with
                        // no colour and no unit.
                        time = "今天是还款日";
                    }
                    // Html.fromHtml parses all three results, so markup in the formatted string or
                    // in surplusUnit is rendered rather than shown literally.
                    textView.setText(Html.fromHtml(time));
                }

            }
            public String getPid() {
                return pid == null ? "" : pid;
            }
            public void setPid(String pid) {
                this.pid = pid;
            }
            public String getBid() {
                return bid == null ? "" : bid;
            }
            public void setBid(String bid) {
                this.bid = bid;
            }
            public String getProductName() {
                return productName == null ? "" : productName;
            }
            public void setProductName(String productName) {
                this.productName = productName;
            }
            public String getPlanId() {
                return planId == null ? "" : planId;
            }
            public void setPlanId(String planId) {
                this.planId = planId;
            }
            public String getLoanNo() {
                return loanNo == null ? "" : loanNo;
            }
            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }
            public String getTermNum() {
                // Like the other null-or-empty getters in this row, writes the default back, so
                // the field keeps "0" after the first read.
                if (termNum == null || "".equals(termNum)) {
                    termNum = "0";
                }
                return termNum;
            }
            public void setTermNum(String termNum) {
                this.termNum = termNum;
            }
            public String getRepayMoney() {
                if (repayMoney == null || "".equals(repayMoney)) {
                    repayMoney = "0";
                }
                return repayMoney;
            }
            public void setRepayMoney(String repayMoney) {
                this.repayMoney = repayMoney;
            }
            public String getRepayDate() {
                if (repayDate == null || "".equals(repayDate)) {
                    // The fallback is the fixed text "0000-00-00", stored back into the field.
                    repayDate = "0000-00-00";
                }
                return repayDate;
            }
            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
            }
            public String getTermTotal() {
                if (termTotal == null || "".equals(termTotal)) {
                    // Null becomes "" and is stored, while an empty value is returned as is, so
                    // the result is never null.
                    termTotal = "";
                }
                return termTotal;
            }
            public void setTermTotal(String termTotal) {
                this.termTotal = termTotal;
            }
            public boolean isChecked() {
                return checked;
            }
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
            /**
             * Defaults to "0", which the binding adapter shows as "今天是还款日".
             */
            public String getSurplusTime() {
                if (surplusTime == null || "".equals(surplusTime)) {
                    // Stored back like the other defaults, so the binding adapter and later reads
                    // see the same "0".
                    surplusTime = "0";
                }
                return surplusTime;
            }
            public void setSurplusTime(String surplusTime) {
                this.surplusTime = surplusTime;
            }
            public String getSurplusUnit() {
                if (surplusUnit == null || "".equals(surplusUnit)) {
                    // Null becomes "" and is stored, so the adapter always gets a non-null unit
                    // when bound through this getter.
                    surplusUnit = "";
                }
                return surplusUnit;
            }
            public void setSurplusUnit(String surplusUnit) {
                this.surplusUnit = surplusUnit;
            }
        }
    }
    /**
     * 还款详情协议
     */
    public static class DetailResponse{
        /**
         * The string fields of this response are returned by getters with per-field defaults. Most
         * default to "", several amounts default to "0" or "0.0", and canRenew, statusDetail and
         * statusRemark have none.
         */
        private String loanNo;  //	借款编号
        private String loanApplyTime;  //	申请时间
        private String loanTime;//	借款时间
        private String loanMoney;  //	借款金额
        private String loanDay;  //	借款期限
        private String dailyRate;  //	日利率
        private String paymentMethod;  //	还款方式
        private String repayedMoney;  //	已还金额
        private String repayMoney;  //	待还金额
        //还款计划列表
        private List<RepayPlanListBean> repayPlanList;
        private String termType; // 还款期限
        private String status; // 状态
        public String getTermType() {return termType == null ? "" : termType;}
        public void setTermType(String termType) {this.termType = termType;}
        private String canRenew; //是否可续期
        private String interest; //利息
        private String isRenewedLoan;//续期标志
        private String mngMoney;//管理费
        private String expectRepayMoney;
        /**
         * Unlike repayMoney, which defaults to "0.0", this expected amount defaults to "" when
         * null.
         */
        public String getExpectRepayMoney() {return expectRepayMoney == null ? "" : expectRepayMoney;}
        public void setExpectRepayMoney(String expectRepayMoney) {this.expectRepayMoney = expectRepayMoney;}
        private String overdueMngMoney;//逾期管理费
        private String penaltyInterest;//罚息
        private String lateFee;//违约金
        private String planIds;//计划ID列表
        private String statusDetail;
        private String statusRemark;

        private String productName;
        private String repayDate;
        /**
         * These int fields cannot be null, so one that is never assigned stays 0.
         */
        private int traceMoney;
        private int penalty;  //	罚息
        private int autoRepay;  //	是否自动还款
        private int capital;//	本金
        private int interestMoney;//	利息
        private String orderId;  //	订单号
        private int repayRecordId;  //	还款记录
        private int planNum;  //	记录数
        private int repayedTime;  //	还了多少期

        /**
         * TextUtils.isEmpty also returns true for null, so each of these getters returns its
         * default for both null and "" without writing it back.
         */
        public String getRepayDate() {return repayDate == null || TextUtils.isEmpty(repayDate) ? "" : repayDate;}
        public void setRepayDate(String repayDate) {this.repayDate = repayDate;}
        public String getInterest() {return interest == null || TextUtils.isEmpty(interest) ? "0" : interest;}
        public void setInterest(String interest) {this.interest = interest;}
        public String getMngMoney() {return mngMoney == null  || TextUtils.isEmpty(mngMoney) ? "0" : mngMoney;}
        public void setMngMoney(String mngMoney) {this.mngMoney = mngMoney;}
        public String getOverdueMngMoney() {return overdueMngMoney == null || TextUtils.isEmpty(overdueMngMoney) ? "0" : overdueMngMoney;}
        public void setOverdueMngMoney(String overdueMngMoney) {this.overdueMngMoney = overdueMngMoney;}
        public String getPenaltyInterest() {return penaltyInterest == null  || TextUtils.isEmpty(penaltyInterest) ? "0" : penaltyInterest ;}
        public void setPenaltyInterest(String penaltyInterest) {this.penaltyInterest = penaltyInterest;}
        /**
         * Defaults to "0.0", where the neighbouring fee getters default to "0".
         */
        public String getLateFee() {return lateFee == null || TextUtils.isEmpty(lateFee) ? "0.0" : lateFee;}
        public void setLateFee(String lateFee) {this.lateFee = lateFee;}
        /**
         * No default here, so this can return null, unlike Res.getCanRenew, which gives "0".
         */
        public String getCanRenew() {return canRenew;}
        public void setCanRenew(String canRenew) {this.canRenew = canRenew;}
        /**
         * The list holds DetailResponse.RepayPlanListBean rows, not the Res row type of the same
         * name. It is created on first read and kept in the field.
         */
        public List<RepayPlanListBean> getRepayPlanList() {
            if (repayPlanList == null) {
                repayPlanList = new ArrayList<>();
            }
            return repayPlanList;
        }
        public void setRepayPlanList(List<RepayPlanListBean> repayPlanList) {
            this.repayPlanList = repayPlanList;
        }
        public String getStatusDetail() {return statusDetail;}
        public void setStatusDetail(String statusDetail) {this.statusDetail = statusDetail;}
        public String getStatusRemark() {return statusRemark;}
        public void setStatusRemark(String statusRemark) {this.statusRemark = statusRemark;}
        public String getProductName() {
            return productName == null ? "" : productName;
        }
        public void setProductName(String productName) {
            this.productName = productName;
        }
        /**
         * Only null becomes "0"; an empty flag is returned as "".
         */
        public String getIsRenewedLoan() {return isRenewedLoan == null ? "0" : isRenewedLoan;}
        public void setIsRenewedLoan(String isRenewedLoan) {this.isRenewedLoan = isRenewedLoan;}
        public String getPlanIds() {
            return planIds == null ? "" : planIds;
        }
        public void setPlanIds(String planIds) {
            this.planIds = planIds;
        }
        public String getStatus() {return status == null ? "" : status;}
        public void setStatus(String status) {this.status = status;}
        public String getLoanNo() {
            return loanNo == null ? "" : loanNo;
        }
        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }
        public String getLoanApplyTime() {
            return loanApplyTime == null ? "" : loanApplyTime;
        }
        public void setLoanApplyTime(String loanApplyTime) {
            this.loanApplyTime = loanApplyTime;
        }
        public String getLoanTime() {
            return loanTime == null ? "" : loanTime;
        }
        public void setLoanTime(String loanTime) {
            this.loanTime = loanTime;
        }
        public String getLoanMoney() {
            return loanMoney == null ? "" : loanMoney;
        }
        public void setLoanMoney(String loanMoney) {
            this.loanMoney = loanMoney;
        }
        public String getLoanDay() {
            return loanDay == null ? "" : loanDay;
        }
        public void setLoanDay(String loanDay) {
            this.loanDay = loanDay;
        }
        public String getDailyRate() {
            return dailyRate == null ? "" : dailyRate;
        }
        public void setDailyRate(String dailyRate) {
            this.dailyRate = dailyRate;
        }
        public String getPaymentMethod() {
            return paymentMethod == null ? "" : paymentMethod;
        }
        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }
        public String getRepayedMoney() {
            // The repaid amount defaults to "0", but the amount still due below defaults to "0.0",
            // so callers comparing the two as text see different zero forms.
            return repayedMoney == null ? "0" : repayedMoney;
        }
        public void setRepayedMoney(String repayedMoney) {
            this.repayedMoney = repayedMoney;
        }
        public String getRepayMoney() {
            return repayMoney == null ? "0.0" : repayMoney;
        }
        public void setRepayMoney(String repayMoney) {
            this.repayMoney = repayMoney;
        }
        /**
         * Serializable and Cloneable. Its fields are all strings and booleans, so the shallow copy
         * made by clone shares no mutable state with the source.
         */
        public static class RepayPlanListBean implements Serializable,Cloneable {
            private String mngMoney;//管理费
            private String otherMoney;//其他费用
            public String getMngMoney() {
                // TextUtils.isEmpty covers null and "", and the "0" is stored back; getOtherMoney
                // does the same.
                if(TextUtils.isEmpty(mngMoney)){
                    mngMoney = "0";
                }
                return mngMoney;
            }
            public void setMngMoney(String mngMoney) {
                this.mngMoney = mngMoney;
            }
            public String getOtherMoney() {
                if(TextUtils.isEmpty(otherMoney)){
                    otherMoney = "0";
                }
                return otherMoney;
            }
            public void setOtherMoney(String otherMoney) {
                this.otherMoney = otherMoney;
            }
            private String pid;//计息id
            private String bid;//标的编号

            public String getPid() {
                // Returned raw: pid, bid and repayMoney have no default and may be null.
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getBid() {
                return bid;
            }
            public void setBid(String bid) {
                this.bid = bid;
            }

            @Override
            public RepayPlanListBean clone(){
                RepayPlanListBean obj = null;
                try{
                    // Object.clone copies every field. Because this class implements Cloneable,
                    // the exception branch is not reached and the result is not null.
                    obj= (RepayPlanListBean)super.clone();
                }catch(CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return obj;
            }

            private String emptystring = "";
            /**
             * Defaults to false until setEnabled(true).
             */
            private boolean enabled;
            public String getEmptystring() {
                return emptystring;
            }
            public void setEmptystring(String emptystring) {
                this.emptystring = emptystring;
            }
            public boolean isEnabled() {
                return enabled;
            }
            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }
            public String getRepayMoney() {
                // No default, unlike Res rows, whose getRepayMoney falls back to "0".
                return repayMoney;
            }
            public void setRepayMoney(String repayMoney) {
                this.repayMoney = repayMoney;
            }
            public String getPlanId() {
                return planId == null ? "" : planId;
            }
            public void setPlanId(String planId) {
                this.planId = planId;
            }
            public String getRepayDate() {
                return repayDate == null ? "" : repayDate;
            }
            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
            }
            public String getTermNum() {
                return termNum == null ? "" : termNum;
            }
            public void setTermNum(String termNum) {
                this.termNum = termNum;
            }
            public String getTermTotal() {
                return termTotal == null ? "" : termTotal;
            }
            public void setTermTotal(String termTotal) {
                this.termTotal = termTotal;
            }
            public String getCapital() {
                // capital, interestMoney and penalty return "0" for null or empty but leave the
                // field unchanged, unlike getMngMoney above.
                return TextUtils.isEmpty(capital) ? "0" : capital;
            }
            public void setCapital(String capital) {
                this.capital = capital;
            }
            public String getInterestMoney() {
                return TextUtils.isEmpty(interestMoney) ? "0" : interestMoney;
            }
            public void setInterestMoney(String interestMoney) {
                this.interestMoney = interestMoney;
            }
            public String getPenalty() {
                return TextUtils.isEmpty(penalty)? "0" : penalty;
            }
            public void setPenalty(String penalty) {
                this.penalty = penalty;
            }
            public String getRepayStatus() {
                // Only null becomes ""; any status text is passed through unchanged.
                return repayStatus == null ? "" : repayStatus;
            }
            public void setRepayStatus(String repayStatus) {
                this.repayStatus = repayStatus;
            }
            /**
             * Declared after the accessors that use them. Java field order does not affect these
             * getters, and none of these fields has an initializer.
             */
            private String planId;
            private String repayDate;//还款时间
            private String termNum;//期数
            private String termTotal;//总期数
            private String capital;//本金
            private String interestMoney;//利息
            private String penalty;//罚息
            private String repayStatus;//还款状态
            private String repayMoney;//待还金额

        }
    }
}
