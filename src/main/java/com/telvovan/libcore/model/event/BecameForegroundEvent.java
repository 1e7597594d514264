package com.telvovan.libcore.model.event;

/**
 * App进入前台事件
 */

public class BecameForegroundEvent {
}
