/*
 * Declares an empty public class with no fields or methods.
 */
package org.apache.cordova;

public class ImageUtils {
}
