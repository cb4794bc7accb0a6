/*
 * Replaces the chat extension's location button with a permission gate followed by a two-option
 * popup: send a picked location, or join realtime location sharing. onClick checks the location
 * and phone permissions. If they are missing, it shows an explanation dialog and, on confirmation,
 * the system prompt; a grant opens the popup, while a denial offers the app's settings page.
 * Sending a location launches SearchAddressActivity through the extension, so the result arrives
 * in onActivityResult; if that launch throws, a fallback opens the SDK's own map picker. Realtime
 * sharing joins through the 2D or 3D location manager, chosen by a boolean resource. startLocation
 * runs a single-shot AMap fix whose client lives in locationClient until stopLocationClient
 * releases it.
 */
package com.lc.fxmedia.im.ui.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SearchAddressActivity;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.fragment.FxConversationFragment;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.SnackBarUtil;
import com.lc.fxmedia.utils.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.location.AMapLocationActivity;
import io.rong.imkit.plugin.location.AMapLocationActivity2D;
import io.rong.imkit.plugin.location.AMapRealTimeActivity;
import io.rong.imkit.plugin.location.AMapRealTimeActivity2D;
import io.rong.imkit.plugin.location.LocationManager;
import io.rong.imkit.plugin.location.LocationManager2D;
import io.rong.imkit.utilities.OptionsPopupDialog;

public class MyCombineLocationPlugin extends CombineLocationPlugin {

    private static final String TAG = "ChatLocation";
    /**
     * Request code for the SearchAddressActivity launch; onActivityResult forwards it unchanged to
     * the base class along with the result.
     */
    private static final int REQUEST_PICK_LOCATION = 117;
    /**
     * Holds at most one live AMap client: startLocation stops any previous client before creating
     * a new one, and stopLocationClient nulls the field after a fix, a failure or a startup error.
     */
    private AMapLocationClient locationClient;
    /**
     * Fragment that launched the address picker; it is set just before the launch and cleared both
     * when the launch throws and in onActivityResult.
     */
    private Fragment locationFragment;

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // All listed permissions must be granted. If any one is missing, an explanation dialog is
        // shown before the system prompt.
        if (!PermissionUtils.isGranted(locationPermissions())) {
            // Only the confirm button leads to the system permission request; cancelling just
            // closes the dialog and does nothing else.
            MyStyleDialog styleDialog = new MyStyleDialog((Activity) extension.getContext(), "申请获取位置权限的使用说明", "“方信”正在向您获取“位置权限”同意后，你可以在「聊天」中发送或共享位置给你的朋友，还可以完整使用其他与位置相关的功能。", "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    // The cast requires the extension to be hosted in FxConversationActivity; any
                    // other host makes it throw ClassCastException.
                    FxConversationActivity activity = (FxConversationActivity) extension.getContext();
                    // The explanatory snackbar stays visible while the system prompt is up; the
                    // grant path and both buttons of the denial dialog dismiss it.
                    SnackBarUtil.show(activity, activity.findViewById(android.R.id.content), "定位权限使用说明", "用于获取当前位置发送给好友");
                    // The request is asynchronous: the dialog is dismissed right after it starts,
                    // and the outcome arrives later in onGranted or onDenied.
                    PermissionUtils.permission(locationPermissions())
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    SnackBarUtil.dismiss();
                                    showLocationOptions(currentFragment, extension);
                                }

                                @Override
                                public void onDenied() {
                                    new MyStyleDialog((Activity) extension.getContext(), "位置权限未开启", "您拒绝了授权位置权限，将无法使用相关功能，请开启权限", "取消", "去设置") {
                                        @Override
                                        protected void onCancel() {
                                            SnackBarUtil.dismiss();
                                            dismiss();
                                        }

                                        @Override
                                        protected void OnConfirm() {
                                            SnackBarUtil.dismiss();
                                            Intent mIntent = new Intent();
                                            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // A "package" URI carrying this app's package name
                                            // selects which app's details page the settings screen
                                            // opens.
                                            Uri mUri = Uri.fromParts("package", extension.getContext().getPackageName(), null);
                                            mIntent.setData(mUri);
                                            extension.getContext().startActivity(mIntent);
                                            dismiss();
                                        }
                                    }.show();
                                }
                            })
                            .request();
                    dismiss();
                }
            };
            styleDialog.show();
        } else {
            // With every permission already granted, both dialogs are skipped and the popup opens
            // at once.
            showLocationOptions(currentFragment, extension);
        }
    }

    /**
     * Used for both the check and the request in onClick; from Android 8 on it holds four distinct
     * permissions, while below that READ_PHONE_STATE appears twice.
     */
    private static String[] locationPermissions() {
        // Below Android 8 READ_PHONE_NUMBERS does not exist, and READ_PHONE_STATE covers the phone
        // numbers.
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE};
    }

    /**
     * Popup index 0 sends a single picked location and index 1 starts realtime sharing; any other
     * index does nothing.
     */
    private void showLocationOptions(Fragment fragment, RongExtension extension) {
        OptionsPopupDialog.newInstance(fragment.getActivity(), new String[]{"发送位置", "共享实时位置"})
                .setOptionsPopupDialogListener(which -> {
                    if (which == 0) {
                        try {
                            Activity activity = fragment.getActivity();
                            // A missing or finishing activity cannot host the picker, so only a
                            // toast is shown and nothing is launched.
                            if (activity == null || activity.isFinishing()) {
                                ToastUtils.showShort("当前页面不可用，请稍后重试");
                                return;
                            }
                            // Stored before the launch so it marks the pending pick; the catch
                            // block below clears it again if the launch fails.
                            locationFragment = fragment;
                            Intent intent = new Intent(activity, SearchAddressActivity.class);
                            intent.putExtra("chat_location", true);
                            intent.putExtra("address", "");
                            // Passing this plugin to startActivityForPluginResult routes the
                            // picker's result back to this plugin's onActivityResult.
                            extension.startActivityForPluginResult(intent, REQUEST_PICK_LOCATION, this);
                        } catch (Exception e) {
                            // A failed launch still offers a location: the SDK picker opens after
                            // the phone-permission step, and a failure toast is shown as well.
                            locationFragment = null;
                            Log.e(TAG, "Unable to open location picker", e);
                            requestRongLocationPermission(fragment, extension);
                            ToastUtils.showShort("打开定位页面失败，请稍后重试");
                        }
                    } else if (which == 1) {
                        startRealtimeLocation(fragment, extension);
                    }
                }).show();
    }

    /**
     * Both the granted and denied callbacks, as well as an exception from the request itself, end
     * in openRongLocationFallback, so the permissions only affect what the SDK picker can read,
     * not whether it opens.
     */
    private void requestRongLocationPermission(Fragment fragment, RongExtension extension) {
        if (PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)) {
            openRongLocationFallback(fragment, extension);
            return;
        }
        try {
            PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            openRongLocationFallback(fragment, extension);
                        }

                        @Override
                        public void onDenied() {
                            openRongLocationFallback(fragment, extension);
                        }
                    })
                    .request();
        } catch (Exception e) {
            Log.e(TAG, "Unable to request telephony permission for Rong location", e);
            openRongLocationFallback(fragment, extension);
        }
    }

    /**
     * Opens the SDK location picker with request code 1. It returns true only when the launch call
     * completes without throwing, and false for a missing or finishing activity or an exception.
     */
    private boolean openRongLocationFallback(Fragment fragment, RongExtension extension) {
        try {
            Activity activity = fragment.getActivity();
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            boolean is2D = false;
            try {
                // A missing or unreadable rc_location_2D resource leaves is2D false, which selects
                // the 3D activity.
                is2D = extension.getContext().getResources()
                        .getBoolean(R.bool.rc_location_2D);
            } catch (Exception ignored) {
            }
            Intent fallbackIntent = new Intent(activity,
                    is2D ? AMapLocationActivity2D.class : AMapLocationActivity.class);
            extension.startActivityForPluginResult(fallbackIntent, 1, this);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Unable to open Rong location fallback", e);
            return false;
        }
    }

    /**
     * Joins the sharing session first and opens the realtime page only when the join reports
     * success; an exception while joining shows a toast and stops.
     */
    private void startRealtimeLocation(Fragment fragment, RongExtension extension) {
        boolean is2D = false;
        try {
            is2D = extension.getContext().getResources()
                    .getBoolean(R.bool.rc_location_2D);
        } catch (Exception ignored) {
        }

        int status;
        try {
            if (is2D) {
                status = LocationManager2D.getInstance().joinLocationSharing();
            } else {
                status = LocationManager.getInstance().joinLocationSharing();
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to join realtime location sharing", e);
            ToastUtils.showShort("共享实时位置失败，请稍后重试");
            return;
        }

        // The activity is fetched after joining, so a detached fragment returns silently even
        // though the join call has already run.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Join status codes handled here: 0 opens the realtime page, 1 shows a network-error
        // toast, and 2 shows a participant-limit toast; any other value does nothing.
        if (status == 0) {
            Intent realTimeLocationIntent = new Intent(activity,
                    is2D ? AMapRealTimeActivity2D.class : AMapRealTimeActivity.class);
            try {
                activity.startActivity(realTimeLocationIntent);
            } catch (Exception e) {
                Log.e(TAG, "Unable to open realtime location page", e);
                ToastUtils.showShort("打开共享位置页面失败，请稍后重试");
            }
        } else if (status == 1) {
            ToastUtils.showShort("网络异常，请稍后重试");
        } else if (status == 2) {
            ToastUtils.showShort("共享位置人数已达上限");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; locationFragment is then cleared whatever the
        // request code, ending any pending pick.
        super.onActivityResult(requestCode, resultCode, data);
        locationFragment = null;
    }

    private void startLocation(Fragment currentFragment, RongExtension extension) {
        // Only FxConversationFragment can take the fix, through onLocationResult; any other
        // fragment gets a toast instead.
        if (!(currentFragment instanceof FxConversationFragment)) {
            ToastUtils.showShort("当前会话不支持发送定位");
            return;
        }
        // Releases any earlier client so two location requests never run at once or leak a client.
        stopLocationClient();
        try {
            locationClient = new AMapLocationClient(extension.getContext().getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Single-shot, high-accuracy mode with address lookup and a 10000 ms HTTP timeout; one
            // callback is expected, after which the client is released.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            option.setHttpTimeOut(10000L);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(location -> {
                // An error code of 0 means success; a null location or a nonzero code is logged,
                // shown as a toast on the UI thread, and releases the client.
                if (location == null || location.getErrorCode() != 0) {
                    Log.e(TAG, "Location failed: " + (location == null ? "null" : location.getErrorCode() + ", " + location.getErrorInfo()));
                    FxConversationActivity activity = (FxConversationActivity) currentFragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> ToastUtils.showShort("获取当前位置失败，请检查定位服务"));
                    }
                    stopLocationClient();
                    return;
                }

                String address = location.getAddress();
                if (TextUtils.isEmpty(address)) {
                    // With no formatted address, the province, city and district strings are
                    // joined with no separator between them.
                    address = location.getProvince() + location.getCity() + location.getDistrict();
                }
                Log.i(TAG, "Location success: lat=" + location.getLatitude() + ", lng=" + location.getLongitude() + ", address=" + address);
                FxConversationActivity activity = (FxConversationActivity) currentFragment.getActivity();
                if (activity != null) {
                    String finalAddress = address;
                    // The result is posted with runOnUiThread, and the address is copied into a
                    // final local so the lambda can capture it.
                    activity.runOnUiThread(() -> ((FxConversationFragment) currentFragment).onLocationResult(location.getLatitude(), location.getLongitude(), finalAddress, null));
                }
                stopLocationClient();
            });
            locationClient.startLocation();
        } catch (Exception e) {
            Log.e(TAG, "Unable to start location client", e);
            ToastUtils.showShort("定位服务启动失败，请稍后重试");
            stopLocationClient();
        }
    }

    /**
     * Stops and destroys the client, then nulls the field; calling it again, or with no client,
     * does nothing.
     */
    private void stopLocationClient() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
