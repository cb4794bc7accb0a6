/*
 * Sends and registers broadcasts whose action is either a given string or a class's fully
 * qualified name, so a sender that names a class reaches the receiver registered by an instance of
 * that exact runtime class. The registration methods record each receiver in a static map keyed by
 * the registering Context. unRegisterReceiver looks the receiver up there, so it must be called
 * with the same Context that registered it.
 */
package com.miretix.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import java.util.HashMap;

public class BroadcastUtil {
    /**
     * Holds one receiver per Context. Registering again under the same Context replaces the stored
     * entry, so unRegisterReceiver finds only the latest receiver, and each Context stays
     * referenced until its entry is removed.
     */
    private static final HashMap<Context, BroadcastReceiver> receiverMap = new HashMap();


    /**
     * 发送广播requestCode
     *
     * @param context
     * @param clazz
     */
    public static void sendBroadcastOfClass(Context context, Class<?> clazz) {
        Intent mIntent = new Intent();
        mIntent.setAction(clazz.getName());
        context.sendBroadcast(mIntent);
    }

    /**
     * 发送广播requestCode 携带数据
     *
     * @param context
     * @param clazz
     * @param hashMap
     */
    public static void sendBroadcastOfClass(Context context, Class<?> clazz, HashMap<String, Object> hashMap) {
        Intent mIntent = new Intent();
        mIntent.setAction(clazz.getName());
        AppUtil.putExtra(mIntent, hashMap);
        context.sendBroadcast(mIntent);
    }

    /**
     * 发送广播
     *
     * @param context
     * @param action
     */
    public static void sendBroadcast(Context context, String action) {
        Intent mIntent = new Intent();
        mIntent.setAction(action);
        context.sendBroadcast(mIntent);
    }

    /**
     * 发送广播携带数据
     *
     * @param context
     * @param hashMap
     */
    public static void sendBroadcast(Context context, HashMap<String, Object> hashMap) {
        Intent mIntent = new Intent();
        // The "action" entry sets the intent action. The map is passed on unchanged, so that entry
        // also reaches AppUtil.putExtra with the rest. Without it the intent carries no action.
        Object action = hashMap.get("action");
        if (action != null) {
            mIntent.setAction(String.valueOf(action));
        }
        AppUtil.putExtra(mIntent, hashMap);
        context.sendBroadcast(mIntent);
    }

    /**
     * 注册广播
     *
     * @param object
     * @param mReceiver
     */
    public static void registerReceiverOfClass(Object object, BroadcastReceiver mReceiver) {
        IntentFilter mFilter = new IntentFilter();
        // getClass() gives the runtime type, so an instance of a subclass only matches
        // sendBroadcastOfClass called with that subclass.
        mFilter.addAction(object.getClass().getName());
        if (object instanceof Fragment) {
            // A fragment registers through its Context, which also becomes the map key, so
            // unregistering needs that Context rather than the fragment. A detached fragment with
            // a null Context registers nothing, and so does any object that is neither a Fragment
            // nor an Activity.
            Context context = ((Fragment) object).getContext();
            if (context != null) {
                context.registerReceiver(mReceiver, mFilter);
                receiverMap.put(context, mReceiver);
            }
        } else if (object instanceof Activity) {
            Activity activity = (Activity) object;
            activity.registerReceiver(mReceiver, mFilter);
            receiverMap.put(activity, mReceiver);
        }
    }

    /**
     * 注册广播
     *
     * @param activity
     * @param action
     * @param mReceiver
     */
    public static void registerReceiver(Context activity, String action, BroadcastReceiver mReceiver) {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(action);
        activity.registerReceiver(mReceiver, mFilter);
        receiverMap.put(activity, mReceiver);
    }

    /**
     * 注销广播
     *
     * @param activity
     */
    public static void unRegisterReceiver(Context activity) {
        BroadcastReceiver mReceiver = receiverMap.get(activity);
        if (mReceiver != null) {
            activity.unregisterReceiver(mReceiver);
            receiverMap.remove(activity);
        }
    }
}
