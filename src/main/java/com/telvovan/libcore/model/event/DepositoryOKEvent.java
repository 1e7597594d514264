package com.telvovan.libcore.model.event;

//存管开户完成后，当存管账户开户成功后。
public class DepositoryOKEvent {}
