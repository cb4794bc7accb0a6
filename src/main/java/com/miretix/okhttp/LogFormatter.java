/*
 * Formats one value for a log line: plain values go through String.valueOf, and other objects go
 * through one shared Gson that writes null fields and leaves HTML characters unescaped, falling
 * back to String.valueOf when Gson throws.
 */
package com.miretix.okhttp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Turns a logged value into text: texts, numbers and booleans as they are, anything else as JSON.
 */
class LogFormatter {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static String format(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return String.valueOf(value);
        }
        try {
            return GSON.toJson(value);
        } catch (Exception e) {
            return String.valueOf(value);
        }
    }
}
