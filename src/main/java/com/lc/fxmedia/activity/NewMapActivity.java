/*
 * Opens a driving route page from the device's current position to a destination passed in the
 * launch intent. On creation it requests any location, phone and storage permissions not yet
 * granted and registers a callback with the shared location module. On the first fix the callback
 * saves the position to app preferences, opens the route page and unregisters itself. A denied
 * permission leads to a dialog that can open the system settings for this app. The navigation
 * callbacks only log or do nothing.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.location.LocationModular;
import com.lc.fxmedia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed as the INaviInfoCallback when the route page opens, so route and navigation events come
 * back to this activity.
 */
public class NewMapActivity extends BaseActivity implements View.OnClickListener, INaviInfoCallback {

    private TextView title, right;

    /**
     * Checked together at startup, and any that are not yet granted are requested in a single
     * call.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WAKE_LOCK
    };
    /**
     * Matched in onRequestPermissionsResult, so results from other requests are ignored there.
     */
    private final int PERMISSON_REQUESTCODE = 0;

    /**
     * 判断是否需要检测权限
     */
    private boolean isNeedCheck = true;

    /**
     * Acts on the first location fix and then removes itself, so one registration opens the route
     * page once.
     */
    private LocationModular.OnLocateionChangeCallBack onLocateionChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocationChange(AMapLocation aMapLocation) {
            // Stores the fix as strings in app preferences, where other code can read the last
            // known place.
            BaseApplication.basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
            BaseApplication.basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
            BaseApplication.basePreferences.saveAddress(aMapLocation.getAddress());
            BaseApplication.basePreferences.saveCity(aMapLocation.getCity());

            NaviLatLng naviLatLng = new NaviLatLng();
            naviLatLng.setLatitude(aMapLocation.getLatitude());
            naviLatLng.setLongitude(aMapLocation.getLongitude());

            Log.e("onLocationChange: ", "aMapLocation.getLatitude()" + aMapLocation.getLatitude());
            Log.e("onLocationChange: ", "aMapLocation.getLongitude()" + aMapLocation.getLongitude());

            Poi start = new Poi("", new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), "");
            // The destination latitude comes from the "start" extra and the longitude from the
            // "end" extra. Either one defaults to 0 when missing.
            Poi end = new Poi("", new LatLng(getIntent().getDoubleExtra("start", 0), getIntent().getDoubleExtra("end", 0)), "");
            // Asks for a driving route with no waypoint (null), and this activity receives the
            // navigation callbacks.
            AmapNaviPage.getInstance().showRouteActivity(context, new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), NewMapActivity.this);
            // Unregisters inside the callback so later fixes do not open the route page again.
            BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
        }

        @Override
        public void onLocationError(AMapLocation aMapLocation) {
            // On error only a toast is shown. The callback stays registered, so a later successful
            // fix still opens the route.
            ToastUtils.showShort(aMapLocation.getErrorInfo());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);
        setTitleName("导航");
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }

        // Registered right after the permission request is sent, without waiting for the answer.
        BaseApplication.locationModular.addOnLocateionChangeCallBack(onLocateionChangeCallBack);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Maps the route type to a label: 0 gives driving (驾车), 1 gives walking (步行), and any other
     * value, such as 2 or -1, gives riding (骑行).
     */
    public void setRight(int lootType) {
        right.setText(lootType == 0 ? "驾车" : lootType == 1 ? "步行" : "骑行");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the callback in case no fix arrived, so the shared location module stops calling
        // into this finished activity.
        BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
        super.onDestroy();
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Requests only the subset returned below. When that list is empty, no system prompt appears.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is included when it is not granted, or when the system reports that a
            // rationale should be shown.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty result array returns true, so an interrupted request shows no dialog.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // Any denied permission shows the dialog and clears isNeedCheck. That flag is read only in
        // onCreate.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(paramArrayOfInt)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            }
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // The dialog cannot be cancelled, so the user must choose. "允许" opens the app settings and
        // "拒绝" just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("要允许开启此设备的定位信息吗？");
        builder.setMessage("00");

        builder.setNegativeButton("拒绝",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton("允许",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        try {
            // If building the URI throws, the stack trace is printed and the intent is still
            // started without data.
            intent.setData(Uri.parse("package:" + getAppApplication().getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }


    /**
     * This callback and the ones below only log fixed text or have empty bodies, so route results
     * and arrival are not acted on here.
     */
    @Override
    public void onInitNaviFailure() {
        Log.e("onInitNaviFailure: ", "导航初始化失败时的回调函数");
    }

    @Override
    public void onGetNavigationText(String s) {
        Log.e("onGetNavigationText: ", "导航播报信息回调函数。");
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {
        Log.e("onStartNavi: ", "启动导航后的回调函数。");
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        Log.e("onCaeSuccess: ", "算路成功回调。");
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        Log.e("onCaeFailure: ", "路径规划失败后的回调函数。");
    }

    @Override
    public void onStopSpeaking() {

    }
}
