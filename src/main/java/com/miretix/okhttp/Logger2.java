/*
 * Formats an object as text and logs it, stamped with the caller's file, method and line, the same
 * way as the basic logger. It also renders a throwable and its causes as text. init sets a static
 * tag and switch, and e goes through log, which records the caller, flattens maps, collections and
 * arrays, and writes chunks. The caller fields are static and shared, so log is synchronized.
 */
package com.miretix.okhttp;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

class Logger2 {

    private static String tag;
    /**
     * Stays false until init enables it; every log call returns before any output while it is
     * false.
     */
    private static boolean enabled;
    private static String fileName;
    private static String methodName;
    private static int lineNumber;
    /**
     * Each printed message carries at most this many characters of the body.
     */
    private static int chunkSize = 2000;

    /**
     * Logging stays silent until this is called with true.
     */
    static void init(String tag, boolean enabled) {
        Logger2.tag = tag;
        Logger2.enabled = enabled;
    }

    /**
     * 错误级别输出
     */
    static void e(Object o) {
        log("e", o);
    }

    /**
     * The lock covers both capturing the caller and emitting, so concurrent calls cannot mix up
     * each other's file, method and line.
     */
    private static synchronized void log(String type, Object obj) {
        // Runs before the enabled check so the stack layout that captureCallerInfo depends on is
        // the same on every call.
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
            // Each entry is written as key, colon and value; an ArrayList value is expanded into
            // the JSON of each of its elements, and other values are converted whole.
            for (Object entry : map.entrySet()) {
                sb.append(((Map.Entry) entry).getKey()).append(":");
                Object value = ((Map.Entry) entry).getValue();
                if (value instanceof ArrayList) {
                    ArrayList<Object> list = (ArrayList) value;
                    StringBuilder tmp = new StringBuilder();
                    for (Object o : list) {
                        tmp.append(JsonBodyUtil.toJson(o)).append(",");
                    }
                    // tmp is trimmed of its last comma, and a comma is then added to separate this
                    // entry from the next.
                    sb.append(tmp.length() > 0 ? tmp.subSequence(0, tmp.lastIndexOf(",")) : "").append(",");
                } else {
                    sb.append(JsonBodyUtil.toJson(((Map.Entry) entry).getValue())).append(",");
                }
            }
            // lastIndexOf drops the final separator; no entries gives an empty string.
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
        // Elements are written with their plain string forms, which also handles primitive arrays
        // through reflection.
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
        // The body is cut into 2000-character chunks. For example, 2500 characters give [0,2000)
        // and then [2000,2500); anything past 100 full chunks (200000 characters) is not printed.
        for (int i = 0; i < maxChunk; i++) {
            if (maxLength > end) {
                String message = String.format(Locale.getDefault(),
                        "%s > %s(%d) >> %s",
                        fileName,
                        methodName,
                        lineNumber,
                        t.substring(start, end));

                // Only "d", "i", "e", "v", "w", "err" and "out" produce output; "err" and "out" go
                // to the standard streams with the tag prefixed.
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
                // Moves the window to the next chunk; the else branch prints the remainder and
                // leaves the loop.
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
     * Element 5 is the frame that called e, counted past getStackTrace's own frames,
     * captureCallerInfo, log and e.
     */
    private static void captureCallerInfo() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        fileName = elements[5].getFileName();
        methodName = elements[5].getMethodName();
        lineNumber = elements[5].getLineNumber();
    }

    /**
     * Returns the printed stack trace of ex, followed by the trace of each cause in turn until
     * getCause returns null.
     */
    static String stackTraceToString(Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        // Closing flushes the PrintWriter into the StringWriter before its text is read.
        pw.close();
        String result = sw.toString();
        return result;
    }
}
