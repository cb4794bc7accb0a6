/*
 * Formats the current moment with a new SimpleDateFormat on each call, so no formatter is shared
 * between threads.
 */
package com.miretix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting.
 */
public class TimeUtil {

    /**
     * The current time in the given pattern, e.g. "yyyyMMddHHmmss".
     */
    public static String getCurrTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
