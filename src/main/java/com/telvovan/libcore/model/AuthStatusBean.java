package com.telvovan.libcore.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Credit verification state: creditStatus "1" once every step is done, and per step code
 * ("15" ID card, "3" carrier, "2" Zhima, "1" personal info, "14" face, "18" bank card) a status
 * "0" to do, "1" done or "2" expired.
 */
public class AuthStatusBean {
    private String creditStatus;
    private Map<String, String> status;

    /**
     * A step the bean does not hold reads as "0", not yet done.
     */
    public static String getStatus(AuthStatusBean bean, String code) {
        // A missing map and a missing code both read as "0".
        String value = bean.status == null ? null : bean.status.get(code);
        return value == null ? "0" : value;
    }

    public static void setStatus(AuthStatusBean bean, String code, String value) {
        // The map is created on first write, so a bean parsed without a status map can still be
        // marked.
        if (bean.status == null) {
            bean.status = new HashMap<>();
        }
        bean.status.put(code, value);
    }

    /**
     * creditStatus is kept on its own and is never worked out from the step map.
     */
    public String getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(String creditStatus) {
        this.creditStatus = creditStatus;
    }
}
