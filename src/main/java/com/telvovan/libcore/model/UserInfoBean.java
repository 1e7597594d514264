/*
 * Groups two user models with no state of their own. Res is a Serializable profile holding
 * identity, contact, household, work, bank and credit fields, all Strings. Its getters use
 * TextUtils.isEmpty, so null or "" reads as "" except creditStatus, which reads as "-2".
 * EmergencyReq is an observable form model for one contact; each setter stores the value and then
 * notifies data binding through the matching BR id.
 */
package com.telvovan.libcore.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.telvovan.libcore.BR;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class UserInfoBean {
    /**
     * No serialVersionUID is declared, so Java serialization computes one from the class shape.
     * Adding, removing or renaming fields changes it, and copies serialized before the change will
     * not deserialize.
     */
    public static class Res implements Serializable {
        private String id;
        private String uname;
        private String idcard;
        private String mobile;
        private String sex;
        private String hasmarry;
        private String education;
        private String hascar;
        private String linkman1;
        private String linkman2;
        private String status;
        private String bankno;
        private String openbank;
        private String bankmobile;
        private String creditStatus;
        private String region;
        private String openbankcode;
        private String cardStatus;
        private String creditLabel;
        private String email;
        private String liveAddress;
        private String job;
        private String qq;
        private String company;//工作单位
        private String payingSocialSecurity;//在缴社保公积金
        /**
         * These two are stored alongside idcard and mobile; nothing here derives one form from the
         * other.
         */
        private String unencryptedIdcard;
        private String unencryptedMobile;


        public String getJob() {
            return TextUtils.isEmpty(job) ? "" : job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getPayingSocialSecurity() {
            return TextUtils.isEmpty(payingSocialSecurity) ? "" : payingSocialSecurity;
        }

        public void setPayingSocialSecurity(String payingSocialSecurity) {
            this.payingSocialSecurity = payingSocialSecurity;
        }

        public String getUnencryptedMobile() {
            return TextUtils.isEmpty(unencryptedMobile) ? "" : unencryptedMobile;
        }

        public void setUnencryptedMobile(String unencryptedMobile) {
            this.unencryptedMobile = unencryptedMobile;
        }

        public String getUnencryptedIdcard() {
            return TextUtils.isEmpty(unencryptedIdcard) ? "" : unencryptedIdcard;
        }

        public void setUnencryptedIdcard(String unencryptedIdcard) {
            this.unencryptedIdcard = unencryptedIdcard;
        }

        public String getQq() {
            return TextUtils.isEmpty(qq) ? "" : qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        /**
         * The accessor pair is spelled Crdit while the field is creditLabel, so callers must use
         * the accessor names as written.
         */
        public String getCrditLabel() {
            return TextUtils.isEmpty(creditLabel) ? "" : creditLabel;
        }

        public void setCrditLabel(String creditLabel) {
            this.creditLabel = creditLabel;
        }

        public String getEmail() {
            return TextUtils.isEmpty(email) ? "" : email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCompany() {
            return TextUtils.isEmpty(company) ? "" : company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getLiveAddress() {
            return TextUtils.isEmpty(liveAddress) ? "" : liveAddress;
        }

        public void setLiveAddress(String liveAddress) {
            this.liveAddress = liveAddress;
        }

        public String getCardStatus() {
            return TextUtils.isEmpty(cardStatus) ? "" : cardStatus;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public String getOpenbankcode() {
            return TextUtils.isEmpty(openbankcode) ? "" : openbankcode;
        }

        public void setOpenbankcode(String openbankcode) {
            this.openbankcode = openbankcode;
        }

        /**
         * Although declared among the methods, this is an ordinary instance field. It is
         * serialized with the rest, and toString prints it first.
         */
        private String bankLogoUrl;

        public String getBankLogoUrl() {
            return TextUtils.isEmpty(bankLogoUrl) ? "" : bankLogoUrl;
        }

        public void setBankLogoUrl(String bankLogoUrl) {
            this.bankLogoUrl = bankLogoUrl;
        }

        public String getRegion() {
            return TextUtils.isEmpty(region) ? "" : region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getCreditStatus() {
            // The only getter in Res whose default is not "": an unset or empty creditStatus reads
            // as "-2". A stored "0" is returned unchanged.
            return TextUtils.isEmpty(creditStatus) ? "-2" : creditStatus;
        }

        public void setCreditStatus(String creditStatus) {
            this.creditStatus = creditStatus;
        }

        public String getBankmobile() {
            return TextUtils.isEmpty(bankmobile) ? "" : bankmobile;
        }

        public void setBankmobile(String bankmobile) {
            this.bankmobile = bankmobile;
        }

        public String getBankno() {
            return TextUtils.isEmpty(bankno) ? "" : bankno;
        }

        public void setBankno(String bankno) {
            this.bankno = bankno;
        }

        public String getEducation() {
            return TextUtils.isEmpty(education) ? "" : education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getHascar() {
            return TextUtils.isEmpty(hascar) ? "" : hascar;
        }

        public void setHascar(String hascar) {
            this.hascar = hascar;
        }

        public String getHasmarry() {
            return TextUtils.isEmpty(hasmarry) ? "" : hasmarry;
        }

        public void setHasmarry(String hasmarry) {
            this.hasmarry = hasmarry;
        }

        public String getId() {
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdcard() {
            return TextUtils.isEmpty(idcard) ? "" : idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getLinkman1() {
            return TextUtils.isEmpty(linkman1) ? "" : linkman1;
        }

        public void setLinkman1(String linkman1) {
            this.linkman1 = linkman1;
        }

        public String getLinkman2() {
            return TextUtils.isEmpty(linkman2) ? "" : linkman2;
        }

        public void setLinkman2(String linkman2) {
            this.linkman2 = linkman2;
        }

        public String getMobile() {
            return TextUtils.isEmpty(mobile) ? "" : mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOpenbank() {
            return TextUtils.isEmpty(openbank) ? "" : openbank;
        }

        public void setOpenbank(String openbank) {
            this.openbank = openbank;
        }

        public String getSex() {
            return TextUtils.isEmpty(sex) ? "" : sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStatus() {
            return TextUtils.isEmpty(status) ? "" : status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUname() {
            return TextUtils.isEmpty(uname) ? "" : uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        @Override
        public String toString() {
            // toString reads the raw fields, so unset values print as null and not as the getter
            // defaults. It covers bankLogoUrl and the fields from id through cardStatus. It leaves
            // out creditLabel, email, liveAddress, job, qq, company, payingSocialSecurity,
            // unencryptedIdcard and unencryptedMobile.
            return "Res{" +
                    "bankLogoUrl='" + bankLogoUrl + '\'' +
                    ", id='" + id + '\'' +
                    ", uname='" + uname + '\'' +
                    ", idcard='" + idcard + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", sex='" + sex + '\'' +
                    ", hasmarry='" + hasmarry + '\'' +
                    ", education='" + education + '\'' +
                    ", hascar='" + hascar + '\'' +
                    ", linkman1='" + linkman1 + '\'' +
                    ", linkman2='" + linkman2 + '\'' +
                    ", status='" + status + '\'' +
                    ", bankno='" + bankno + '\'' +
                    ", openbank='" + openbank + '\'' +
                    ", bankmobile='" + bankmobile + '\'' +
                    ", creditStatus='" + creditStatus + '\'' +
                    ", region='" + region + '\'' +
                    ", openbankcode='" + openbankcode + '\'' +
                    ", cardStatus='" + cardStatus + '\'' +
                    '}';
        }
    }

    /**
     * The fields start as "", but the setters accept null and the getters return the raw value.
     * Unlike Res, a null set here reaches the caller as null.
     */
    public static class EmergencyReq extends BaseObservable {
        private String name = "";
        private String phone = "";
        private String nexus = "";

        @Bindable
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
            // The field is assigned before the notification because listeners read the new value
            // through getName. BR.name exists because getName carries @Bindable, and the other two
            // setters follow the same pattern.
            notifyPropertyChanged(BR.name);
        }

        @Bindable
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
            notifyPropertyChanged(BR.phone);
        }

        @Bindable
        public String getNexus() {
            return nexus;
        }

        public void setNexus(String nexus) {
            this.nexus = nexus;
            notifyPropertyChanged(BR.nexus);
        }
    }

}
