/*
 * Entry screen for the nearby-people feature. It obtains location and phone-state permissions,
 * takes one location fix with the AMap client, stores the fix in the app preferences and reports
 * the coordinates to the server. When permissions are missing, an explanation dialog comes before
 * the system prompt. A refusal leads to a second dialog that can open the app's system settings,
 * and cancelling either dialog closes the screen. The title bar's right icon and the two buttons
 * only navigate to other IM screens through IMController.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.SetCoordinateDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.zcx.helper.http.AsyCallBack;

//附近的人
public class UserNearbyActivity extends BaseActivity {

    @BindView(R.id.tv_greet)
    TextView tv_greet;
    /**
     * Created in onLocation. Each call assigns a fresh client and option.
     */
    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_nearby);
        ButterKnife.bind(this);
        setTitleName(getString(R.string.user_nearby));
        setRightImage(R.mipmap.collage_more);
        // Locating starts at once only if all four permissions are already granted. Otherwise an
        // explanation dialog comes before the system prompt. Below Android 8 READ_PHONE_NUMBERS does
        // not exist, and READ_PHONE_STATE covers the phone numbers.
        if (PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION","android.permission.READ_PHONE_STATE",Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? "android.permission.READ_PHONE_NUMBERS" : "android.permission.READ_PHONE_STATE")) {
            Log.e("onLocationChanged111","111");
            onLocation();
        } else {
            Log.e("onLocationChanged111","222");
            onLocationPermission();
        }
    }



    /**
     * Requests a single high-accuracy fix with address lookup, and mock locations are accepted.
     * The listener stops the client on every result, whether it failed or not.
     */
    private void onLocation() {

        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setMockEnable(true);
        aMapLocationClient = new AMapLocationClient(context);
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Log.e("onLocationChanged111",aMapLocation.getErrorCode()+"/"+aMapLocation.getErrorInfo());
                // A non-zero error code means there is no usable fix, so nothing is saved and no
                // coordinates are sent.
                if (aMapLocation.getErrorCode() != 0) {
                    aMapLocationClient.stopLocation();
                    return;
                }
                // Latitude and longitude are stored as strings together with the region names.
                // Later reads therefore return the last successful fix.
                BaseApplication.basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
                BaseApplication.basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
                BaseApplication.basePreferences.saveCountry(aMapLocation.getCountry());
                BaseApplication.basePreferences.saveProvince(aMapLocation.getProvince());
                BaseApplication.basePreferences.saveCity(aMapLocation.getCity());
                BaseApplication.basePreferences.saveDistrict(aMapLocation.getDistrict());
                Log.e("onLocationChanged111","aMapLocation.getProvince()"+aMapLocation.getProvince()+"aMapLocation.getCity()"+aMapLocation.getCity()+"aMapLocation.getCountry()"+aMapLocation.getCountry()+"aMapLocation.getStreet()"+aMapLocation.getStreet()+"aMapLocation.getAddress()"+aMapLocation.getAddress());
                Log.e("onLocationChanged111",aMapLocation.getLatitude()+""+aMapLocation.getLongitude());
                aMapLocationClient.stopLocation();
                SetCoordinateDao setCoordinateDao=new SetCoordinateDao(new AsyCallBack<BaseEntity>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseEntity baseEntity) throws Exception {

                    }
                });
                // The request reads the coordinates back from preferences, so it sends the strings
                // just saved. Its result is ignored.
                setCoordinateDao.lat=BaseApplication.basePreferences.readLat();
                setCoordinateDao.lng=BaseApplication.basePreferences.readLng();
                setCoordinateDao.execute(false);
            }
        });
        aMapLocationClient.setLocationOption(mLocationOption);
        aMapLocationClient.startLocation();
    }

    /**
     * Shows the explanation dialog. Confirming requests the same four permissions checked in
     * onCreate and closes the dialog right away, while the system prompt answers through the
     * callback.
     */
    private void onLocationPermission() {
        new MyStyleDialog(this,"设备信息与定位权限使用说明","“方信”正在向您获取“定位权限”，“设备信息权限”同意后，将允许APP读取设备信息，获取当前位置信息，主要用于帮助您查看附近的人，定位当前城市，等功能。","取消","确认") {
            @Override
            protected void onCancel() {
                dismiss();
                finish();
            }

            @Override
            protected void OnConfirm() {
                PermissionUtils.permission("android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION","android.permission.READ_PHONE_STATE",Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? "android.permission.READ_PHONE_NUMBERS" : "android.permission.READ_PHONE_STATE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // Granting everything starts the same one-shot fix as the direct
                                // path in onCreate.
                                onLocation();
                            }

                            @Override
                            public void onDenied() {
                                // Any refusal leads here. This dialog either closes the screen or
                                // opens this app's details page in system settings.
                                new MyStyleDialog(UserNearbyActivity.this,"定位权限未开启","您拒绝了授权定位权限，设备信息权限，请开启相关权限","取消","去设置") {
                                    @Override
                                    protected void onCancel() {
                                        dismiss();
                                        finish();
                                    }

                                    @Override
                                    protected void OnConfirm() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        // Going to settings closes only the dialog, and the
                                        // activity stays open underneath.
                                        dismiss();
                                    }
                                }.show();
                            }
                        }).request();
                dismiss();
            }
        }.show();
    }


    @Override
    public void onRightItemClick(View v) {
        IMController.goUserNearbySetting(this);
    }

    /**
     * Both buttons only navigate, and no location data is passed along.
     */
    @OnClick({R.id.tv_check_nearby, R.id.tv_greet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_nearby:
                IMController.goUserNearbyList(this);
                break;
            case R.id.tv_greet:
                IMController.goUserNearbyGreetList(this);
                break;
        }
    }
}
