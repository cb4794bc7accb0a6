/*
 * Static helpers for Android runtime permissions, with no shared state. isAllow checks that all
 * given permissions are granted; formatPermission widens each permission to its whole group;
 * getManifestPermission reads the permissions the app requests, which requestPermission filters to
 * the ungranted ones and asks for in one dialog. ignoreBatteryOptimization opens the system prompt
 * to exempt the app, and the listener types carry granted and rejected lists back to callers.
 */
package com.miretix.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;

public class PermissionUtil {

    /**
     * 读取音频文件
     */
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    /**
     * 读取图片文件
     */
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    /**
     * 读取视频文件
     */
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";

    /**
     * Stops at the first permission not granted; with no arguments the loop is skipped and it
     * returns true.
     */
    public static boolean isAllow(Context context, String... permission) {
        for (String perm : permission)
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    /**
     * Null or empty entries are skipped and permissions with no case, including the three media
     * constants above, are dropped. Example: READ_CALENDAR gives READ_CALENDAR and WRITE_CALENDAR.
     * Inputs in the same group, such as SEND_SMS and READ_SMS, each add the whole group, so the
     * list holds repeats before CollectionUtil.clearListRepeatElement.
     */
    public static String[] formatPermission(String... permission) {
        ArrayList<String> perms = new ArrayList<>();
        for (String perm : permission) {
            if (TextUtils.isEmpty(perm)) continue;
            switch (perm) {
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.RECEIVE_MMS:
                    perms.add(Manifest.permission.SEND_SMS);
                    perms.add(Manifest.permission.RECEIVE_SMS);
                    perms.add(Manifest.permission.READ_SMS);
                    perms.add(Manifest.permission.RECEIVE_WAP_PUSH);
                    perms.add(Manifest.permission.RECEIVE_MMS);
                    break;
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    perms.add(Manifest.permission.READ_CALENDAR);
                    perms.add(Manifest.permission.WRITE_CALENDAR);
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                // Voicemail permission given as a literal string rather than a Manifest constant.
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case Manifest.permission.USE_SIP:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                    perms.add(Manifest.permission.READ_PHONE_STATE);
                    perms.add(Manifest.permission.READ_CALL_LOG);
                    perms.add(Manifest.permission.WRITE_CALL_LOG);
                    perms.add("com.android.voicemail.permission.ADD_VOICEMAIL");
                    perms.add(Manifest.permission.USE_SIP);
                    perms.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
                    break;
                case Manifest.permission.CALL_PHONE:
                    perms.add(Manifest.permission.CALL_PHONE);
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                    perms.add(Manifest.permission.READ_CONTACTS);
                    perms.add(Manifest.permission.WRITE_CONTACTS);
                    perms.add(Manifest.permission.GET_ACCOUNTS);
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    perms.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    break;
                case Manifest.permission.CAMERA:
                    perms.add(Manifest.permission.CAMERA);
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    perms.add(Manifest.permission.RECORD_AUDIO);
                    break;
            }
        }
        return CollectionUtil.clearListRepeatElement(perms).toArray(new String[0]);
    }

    /**
     * Acts only on API 23+, only when the app is not already exempt, and only if some activity
     * resolves the request.
     */
    @SuppressLint("BatteryLife")
    public static void ignoreBatteryOptimization(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
            if (!hasIgnored) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                if (intent.resolveActivity(activity.getPackageManager()) != null) activity.startActivity(intent);
            }
        }
    }

    /**
     * Returns null when package lookup fails and can also be null when the app requests no
     * permissions.
     */
    public static String[] getManifestPermission(Context context) {
        String[] permissions = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo != null) permissions = packageInfo.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return permissions;
    }

    public static void requestPermission(Activity activity) {
        String[] permissions = getManifestPermission(activity);
        if (permissions == null) return;
        // Ungranted permissions are joined with commas, index deciding whether a separator is
        // needed, then split back into an array.
        StringBuilder permission = new StringBuilder();
        int index = 0;
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                if (index == 0) {
                    permission.append(perm);
                } else {
                    permission.append(",").append(perm);
                }
                index++;
            }
        }
        // Nothing is requested when all are granted; otherwise results arrive in the activity's
        // onRequestPermissionsResult with request code 0.
        if (!TextUtils.isEmpty(permission))
            ActivityCompat.requestPermissions(activity, permission.toString().split(","), 0);
    }

    /**
     * onAllow receives the granted permissions and onReject the refused ones.
     */
    public interface OnResultListener {
        void onAllow(ArrayList<String> permission);

        void onReject(ArrayList<String> permission);
    }

    /**
     * Leaves onAllow and onReject empty so subclasses for special permissions implement only
     * isAllow and onResult.
     */
    public static abstract class OnSpecialListener implements OnResultListener {
        @Override
        public void onAllow(ArrayList<String> permission) {
        }

        @Override
        public void onReject(ArrayList<String> permission) {
        }

        /**
         * @return 特殊权限是否允许
         */
        public abstract boolean isAllow();

        /**
         * 特殊权限回调
         */
        public abstract void onResult();
    }
}
