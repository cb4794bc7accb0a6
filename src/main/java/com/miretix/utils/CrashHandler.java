/*
 * Catches uncaught exceptions for the whole process and turns each one into a text crash log,
 * stores it through ACache under one tag, and passes it to an optional listener.
 * registerCrashHandler must run first: it sets the application every other method uses, installs
 * this singleton as the default handler and remembers the one it replaced. After recording a
 * crash, uncaughtException passes it on to that earlier handler, or ends the process if there was
 * none. The other public methods record handled exceptions, read back or clear the stored logs,
 * and schedule an app restart.
 */
package com.miretix.utils;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Locale;

/**
 * app异常统计
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Every store, read and clear uses this one cache tag, so all logs share one place.
     */
    private final String TAG_BUG_LOGCAT = "bugLogcat";
    private static CrashHandler instance;
    private Application application;
    private OnCrashHandlerListener listener;
    private ArrayList<String> cacheLogcatKeys;
    /**
     * The handler that was installed before this one; crashes are passed on to it after they are
     * recorded.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * @param application app全局对象
     * @param listener    回调
     * @return 当前实例
     */
    public CrashHandler registerCrashHandler(Application application,
                                             OnCrashHandlerListener listener) {
        this.application = application;
        this.listener = listener;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Registering twice would otherwise make this handler its own delegate, and every crash
        // would recurse without end.
        if (current != this) {
            defaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        if (this.listener != null) {
            // Hands the listener the logs from earlier runs right away; it gets an empty string
            // when none are stored.
            this.listener.onCrashHandler(getCacheLogcat());
        }
        return this;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        recordCrash(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // This branch runs only when no earlier handler existed, so the process is ended here
            // with exit code 10.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    private void recordCrash(Throwable ex) {
        LogUtil.e("程序挂掉了");
        //避免判空后不再执行错误收集
        if (ex == null) {
            ex = new Exception("throwable = null");
        }

        // The key is the package name, an underscore, and a 14-digit yyyyMMddHHmmss timestamp, so
        // two crashes in the same second get the same key.
        String crashLogKey = String.format(Locale.getDefault(), "%s_%s", application.getPackageName(),
                TimeUtil.getCurrTime("yyyyMMddHHmmss"));
        String crashLogValue = parseThrowableInfo(crashLogKey, ex);

        LogUtil.e(crashLogValue);
        //缓存异常信息
        ACache.get(application, TAG_BUG_LOGCAT).put(crashLogKey, crashLogValue);
        //回调异常信息
        if (listener != null) {
            listener.onCrashHandler(crashLogValue);
        }
    }

    /**
     * 崩溃信息
     */
    public String parseThrowableInfo(String crashLogKey, Throwable ex) {
        //开始写入
        Writer info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);

        // The outer trace already lists its causes; the loop below then prints each cause again as
        // its own full trace.
        ex.printStackTrace(printWriter);

        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        printWriter.close();
        // With this permission the header holds the key and device details, with hyphens in the
        // model turned into underscores; without it, the header has only the package name and app
        // version, and no timestamp.
        if (PermissionUtil.isAllow(application, Manifest.permission.READ_PHONE_STATE)) {
            return String.format(Locale.getDefault(), "%s(%s/%s/%s/%s/%d_%s)\n%s", crashLogKey,
                    Build.MODEL.replaceAll("-", "_"), Build.MANUFACTURER, Build.DEVICE, Build.VERSION.RELEASE,
                    AppUtil.getVersionCode(application), AppUtil.getVersionName(application), info);
        } else {
            return String.format(Locale.getDefault(), "%s(%d_%s)\n%s", application.getPackageName(),
                    AppUtil.getVersionCode(application), AppUtil.getVersionName(application), info);
        }
    }

    /**
     * 清除错误日志
     */
    public void clearBugLogcat() {
        ACache.get(application, TAG_BUG_LOGCAT).clear();
    }

    /**
     * 自动重启动app
     */
    public void resetApp(Class<?> resetClz) {
        Intent intent = new Intent();
        intent.setClassName(application.getPackageName(), resetClz.getName());
        // FLAG_ONE_SHOT lets the pending intent fire only once.
        PendingIntent restartIntent = PendingIntent.getActivity(application, 0,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        //退出程序
        AlarmManager mgr = (AlarmManager) application.getSystemService(application.ALARM_SERVICE);
        // The RTC alarm is set one second ahead, and the process is killed right after, so the
        // activity is started in a fresh process.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 记录单个异常
     */
    public void setCrashByException(Exception e) {
        recordCrash(e);
    }

    /**
     * 向异常中添加提示信息
     */
    public void addCrashInfo(Exception e, String crashInfo) {
        StackTraceElement[] stackTraceElements = e.getStackTrace();

        // The exception must have at least one stack frame, or indexing frame 0 throws.
        String className = stackTraceElements[0].getClassName();
        String methodName = stackTraceElements[0].getMethodName();
        String fileName = stackTraceElements[0].getFileName();
        int lineNumber = stackTraceElements[0].getLineNumber();

        // Putting the note into the class name of the top frame makes the printed trace show
        // "<info> note" on its own line above that frame.
        className = String.format("<info> %s\nat %s", crashInfo, className);
        stackTraceElements[0] = new StackTraceElement(className, methodName, fileName, lineNumber);
        e.setStackTrace(stackTraceElements);
        recordCrash(e);
    }

    /**
     * 获取当前缓存的所有错误日志
     */
    public String getCacheLogcat() {
        // The key list is read again on each call and replaces the field's earlier contents.
        cacheLogcatKeys = ACache.get(application, TAG_BUG_LOGCAT).getKeys();
        if (BaseUtil.isEmpty(cacheLogcatKeys)) {
            return "";
        }
        StringBuilder sbBug = new StringBuilder();
        sbBug.append("----------------------------------------------------\n");
        for (int i = 0; i < cacheLogcatKeys.size(); i++) {
            String bugKey = cacheLogcatKeys.get(i);
            String bugText = ACache.get(application, TAG_BUG_LOGCAT).getAsString(bugKey);
            // Entries are joined with no separator between them, and the whole block sits between
            // two dashed lines.
            sbBug.append(bugText);
        }
        sbBug.append("\n----------------------------------------------------");
        return sbBug.toString();
    }

    //错误日志回调
    public interface OnCrashHandlerListener {
        void onCrashHandler(String logcat);
    }

}
