/*
 * Carries a from string and an optional account key. The one-argument constructor leaves
 * accountKey null, and neither field has a setter.
 */
package com.telvovan.libcore.model.event;

public class AuthSuccessEvent {
    private String from;
    private String accountKey;

    public AuthSuccessEvent (String from) {
        this.from = from;
    }

    public AuthSuccessEvent(String from, String accountKey) {
        this.from = from;
        this.accountKey = accountKey;
    }

    public String getAccountKey () {
        return accountKey;
    }

    public String getFrom () {
        return from;
    }
}
