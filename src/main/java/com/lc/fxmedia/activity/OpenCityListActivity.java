/*
 * Shows a four-column grid of open cities loaded from the server under a header with the device's
 * current city, and hands the user's choice to the static callback before finishing. The list
 * request runs when the layout is ready, on each pull-to-refresh, after every location result and
 * when the permission prompt is cancelled. Locating goes through an explanation dialog, then a
 * runtime permission request, then an AMap fix whose address parts are saved to preferences. Each
 * list response checks the saved city against the returned city names, and isOpen and
 * chooseCityPosition keep the match that a tap on the header uses.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.OpenCityAdapter;
import com.lc.fxmedia.conn.OpenCityListPost;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.OpenCityItem;
import com.lc.fxmedia.entity.OpenCityResult;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

/**
 * A city is chosen in one of three ways: a tap on a grid item, a tap on the header when the
 * located city is open, or the 全国 title action.
 */
public class OpenCityListActivity extends BaseActivity {

    /**
    *    定位相关
    */
    private AMapLocationClient aMapLocationClient;

    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;

    /**
     * This is static so StartActivity can set it before the screen exists. Every selection path
     * calls it without a null check, so the screen must be opened through StartActivity. It is
     * cleared in onDestroy on a real finish; a screen recreated after a rotation still needs it.
     */
    public static CityCallBack callBack;

    @BindView(R.id.city_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.city_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private View headerView, emptyView;

    LinearLayout locationLayout;
    private TextView locationCityTv;

    private TextView emptyTv;

    private AffirmDialog affirmDialog;
    /**
     * Set to true by the first list response that has an item whose name is contained in the saved
     * city. A header tap reads it to decide between returning that item and showing the not-open
     * dialog.
     */
    private boolean isOpen = false;
    /**
     * Index into the adapter's data for the matched city. It stays -1 until a match is found, and
     * it is only read when isOpen is true.
     */
    private int chooseCityPosition = -1;
    private OpenCityAdapter cityAdapter;

    /**
     * Markers searched for in the header text. While the text contains either one, a tap on the
     * header starts locating again instead of picking a city. "定位失败" and "定位失败,请授权定位权限" both
     * contain CITY_ERROR.
     */
    private static final String CITY = "定位中";
    private static final String CITY_ERROR = "失败";

    public interface CityCallBack{
        void onOpenCity(OpenCityItem openCityItem);
    }

    /**
     * Loads the open-city list. onSuccess replaces the adapter data and looks for the saved city,
     * and onEnd closes the refresh indicators and shows the empty view.
     */
    private OpenCityListPost cityListPost = new OpenCityListPost(new AsyCallBack<OpenCityResult>() {
        @Override
        public void onSuccess(String toast, int type, OpenCityResult openCityResult) throws Exception {
            if (openCityResult.code == 0){
                cityAdapter.setNewData(openCityResult.result);
                for (int i = 0; i < openCityResult.result.size(); i++) {
                    // The match is by containment, not equality. For example, a saved city of
                    // "杭州市" matches an item named "杭州". The loop breaks on the first hit, so when
                    // two names match, the earlier index wins.
                    if (BaseApplication.basePreferences.readCity().contains(openCityResult.result.get(i).city_name)){
                        isOpen = true;
                        chooseCityPosition = i;
                        break;
                    }
                }

            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are closed because this one request serves both the first load and
            // pull-to-refresh.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            // An empty result shows emptyView as a footer, so the location header stays visible
            // above it.
            if (cityAdapter.getData().size() == 0){
                cityAdapter.setNewData(null);
                cityAdapter.setFooterView(emptyView);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound and the first request starts in onAsyLayoutInit, not here.
        setContentViewAsy(R.layout.activity_open_city_layout);

    }


    /**
     * 定位
     */
    private void onLocation() {
        // The options ask for continuous high-accuracy fixes every 800 ms, but the listener stops
        // the client after its first callback. In practice only one result is handled for each
        // call.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The listener reads country, province, city and district, and these come from the address
        // lookup that this option turns on.
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI，默认为强制刷新。每次定位主动刷新WIFI模块会提升WIFI定位精度，但相应的会多消耗电量。
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(800);

        // A new client is created on every call, so each retry from the header builds another one.
        aMapLocationClient = new AMapLocationClient(context);
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only a fix without error is saved to preferences. readCity drives both the header
                // text and the open-city match in the list callback; a failed fix shows 定位失败, so a
                // tap on the header locates again.
                if (aMapLocation.getErrorCode() == 0) {
                    BaseApplication.basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
                    BaseApplication.basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
                    BaseApplication.basePreferences.saveCountry(aMapLocation.getCountry());
                    BaseApplication.basePreferences.saveProvince(aMapLocation.getProvince());
                    BaseApplication.basePreferences.saveCity(aMapLocation.getCity());
                    BaseApplication.basePreferences.saveDistrict(aMapLocation.getDistrict());
                }
                Log.e("onLocationChanged111","aMapLocation.getProvince()="+aMapLocation.getProvince()
                        +"aMapLocation.getCity()="+aMapLocation.getCity()
                        +"aMapLocation.getCountry()="+aMapLocation.getCountry()
                        +"aMapLocation.getStreet()="+aMapLocation.getStreet()
                        +"aMapLocation.getAddress()="+aMapLocation.getAddress()
                );

                Log.e("onLocationChanged111",aMapLocation.getLatitude()+"///"+aMapLocation.getLongitude());
                // On success, the header shows the city just written to preferences. On failure,
                // it shows a text that contains CITY_ERROR, which makes the header a retry button.
                locationCityTv.setText(aMapLocation.getErrorCode() == 0 ? BaseApplication.basePreferences.readCity() : "定位失败");
                //拿到一次结果后即停止定位
                aMapLocationClient.stopLocation();
                // The list is reloaded so that onSuccess can match it against the newly saved
                // city. This also runs after a failed fix.
                cityListPost.execute(0,true);
            }
        });
        //设置定位参数
        aMapLocationClient.setLocationOption(mLocationOption);

        // 此方法为每隔固定时间会发起一次定位请求，需在合适时间调用stopLocation()方法来取消定位请求
        aMapLocationClient.startLocation();  //启动定位

    }

    /**
     * Shows an explanation dialog before the system permission prompt.
     */
    private void onLocationPermission(){
            new MyStyleDialog(this, "定位权限使用说明", "“方信”正在向您获取“定位权限”同意后，将允许APP读取当前位置信息，主要用于帮助您定位当前城市，等功能。", "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                    // Cancelling leaves a header text that contains CITY_ERROR, so a later header
                    // tap opens this dialog again. The list is still loaded, but without a located
                    // city.
                    locationCityTv.setText("定位失败,请授权定位权限");
                    cityListPost.execute(0,true);
                }

                @Override
                protected void OnConfirm() {
                    // Only onGranted starts locating. The outer dialog is dismissed right after
                    // the request is issued, without waiting for the answer. Below Android 8
                    // READ_PHONE_NUMBERS does not exist, and READ_PHONE_STATE covers the numbers.
                    PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE)
                            .callback(new PermissionUtils.SimpleCallback() {//申请权限回调
                                @Override
                                public void onGranted() {
                                    onLocation();
                                }

                                @Override
                                public void onDenied() {
                                    // After a denial, a second dialog offers the app's system
                                    // settings page so the permission can be granted there.
                                    new MyStyleDialog(OpenCityListActivity.this, "定位权限未开启", "您拒绝了授权定位权限，请开启定位权限", "取消", "去设置") {
                                        @Override
                                        protected void onCancel() {
                                            dismiss();
                                        }

                                        @Override
                                        protected void OnConfirm() {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // The "package" URI scheme with this app's package
                                            // name opens the details page for this app.
                                            intent.setData(Uri.fromParts("package", OpenCityListActivity.this.getPackageName(), null));
                                            OpenCityListActivity.this.startActivity(intent);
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
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.city_choose));
        // The title's right text becomes the 全国 option, which onRightTextClick handles.
        TextView tv = findViewById(R.id.title_right);
        tv.setVisibility(View.VISIBLE);
        tv.setText("全国");
        // The header is inflated without a parent, because setHeaderView attaches it to the
        // adapter below.
        headerView = View.inflate(context,R.layout.header_open_city_layout,null);
        locationLayout = headerView.findViewById(R.id.header_location_layout);
        locationCityTv = headerView.findViewById(R.id.header_location_city_tv);
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the header still shows the locating or failure text, a tap restarts the
                // permission and location flow instead of choosing a city.
                if (locationCityTv.getText().toString().contains(CITY) ||
                        locationCityTv.getText().toString().contains(CITY_ERROR)){
                    onLocationPermission();
                    return;
                }
                // isOpen comes from the latest list response. If it is false, the located city is
                // not in the list, and only a notice is shown.
                if (isOpen){
                    callBack.onOpenCity(cityAdapter.getData().get(chooseCityPosition));
                    finish();
                }else {
                    affirmDialog = new AffirmDialog(context,"当前城市暂未开通\n请选择已开通的城市") {
                        @Override
                        public void onAffirm() {
                            affirmDialog.dismiss();
                        }
                    };
                    affirmDialog.show();
                }

            }
        });

        emptyView = View.inflate(context,R.layout.empty_data_layout,null);
        emptyTv = emptyView.findViewById(R.id.empty_data_tv);
        emptyTv.setText("暂无开通城市");
        // A fix is requested only when no city has been saved yet. Otherwise the saved city is
        // shown and no new fix is taken.
        if (TextUtils.isEmpty(BaseApplication.basePreferences.readCity())){
            onLocationPermission();
        }else {
            locationCityTv.setText(BaseApplication.basePreferences.readCity());
        }

        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        // The adapter starts empty, and onSuccess fills it.
        cityAdapter = new OpenCityAdapter(context,new ArrayList<OpenCityItem>());
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setHeaderView(headerView);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item goes to the caller, and the screen closes at once.
                callBack.onOpenCity(cityAdapter.getData().get(position));
                finish();
            }
        });

        // Load-more is off because the whole list arrives in one request, which leaves onLoadMore
        // empty.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cityListPost.execute(0,true);
            }
        });

        // This load runs alongside locating. If it finishes before a city is saved, the reload
        // after the fix repeats the match.
        cityListPost.execute(0,true);
    }

    @Override
    public void onRightTextClick(View v) {
        // Builds a 全国 item that is not in the list. It has no city id and is passed to the
        // callback like any other choice.
        OpenCityItem item = new OpenCityItem();
        item.open_city_id = "";
        item.city_name = "全国";
        callBack.onOpenCity(item);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && callBack != null){
            callBack = null;
        }
    }

    /**
     * Replaces any earlier callback, then opens the screen.
     */
    public static void StartActivity(Context context,CityCallBack cityCallBack){
        callBack = cityCallBack;
        context.startActivity(new Intent(context,OpenCityListActivity.class));
    }



}
