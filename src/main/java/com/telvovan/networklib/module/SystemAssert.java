package com.telvovan.networklib.module;

/**
 * Posted on the RxBus when the server reports a system error (-9999).
 */
public class SystemAssert {
    /**
     * The text the server sent with the error.
     */
    private final String msg;

    public SystemAssert(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
