/*
 * Empty subclass of the support-library FileProvider that inherits all of its behavior unchanged.
 */
package com.lc.fxmedia.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
