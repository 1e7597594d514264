package com.telvovan.libcore.model.event;

//金信额度认证后的通知
public class ApplyAuthResultOKEvent {
}
