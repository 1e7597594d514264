/*
 * Result of a credit call: a success flag and an account key, both plain properties with no
 * defaults, so an unset accountKey reads null and success reads false.
 */
package com.telvovan.libcore.model;

public class CreditBean {

    /**
     * success : true
     * accountKey : 1466339616575
     */

    private boolean success;
    private String accountKey;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }
}
