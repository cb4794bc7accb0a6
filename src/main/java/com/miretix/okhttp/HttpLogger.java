/*
 * Turns a message into text and writes it to Android logcat or to the standard streams, split into
 * chunks of maxChunkLength characters. Call config first to set the tag and switch output on;
 * until then enabled is false and every call returns without printing. Each logAtLevel call first
 * records a caller's file, method and line into static fields, then flattens maps, collections and
 * arrays into one string, using LogFormatter for most elements. stackTraceToString is a separate
 * helper that renders a throwable and its cause chain as text.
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

class HttpLogger {

    /**
     * Set only by config; before it runs the tag is null and logging is off.
     */
    private static String logTag;
    private static boolean enabled;
    /**
     * Stack frame details written by captureCallerInfo on each call and read when each chunk is
     * formatted; all calls share them, so they are only consistent under logAtLevel's class lock.
     */
    private static String fileName;
    private static String methodName;
    private static int lineNumber;
    /**
     * Largest number of characters written per output call.
     */
    private static int maxChunkLength = 2000;

    static void config(String tag, boolean enabledLog) {
        logTag = tag;
        enabled = enabledLog;
    }

    static void log(Object msg) {
        logAtLevel("", msg);
    }

    /**
     * Synchronized on the class so one call's caller fields and chunks are not interleaved with
     * another thread's.
     */
    private synchronized static void logAtLevel(String level, Object msg) {

        // Runs before the enabled check, so the stack walk happens even when logging is off.
        captureCallerInfo();
        if (!enabled) return;
        // Null becomes an empty message, so the getClass call below cannot throw.
        if (msg == null) msg = "";
        String logString = String.valueOf(msg);
        if (msg instanceof Map) {
            StringBuilder sb = new StringBuilder();
            Map hashMap = (Map) msg;
            for (Object e : hashMap.entrySet()) {
                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) e;
                sb.append(entry.getKey()).append("");
                // ArrayList values are expanded element by element through LogFormatter; any other
                // value is formatted as a single object.
                if (entry.getValue() instanceof ArrayList) {
                    ArrayList<Object> arrayList = (ArrayList<Object>) entry.getValue();
                    StringBuilder arrayData = new StringBuilder();
                    for (Object o : arrayList) {
                        arrayData.append(LogFormatter.format(o)).append("");
                    }
                    sb.append(arrayData.subSequence(0, arrayData.lastIndexOf(""))).append("");
                    continue;
                }
                sb.append(LogFormatter.format(entry.getValue())).append("");
            }
            logString = sb.substring(0, sb.lastIndexOf(""));
        }
        if (msg instanceof Collection) {
            Collection<Object> collection = (Collection<Object>) msg;
            StringBuilder sb = new StringBuilder();
            for (Object o : collection) {
                sb.append(LogFormatter.format(o)).append("");
            }
            logString = sb.substring(0, sb.lastIndexOf(""));
        }
        // Reflection covers primitive arrays as well as object arrays; Array.get boxes each
        // element, which is appended by its string value without LogFormatter.
        if (msg.getClass().isArray()) {
            StringBuilder sb = new StringBuilder();
            int length = Array.getLength(msg);
            for (int i = 0; i < length; i++) {
                sb.append(Array.get(msg, i)).append("");
            }
            logString = sb.substring(0, sb.lastIndexOf(""));
        }
        int logStringLength = logString.length();
        int start = 0;
        int end = maxChunkLength;
        // Print the message in chunks of maxChunkLength, at most 100 chunks
        for (int i = 0; i < 100; i++) {
            // For a 4500-character string: chunks 0-2000 and 2000-4000 go through this branch,
            // then 4500 is not above 6000, so the else branch writes 4000-4500. A string of
            // exactly 2000 characters is written as one chunk.
            if (logStringLength > end) {
                String logOut = String.format(Locale.getDefault(), "", fileName, methodName, lineNumber, logString.substring(start, end));
                switch (level) {
                    case "i":
                        Log.i(logTag, logOut);
                        break;
                    case "d":
                        Log.d(logTag, logOut);
                        break;
                    case "w":
                        Log.w(logTag, logOut);
                        break;
                    case "e":
                        Log.e(logTag, logOut);
                        break;
                    case "v":
                        Log.v(logTag, logOut);
                        break;
                    case "err":
                        logOut = String.format("", logTag, logOut);
                        System.err.println(logOut);
                        break;
                    case "out":
                        logOut = String.format("", logTag, logOut);
                        System.out.println(logOut);
                        break;
                }
                start = end;
                end = end + maxChunkLength;
            } else {
                String logOut = String.format(Locale.getDefault(), "", fileName, methodName, lineNumber, logString.substring(start, logStringLength));
                switch (level) {
                    case "i":
                        Log.i(logTag, logOut);
                        break;
                    case "d":
                        Log.d(logTag, logOut);
                        break;
                    case "w":
                        Log.w(logTag, logOut);
                        break;
                    case "e":
                        Log.e(logTag, logOut);
                        break;
                    case "v":
                        Log.v(logTag, logOut);
                        break;
                    case "err":
                        logOut = String.format("", logTag, logOut);
                        System.err.println(logOut);
                        break;
                    case "out":
                        logOut = String.format("", logTag, logOut);
                        System.out.println(logOut);
                        break;
                }
                // The last chunk has been written, so the loop ends here.
                break;
            }
        }
    }

    private static void captureCallerInfo() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // Takes the frame at fixed index 5 of the current thread's stack, which counts the frames
        // of getStackTrace and this class's own methods; adding or removing a wrapper method
        // shifts which frame is read.
        fileName = elements[5].getFileName();
        methodName = elements[5].getMethodName();
        lineNumber = elements[5].getLineNumber();
    }

    static String stackTraceToString(Throwable e) {
        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors);
        e.printStackTrace(pw);
        // Each cause in the chain is printed in turn to the same writer until getCause returns
        // null.
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        return errors.toString();
    }
}
