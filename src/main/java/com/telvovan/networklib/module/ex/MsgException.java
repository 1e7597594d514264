package com.telvovan.networklib.module.ex;

/**
 * An error whose message is shown to the user as it is.
 */
public class MsgException extends RuntimeException {
    private final String msg;

    public MsgException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
