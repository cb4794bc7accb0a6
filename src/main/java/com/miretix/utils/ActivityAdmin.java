/*
 * Keeps one process-wide list of live activities in creation order, so the last entry counts as
 * the top of the stack. Once init has registered lifecycle callbacks, each created activity is
 * added and each destroyed one removed. The other methods read the top entry, search by exact
 * class, or call finish and drop entries. All of them share the one static synchronized list
 * through the singleton.
 */
package com.miretix.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity堆栈管理
 */
public class ActivityAdmin {

    private static final String TAG = "ActivityAdmin";
    private ActivityAdmin() {
    }

    /**
     * The JVM builds the instance once, when getInstance first touches this holder class.
     */
    static final private class InstanceHolder {
        static final ActivityAdmin instance = new ActivityAdmin();
    }

    public static ActivityAdmin getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Single calls on the synchronized list are atomic, but a size-then-get pair is not, which is
     * why the top-entry reads lock the list.
     */
    private static final List<Activity> activityList = Collections.synchronizedList(new LinkedList<Activity>());

    /**
     * 绑定到Applicaion 生命周期
     */
    public void init(Application application) {
        // Call init once per application, because every call registers another callback and each
        // activity would then be added once per registration.
        application.registerActivityLifecycleCallbacks(new ActivityGlobalLifecycle() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                pushActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                popActivity(activity);
            }
        });
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 从堆栈移除指定Activity
     */
    public void popActivity(Activity activity) {
        // Removal matches by equals, so an activity that is not in the list leaves it unchanged.
        if(activityList.isEmpty()){
            return;
        }
        activityList.remove(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        if (activityList.isEmpty()) {
            return null;
        }
        // Entries are appended on creation, so if A, B and C were created in that order, this
        // returns C.
        return activityList.get(activityList.size() - 1);
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishCurrentActivity() {
        if (activityList.isEmpty()) {
            return;
        }
        finishActivity(currentActivity());
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activityList.isEmpty()) {
            return;
        }
        if (activity != null) {
            // The entry is dropped before finish, so the list stops showing it at once, and the
            // later destroy callback finds nothing to remove.
            activityList.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        if (activityList.isEmpty()) {
            return;
        }
        // 遍历副本，finishActivity会从列表中移除元素
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 查找指定类名的Activity
     */
    public Activity findActivity(Class<? extends Activity> classInfo) {
        Activity target = null;
        // The search runs from the oldest entry, so the first match is the earliest created
        // instance.
        for (Activity activity : activityList) {
            if (activity.getClass().equals(classInfo)) {
                target = activity;
                break;
            }
        }
        return target;
    }

    /**
     * 结束classInfo以上的所有Activity
     * 获取退回到的指定的Activity，找不到时返回null
     */
    public Activity goBackActivity(Class<? extends  Activity> classInfo) {
        Activity activity = null;
        // Walks down from the top. With A, B, C and target A, C and B get finish but stay listed
        // until their destroy callbacks, and A is returned. If nothing matches, every entry is
        // finished and null is returned.
        for (int i = activityList.size() - 1; i >= 0 ; i--) {
            activity = activityList.get(i);
            if (activity.getClass().equals(classInfo)) {
                return activity;
            } else {
                activity.finish();
            }
        }
        return null;
    }

    /**
     * 获取栈顶Activity（堆栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        synchronized (activityList) {
            int size = activityList.size() - 1;
            if (size < 0) {
                return null;
            }
            return activityList.get(size);
        }
    }

    /**
     * @return 获取栈顶的活动名
     */
    public String getTopActivityName() {
        Activity topActivity;
        // The class name is read outside the lock, once the entry has been taken.
        synchronized (activityList) {
            int size = activityList.size() - 1;
            if (size < 0) {
                return null;
            }
            topActivity = activityList.get(size);
        }
        return topActivity.getClass().getName();
    }



    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // Clearing empties the list at once, so the destroy callbacks that follow remove nothing.
        activityList.clear();
    }

    /**
     * 退出应用程序
     */
    public void appExit() {
        // Any exception from finishing is logged and not rethrown.
        try {
            finishAllActivity();
        } catch (Exception e) {
            Log.i(TAG, "appExit: " + e.getMessage());
        }
    }

}
