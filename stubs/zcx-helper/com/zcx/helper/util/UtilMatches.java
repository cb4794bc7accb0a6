// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.util;

import java.util.regex.Pattern;

/** Input checks. */
public class UtilMatches {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** An 11-digit mainland mobile number (1, then 3-9, then 9 digits). */
    public static boolean checkMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean checkEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }
}
