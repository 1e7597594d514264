package com.telvovan.libcore.model.event;

/**
 * The Zhima credit authorisation succeeded.
 */
public class ZhimaSuccessEvent {}
