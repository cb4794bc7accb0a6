/*
 * Formats an object as text and writes it to the Android log or standard streams, stamped with the
 * caller's file, method and line. The caller calls init first, then e; e calls log, which records
 * the caller, builds text from maps, collections and arrays, and splits it into chunks. The tag,
 * the switch and the caller details are static fields shared by all calls.
 */
package com.miretix.okhttp;

import android.util.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

class BasicLogger {

    /**
     * Set only by init; a tag of "err" or "out" output is also prefixed with it.
     */
    private static String tag;
    /**
     * Defaults to false, so until init passes true every log call returns before printing
     * anything.
     */
    private static boolean enabled;
    private static String fileName;
    private static String methodName;
    private static int lineNumber;
    /**
     * Maximum characters per emitted message; text is cut into pieces of this size.
     */
    private static int chunkSize = 2000;

    /**
     * Must run before logging for anything to be printed; later calls replace both values.
     */
    static void init(String tag, boolean enabled) {
        BasicLogger.tag = tag;
        BasicLogger.enabled = enabled;
    }

    /**
     * 错误级别输出
     */
    static void e(Object o) {
        log("e", o);
    }

    /**
     * Synchronized so that the shared caller fields written by captureCallerInfo are not
     * overwritten by another thread before this call has formatted its messages.
     */
    private static synchronized void log(String type, Object obj) {
        // Called before the enabled check, so the stack depth stays fixed: getStackTrace,
        // captureCallerInfo, log and e, in that order.
        captureCallerInfo();
        if (!enabled) {
            return;
        }
        if (obj == null) {
            obj = "null";
        }
        String t = String.valueOf(obj);
        //将jsonObject json化，避免只输出对象hashCode.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            StringBuilder sb = new StringBuilder();
            // Each entry becomes "key:" followed by its JSON value, with entries separated by
            // commas; an ArrayList value is expanded element by element, so {b=[x,y]} becomes
            // b:json(x),json(y).
            for (Object entry : map.entrySet()) {
                sb.append(((Map.Entry) entry).getKey()).append(":");
                Object value = ((Map.Entry) entry).getValue();
                if (value instanceof ArrayList) {
                    ArrayList<Object> list = (ArrayList) value;
                    StringBuilder tmp = new StringBuilder();
                    for (Object o : list) {
                        tmp.append(JsonBodyUtil.toJson(o)).append(",");
                    }
                    // An empty list contributes nothing after the key, and the comma separating
                    // entries is still added.
                    sb.append(tmp.length() > 0 ? tmp.subSequence(0, tmp.lastIndexOf(",")) : "").append(",");
                } else {
                    sb.append(JsonBodyUtil.toJson(((Map.Entry) entry).getValue())).append(",");
                }
            }
            // Cuts off the trailing separator; an empty map gives "".
            t = sb.length() > 0 ? sb.substring(0, sb.lastIndexOf(",")) : "";
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            StringBuilder sb = new StringBuilder();
            for (Object o : collection) {
                sb.append(JsonBodyUtil.toJson(o)).append(",");
            }
            t = sb.length() > 0 ? sb.substring(0, sb.lastIndexOf(",")) : "";
        }
        // Array elements are appended with their own string forms, not through JsonBodyUtil, so
        // primitive arrays print as values.
        if (obj.getClass().isArray()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < Array.getLength(obj); i++) {
                sb.append(Array.get(obj, i)).append(",");
            }
            t = sb.length() > 0 ? sb.substring(0, sb.lastIndexOf(",")) : "";
        }

        final int maxLength = t.length();
        final int maxChunk = 100;
        int start = 0;
        int end = chunkSize;
        // At most 100 chunks are printed, so text longer than 200000 characters loses everything
        // past that point. A length of 4500 prints [0,2000), [2000,4000), then [4000,4500) through
        // the else branch. A length of exactly 2000, or 0, prints a single message.
        for (int i = 0; i < maxChunk; i++) {
            if (maxLength > end) {
                String message = String.format(Locale.getDefault(),
                        "%s > %s(%d) >> %s",
                        fileName,
                        methodName,
                        lineNumber,
                        t.substring(start, end));

                // A type outside these cases prints nothing, and e only passes "e".
                switch (type) {
                    case "d":
                        Log.d(tag, message);
                        break;
                    case "i":
                        Log.i(tag, message);
                        break;
                    case "e":
                        Log.e(tag, message);
                        break;
                    case "v":
                        Log.v(tag, message);
                        break;
                    case "w":
                        Log.w(tag, message);
                        break;
                    case "err":
                        message = String.format("%s >>> %s", tag, message);
                        System.err.println(message);
                        break;
                    case "out":
                        message = String.format("%s >>> %s", tag, message);
                        System.out.println(message);
                        break;
                }
                start = end;
                end = end + chunkSize;
            } else {
                String message = String.format(Locale.getDefault(),
                        "%s > %s(%d) >> %s",
                        fileName,
                        methodName,
                        lineNumber,
                        t.substring(start, maxLength));
                switch (type) {
                    case "d":
                        Log.d(tag, message);
                        break;
                    case "i":
                        Log.i(tag, message);
                        break;
                    case "e":
                        Log.e(tag, message);
                        break;
                    case "v":
                        Log.v(tag, message);
                        break;
                    case "w":
                        Log.w(tag, message);
                        break;
                    case "err":
                        message = String.format("%s >>> %s", tag, message);
                        System.err.println(message);
                        break;
                    case "out":
                        message = String.format("%s >>> %s", tag, message);
                        System.out.println(message);
                        break;
                }
                break;
            }
        }
    }

    /**
     * Index 5 counts past the runtime's own getStackTrace frame and those listed above, which
     * leaves the method that called e.
     */
    private static void captureCallerInfo() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        fileName = elements[5].getFileName();
        methodName = elements[5].getMethodName();
        lineNumber = elements[5].getLineNumber();
    }
}
