package com.telvovan.libcore.model.event;

/**
 * Describe: 五个手势密码正确 请求网络成功
 */

public class LogAccessEvent {}
