package com.telvovan.libcore.model;

public class ServicerTimeBean {
    /**
     * Server time in epoch milliseconds.
     */
    private String time;

    /**
     * This is a String; parse it with Long.parseLong before using it as a time.
     */
    public String getTime() {
        return time;
    }
}
