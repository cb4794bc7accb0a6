/*
 * Runs a runtime permission request inside a short-lived activity and reports a
 * permission-to-granted map to a callback. launch stores the callback and permission list in
 * static fields and starts the activity. onCreate reads those fields, calls back at once if
 * everything is already granted, and otherwise reduces the missing permissions to one per group,
 * expands each group to the permissions the manifest declares, overlays an explanatory card and
 * asks the system. onRequestPermissionsResult turns the answer into a map, opens app settings if
 * calling was refused, then calls back and finishes. Because the state is static, a second launch
 * before the first finishes replaces the callback and list the first would report to.
 */
package com.miretix.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityResultUtil extends AppCompatActivity {
    /**
     * Heading and body text for the explanatory card; permissionTips fills both as a side effect,
     * so they are only meaningful after it has run.
     */
    private String title;
    private String content;

    /**
     * Media permission names as plain strings, matched by value in the switch statements and only
     * requested when Build.VERSION.SDK_INT is 33 or higher.
     */
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";


    /**
     * Shared with the activity instance that launch starts; onCreate and
     * onRequestPermissionsResult read these rather than the intent extra.
     */
    private static ActivityResultCallback mCallback;
    private static String[] permissions;


    /**
     * Must be called before the activity is created, since onCreate reads the static fields it
     * sets here; the callback is replaced on every call.
     */
    public static void launch(Context context, ActivityResultCallback<Map<String, Boolean>> callback, String... permissions) {
        Intent intent = new Intent(context, ActivityResultUtil.class);
        intent.putExtra("permissions", permissions);
        mCallback = callback;
        ActivityResultUtil.permissions = permissions;
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before any view is added so the activity shows no title bar behind the overlay
        // card.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (permissions != null) {
            // isAllow is true only when every requested permission is already granted; an empty
            // list also counts as granted and yields an empty map in the else branch.
            if (!isAllow(permissions)) {
                // Returns the expanded, manifest-declared permissions still to ask for, and also
                // sets title and content, which must happen before the card texts are set below.
                String[] filterPermission = permissionTips(this, permissions);
                for (String s : filterPermission) {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, s);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Nothing left after manifest filtering, for example when none of the expanded
                    // permissions is declared or the names matched no case, so an empty map is
                    // reported without asking.
                    if (filterPermission.length == 0) {
                        if (mCallback != null) {
                            mCallback.onActivityResult(new HashMap<String, Boolean>());
                            finish();
                        }
                        return;
                    }
                    // The card is shown while the system dialog is up; request code 1 is not
                    // checked when the result arrives.
                    TextView[] layout = createPermissionLayout();
                    layout[0].setText(title);
                    layout[1].setText(content);
                    requestPermissions(filterPermission, 1);
                }
            } else {
                // Every permission is reported as true here without showing any UI.
                if (mCallback != null) {
                    Map<String, Boolean> map = new HashMap<>();
                    for (String s : permissions) {
                        map.put(s, true);
                    }
                    mCallback.onActivityResult(map);
                    finish();
                }
            }
        }

    }

    private TextView[] createPermissionLayout() {
        TextView[] textViews = new TextView[2];
        // The card is added straight onto the window's decor view, a FrameLayout, so no content
        // view is needed; the high elevation keeps it drawn above the decor's other children.
        final FrameLayout contentView = (FrameLayout) getWindow().getDecorView();
        contentView.setElevation(1000f);
        // White background with 8dp rounded corners and a 2-pixel light grey border.
        GradientDrawable drawable = getDrawable(Color.WHITE, getDimension(8), 2, Color.parseColor("#dddddd"));
        final LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackground(drawable);
        linearLayout.setPadding(getDimension(15), getDimension(15), getDimension(15), getDimension(15));
        FrameLayout.LayoutParams layoutParams;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView titleTv = new TextView(this);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTypeface(null, Typeface.BOLD);
        titleTv.setTextSize(18);
        TextView contentTv = new TextView(this);
        contentTv.setPadding(0, getDimension(8), 0, 0);
        contentTv.setTextColor(Color.parseColor("#333333"));
        linearLayout.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(contentTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int margin = getDimension(20);
        // Width is the screen width minus 20dp on each side; for example a 1080px screen at
        // density 3 gives a margin of 60px and a card 960px wide, placed at the top since no
        // gravity is set.
        layoutParams = new FrameLayout.LayoutParams(displayMetrics.widthPixels - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        contentView.addView(linearLayout, layoutParams);
        // Index 0 is the heading view and index 1 the body view, as onCreate expects.
        textViews[0] = titleTv;
        textViews[1] = contentTv;
        return textViews;
    }

    private GradientDrawable getDrawable(int color, float radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // A zero width skips the border entirely; the width is in pixels, not dp.
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    private int getDimension(float value) {
        // Converts dp to whole pixels, rounding to nearest; 15dp at density 2.75 is 41.25px and
        // becomes 41.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Map<String, Boolean> map = new HashMap<>();
        // Entries are paired by index, so the map holds exactly the permissions the system
        // returned; if grantResults is empty the map is empty and the callback still runs.
        for (int i = 0; i < grantResults.length; i++) {
            map.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        //拨打电话权限被拒绝时跳转到应用设置页
        Boolean callPhoneGranted = map.get(Manifest.permission.CALL_PHONE);
        // Only an explicit denial triggers this; a missing CALL_PHONE entry gives null and is
        // skipped.
        if (callPhoneGranted != null && !callPhoneGranted) {
            // Opens this app's details page in system settings so the user can grant the dial
            // permission by hand; the toast asks for exactly that.
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
            startActivity(intent);
            Toast.makeText(this, "请授予拨打手机权限", Toast.LENGTH_LONG).show();
        }

        //回调
        if (mCallback != null) {
            // Finishing only after the callback keeps the settings page, if opened above, on top
            // once this activity closes.
            mCallback.onActivityResult(map);
            finish();
        }

    }


    /**
     * Builds the card text and the final request list from the groups filterPermission returns,
     * one switch case per group. Each group adds a title segment, a numbered description and all
     * of its member permissions to cam, which is then cut down to the permissions the manifest
     * requests, keeping cam's order.
     */
    private String[] permissionTips(Context context, String... permissions) {
        StringBuilder content = new StringBuilder();
        StringBuilder title = new StringBuilder();
        ArrayList<String> permissionList = filterPermission(permissions);
        // Numbering only appears with two or more groups; a single group gets its description
        // alone.
        if (permissionList.size() > 1) {
            content.append("1.");
        }
        ArrayList<String> cam = new ArrayList<>();
        // For groups [READ_PHONE_STATE, CAMERA] the title becomes the phone-state and camera names
        // joined by the list separator, and the content becomes "1.<phone text>\n2.<camera text>".
        for (int i = 0; i < permissionList.size(); i++) {
            if (i != 0) {
                content.append("\n").append(i + 1).append(".");
                title.append("、");
            }
            switch (permissionList.get(i)) {
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.RECEIVE_MMS:
                case Manifest.permission_group.SMS:
                    cam.add(Manifest.permission.SEND_SMS);
                    cam.add(Manifest.permission.RECEIVE_SMS);
                    cam.add(Manifest.permission.READ_SMS);
                    cam.add(Manifest.permission.RECEIVE_WAP_PUSH);
                    cam.add(Manifest.permission.RECEIVE_MMS);
                    title.append("短信服务");
                    content.append("允许app发送、读取短信验证码等相关操作");
                    break;
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission_group.CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                    cam.add(Manifest.permission.READ_CONTACTS);
                    cam.add(Manifest.permission.WRITE_CONTACTS);
                    cam.add(Manifest.permission.GET_ACCOUNTS);
                    title.append("通讯录");
                    content.append("方便您使用本app时取用您的联系人信息");
                    break;
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                case Manifest.permission_group.CALENDAR:
                    cam.add(Manifest.permission.READ_CALENDAR);
                    cam.add(Manifest.permission.WRITE_CALENDAR);
                    title.append("日历");
                    content.append("添加或修改系统中的日历活动");
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission_group.LOCATION:
                    cam.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    cam.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    title.append("位置信息");
                    content.append("根据您位置提供更契合您需求的服务和页面展示");
                    break;
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.WRITE_CALL_LOG:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                case Manifest.permission.ADD_VOICEMAIL:
                case Manifest.permission_group.PHONE:
                    cam.add(Manifest.permission.READ_PHONE_STATE);
                    cam.add(Manifest.permission.READ_CALL_LOG);
                    cam.add(Manifest.permission.WRITE_CALL_LOG);
                    cam.add(Manifest.permission.ADD_VOICEMAIL);
                    cam.add(Manifest.permission.USE_SIP);
                    cam.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
                    title.append("手机状态");
                    content.append("读取设备通话状态和识别码，识别设备ID、运营商网络，进行手机认证，保证账号安全等主要功能");
                    break;
                case Manifest.permission.CALL_PHONE:
                    cam.add(Manifest.permission.CALL_PHONE);
                    title.append("手机拨号");
                    content.append("允许app调用系统拨号");
                    break;
                case Manifest.permission.CAMERA:
                case Manifest.permission_group.CAMERA:
                    cam.add(Manifest.permission.CAMERA);
                    title.append("相机");
                    content.append("为您提供拍摄上传图片,如上传头像,视频等功能");
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission_group.STORAGE:
                case READ_MEDIA_IMAGES:
                case READ_MEDIA_AUDIO:
                case READ_MEDIA_VIDEO:
                    title.append("存储空间");
                    content.append("允许app读取存储空间的图片、文件、剪贴板等内容");

                    // Storage expands to the three media permissions on API 33 and above, and to
                    // external storage read and write below it.
                    if (Build.VERSION.SDK_INT >= 33) {
                        cam.add(READ_MEDIA_AUDIO);
                        cam.add(READ_MEDIA_IMAGES);
                        cam.add(READ_MEDIA_VIDEO);
                    } else {
                        cam.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        cam.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    cam.add(Manifest.permission.RECORD_AUDIO);
                    title.append("麦克风");
                    content.append("为您提供相对应的语音服务功能");
                    break;
            }
        }
        ArrayList<String> resultPermissions = new ArrayList<>();
        // Only permissions declared in the manifest survive; a group whose members are all
        // undeclared still appears in the card text but adds nothing to the returned array.
        List<String> permissionConfig = Arrays.asList(getManifestPermission(context));
        for (String s : cam) {
            if (permissionConfig.contains(s)) {
                resultPermissions.add(s);
            }
        }
        // The joined group names are inserted into a fixed sentence asking the user to allow
        // access to those permissions.
        this.title = String.format("允许app访问%s权限", title);
        this.content = content.toString();
        return resultPermissions.toArray(new String[0]);
    }

    /**
     * Returns false at the first permission not granted; an empty argument list returns true.
     */
    private boolean isAllow(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the permission names the app's manifest requests; null is returned when the package
     * cannot be found.
     */
    private String[] getManifestPermission(Context context) {
        try {
            PackageInfo packageinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageinfo != null) {
                return packageinfo.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps only permissions not yet granted and collapses each into one representative per group,
     * in order of first appearance with no duplicates. For example [READ_CONTACTS, WRITE_CONTACTS,
     * CAMERA], none granted, becomes [READ_CONTACTS, CAMERA]. Names that match no case are
     * dropped, so they never reach the request.
     */
    private ArrayList<String> filterPermission(String... permissions) {
        ArrayList<String> filterList = new ArrayList<>();
        for (String permission : permissions) {
            //是否允许
            if (!isAllow(permission)) {
                // The representative chosen here must be one of the case labels in permissionTips,
                // which is what maps it back to its whole group.
                switch (permission) {
                    case Manifest.permission.PROCESS_OUTGOING_CALLS:
                    case Manifest.permission_group.PHONE:
                    case Manifest.permission.WRITE_CALL_LOG:
                    case Manifest.permission.READ_CALL_LOG:
                    case Manifest.permission.READ_PHONE_STATE:
                    case Manifest.permission.USE_SIP:
                    case Manifest.permission.ADD_VOICEMAIL:
                        if (!filterList.contains(Manifest.permission.READ_PHONE_STATE)) {
                            filterList.add(Manifest.permission.READ_PHONE_STATE);
                        }
                        break;
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                    case Manifest.permission_group.LOCATION:
                        if (!filterList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            filterList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                        }
                        break;
                    case Manifest.permission.WRITE_CALENDAR:
                    case Manifest.permission.READ_CALENDAR:
                    case Manifest.permission_group.CALENDAR:
                        if (!filterList.contains(Manifest.permission.READ_CALENDAR)) {
                            filterList.add(Manifest.permission.READ_CALENDAR);
                        }
                        break;
                    case Manifest.permission.WRITE_CONTACTS:
                    case Manifest.permission.READ_CONTACTS:
                    case Manifest.permission_group.CONTACTS:
                    case Manifest.permission.GET_ACCOUNTS:
                        if (!filterList.contains(Manifest.permission.READ_CONTACTS)) {
                            filterList.add(Manifest.permission.READ_CONTACTS);
                        }
                        break;
                    case Manifest.permission_group.CAMERA:
                    case Manifest.permission.CAMERA:
                        if (!filterList.contains(Manifest.permission.CAMERA)) {
                            filterList.add(Manifest.permission.CAMERA);
                        }
                        break;
                    case Manifest.permission.READ_SMS:
                    case Manifest.permission.SEND_SMS:
                    case Manifest.permission.RECEIVE_SMS:
                    case Manifest.permission.RECEIVE_MMS:
                    case Manifest.permission.RECEIVE_WAP_PUSH:
                    case Manifest.permission_group.SMS:
                        if (!filterList.contains(Manifest.permission.SEND_SMS)) {
                            filterList.add(Manifest.permission.SEND_SMS);
                        }
                        break;
                    case Manifest.permission.CALL_PHONE:
                        if (!filterList.contains(Manifest.permission.CALL_PHONE)) {
                            filterList.add(Manifest.permission.CALL_PHONE);
                        }
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        if (!filterList.contains(Manifest.permission.RECORD_AUDIO)) {
                            filterList.add(Manifest.permission.RECORD_AUDIO);
                        }
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    case Manifest.permission_group.STORAGE:
                    case READ_MEDIA_AUDIO:
                    case READ_MEDIA_IMAGES:
                    case READ_MEDIA_VIDEO:
                        // On API 33 and above the whole storage group is represented by
                        // READ_MEDIA_AUDIO; permissionTips then expands it to all three media
                        // permissions.
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (!filterList.contains(READ_MEDIA_AUDIO)) {
                                filterList.add(READ_MEDIA_AUDIO);
                            }
                        } else {
                            if (!filterList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                filterList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                        }
                        break;
                }

            }
        }
        return filterList;
    }

    /**
     * Receives the result once per launch; in this class TYPE is the permission-name-to-granted
     * map.
     */
    public interface ActivityResultCallback<TYPE> {
        void onActivityResult(TYPE result);
    }
}
