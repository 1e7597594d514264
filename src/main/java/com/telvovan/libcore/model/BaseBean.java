/*
 * Public fields r and msg are read and written directly, with no accessors.
 */
package com.telvovan.libcore.model;

public class BaseBean {
    public int r;
    public String msg;
}
