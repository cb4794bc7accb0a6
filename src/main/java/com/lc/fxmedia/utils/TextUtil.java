/*
 * Treats null, empty, and the literal text "null" as absent.
 */
package com.lc.fxmedia.utils;

import android.text.TextUtils;

public class TextUtil {
    public static boolean isNull(String str) {
        return TextUtils.isEmpty(str) || str == null || str.length() == 0 || str.equals("null");
    }
}
