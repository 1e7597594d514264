package com.telvovan.networklib.module;

import com.telvovan.networklib.base.BaseBean;

/**
 * An answer with its payload under "data".
 */
public class DataResponse<T> extends BaseBean {
    /**
     * Stays null when the answer carries no "data".
     */
    private T data;

    public T getData() {
        return data;
    }
}
