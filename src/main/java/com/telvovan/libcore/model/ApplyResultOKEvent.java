/*
 * Carries no fields; an instance tells nothing beyond its type.
 */
package com.telvovan.libcore.model;

public class ApplyResultOKEvent {
}
