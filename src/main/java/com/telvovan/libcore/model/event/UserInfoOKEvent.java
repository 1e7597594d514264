package com.telvovan.libcore.model.event;

/**
 * Describe: 登录和注册验证成功后更新个人具体信息，sp存历史记录
 */

public class UserInfoOKEvent {}
