package com.telvovan.libcore.model.event;

/**
 * Describe:首页借款列表产品数据
 */

public class GetProductBeanEvent {}
