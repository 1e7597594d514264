package com.telvovan.networklib.base;

/**
 * The fields every answer carries: result code r ("1" is success) and a message.
 */
public class BaseBean {
    /**
     * Held as text and compared as text, for example "1".
     */
    private String r;
    private String msg;

    public String getR() {
        return r;
    }

    public String getMsg() {
        return msg;
    }
}
