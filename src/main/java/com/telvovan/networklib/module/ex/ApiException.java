package com.telvovan.networklib.module.ex;

/**
 * An error answer of the server, with its result code.
 */
public class ApiException extends RuntimeException {
    /**
     * The server's result code, kept as text like BaseBean's r.
     */
    private final String code;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
