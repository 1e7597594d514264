/*
 * Holds four text values as plain strings; each getter uses TextUtils.isEmpty, so a null or empty
 * field reads back as "" and callers never receive null, while the setters store whatever they are
 * given.
 */
package com.telvovan.libcore.model;

import android.text.TextUtils;

@SuppressWarnings("ALL")
public class SimpleTextBean {
    /**
     * Field names keep their underscores, and the accessor names repeat them exactly, such as
     * getXqz_customer_service_number.
     */
    private String xqz_customer_service_number;
    private String customer_service_number;
    private String qdd_customer_service_number;
    private String loan_apply_success_at_bottom;

    public String getXqz_customer_service_number() {
        // Because isEmpty also matches "", the only value this changes is null, which becomes "".
        // Every other string, including blanks like " ", is returned as stored.
        return TextUtils.isEmpty(xqz_customer_service_number) ? "" : xqz_customer_service_number;
    }

    public void setXqz_customer_service_number(String xqz_customer_service_number) {
        this.xqz_customer_service_number = xqz_customer_service_number;
    }

    public String getCustomer_service_number() {
        return TextUtils.isEmpty(customer_service_number) ? "" : customer_service_number;
    }

    public void setCustomer_service_number(String customer_service_number) {
        this.customer_service_number = customer_service_number;
    }

    public String getQdd_customer_service_number() {
        return TextUtils.isEmpty(qdd_customer_service_number) ? "" : qdd_customer_service_number;
    }

    public void setQdd_customer_service_number(String qdd_customer_service_number) {
        this.qdd_customer_service_number = qdd_customer_service_number;
    }

    public String getLoan_apply_success_at_bottom() {
        return TextUtils.isEmpty(loan_apply_success_at_bottom) ? "" : loan_apply_success_at_bottom;
    }

    public void setLoan_apply_success_at_bottom(String loan_apply_success_at_bottom) {
        this.loan_apply_success_at_bottom = loan_apply_success_at_bottom;
    }
}
