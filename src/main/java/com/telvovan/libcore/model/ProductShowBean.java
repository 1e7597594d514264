/*
 * Declares nothing: no fields, methods or nested types.
 */
package com.telvovan.libcore.model;

public class ProductShowBean {
}
