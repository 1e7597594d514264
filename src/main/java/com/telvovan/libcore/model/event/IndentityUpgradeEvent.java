package com.telvovan.libcore.model.event;

/**
 * Describe: 身份信息认证 升级后刷新界面
 */

public class IndentityUpgradeEvent {}
