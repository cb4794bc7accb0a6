/*
 * Lets the rider pick a usual delivery area on a map and saves it as a centre point with a range
 * of 2000. The location client delivers fixes that mark the rider's position, centre the map and
 * set useful to that point. Tapping the map instead sets useful to the tapped point and draws a
 * circle and marker there. The set button asks for confirmation and then sends useful's
 * coordinates with range "2000" through riderSetRegionPost, whose success closes the screen.
 * onResume, onPause and onDestroy pass the lifecycle on to mapView.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rconn.RiderSetRegionPost;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class UsefulLocationActivity extends MyBaseActivity implements View.OnClickListener{

    /**
     * rider_id is filled in onCreate, and lat, lng and range only at confirmation, so the one
     * instance carries every field when it runs.
     */
    RiderSetRegionPost riderSetRegionPost=new RiderSetRegionPost(new AsyCallBack<String>(){
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            super.onSuccess(toast, type,s);
            // The toast shows the result string returned on success.
            UtilToast.show(s);
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });
    protected TextView setBtn;
    protected MapView mapView;
    private BaiduMap baiduMap;
    protected TextView addressText;
    LocationClient mLocationClient;
    MyLocationListener myLocationListener = new MyLocationListener();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_useful_location);
        setTitleName("常驻送货区域");
        initView();
        // Set before any location or tap handling, so it is already in place whenever the rider
        // confirms.
        riderSetRegionPost.rider_id= BaseApplication.riderPreferences.getRider_id();
        initLocationOption();
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.set_btn:
                // Until either a fix or a map tap has set useful there is no point to save, so the
                // button does nothing.
                if (useful!=null) {
                    new MyStyleDialog(this, "确定设置为常驻送货区域", "系统将为您推荐送货点在此区域范围内的订单", "取消", "确认") {
                        @Override
                        protected void onCancel() {
                            dismiss();
                        }

                        @Override
                        protected void OnConfirm() {
                            // Coordinates are sent as decimal text built by string concatenation,
                            // in the bd09ll system the location client is set to.
                            riderSetRegionPost.lat=useful.latitude+"";
                            riderSetRegionPost.lng=useful.longitude+"";
                            // Matches the radius of 2000 used for the circle in onMapClick, so the
                            // saved range equals the area drawn.
                            riderSetRegionPost.range="2000";
                            // The activity is named here because inside this anonymous dialog a
                            // bare this would be the dialog.
                            riderSetRegionPost.execute(UsefulLocationActivity.this.activity);
                        }
                    }.show();
                }
                break;
        }
    }

    private void initLocationOption() {
        // mapView and baiduMap are set here rather than in initView, and must exist before the
        // client starts, since each fix draws on the map.
        mapView = (MapView) findViewById(R.id.map_view);
        baiduMap=mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapClickListener(listener);
        //定位服务的客户端，只支持在主线程中启动
        mLocationClient = new LocationClient(this);
        //配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);
        //bd09ll：百度经纬度坐标
        locationOption.setCoorType("bd09ll");
        //定位请求的间隔，单位ms
        locationOption.setScanSpan(2000);
        locationOption.setIsNeedAddress(true);
        //高精度定位模式
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(locationOption);
        //注册监听函数并发起定位请求
        mLocationClient.registerLocationListener(myLocationListener);
        // Fixes keep arriving every 2000 ms until one carries an address, which stops the client, or
        // the screen closes.
        mLocationClient.start();
    }

    /**
     * The point to be saved. Each location fix and each map tap writes it, and the latest one
     * wins. It stays null until one of them happens.
     */
    LatLng useful;
    /**
     * A tap on a named place goes to onMapPoiClick, which only logs. Only taps on plain map areas
     * set the point.
     */
    BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng point) {
            Log.e("2222map", "lat = " + point.latitude);
            Log.e("2222map", "lon = " + point.longitude);

            // Removes the previous circle and marker so that only the latest choice is drawn.
            baiduMap.clear();
            useful=point;

            CircleOptions cOption = new CircleOptions()//以点击位置为圆心画圆
                    .center(point)
                    .radius(2000) // 半径
                    .fillColor(0x86007BFF) //填充颜色
                    .stroke(new Stroke(1, 0xAA0000FF)); //边框宽度和边框颜色
            baiduMap.addOverlay(cOption);//添加画圆遮盖物

            // The marker sits at the tapped point on top of the circle, because it is added after
            // the circle.
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.rc_location_marker);
            MarkerOptions ooLocationMarker = new MarkerOptions()
                    .position(point)//中心，坐标baidu
                    .icon(bd);//设置的是上边创建的bd图片
            baiduMap.addOverlay(ooLocationMarker);//添加遮盖

        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {
            Log.e("2222map", "MapPoi = " + mapPoi.getName());
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
//在activity执行onResume时必须调用mapView. onResume ()
        if (mapView != null) {
            mapView.onResume();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
//在activity执行onPause时必须调用mapView. onPause ()
        if (mapView != null) {
            mapView.onPause();
        }
    }
    @Override
    protected void onDestroy() {
        // The listener is removed and the client stopped before the activity is torn down, so
        // fixes stop arriving before mapView is destroyed below.
        mLocationClient.unRegisterLocationListener(myLocationListener);
        mLocationClient.stop();
        super.onDestroy();
//在activity执行onDestroy时必须调用mapView.onDestroy()
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    private void initView() {
        setBtn = (TextView) findViewById(R.id.set_btn);
        setBtn.setOnClickListener(this);
        addressText = (TextView) findViewById(R.id.address_text);
    }


    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //BDLocation为定位结果信息类，通过它的get方法可获取定位相关的结果
            if (location == null || mapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    //方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
// 设置定位数据
            baiduMap.setMyLocationData(locData);
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            // Each fix centres the map on the rider at zoom level 16, animated over 250 ms.
            MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(16).build());
            baiduMap.animateMapStatus(update, 250);
            // This also replaces any tapped point, so while fixes keep arriving, the value to be
            // saved follows the rider's position.
            useful=ll;
            Log.e("111111map", "lat = " + location.getLatitude());
            Log.e("111111map", "lon = " + location.getLongitude());
            Log.e("111111map", "add = " + location.getAddress().address);
            // Here the client stops only once an address is present, so fixes without an address do
            // not end the updates.
            if (location.getAddress().address!=null){
                // The first address received is shown. The client then stops, so later movement
                // does not update the label or useful.
                addressText.setText(location.getAddress().address);
                mLocationClient.stop();
            }

        }


    }
}
