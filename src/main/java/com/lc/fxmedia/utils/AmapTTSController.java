/*
 * Declares an empty public class with no fields or methods.
 */
package com.lc.fxmedia.utils;

public class AmapTTSController {
}
