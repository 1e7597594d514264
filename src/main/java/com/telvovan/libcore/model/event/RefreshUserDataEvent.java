package com.telvovan.libcore.model.event;

/**
 * Describe: 解冻下款刷新用户数据事件
 */

public class RefreshUserDataEvent {}
