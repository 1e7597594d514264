package com.telvovan.libcore.model.event;

/**
 * Describe: 网络状态变化  重新定位事件
 */

public class NetworkChangeEvent {}
