/*
 * Shows a map that follows the rider's live position, with the rider's order list beside it, and
 * lets each order be moved on one step with a tap. onCreate runs initView, then initData, then
 * initLocationOption, and this order matters: the request callback fills riderMainAdapter and the
 * list views, and the location setup reads mMapView, so both need initView to have run first.
 * initData fetches the orders and either fills the adapter or shows the empty-state text. A tap
 * sends one of three server actions, chosen by the order's rider_status, and every successful
 * action calls initData again so the list shows the new status. Separately, the Baidu
 * LocationClient sends a fix every 2000 ms to MyLocationListener, which moves the location marker
 * and re-centres the camera.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.radapter.RiderMainAdapter;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.OrderIndexBean;
import com.lc.fxmedia.rider.rconn.CompletePost;
import com.lc.fxmedia.rider.rconn.OrderIndexPost;
import com.lc.fxmedia.rider.rconn.ReceiptPost;
import com.lc.fxmedia.rider.rconn.TakeOrderPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

public class MainMapActivity extends MyBaseActivity implements View.OnClickListener {
    private MapView mMapView;
    protected ImageView dddBtn;
    private BaiduMap baiduMap;
    protected TextView noData;
    protected RecyclerView goodsList;
    private RiderMainAdapter riderMainAdapter;

    /**
     * Created in initLocationOption and stopped in onDestroy; the listener field is built once
     * with the activity so that the same instance is registered and later unregistered.
     */
    LocationClient mLocationClient;
    MyLocationListener myLocationListener = new MyLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_main_map);
        setTitleName("功能地图");
        initView();
        initData();
        initLocationOption();

    }


    public void onBack(View view) {
        this.finish();
    }

    private void initData() {

        // Asks for the stored rider's orders, passing "0" as the second argument. onFail and onEnd
        // only call super, so a failed load leaves whatever list or empty-state text was already
        // showing.
        OrderIndexPost orderIndexPost = new OrderIndexPost(BaseApplication.riderPreferences.getRider_id(), "0", new AsyCallBack<OrderIndexBean>() {

            @Override
            public void onSuccess(String toast, int type, OrderIndexBean o) throws Exception {
                super.onSuccess(toast, type, o);
                // A non-empty result swaps the adapter's contents and shows the list. An empty
                // result hides the list and shows noData, but leaves the old items in the adapter.
                if (o.getResult().size() > 0) {
                    noData.setVisibility(View.GONE);
                    goodsList.setVisibility(View.VISIBLE);
                    riderMainAdapter.replace(o.getResult());
                    goodsList.setAdapter(riderMainAdapter);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    goodsList.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
            }
        });
        orderIndexPost.execute(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    private void initView() {
        mMapView = (MapView) findViewById(R.id.map_view);
        dddBtn = (ImageView) findViewById(R.id.ddd_btn);
        dddBtn.setOnClickListener(this);
        noData = (TextView) findViewById(R.id.no_data);
        goodsList = (RecyclerView) findViewById(R.id.goods_list);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and gets its items only through replace in
        // initData's success callback.
        riderMainAdapter = new RiderMainAdapter(activity, new ArrayList<OrderIndexBean.ResultBean>());
        riderMainAdapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int pos) {
                // The status string of the tapped item picks the action, and each action is sent
                // with that item's order_attach_number: "0" goes to qiangDan (ReceiptPost), "1" to
                // takeOrder (TakeOrderPost) and "2" to complete (CompletePost). "3", or any other
                // value, does nothing. For example, tapping an item whose status is "1" sends
                // TakeOrderPost, and on success the refreshed list shows that item with its next
                // status.
                String rider_status = riderMainAdapter.get(pos).getRider_status();
                switch (rider_status) {
                    case "0":
                        qiangDan(riderMainAdapter.get(pos).getOrder_attach_number());
                        break;
                    case "1":
                        takeOrder(riderMainAdapter.get(pos).getOrder_attach_number());
                        break;
                    case "2":
                        complete(riderMainAdapter.get(pos).getOrder_attach_number());
                        break;
                    case "3":
                        break;
                }

            }
        });
    }

    /**
     * Sends the rider id and order number; success reloads the list through initData, and failure
     * shows the server's toast text. takeOrder and complete follow the same pattern with their own
     * post classes.
     */
    private void qiangDan(String order_num) {
        ReceiptPost receiptPost = new ReceiptPost(BaseApplication.riderPreferences.getRider_id(), order_num, new AsyCallBack<String>() {

            @Override
            public void onSuccess(String toast, int type, String o) throws Exception {
                super.onSuccess(toast, type, o);
                initData();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        receiptPost.execute(this);
    }

    private void takeOrder(String order_num) {
        TakeOrderPost takeOrderPost = new TakeOrderPost(BaseApplication.riderPreferences.getRider_id(), order_num, new AsyCallBack<String>() {

            @Override
            public void onSuccess(String toast, int type, String o) throws Exception {
                super.onSuccess(toast, type, o);
                initData();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        takeOrderPost.execute(this);
    }

    private void complete(String order_num) {
        CompletePost completePost = new CompletePost(BaseApplication.riderPreferences.getRider_id(), order_num, new AsyCallBack<String>() {

            @Override
            public void onSuccess(String toast, int type, String o) throws Exception {
                super.onSuccess(toast, type, o);
                initData();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        completePost.execute(this);
    }

    private void initLocationOption() {
        // baiduMap has to be set here, before the client starts, because every fix delivered to
        // MyLocationListener writes to it; enabling my-location lets the map draw the position
        // data it is given.
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        //定义一个定位客户端
        mLocationClient = new LocationClient(this);
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);      //打开gps
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationClientOption.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        locationClientOption.setScanSpan(2000);
        locationClientOption.setIsNeedAddress(true);      //设置是否需要地址信息，默认为不需要，即参数为false
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Beding_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // Options and the listener are both attached before start, so the very first fix already
        // reaches the listener with bd09ll coordinates and the 2000 ms interval.
        mLocationClient.setLocOption(locationClientOption);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity's resume on to the MapView, as the map's lifecycle requires.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause(),实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is unregistered and the client stopped before the map is destroyed, so
        // location fixes stop arriving for this activity.
        mLocationClient.unRegisterLocationListener(myLocationListener);
        mLocationClient.stop();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }


    /**
     * An inner, non-static class so it can reach the activity's mMapView and baiduMap fields.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            if (bdLocation != null && mMapView != null) {
                // The fix's radius becomes the accuracy, which sets the size of the accuracy
                // circle drawn around the marker.
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())   //设置方向
                        .latitude(bdLocation.getLatitude())     //设置纬度
                        .longitude(bdLocation.getLongitude())   //设置经度
                        .build();
                baiduMap.setMyLocationData(locationData);       //把定位相关信息设置到mBaiduMap对象中

                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                // Every fix re-centres the camera at zoom 16 with a 250 ms animation, so roughly
                // every 2 s the view snaps back to the rider even after the user has panned or
                // zoomed.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build());
                baiduMap.animateMapStatus(mapStatusUpdate, 250);

                //获取纬度
                Log.e("111111map", "lat = " + bdLocation.getLatitude());
                //获取经度
                Log.e("111111map", "lon = " + bdLocation.getLongitude());
                // Logs the coordinates and address text, which is available because
                // setIsNeedAddress(true) was set.
                Log.e("111111map", "add = " + bdLocation.getAddress().address);
            }
        }
    }


}
