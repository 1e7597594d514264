package com.telvovan.libcore.model.event;

/**
 * Describe: 绑定银行卡事件
 */

public class BindBankOKEvent {}
