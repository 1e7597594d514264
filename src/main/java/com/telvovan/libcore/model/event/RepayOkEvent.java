/*
 * An empty class with no fields, so an instance carries only its type.
 */
package com.telvovan.libcore.model.event;

public class RepayOkEvent {}
