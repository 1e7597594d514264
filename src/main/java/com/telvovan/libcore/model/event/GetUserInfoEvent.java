/*
 * Carries two int codes: a status, meant to match TYPE_LOADING through TYPE_NO_NET (1001 to 1004),
 * and a source, meant to match the TYPE_FROM constants (20001 to 20003).
 */
package com.telvovan.libcore.model.event;

/**
 * Describe:获取个人具体信息 事件
 */

public class GetUserInfoEvent {

    public static int TYPE_LOADING = 1001;
    public static int TYPE_SUCCESS = 1002;
    public static int TYPE_FAILED = 1003;
    public static int TYPE_NO_NET = 1004;

    public static int TYPE_FROM_REPAYMENT = 20001;//点击还款界面发起的请求
    public static int TYPE_FROM_MY = 20002;//点击我界面发起的请求
    public static int TYPE_FROM_GOTOMAINREFRESHEVENT = 20003;//点击首页界面发起的请求

    /**
     * Both fields are plain ints; the constructor and setters store any value without checking it
     * against the constants above.
     */
    private int typeStauts;
    private int typeFrom;

    public GetUserInfoEvent(int typeStauts,int typeFrom){
        this.typeStauts = typeStauts;
        this.typeFrom = typeFrom;
    }

    public int getTypeStauts () {
        return typeStauts;
    }

    public void setTypeStauts (int typeStauts) {
        this.typeStauts = typeStauts;
    }

    public int getTypeFrom () {
        return typeFrom;
    }

    public void setTypeFrom (int typeFrom) {
        this.typeFrom = typeFrom;
    }
}
