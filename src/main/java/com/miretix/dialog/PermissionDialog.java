/*
 * Shows an explanation dialog before asking for Android runtime permissions, or skips it when
 * everything is already granted. permissionTips first checks the requested permissions, and if all
 * are granted it reports success at once with no dialog. Otherwise filterPermission reduces the
 * ungranted ones to one representative per permission group. The switch then turns each
 * representative into a numbered description, a title label and the full group of permissions to
 * request, and that group is trimmed to what PermissionUtil.getManifestPermission lists. Accepting
 * launches the request through ActivityResultUtil and reports onAllow or onReject, while declining
 * reports onReject with every input marked false.
 */
package com.miretix.dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.miretix.utils.ActivityResultUtil;
import com.miretix.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionDialog extends SystemDialog<String> {

    ////兼容大于Android13
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";

    /**
     * Callback for the final outcome: every call site in this class passes -1 to onAllow and -2 to
     * onReject. onReject is a no-op by default, so a caller that implements only onAllow hears
     * nothing on denial.
     */
    public interface OnDialogListener {
        void onAllow(int requestCode, Map<String, Boolean> result);

        default void onReject(int requestCode, Map<String, Boolean> result) {
        }
    }

    /**
     * All work happens inside the constructor, so the instance is discarded and the result reaches
     * the caller only through onDialogListener.
     */
    public static void create(Context context, OnDialogListener onDialogListener, String... permissions) {
        new PermissionDialog(context, onDialogListener, permissions);
    }

    private PermissionDialog(Context context, OnDialogListener onDialogListener, String... permissions) {
        super(context);
        // Runs the whole check-and-show flow during construction, once the superclass constructor
        // has returned.
        permissionTips(context, onDialogListener, permissions);
    }

    void permissionTips(Context context, OnDialogListener onDialogListener, String... permissions) {
        // Shortcut: when every requested permission is granted, onAllow gets a map of all inputs
        // to true and no dialog is shown. An empty permissions array also lands here, because
        // isAllow returns true for it, so onAllow gets an empty map.
        if (isAllow(context, permissions)) {
            Map<String, Boolean> result = new HashMap<>();
            for (String permission : permissions) {
                result.put(permission, true);
            }
            onDialogListener.onAllow(-1, result);
            return;
        }
        StringBuilder content = new StringBuilder("");
        StringBuilder group = new StringBuilder("");
        // Holds only ungranted permissions, one per group; for example CAMERA, READ_CONTACTS and
        // WRITE_CONTACTS, none granted, become [READ_CONTACTS, CAMERA].
        ArrayList<String> filter = filterPermission(permissions);
        // Numbering appears only with two or more entries. A single item gets no "1." prefix,
        // while each later item gets a newline, its 1-based index and a separator in the title
        // label, so the example above yields "1.…\n2.…".
        if (filter.size() > 1) {
            content.append("1.");
        }
        // Collects every permission to request, which can be more than the caller passed, because
        // one representative expands to its whole group.
        ArrayList<String> permissionList = new ArrayList<>();
        for (int i = 0; i < filter.size(); i++) {
            if (i != 0) {
                content.append("\n").append(i + 1).append(".");
                group.append("、");
            }
            // Each case appends one title label and one description line. filterPermission yields
            // one representative per group, so each group is described once.
            switch (filter.get(i)) {
                //短信
                case Manifest.permission_group.SMS:
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.RECEIVE_MMS:
                    permissionList.add(Manifest.permission.SEND_SMS);
                    permissionList.add(Manifest.permission.RECEIVE_SMS);
                    permissionList.add(Manifest.permission.READ_SMS);
                    permissionList.add(Manifest.permission.RECEIVE_WAP_PUSH);
                    permissionList.add(Manifest.permission.RECEIVE_MMS);
                    group.append("短信服务");
                    content.append("允许app发送、读取短信验证码等相关操作");
                    break;
                //电话状态
                case Manifest.permission_group.PHONE:
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                case Manifest.permission.ADD_VOICEMAIL:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                    permissionList.add(Manifest.permission.READ_PHONE_STATE);
                    permissionList.add(Manifest.permission.READ_CALL_LOG);
                    permissionList.add(Manifest.permission.WRITE_CALL_LOG);
                    permissionList.add(Manifest.permission.ADD_VOICEMAIL);
                    permissionList.add(Manifest.permission.USE_SIP);
                    permissionList.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
                    group.append("手机状态");
                    content.append("读取设备通话状态和识别码，识别设备ID、运营商网络，进行手机认证，保证账号安全等主要功能");
                    break;
                case Manifest.permission_group.CALENDAR:
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    permissionList.add(Manifest.permission.READ_CALENDAR);
                    permissionList.add(Manifest.permission.WRITE_CALENDAR);
                    group.append("日历");
                    content.append("添加或修改系统中的日历活动");
                    break;
                case Manifest.permission_group.LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    group.append("位置信息");
                    content.append("根据您位置提供更契合您需求的服务和页面展示");
                    break;
                case Manifest.permission_group.CONTACTS:
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                    permissionList.add(Manifest.permission.READ_CONTACTS);
                    permissionList.add(Manifest.permission.WRITE_CONTACTS);
                    permissionList.add(Manifest.permission.GET_ACCOUNTS);
                    group.append("通讯录");
                    content.append("方便您使用本app时取用您的联系人信息");
                    break;
                case Manifest.permission_group.CAMERA:
                case Manifest.permission.CAMERA:
                    permissionList.add(Manifest.permission.CAMERA);
                    group.append("相机");
                    content.append("为您提供拍摄上传图片,如上传头像,视频等功能");
                    break;
                case Manifest.permission_group.STORAGE:
                case READ_MEDIA_IMAGES:
                case READ_MEDIA_AUDIO:
                case READ_MEDIA_VIDEO:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    group.append("存储空间");
                    content.append("允许app读取存储空间的图片、文件、剪贴板等内容");
                    // On API 33 and above the three media permissions replace the external storage
                    // pair. filterPermission picks READ_MEDIA_AUDIO as the representative there,
                    // and that value lands in this case.
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissionList.add(READ_MEDIA_AUDIO);
                        permissionList.add(READ_MEDIA_IMAGES);
                        permissionList.add(READ_MEDIA_VIDEO);
                    } else {
                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    break;
                case Manifest.permission.CALL_PHONE:
                    permissionList.add(Manifest.permission.CALL_PHONE);
                    group.append("手机拨号");
                    content.append("允许app调用系统拨号");
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    permissionList.add(Manifest.permission.RECORD_AUDIO);
                    group.append("麦克风");
                    content.append("为您提供相对应的语音服务功能");
                    break;
            }
        }
        ArrayList<String> newList = new ArrayList<>();
        // Drops any group member not in the list from PermissionUtil.getManifestPermission, so a
        // wide expansion such as the phone group only asks for what that list contains.
        List<String> manifestList = Arrays.asList(PermissionUtil.getManifestPermission(context));
        for (String permission : permissionList) {
            if (manifestList.contains(permission)) {
                newList.add(permission);
            }
        }
        // permissionList is captured by the click lambda below, so it is refilled in place rather
        // than reassigned; Java requires captured locals to be effectively final.
        permissionList.clear();
        permissionList.addAll(newList);
        setPositiveBtn("允许", Color.parseColor("#3e64e4"), 14);
        setNegativeBtn("拒绝", Color.parseColor("#ff0000"), 14);
        // group is formatted through its toString, so the title carries the joined labels.
        setTitle(String.format("允许app访问%s权限", group), Color.BLACK, 18);
        setContent(content.toString(), null, Color.parseColor("#333333"), 14);
        create(new SystemDialog.OnDialogListener() {
            @Override
            public void onPositiveClick(int which, ArrayList<Integer> posList) {
                cancel();
                // Taken at click time from the filtered list. The same array is also used for the
                // final recheck in the result callback.
                String[] newArr = permissionList.toArray(new String[0]);
                ActivityResultUtil.launch(context, result -> {
                    // The outcome rechecks the live grant state of every requested permission. One
                    // denial sends onReject. If nothing survived the manifest filter, newArr is
                    // empty and onReject is sent as well.
                    if (newArr.length > 0 && isAllow(context, newArr)) {
                        onDialogListener.onAllow(-1, result);
                    } else {
                        onDialogListener.onReject(-2, result);
                    }
                }, newArr);
            }

            @Override
            public void onNegativeClick(int which, ArrayList<Integer> posList) {
                cancel();
                Map<String, Boolean> map = new HashMap<>();
                // Decline reports every original input, not the expanded group, each mapped to
                // false.
                for (String permission : permissions) {
                    map.put(permission, false);
                }
                onDialogListener.onReject(-2, map);
            }
        }).show();
    }

    /**
     * Turns the caller's list into ungranted group representatives. Granted inputs are skipped,
     * and the contains checks let each group add at most one entry. Order follows the first input
     * seen from each group. Inputs that match no case are dropped and are never described or
     * requested. The grant check uses the inherited context field, not a parameter.
     */
    private ArrayList<String> filterPermission(String... permissions) {
        ArrayList<String> filter = new ArrayList<>();
        for (String permission : permissions) {
            if (!isAllow(context, permission)) {
                switch (permission) {
                    case Manifest.permission_group.CONTACTS:
                    case Manifest.permission.WRITE_CONTACTS:
                    case Manifest.permission.READ_CONTACTS:
                    case Manifest.permission.GET_ACCOUNTS:
                        if (!filter.contains(Manifest.permission.READ_CONTACTS)) {
                            filter.add(Manifest.permission.READ_CONTACTS);
                        }
                        break;
                    case Manifest.permission_group.LOCATION:
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        if (!filter.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            filter.add(Manifest.permission.ACCESS_FINE_LOCATION);
                        }
                        break;
                    case Manifest.permission_group.CALENDAR:
                    case Manifest.permission.READ_CALENDAR:
                    case Manifest.permission.WRITE_CALENDAR:
                        if (!filter.contains(Manifest.permission.READ_CALENDAR)) {
                            filter.add(Manifest.permission.READ_CALENDAR);
                        }
                        break;
                    case Manifest.permission_group.SMS:
                    case Manifest.permission.SEND_SMS:
                    case Manifest.permission.RECEIVE_SMS:
                    case Manifest.permission.READ_SMS:
                    case Manifest.permission.RECEIVE_WAP_PUSH:
                    case Manifest.permission.RECEIVE_MMS:
                        if (!filter.contains(Manifest.permission.SEND_SMS)) {
                            filter.add(Manifest.permission.SEND_SMS);
                        }
                        break;
                    case Manifest.permission_group.CAMERA:
                    case Manifest.permission.CAMERA:
                        if (!filter.contains(Manifest.permission.CAMERA)) {
                            filter.add(Manifest.permission.CAMERA);
                        }
                        break;
                    case Manifest.permission_group.STORAGE:
                    case READ_MEDIA_IMAGES:
                    case READ_MEDIA_AUDIO:
                    case READ_MEDIA_VIDEO:
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        // The representative depends on API level, so that the storage case in
                        // permissionTips picks the matching permission set.
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (!filter.contains(READ_MEDIA_AUDIO)) {
                                filter.add(READ_MEDIA_AUDIO);
                            }
                        } else {
                            if (!filter.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                filter.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                        }
                        break;
                    case Manifest.permission_group.PHONE:
                    case Manifest.permission.READ_PHONE_STATE:
                    case Manifest.permission.READ_CALL_LOG:
                    case Manifest.permission.WRITE_CALL_LOG:
                    case Manifest.permission.ADD_VOICEMAIL:
                    case Manifest.permission.USE_SIP:
                    case Manifest.permission.PROCESS_OUTGOING_CALLS:
                        if (!filter.contains(Manifest.permission.READ_PHONE_STATE)) {
                            filter.add(Manifest.permission.READ_PHONE_STATE);
                        }
                        break;
                    case Manifest.permission.CALL_PHONE:
                        if (!filter.contains(Manifest.permission.CALL_PHONE)) {
                            filter.add(Manifest.permission.CALL_PHONE);
                        }
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        if (!filter.contains(Manifest.permission.RECORD_AUDIO)) {
                            filter.add(Manifest.permission.RECORD_AUDIO);
                        }
                        break;
                }
            }
        }
        return filter;
    }

    /**
     * Returns false at the first permission that is not granted and true otherwise, including for
     * an empty array. It serves both the up-front shortcut and the per-permission checks in
     * filterPermission.
     */
    boolean isAllow(Context context, String... permissions) {
        boolean isAllow = true;
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                isAllow = false;
                break;
            }
        }
        return isAllow;
    }
}
