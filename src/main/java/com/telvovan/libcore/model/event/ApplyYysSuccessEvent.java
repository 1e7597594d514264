package com.telvovan.libcore.model.event;

/**
 * 临时额度运营商认证（情况二）认证成功
 */
public class ApplyYysSuccessEvent {
}
