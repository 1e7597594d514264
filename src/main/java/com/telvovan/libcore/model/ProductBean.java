/*
 * Loan product description with its payment method options and rate tiers. ProductBean itself has
 * @Bindable getters, but its setters do not notify, so views see product fields only when the
 * product is bound. The nested RatesBean setters do notify, so a rate tier edited while shown
 * updates its views at once. Both lists are created lazily and never read as null.
 */
package com.telvovan.libcore.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;

import com.telvovan.libcore.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * Product-level string getters default to "" for text and "0.0" for money amounts such as
 * riskMoney, maxmoney and minmoney.
 */
public class ProductBean extends BaseObservable {


    /**
     * id : 1
     * name : 企业信用保证标
     * riskMoney : 0.1
     * type : 企业车贷
     * maxmoney : 200
     * minmoney : 10
     * remark : 不录评：1、非本地企业，注册资金（实际到位）不低于50万；2、本地企业，注册资金不低于10万；
     * hasvalid : 1
     * maxterm : 12
     * paymentmethods : [{"key":"等息","value":"1"},{"key":"等本等息","value":"2"},{"key":"一次性还本付息","value":"3"}]
     * rates : [{"id":1,"interest":18,"term":1,"termtype":"1111","pid":"1"},{"id":2,"interest":19.5,"term":2,"termtype":"1111","pid":"1"},{"id":3,"interest":20,"term":3,"termtype":"1111","pid":"2"},{"id":"2","interest":"18","term":"1","termtype":"1","pid":"2","mngrate":"2.00"}]
     */

    private String id;
    private String name;
    private String riskMoney;
    private String type;
    private String maxmoney;
    private String minmoney;
    private String remark;
    private String hasvalid;
    /**
     * maxterm is a primitive int, so it reads 0 when absent, while the other scalars are strings
     * with defaults applied in their getters.
     */
    private int maxterm;
    private List<PaymentmethodsBean> paymentmethods;
    private List<RatesBean> rates;

    @Bindable
    public String getId() {
        return id == null ? "" : id;
    }

    public int getMaxterm() {
        return maxterm;
    }

    public void setMaxterm(int maxterm) {
        this.maxterm = maxterm;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getRiskMoney() {
        return riskMoney == null ? "0.0" : riskMoney;
    }

    public void setRiskMoney(String riskMoney) {
        this.riskMoney = riskMoney;
    }

    @Bindable
    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Bindable
    public String getMaxmoney() {
        return maxmoney == null ? "0.0" : maxmoney;
    }

    public void setMaxmoney(String maxmoney) {
        this.maxmoney = maxmoney;
    }

    @Bindable
    public String getMinmoney() {
        return minmoney == null ? "0.0" : minmoney;
    }

    public void setMinmoney(String minmoney) {
        this.minmoney = minmoney;
    }

    @Bindable
    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Bindable
    public String getHasvalid() {
        return hasvalid == null ? "" : hasvalid;
    }

    public void setHasvalid(String hasvalid) {
        this.hasvalid = hasvalid;
    }

    /**
     * The first call on a null list stores a new ArrayList, so additions to the returned list
     * persist. getRates below works the same way.
     */
    public List<PaymentmethodsBean> getPaymentmethods() {
        if (paymentmethods == null)
            paymentmethods = new ArrayList<>();
        return paymentmethods;
    }

    public void setPaymentmethods(List<PaymentmethodsBean> paymentmethods) {
        this.paymentmethods = paymentmethods;
    }

    public List<RatesBean> getRates() {
        if (rates == null)
            rates = new ArrayList<>();
        return rates;
    }

    public void setRates(List<RatesBean> rates) {
        this.rates = rates;
    }

    /**
     * One payment option as a key and value pair. In the sample above, key is the shown label and
     * value is a code from "1" to "3". The setters do not notify.
     */
    public static class PaymentmethodsBean extends BaseObservable {
        /**
         * key : 等息
         * value : 1
         */

        private String key;
        private String value;

        @Bindable
        public String getKey() {
            return key == null ? "" : key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Bindable
        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }


    }

    /**
     * One rate tier. Every setter here notifies through its BR id, so a tier changed while bound
     * updates its views.
     */
    public static class RatesBean extends BaseObservable {
        /**
         * id : 1
         * interest : 18
         * term : 1
         * termtype : 1111
         * pid : 1
         * mngrate : 2.00
         */

        private String id;
        private String interest;
        private String term;
        private String termtype;
        private String pid;
        private String mngrate;
        /**
         * discdInterest is not in the sample above. Like interest, it defaults to "0.0" when
         * unset.
         */
        private String discdInterest;

        @Bindable
        public String getDiscdInterest() {
            return discdInterest == null ? "0.0" : discdInterest;
        }

        public void setDiscdInterest(String discdInterest) {
            this.discdInterest = discdInterest;
            notifyPropertyChanged(BR.discdInterest);
        }

        @Bindable
        public String getMngrate() {
            return mngrate == null ? "0.0" : mngrate;
        }

        public void setMngrate(String mngrate) {
            this.mngrate = mngrate;
            notifyPropertyChanged(BR.mngrate);
        }

        @Bindable
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
            notifyPropertyChanged(BR.id);
        }

        @Bindable
        public String getInterest() {
            return interest == null ? "0.0" : interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
            notifyPropertyChanged(BR.interest);
        }

        @Bindable
        public String getTerm() {
            // The term defaults to "0", while termtype, id and pid default to "".
            return term == null ? "0" : term;
        }

        public void setTerm(String term) {
            this.term = term;
            notifyPropertyChanged(BR.term);
        }

        @Bindable
        public String getTermtype() {
            return termtype == null ? "" : termtype;
        }

        public void setTermtype(String termtype) {
            this.termtype = termtype;
            notifyPropertyChanged(BR.termtype);
        }

        @Bindable
        public String getPid() {
            return pid == null ? "" : pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
            notifyPropertyChanged(BR.pid);
        }

    }
}
