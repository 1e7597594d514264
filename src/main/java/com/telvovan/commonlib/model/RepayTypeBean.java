package com.telvovan.commonlib.model;

/**
 * A list row of some item type: type 0 an item row, 1 a section header.
 */
public class RepayTypeBean<T> {
    private T t;
    /**
     * Defaults to 0, an item row, until setType is called.
     */
    private int type;

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
