/*
 * Subclass of the support-library FileProvider with no members of its own, so it behaves exactly
 * like FileProvider while being a separate class that can be declared under its own name.
 */
package com.lc.fxmedia.im;

import android.support.v4.content.FileProvider;

public class RongIMFileProvider extends FileProvider {
}
