/*
 * Declares an empty utility class with no fields or methods.
 */
package com.lc.fxmedia.utils;

public class RSAUtil {
}
