package com.telvovan.networklib.module.ex;

/**
 * An error whose message is shown to the user as it is.
 */
public class MsgException extends RuntimeException {

    public MsgException(String msg) {
        super(msg);
    }

    /**
     * The same text as getMessage, as given at construction.
     */
    public String getMsg() {
        return getMessage();
    }
}
