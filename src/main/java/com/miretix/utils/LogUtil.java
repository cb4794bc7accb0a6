/*
 * Provides static logging helpers that prefix each message with the calling file, method and line,
 * then send it to Android Log at a chosen level or to System.err/System.out. Settings made through
 * tag() are shared static state that every call reads. Each level method passes its message to
 * createLogcat. That method records the caller's stack frame, turns maps, collections and arrays
 * into comma-joined text, and writes it in segments of at most singleLineCount characters.
 */
package com.miretix.utils;

import android.util.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * 在长期开发中log是必不可少的操作，在日后的开发或维护中，调试log的情况会有很多，而这时对于log的控制就是显得尤为重要。
 * 使用自定义log，不仅无需为每个log写个TAG，而且便于全局控制开关，以避免不必要的性能代价。
 */
public class LogUtil {

	private static String tag;
	private static boolean isShow;
	/**
	 * Maximum characters per written segment. The default is 2000, and the value must be positive
	 * so the splitting loop moves forward.
	 */
	private static int singleLineCount = 2000;
	/**
	 * All three location fields are overwritten on each call, which is why createLogcat is
	 * synchronized; without it, concurrent callers could print each other's location.
	 */
	private static String className;// 调用的当前类名
	private static String methodName;// 调用的当前方法名
	private static int lineNumber;// 调用的当前行数

	/**
	 * This overload leaves singleLineCount at its current value.
	 */
	public static void tag(String tag, boolean isShow) {
		LogUtil.tag = tag;
		LogUtil.isShow = isShow;
	}

	public static void tag(String tag, int singleLineCount, boolean isShow) {
		LogUtil.tag = tag;
		LogUtil.isShow = isShow;
		LogUtil.singleLineCount = singleLineCount;
	}

	public static boolean isShow() {
		return LogUtil.isShow;
	}

	public static void e(Object log) {
		createLogcat("e", log);
	}

	public static void w(Object log) {
		createLogcat("w", log);
	}

	public static void i(Object log) {
		createLogcat("i", log);
	}

	public static void d(Object log) {
		createLogcat("d", log);
	}

	public static void v(Object log) {
		createLogcat("v", log);
	}

	public static void err(Object log) {
		createLogcat("err", log);
	}

	public static void out(Object log) {
		createLogcat("out", log);
	}

	/**
	 * 按日志级别输出日志, 内容超过单行长度时分段输出
	 */
	private synchronized static void createLogcat(String logLv, Object log) {

		// Runs before the isShow check, so the stack is read even when output is turned off.
		getMethodNames();
		if (!isShow) {
			return;
		}
		if (BaseUtil.isEmpty(log)) {
			log = "null";
		}
		String sb = String.valueOf(log);
		if (log instanceof Map) {
			StringBuilder sbLog = new StringBuilder();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) log).entrySet()) {
				sbLog.append(entry.getKey() + ":");
				// An ArrayList value is expanded element by element, so it prints as its JSON
				// elements joined by commas, with no brackets.
				if (entry.getValue() instanceof ArrayList) {
					ArrayList value = (ArrayList) entry.getValue();
					StringBuilder valueSb = new StringBuilder();
					for (Object obj : value) {
						valueSb.append(GsonUtil.toJson(obj));
						valueSb.append(",");
					}
					if (valueSb.length() > 0) {
						sbLog.append(valueSb.subSequence(0, valueSb.lastIndexOf(",")));
					}
					sbLog.append(",");
				} else {
					sbLog.append(GsonUtil.toJson(entry.getValue()));
					sbLog.append(",");
				}
			}
			sb = sbLog.substring(0, sbLog.lastIndexOf(","));

		}
		if (log instanceof Collection) {
			StringBuilder sbLog = new StringBuilder();
			for (Object vlue : (Collection) log) {
				sbLog.append(GsonUtil.toJson(vlue));
				sbLog.append(",");
			}
			sb = sbLog.substring(0, sbLog.lastIndexOf(","));
		}
		// Array elements use their own string form rather than Gson, and the trailing comma is
		// dropped as for maps and collections.
		if (log.getClass().isArray()) {
			StringBuilder sbLog = new StringBuilder();
			for (int i = 0; i < Array.getLength(log); i++) {
				sbLog.append(Array.get(log, i));
				sbLog.append(",");
			}
			sb = sbLog.substring(0, sbLog.lastIndexOf(","));
		}

		int strLength = sb.length();
		int start = 0;
		int end = singleLineCount;
		// Each pass writes one segment. With a 4500-character message and 2000 per line, the
		// passes write 0–2000, 2000–4000, then 4000–4500 and stop. No more than 100 segments are
		// ever written.
		for (int i = 0; i < 100; i++) {
			String sb1;
			if (strLength > end) {
				sb1 = String.format(Locale.getDefault(), "%s > %s(%d) >> %s" , className, methodName, lineNumber,
						sb.substring(start, end));// 构造当前类名+方法名+行数+输出内容(超单行长度截取子串)
				start = end;
				end = end + singleLineCount;
			} else {
				sb1 = String.format(Locale.getDefault(), "%s > %s(%d) >> %s" , className, methodName, lineNumber,
						sb.substring(start, strLength));// 构造当前类名+方法名+行数+输出内容(不超单行长度截取全部)
				// The last segment is written here before the loop exits; full-length segments go
				// through the switch below.
				switch (logLv) {
					case "e" :
						Log.e(tag, sb1);
					break;
					case "w" :
						Log.w(tag, sb1);
					break;
					case "i" :
						Log.i(tag, sb1);
					break;
					case "d" :
						Log.d(tag, sb1);
					break;
					case "v" :
						Log.v(tag, sb1);
					break;
					case "err" :
						// The System streams have no tag field, so the tag is put into the text
						// itself.
						String err = String.format("%s >>> %s", tag, sb1);
						System.err.println(err);
					break;
					case "out" :
						String out = String.format("%s >>> %s", tag, sb1);
						System.out.println(out);
					break;
					default :
					break;
				}
				break;
			}
			switch (logLv) {
				case "e" :
					Log.e(tag, sb1);
				break;
				case "w" :
					Log.w(tag, sb1);
				break;
				case "i" :
					Log.i(tag, sb1);
				break;
				case "d" :
					Log.d(tag, sb1);
				break;
				case "v" :
					Log.v(tag, sb1);
				break;
				case "err" :
					System.err.println(String.format("%s >>> %s", tag, sb1));
				break;
				case "out" :
					System.out.println(String.format("%s >>> %s", tag, sb1));
				break;
				default :
				break;
			}
		}
	}

	private static void getMethodNames() {
		StackTraceElement[] sts = Thread.currentThread().getStackTrace();
		// This fixed depth relies on the exact chain of calls between the stack-trace frames and
		// the caller, so adding or removing a wrapper method changes which frame is reported.
		int stackIndex = 5;
		// getFileName returns the source file name, not the class name.
		className = sts[stackIndex].getFileName();// 取出Log所在的当前类名
		methodName = sts[stackIndex].getMethodName();// 取出Log所在的当前方法名
		lineNumber = sts[stackIndex].getLineNumber();// 取出Log所在的当前行数
	}

}
