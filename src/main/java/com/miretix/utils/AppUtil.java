/*
 * Gathers static Android helpers for screen navigation, process and task queries, in-app language
 * switching, package lookups, opening files and the system clipboard. Most navigation overloads
 * funnel into the private five-argument gotoActivity, which adds a "className" extra, chooses
 * intent flags and copies a map of extras through putExtra. The static flag field is shared state:
 * a launch mode stored by setFlag applies to every later gotoActivity call that passes no flag of
 * its own. It changes only when setFlag receives 1, 2 or 3. The public isAppRunning,
 * isAppInBackground, isAppInProcess and moveTaskToFront overloads delegate to private helpers that
 * query ActivityManager.
 */
package com.miretix.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings({"all", "unused"})
public class AppUtil {

    /**
     * 启动模式 {@link Intent}
     **/
    public static final int FLAG_SINGLE_TOP = 1;
    // These three values are inputs to setFlag only; setFlag maps each one to real Intent flag
    // bits before storing it.
    public static final int FLAG_SINGLE_TASK = 2;
    public static final int FLAG_SINGLE_INSTANCE = 3;

    // Package names of external apps, usable with isInstallApp, getVersionName(Context, String) or
    // gotoThirdApp.
    public static final String PKG_ALIPAYS = "com.eg.android.AlipayGphone";
    public static final String PKG_QQ = "com.tencent.mobileqq";
    public static final String PKG_QZONE = "com.qzone";
    public static final String PKG_SINA = "com.sina.weibo";
    public static final String PKG_WECHAT = "com.tencent.mm";

    // Holds real Intent flag bits, not the FLAG_SINGLE_* constants; 0 means no launch mode has
    // been chosen, so gotoActivity leaves the intent's flags untouched.
    private static int flag;

    // Maps a launch-mode constant to Intent flags. For example, FLAG_SINGLE_TASK stores SINGLE_TOP
    // | CLEAR_TOP, so the target is reused and any activities above it are finished. The value
    // stays in effect for all later navigation calls in the process.
    public static void setFlag(int flag) {
        // 其它值不改变当前的启动模式
        switch (flag) {
            case FLAG_SINGLE_TASK:
                AppUtil.flag = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                break;
            case FLAG_SINGLE_TOP :
                AppUtil.flag = Intent.FLAG_ACTIVITY_SINGLE_TOP;
                break;
            case FLAG_SINGLE_INSTANCE:
                AppUtil.flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                break;
        }
    }

    // Replaces any existing insets listener on the activity's decor view. The callback runs on
    // every insets dispatch, not just once, and reports 0 and 0 when no insets are present. The
    // insets are returned unconsumed, so normal dispatch to child views continues.
    public static void getStableInset(Activity act, OnStableInsetListener l) {
        View decorView = act.getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener((v, insets) -> {
            if (l != null) {
                if (insets.hasInsets()) {
                    l.onResult(insets.getStableInsetTop(), insets.getStableInsetBottom(), insets);
                } else {
                    l.onResult(0, 0, insets);
                }
            }
            return insets;
        });
    }

    // Receives the stable top and bottom insets in pixels, along with the full WindowInsets for
    // anything else the caller needs.
    public interface OnStableInsetListener {
        void onResult(int top, int bottom, WindowInsets insets);
    }

    /**
     * 获取进程名
     *
     * @param context 上下文
     * @return 进程名称
     */
    public static String getCurProcessName(Context context) {
        // Looks up this process by its pid in the running-process list and returns its name.
        // Returns an empty string when no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 判断是否当前应用
     *
     * @param context 上下文
     * @return true:当前应用, false:其它应用
     */
    public static boolean isAppProcess(Context context) {
        // Returns true only when this process's name equals the package name, which is the default
        // main process. A process whose name carries a suffix after the package name returns
        // false.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return context.getPackageName().equals(appProcess.processName);
            }
        }
        return false;
    }

    /**
     * 重启应用(使用AlarmManager)
     *
     * @param act           act
     * @param launcherClass 根Activity类
     */
    public static void restartApp(Activity act, Class<?> launcherClass) {
        //AlarmManager方式
        PendingIntent restartIntent = PendingIntent.getActivity(act, 123456, new Intent(act, launcherClass), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The alarm is set for the current time, so the pending launch of launcherClass fires as
        // soon as the process has gone. FLAG_CANCEL_CURRENT replaces any earlier pending intent
        // that used the same request code.
        AlarmManager mgr = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis(), restartIntent);
        // Kills the whole process immediately. Code after this call never runs, and the relaunch
        // depends entirely on the alarm scheduled above.
        System.exit(0);
    }

    /**
     * 将指定包名的应用转至前台
     *
     * @param context     上下文
     * @param packageName 包名称
     */
    public static void makeToFrontApp(Context context, String packageName) {
        // Uses the package's launcher intent; a package with no launchable activity yields no
        // intent to start.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // REORDER_TO_FRONT brings an existing instance forward instead of creating a new one.
        // NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 以新任务重新启动指定包名的应用
     *
     * @param context     上下文
     * @param packageName 包名称
     */
    public static void restartApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // CLEAR_TASK together with NEW_TASK wipes the target's existing task, so the launcher
        // activity starts as the only entry.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 应用转至前台
     *
     * @param context 上下文
     * @param cls     根Activity类
     */
    public static void returnToForeground(Context context, Class<?> cls) {
        // MAIN plus LAUNCHER makes the intent match the app's launcher entry. REORDER_TO_FRONT
        // then resumes the existing instance of cls instead of stacking a new one.
        Intent intent = new Intent(context, cls);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 重启Activity
     *
     * @param act act
     */
    public static void restartActivity(Activity act) {
        // Builds a bare intent for the same class. Extras from the current activity's intent are
        // not carried over to the new instance.
        Intent intent = new Intent();
        intent.setClass(act, act.getClass());
        act.startActivity(intent);
        // Finishing after startActivity swaps the screen for a fresh instance rather than leaving
        // two copies on the back stack.
        act.finish();
    }

    /**
     * 注销
     *
     * @param act         Activity
     * @param loginIntent 登录意图，一般为登录界面类的class
     */
    public static void logoutApp(Activity act, Class<?> loginIntent) {
        // A null activity makes the call a silent no-op.
        if (act == null) return;
        Intent intent = new Intent(act, loginIntent);
        // The login screen can read the simple class name of the activity the user logged out from
        // under the key "Class".
        intent.putExtra("Class", act.getClass().getSimpleName());
        // Clearing the task leaves the login screen as the only activity, so Back cannot return to
        // signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
        act.finish();
    }

    /**
     * 返回上个Activity
     *
     * @param act Activity
     * @param cls class
     */
    public static void backAct(Activity act, Class<?> cls) {
        Intent intent = new Intent(act, cls);
        // With CLEAR_TOP, if cls is already in the task, every activity above it is finished and
        // that instance is brought back.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intent);
        act.finish();
    }

    /**
     * 回到系统桌面
     *
     * @param context 上下文
     */
    public static void returnToDesktop(Context context) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK allows this to be started from a non-Activity context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    // startActivityForResult

    /**
     * 自定义跳转并回调
     *
     * @param activity  如：{@link AppUtil#gotoActivity(Activity, Class)}
     * @param cls       跳转类
     * @param extra_key 传递参数
     */
    public static void gotoActivityForResult(Activity activity, Class<?> cls, HashMap<String, Object> extra_key) {
        // Every ForResult overload uses request code 1, so onActivityResult should check for 1.
        // The gallery picker below uses 2.
        gotoActivity(activity, cls, extra_key, true, 0);
    }

    /**
     * 自定义跳转并回调
     *
     * @param activity 如：{@link AppUtil#gotoActivity(Activity, Class)}
     * @param cls      跳转类
     */
    public static void gotoActivityForResult(Activity activity, Class<?> cls) {
        // Same as the overload above, with no extras and the stored launch mode from setFlag.
        gotoActivity(activity, cls, null, true, 0);
    }

    /**
     * 自定义跳转并回调
     *
     * @param activity  如：{@link AppUtil#gotoActivity(Activity, Class)}
     * @param cls       跳转类
     * @param extra_key 传递参数
     * @param flag      {@link AppUtil#setFlag(int)}
     */
    public static void gotoActivityForResult(Activity activity, Class<?> cls, HashMap<String, Object> extra_key, int flag) {
        // Here flag is handed to Intent.setFlags as raw flag bits; it is not mapped the way
        // setFlag maps its constants.
        gotoActivity(activity, cls, extra_key, true, flag);
    }

    /**
     * 自定义跳转并回调
     *
     * @param activity 如：{@link AppUtil#gotoActivity(Activity, Class)}
     * @param cls      跳转类
     * @param flag     {@link AppUtil#setFlag(int)}
     */
    public static void gotoActivityForResult(Activity activity, Class<?> cls, int flag) {
        // Raw Intent flag bits again, with no extras; a value of 0 falls back to the mode stored
        // by setFlag.
        gotoActivity(activity, cls, null, true, flag);
    }


    // startActivity

    /**
     * 自定义跳转,无参数
     *
     * @param activity 如：{@link AppUtil#gotoActivity(Activity, Class)}
     * @param cls      跳转类
     */
    public static void gotoActivity(Activity activity, Class<?> cls) {
        // Plain start with no extras and no result expected; flags come from setFlag's stored
        // mode, if any.
        gotoActivity(activity, cls, null, false, 0);
    }

    /**
     * 自定义跳转,带有参数
     *
     * @param activity  如：{@link AppUtil#gotoActivity(Activity, Class)}
     * @param cls       跳转类
     * @param extra_key 传递参数
     */
    public static void gotoActivity(Activity activity, Class<?> cls, HashMap<String, Object> extra_key) {
        // Extras from the map are copied by putExtra; entries of unsupported types are dropped.
        gotoActivity(activity, cls, extra_key, false, 0);
    }

    /**
     * 自定义跳转,无参数
     *
     * @param activity 如：{@link AppUtil#gotoActivity(Activity, Class)}
     * @param cls      跳转类
     * @param flag     {@link AppUtil#setFlag(int)}
     */
    public static void gotoActivity(Activity activity, Class<?> cls, int flag) {
        // As with the ForResult variant, a non-zero flag replaces the stored mode entirely rather
        // than adding to it.
        gotoActivity(activity, cls, null, false, flag);
    }

    /**
     * 自定义跳转,带有参数
     *
     * @param activity  如：{@link AppUtil#gotoActivity(Activity, Class)}
     * @param cls       跳转类
     * @param extra_key 传递参数
     * @param flag      {@link AppUtil#setFlag(int)}
     */
    public static void gotoActivity(Activity activity, Class<?> cls, HashMap<String, Object> extra_key, int flag) {
        // Combines a map of extras with raw Intent flag bits; nothing is returned to the caller.
        gotoActivity(activity, cls, extra_key, false, flag);
    }

    /**
     * 打开其他程序的Activity
     *
     * @param activity 上下文
     * @param uri      Uri
     */
    public static void gotoActivity(Activity activity, Uri uri) {
        // Starts an implicit VIEW intent, so the system picks whichever app handles the URI's
        // scheme. A null activity is skipped silently.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri mUri = uri;
        intent.setData(mUri);
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转
     *
     * @param activity
     * @param cls
     * @param extra_key
     * @param is        是否需要返回值
     * @param flag
     */
    private static void gotoActivity(Activity activity, Class<?> cls, HashMap<String, Object> extra_key,
                                     boolean is, int flag) {
        // All public navigation overloads end here.
        Intent intent = new Intent(activity, cls);
        // Adds the caller's simple class name before the map's extras, so a map entry under
        // "className" overwrites it.
        intent.putExtra("className", activity.getClass().getSimpleName());
        // A non-zero flag passed on the call wins. Otherwise the mode from setFlag is used; if
        // both are 0, the intent keeps its default flags. Example: after setFlag(FLAG_SINGLE_TOP),
        // gotoActivity(a, B) gets SINGLE_TOP, while gotoActivity(a, B, NEW_TASK) gets only
        // NEW_TASK.
        if (flag != 0) {
            intent.setFlags(flag);
        } else {
            if (AppUtil.flag != 0) {
                intent.setFlags(AppUtil.flag);
            }
        }
        putExtra(intent, extra_key);    // 添加参数
        if (is) {
            // Request code 1 is fixed for every result-returning navigation.
            activity.startActivityForResult(intent, 1);
        } else {
            activity.startActivity(intent);
        }
    }

    // The instanceof chain picks which Intent.putExtra overload is used, so the order matters.
    // String and the boxed primitives are tested before Serializable, which they also implement,
    // so they travel as typed extras. Parcelable comes before Serializable, so an object that is
    // both is sent as Parcelable. Types not listed, such as Double, fall into the Serializable
    // branch. Null values and objects matching no branch are skipped without error. A null map
    // adds nothing.
    public static void putExtra(Intent intent, HashMap<String, Object> extra_key) {
        if (extra_key != null) {
            for (Map.Entry<String, Object> entry : extra_key.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String) intent.putExtra(entry.getKey(), (String) value);
                else if (value instanceof Integer) intent.putExtra(entry.getKey(), (Integer) value);
                else if (value instanceof Boolean) intent.putExtra(entry.getKey(), (Boolean) value);
                else if (value instanceof Float) intent.putExtra(entry.getKey(), (Float) value);
                else if (value instanceof Long) intent.putExtra(entry.getKey(), (Long) value);
                else if (value instanceof Byte) intent.putExtra(entry.getKey(), (Byte) value);
                else if (value instanceof Character)
                    intent.putExtra(entry.getKey(), (Character) value);
                else if (value instanceof Short) intent.putExtra(entry.getKey(), (Short) value);
                else if (value instanceof Parcelable)
                    intent.putExtra(entry.getKey(), (Parcelable) value);
                else if (value instanceof Serializable)
                    intent.putExtra(entry.getKey(), (Serializable) value);
                else if (value instanceof CharSequence)
                    intent.putExtra(entry.getKey(), (CharSequence) value);
            }
        }
    }

    // These two strings serve as the SharedPreferences keys and as the keys of the map returned by
    // getAppLanguage.
    public static final String LANGUAGE = "com.miretix.util.language";
    public static final String COUNTRY = "com.miretix.util.country";

    // Reads the saved language and country from the default SharedPreferences. If no language was
    // saved, both values come from the device's default Locale instead. A saved language with no
    // saved country returns an empty country.
    public static HashMap<String, String> getAppLanguage(Context context) {
        HashMap<String, String> map = new HashMap<>();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String language = preferences.getString(LANGUAGE, "");
        String country = preferences.getString(COUNTRY, "");
        if (TextUtils.isEmpty(language)) {
            Locale locale = Locale.getDefault();
            language = locale.getLanguage();
            country = locale.getCountry();
        }
        map.put(LANGUAGE, language);
        map.put(COUNTRY, country);
        return map;
    }

    /**
     * 应用内就换语言
     *
     * @param context Context
     * @param locale  Locale
     */
    public static void changeAppLanguage(final Context context, Locale locale) {
        // Checked first because an Application context changes its resources but skips saving the
        // choice below.
        boolean application = context instanceof Application;
        final Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Changes the Configuration object held by these resources; updateConfiguration then
        // applies it to this Resources instance. Activities already showing keep their text until
        // they are recreated, for example with restartActivity.
        config.setLocale(locale);
        // 应用用户选择语言
        context.createConfigurationContext(config);
        resources.updateConfiguration(config, dm);
        // 保存设置语言的语言
        if (application) return;
        // Only non-Application contexts reach this point, so only they persist language and
        // country for getAppLanguage to return later.
        SharedPreferences.Editor putString = PreferenceManager.getDefaultSharedPreferences(context).edit();
        putString.putString(LANGUAGE, locale.getLanguage()).apply();
        putString.putString(COUNTRY, locale.getCountry()).apply();
        putString.apply();
    }

    /**
     * 获取应用名
     *
     * @param context 上下文
     * @return 应用名
     * @throws PackageManager.NameNotFoundException
     */
    @Deprecated
    public static String getAppName(Context context) throws PackageManager.NameNotFoundException {
        // Resolves the label through its resource id, so it works only when the manifest label is
        // a string resource. getAppName2 also handles a literal label.
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        int labelRes = packageInfo.applicationInfo.labelRes;
        return context.getResources().getString(labelRes);
    }

    /**
     * 获取应用名
     *
     * @param context 上下文
     * @return 应用名
     */
    public static String getAppName2(Context context) throws PackageManager.NameNotFoundException {
        // loadLabel resolves either a resource label or a literal one, falling back to the package
        // name when no label is set.
        PackageManager pkgManager = context.getPackageManager();
        ApplicationInfo appInfo = pkgManager.getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
        return appInfo.loadLabel(pkgManager).toString();
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so callers cannot tell a failure from a real
        // version code of 0.
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo pkgInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            versionCode = pkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        // Stays an empty string when the lookup fails.
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo pkgInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            versionName = pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取版本名称
     *
     * @return 当前包的版本名称
     */
    public static String getVersionName(Context context, String pkg_name) {
        // Works for any installed package name; an unknown name returns an empty string.
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo pkgInfo = manager.getPackageInfo(pkg_name, PackageManager.GET_PERMISSIONS);
            versionName = pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 声明第三方应用支持程启动识别
     * <intent-filter>
     * <action android:name="android.intent.action.MAIN"/>
     * <action android:name="android.intent.action.VIEW"/>
     * <category android:name="android.intent.category.DEFAULT"/>
     * <data android:scheme="http" android:host="@string/host"/>
     * </intent-filter>
     * <p>
     * 查找支持该action的类
     *
     * @param context 上下文
     * @param action  Intent action,ACTION_MAIN , ACTION_VIEW
     * @return 支持该action的类集合
     */
    public static List<String> findClass(Context context, String action) {
        Intent intent = new Intent(action);
        Uri data = Uri.parse("file://");
        intent.setDataAndType(data, "*/*");

        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities whose filter includes CATEGORY_DEFAULT, which
        // are the ones startActivity can reach implicitly.
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        List<String> pn_lst = new ArrayList<>();
        for (ResolveInfo resInfo : resInfos) {
            String pkg = resInfo.activityInfo.applicationInfo.packageName;
            // Each entry is a display string such as "pkg = ResolveInfo{...}", not a bare package
            // name or class name.
            pn_lst.add(String.format("%s = %s", pkg, resInfo));
        }
        return pn_lst;
    }


    /**
     * 获取应用列表
     *
     * @param context 上下文
     * @param isSys   如果为true则获取系统列表；如果为false,则获取非系统列表
     * @return 应用包名列表
     */
    public static List<String> getAppList(Context context, boolean isSys) {
        PackageManager pkManager = context.getPackageManager();
        // 获取已安装应用列表
        List<PackageInfo> packageInfos = pkManager
                .getInstalledPackages(PackageManager.GET_META_DATA);
        List<String> appList = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfos) {
            // 判断系统/非系统应用
            if ((ApplicationInfo.FLAG_SYSTEM & packageInfo.applicationInfo.flags) != 0) {
                if (isSys) {
                    // 添加系统应用
                    appList.add(packageInfo.packageName);
                }
            } else {
                if (!isSys) {
                    // 添加非系统应用
                    appList.add(packageInfo.packageName);
                }
            }
        }
        return appList;
    }

    /**
     * 检测是否安装对应app
     *
     * @param context    上下文
     * @param appPackage 包名
     */
    public static boolean isInstallApp(Context context, String appPackage) {
        // 获取已安装应用列表
        List<PackageInfo> packageInfos = context.getPackageManager()
                .getInstalledPackages(PackageManager.GET_META_DATA);
        // Linear scan over every installed package. TextUtils.equals accepts a null appPackage and
        // then returns false for each entry.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (TextUtils.equals(appPackage, packageInfos.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取栈顶的Activity
     *
     * @return 当前未暂停的Activity，获取失败返回null
     */
    public static Activity getActivity() {
        // Reads the framework's private activity table by reflection. Returns the first record
        // whose paused field is false, in the map's iteration order. Any reflection failure is
        // printed and yields null.
        Activity ret = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    ret = (Activity) activityField.get(activityRecord);
                    return ret;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 获取application对象
     */
    public static Application getApplication() {
        // The NullPointerException thrown inside the try is itself caught and printed, so every
        // failure path ends at the final throw. Callers therefore get either a non-null
        // Application or a NullPointerException, never null.
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Object app = activityThreadClass.getMethod("getApplication").invoke(activityThread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    /**
     * QQ临时聊天
     *
     * @param context 上下文
     * @param qq      qq号码
     */
    public static void useQQTemporaryChat(Context context, String qq) {
        // The number is concatenated into the URI's query string as given. This starts only if
        // some installed app handles that custom scheme.
        Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 使用浏览器浏览
     *
     * @param context
     * @param url     需浏览的网址
     */
    public static void useSelfBrowse(Context context, String url) {
        // Opens the URL in whatever app the system picks for it; the URL is parsed as is, so it
        // needs its own scheme such as https.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 使用系统相册打开相片
     *
     * @param act Activity
     */
    public static void useNativeGallery(Activity act) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 2 keeps this separate from the request code 1 used by the
        // gotoActivityForResult overloads.
        act.startActivityForResult(intent, 2);
    }

    /**
     * 调用系统拨号盘
     *
     * @param context
     * @param number
     */
    public static void useCallPhone(Context context, String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        context.startActivity(intent);
    }

    /**
     * 根据包名跳转到第三方应用指定的页面
     *
     * @param context 上下文
     * @param prot    :协议
     * @param host    : host
     * @param path    :path的参数
     * @param appId   对应app的包名
     */
    public static void gotoThirdApp(Context context, String prot, String host, String path, String appId) {
        gotoThirdApp(context, String.format("%s://%s/%s", prot, host, path), appId);
    }

    /**
     * 根据路径跳转到第三方应用指定的页面
     *
     * @param context 上下文
     * @param path    路径地址
     * @param appId   对应app的包名
     */
    public static void gotoThirdApp(Context context, String path, String appId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        // With a package set, only that app can handle the intent. A null or empty appId lets the
        // system choose among all matching apps.
        if (!TextUtils.isEmpty(appId)) {
            intent.setPackage(appId);
        }
        context.startActivity(intent);
    }

    /**
     * 外部功能调用打开文件，选择应用打开
     *
     * @param context  上下文
     * @param file     文件
     * @param fileDesc 文件描述,比如"application/pdf"
     */
    public static void choiceOtherAppOpen(Context context, File file, String fileDesc) {
        // 调用系统打开文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri fileUri;
        // The authority must match a FileProvider declared in the manifest with this exact suffix,
        // or getUriForFile cannot map the file.
        String aurhorities = context.getPackageName() + ".miretix_share_file_provider";
        // From API 24 on, a content URI with a temporary read grant is used instead of a raw file
        // URI. Below 24, Uri.fromFile is used.
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(context, aurhorities, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(file);
        }
        intent.setDataAndType(fileUri, fileDesc);
        // Wrapping in a chooser shows the app picker every time, even if the user has set a
        // default handler.
        context.startActivity(Intent.createChooser(intent, "选择打开文件的应用"));
    }

    /**
     * 外部功能调用打开文件，使用默认应用打开
     *
     * @param context  上下文
     * @param file     文件
     * @param fileDesc 文件描述,比如"application/pdf"
     */
    public static void useDefAppOpen(Context context, File file, String fileDesc) {
        // 调用系统打开文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The target's intent filter must declare both DEFAULT and BROWSABLE to match. No chooser
        // is used, so a default handler, if set, opens the file directly.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        String aurhorities = context.getPackageName() + ".miretix_share_file_provider";
        // Same URI choice as choiceOtherAppOpen: a content URI with a read grant from API 24, a
        // file URI below.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, aurhorities, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, fileDesc);
        context.startActivity(intent);
    }

    // ==================================== 系统剪切板 ====================================

    /**
     * 复制到剪切板
     *
     * @param context   上下文
     * @param copyValue 复制的文字内容
     */
    public static void copyClipboard(Context context, CharSequence copyValue) {
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipboardManager != null) {
            // The copied text is also used as the clip's label.
            mClipboardManager.setPrimaryClip(ClipData.newPlainText(copyValue, copyValue));
        }
    }

    /**
     * 从剪切板读取信息
     *
     * @param context context
     * @return 信息
     */
    public static String pasteClipboard(Context context) {
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipboardManager != null) {
            ClipData mClipData = mClipboardManager.getPrimaryClip();
            if (mClipData != null && mClipData.getItemCount() > 0) {
                // Only the first item is read; coerceToText turns a URI or intent item into text
                // as well.
                return mClipData.getItemAt(0).coerceToText(context).toString();
            }
        }
        // An empty string covers both a missing clipboard service and an empty clip.
        return "";
    }

    /**
     * 清除剪切板
     *
     * @param context 上下文
     */
    public static void clearClipboard(Context context) {
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipboardManager != null) {
            ClipData mClipData = mClipboardManager.getPrimaryClip();
            // Does nothing when the clipboard is already empty; otherwise the clip is replaced
            // with empty text rather than removed.
            if (mClipData != null && mClipData.getItemCount() > 0) {
                String str = "";
                mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, str));
            }
        }
    }

    /**
     * 版本控制，最新版本不提示框显示
     *
     * @param v 服务器字符串版本
     * @return true 最新
     */
    public static synchronized boolean verCtrlIsCheck(Context context, String v) {
        // Removes the dots and compares the versions as integers. For example, local "1.2.3"
        // becomes 123 and server "1.2.4" becomes 124; 123 > 124 is false, so the prompt should be
        // shown. Equal versions also return false.
        try {
            // 应用版本，数字版本
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String appV = info.versionName;
            // 判空
            if (appV == null || v == null) return true;
            // 进行转换
            appV = appV.replace(".", "");
            v = v.replace(".", "");
            // 转换数字
            int appVer = Integer.parseInt(appV);
            int webVer = Integer.parseInt(v);
            // 判断
            return appVer > webVer;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /***
     * 更改App 图标，通过启用/禁用清单中的 activity-alias 实现
     *
     * @param context 上下文
     * @param show    需启用的组件类名
     * @param hide    需禁用的组件类名
     */
    public static void updateAppInfo(Context context, String show, String hide) {
        // The class names are resolved inside the caller's own package. The component named by
        // hide is disabled before the one named by show is enabled.
        PackageManager pm = context.getPackageManager();
        // 隐藏
        ComponentName componentName = new ComponentName(context, hide);
        int state = pm.getComponentEnabledSetting(componentName);
        // Only writes when the state differs. A component in its default state is not ENABLED, so
        // it is switched on explicitly below.
        if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            // DONT_KILL_APP keeps the running process alive while the component state changes.
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
        // 显示
        componentName = new ComponentName(context, show);
        state = pm.getComponentEnabledSetting(componentName);
        if (state != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * 获取meta value
     *
     * @param context 上下文
     * @param name    name
     */
    public static String getMetaData(Context context, String name) {
        try {
            // 传入{@link PackageManager.GET_META_DATA}
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // The value comes from the application's meta-data bundle. An empty string is returned
            // only when the package lookup fails.
            return applicationInfo.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 如果应用在后台则会拉起应用存在的Activity
     *
     * @param context 上下文
     */
    public static void moveTaskToFront(Context context) {
        // Uses the caller's own package name.
        moveTaskToFront2(context, context.getPackageName());
    }

    /**
     * 如果应用在后台则会拉起应用存在的Activity
     *
     * @param context     上下文
     * @param packageName 包名称
     */
    public static void moveTaskToFront(Context context, String packageName) {
        moveTaskToFront2(context, packageName);
    }

    /**
     * 检测应用是否还在进程中
     *
     * @param context 上下文
     * @return true：程序在进程中，false:程序通过系统管理关闭无法找到
     */
    public static boolean isAppInProcess(Context context) {
        // Combines the two checks: a process named after the package exists, or the background
        // check reports true.
        String packageName = context.getPackageName();
        return isAppRunning2(context, packageName) || isAppInBackground2(context, packageName);
    }

    /**
     * 检测应用是否还在进程中
     *
     * @param context     上下文
     * @param packageName 包名称
     * @return true：程序在进程中，false:程序通过系统管理关闭无法找到
     */
    public static boolean isAppInProcess(Context context, String packageName) {
        return isAppRunning2(context, packageName) || isAppInBackground2(context, packageName);
    }

    /**
     * 检测app是否为运行状态
     *
     * @param context 上下文
     * @return true：正常运行，false无法找到
     */
    public static boolean isAppRunning(Context context) {
        // Matches only a process named exactly after the package.
        return isAppRunning2(context, context.getPackageName());
    }

    /**
     * 检测app是否为运行状态
     *
     * @param context     上下文
     * @param packageName 包名称
     * @return true：正常运行，false无法找到
     */
    public static boolean isAppRunning(Context context, String packageName) {
        return isAppRunning2(context, packageName);
    }

    /**
     * 检测app是否为后台运行状态
     *
     * @param context 上下文
     * @return true：不在前台，false：在前台
     */
    public static boolean isAppInBackground(Context context) {
        // Compares against the caller's own package name.
        return isAppInBackground2(context, context.getPackageName());
    }

    /**
     * 检测app是否为后台运行状态
     *
     * @param context     上下文
     * @param packageName 包名称
     * @return true：不在前台，false：在前台
     */
    public static boolean isAppInBackground(Context context, String packageName) {
        return isAppInBackground2(context, packageName);
    }

    /***
     * 将指定包名的已存在任务移到前台
     * @param context
     * @param packageName
     */
    private static void moveTaskToFront2(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From API 23, only tasks owned by the caller are listed, through getAppTasks. Older
        // versions scan up to 100 running tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (ActivityManager.AppTask task : manager.getAppTasks()) {
                if (task.getTaskInfo().baseActivity != null &&
                        task.getTaskInfo().baseActivity.getPackageName().equals(packageName)) {
                    // Every matching task is moved, so when several match, the last one moved ends
                    // up in front.
                    task.moveToFront();
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task.baseActivity != null && task.baseActivity.getPackageName().equals(packageName)) {
                    // MOVE_TASK_WITH_HOME places the home screen directly behind the task, so Back
                    // leaves to the launcher.
                    manager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                }
            }
        }
    }

    // Returns true if any running process is named exactly after the package. Processes whose
    // names add a suffix do not count.
    private static boolean isAppRunning2(Context context, String packageName) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)) return true;
        }
        return false;
    }

    private static boolean isAppInBackground2(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(packageName)) {
                    // Any importance other than IMPORTANCE_FOREGROUND counts as background.
                    return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        } else {
            // Before API 21, the check is whether the top task's base activity belongs to the
            // package.
            ComponentName cn = am.getRunningTasks(1).get(0).baseActivity;
            return cn == null || !cn.getPackageName().equals(packageName);
        }
        // Reached when no process matches, so a package with no running process also reports true.
        return true;
    }
}
