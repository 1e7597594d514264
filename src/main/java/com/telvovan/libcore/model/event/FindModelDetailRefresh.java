package com.telvovan.libcore.model.event;

/**
 * Describe: 点击划款状态查看，返回后刷新主页
 */

public class FindModelDetailRefresh {}
