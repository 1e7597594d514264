/*
 * Response and request models for a credit availability lookup. Req carries only a uid. Res is an
 * observable, serializable holder of string fields whose getters never return null, each
 * substituting a fixed default when its field is unset. Most Res setters notify observers through
 * the generated BR id of that property, so bound layouts refresh as values arrive. Six status
 * fields near the top of Res are plain properties whose setters notify nobody.
 */
package com.telvovan.libcore.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.telvovan.libcore.BR;

import java.io.Serializable;

/**
 * Only a namespace for the nested Req and Res types; it holds no state of its own.
 */
public class CreditAvailableBean {


    /**
     * Request body with one settable uid, given at construction.
     */
    public static class Req {

        public Req(String uid) {
            this.uid = uid;
        }

        private String uid;

        public String getUid() {
            // A null uid reads back as "0.00", the same text Res uses as the default for total and
            // available.
            return uid == null ? "0.00" : uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Extends BaseObservable so data binding can listen for changes, and implements Serializable
     * so the object can be passed as an extra or saved in a Bundle.
     */
    public static class Res extends BaseObservable implements Serializable {


        private String uid;
        private String total;
        private String available;
        private String lastAmt;
        private String lastStatus;
        private String examine;
        private String overdue;
        private String last;
        private String lastApplyStatus;
        private String carLoanExist;//车贷是否存在（1.存在.0.不存在）

        private String toBePaid;//是否有待还款标1有，0没有
        private String toBePaidAmt;//待还款次数

        private String showUpgrade;
        private String examineAmt;
        private String overdueAmt;
        private String refuseType;//审核结果 0 审核中 1 通过 2 拒绝
        private String refuseInPeriod;//是否在拒绝周期内 0否 1是

        /**
         * Unlike the getters that follow, this one uses TextUtils.isEmpty, so both null and "" map
         * to "0".
         */
        public String getShowUpgrade() {
            return TextUtils.isEmpty(showUpgrade) ? "0" : showUpgrade;
        }

        public void setShowUpgrade(String showUpgrade) {
            this.showUpgrade = showUpgrade;
        }

        public String getRefuseType() {
            return refuseType == null ? "0" : refuseType;
        }

        public void setRefuseType(String refuseType) {
            this.refuseType = refuseType;
        }

        public String getRefuseInPeriod() {
            return refuseInPeriod == null ? "0" : refuseInPeriod;
        }

        public void setRefuseInPeriod(String refuseInPeriod) {
            this.refuseInPeriod = refuseInPeriod;
        }

        public String getCarLoanExist() {
            return carLoanExist == null ? "0" : carLoanExist;
        }

        public void setCarLoanExist(String carLoanExist) {
            this.carLoanExist = carLoanExist;
        }

        public String getToBePaid() {
            return toBePaid == null ? "0" : toBePaid;
        }

        public void setToBePaid(String toBePaid) {
            this.toBePaid = toBePaid;
        }

        public String getToBePaidAmt() {
            return toBePaidAmt == null ? "0" : toBePaidAmt;
        }

        public void setToBePaidAmt(String toBePaidAmt) {
            this.toBePaidAmt = toBePaidAmt;
        }

        @Bindable
        public String getLast() {
            return last == null ? "0" : last;
        }

        public void setLast(String last) {
            this.last = last;
            notifyPropertyChanged(BR.last);
        }

        @Bindable
        public String getLastApplyStatus() {
            // The default is "-1" rather than "0", so an unset status can be told apart from a
            // status the server sent as "0". getLastStatus follows the same rule.
            return lastApplyStatus == null ? "-1" : lastApplyStatus;
        }

        public void setLastApplyStatus(String lastApplyStatus) {
            this.lastApplyStatus = lastApplyStatus;
            notifyPropertyChanged(BR.lastApplyStatus);
        }

        @Bindable
        public String getExamine() {
            return examine == null ? "0" : examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
            notifyPropertyChanged(BR.examine);
        }

        @Bindable
        public String getExamineAmt() {
            // The amount getters for examineAmt, overdueAmt and lastAmt default to "0.0", while
            // total and available default to "0.00". Code that compares or formats these strings
            // sees that difference.
            return examineAmt == null ? "0.0" : examineAmt;
        }

        public void setExamineAmt(String examineAmt) {
            this.examineAmt = examineAmt;
            notifyPropertyChanged(BR.examineAmt);
        }

        @Bindable
        public String getOverdue() {
            return overdue == null ? "0" : overdue;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
            notifyPropertyChanged(BR.overdue);
        }

        @Bindable
        public String getOverdueAmt() {
            return overdueAmt == null ? "0.0" : overdueAmt;
        }

        public void setOverdueAmt(String overdueAmt) {
            this.overdueAmt = overdueAmt;
            notifyPropertyChanged(BR.overdueAmt);
        }

        @Bindable
        public String getUid() {
            // The uid defaults to "", not the "0.00" that Req.getUid returns.
            return uid == null ? "" : uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
            notifyPropertyChanged(BR.uid);
        }

        @Bindable
        public String getTotal() {
            return total == null ? "0.00" : total;
        }

        public void setTotal(String total) {
            this.total = total;
            notifyPropertyChanged(BR.total);
        }

        @Bindable
        public String getAvailable() {
            return available == null ? "0.00" : available;
        }

        public void setAvailable(String available) {
            this.available = available;
            notifyPropertyChanged(BR.available);
        }

        @Bindable
        public String getLastAmt() {
            return lastAmt == null ? "0.0" : lastAmt;
        }

        public void setLastAmt(String lastAmt) {
            this.lastAmt = lastAmt;
            notifyPropertyChanged(BR.lastAmt);
        }

        @Bindable
        public String getLastStatus() {
            return lastStatus == null ? "-1" : lastStatus;
        }

        public void setLastStatus(String lastStatus) {
            this.lastStatus = lastStatus;
            notifyPropertyChanged(BR.lastStatus);
        }

    }


}
