/*
 * Subclass of the support library FileProvider that adds no behavior of its own.
 */
package com.lc.fxmedia.bugly;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
