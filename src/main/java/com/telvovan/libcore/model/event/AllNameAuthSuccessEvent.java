package com.telvovan.libcore.model.event;

/**
 * 临时额度全部认证（情况一）全部认证申请征信成功
 */
public class AllNameAuthSuccessEvent {
}
