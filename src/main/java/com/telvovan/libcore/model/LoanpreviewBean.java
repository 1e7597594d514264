/*
 * Serializable preview of a loan's rate terms: ids, interest, term, fee rates and service money,
 * all held as strings. It is not observable, so nothing is notified when a setter runs. Every
 * getter returns "" for an unset field, so callers never receive null.
 */
package com.telvovan.libcore.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Implements Serializable so a preview can be passed whole between screens.
 */
public class LoanpreviewBean implements Serializable{

    /**
     * id :
     * interest :
     * term :
     * termtype :
     * pid :
     * mngrate :
     * platformRate :
     * serviceMoney :
     * dailyRate :
     */

    private String id;
    private String interest;
    private String term;
    private String termtype;
    private String pid;
    private String mngrate;
    private String platformRate;
    private String serviceMoney;
    private String dailyRate;

    public String getId() {
        // TextUtils.isEmpty is true for both null and "", and both cases return "". In effect only
        // null is replaced. Every other getter in the class works the same way.
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterest() {
        return TextUtils.isEmpty(interest) ? "" : interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getTerm() {
        return TextUtils.isEmpty(term) ? "" : term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getTermtype() {
        return TextUtils.isEmpty(termtype) ? "" : termtype;
    }

    public void setTermtype(String termtype) {
        this.termtype = termtype;
    }

    public String getPid() {
        return TextUtils.isEmpty(pid) ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMngrate() {
        return TextUtils.isEmpty(mngrate) ? "" : mngrate;
    }

    public void setMngrate(String mngrate) {
        this.mngrate = mngrate;
    }

    public String getPlatformRate() {
        return TextUtils.isEmpty(platformRate) ? "" : platformRate;
    }

    public void setPlatformRate(String platformRate) {
        this.platformRate = platformRate;
    }

    public String getServiceMoney() {
        return TextUtils.isEmpty(serviceMoney) ? "" : serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getDailyRate() {
        // Rates such as dailyRate stay unparsed text. A caller that does arithmetic must parse
        // them and handle the "" returned when the field is unset.
        return TextUtils.isEmpty(dailyRate) ? "" : dailyRate;
    }

    public void setDailyRate(String dailyRate) {
        this.dailyRate = dailyRate;
    }
}
