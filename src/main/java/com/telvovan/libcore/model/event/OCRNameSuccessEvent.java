package com.telvovan.libcore.model.event;

/**
 * Describe: 身份证正面认证成功
 */

public class OCRNameSuccessEvent {}
