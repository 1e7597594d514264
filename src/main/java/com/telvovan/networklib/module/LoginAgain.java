package com.telvovan.networklib.module;

/**
 * Posted on the RxBus when the server says the session has expired.
 */
public class LoginAgain {
    private final String code;
    private final String msg;

    public LoginAgain(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
