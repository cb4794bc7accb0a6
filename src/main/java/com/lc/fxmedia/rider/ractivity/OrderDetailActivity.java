/*
 * Shows one delivery order to a rider, with its store and buyer addresses, goods, fee and a map
 * route, and lets the rider move the order through its delivery steps. onCreate binds the views,
 * fills orderDetailPost from the saved rider id and two intent extras, sends the request, then
 * sets up the map and route search. The success callback stores the response in bean, fills every
 * field, picks the button label and phone visibility from rider_status, centres the map on the
 * store and asks for a biking route from store to buyer. Pressing the state button sends the
 * request that matches the current status, and each such request re-runs orderDetailPost on
 * success so the screen redraws with the new status.
 */
package com.lc.fxmedia.rider.ractivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.BikingRouteOverlay;
import com.lc.fxmedia.rider.radapter.OrderDetailGoodsAdapter;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.OrderDetailBean;
import com.lc.fxmedia.rider.rconn.CompletePost;
import com.lc.fxmedia.rider.rconn.OrderDetailPost;
import com.lc.fxmedia.rider.rconn.ReceiptPost;
import com.lc.fxmedia.rider.rconn.TakeOrderPost;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单详情
 */
public class OrderDetailActivity extends MyBaseActivity implements View.OnClickListener {

    //地图
    private MapView mMapView;
    /**
     * Taken from mMapView in initMap; the detail callback animates it and the route listener draws
     * on it.
     */
    BaiduMap baiduMap;
    //路径规划
    RoutePlanSearch mSearch;
    /**
     * Kept as a field so the same listener object stays registered on mSearch for every route
     * search this screen starts.
     */
    OnGetRoutePlanResultListener listener;
    //地址节点
    PlanNode stNode;
    /**
     * Both nodes are rebuilt on each detail response: stNode from the store's lat/lng and enNode
     * from the buyer address lat/lng.
     */
    PlanNode enNode;

    //订单状态
    protected TextView orderState;
    //送达时间
    protected TextView songDa;
    //配送费
    protected TextView orderPrice;
    //到店公里
    protected TextView getKm;
    //送货公里
    protected TextView sendKm;
    //距离布局
    protected LinearLayout kmLayout;
    //商家名称
    protected TextView getTitle1;
    //商家电话
    protected ImageView getPhone;
    //商家地址
    protected TextView getTitle2;
    //用户地址
    protected TextView sendTitle;
    //用户电话
    protected ImageView sendPhone;
    //商品列表
    protected RecyclerView goodsList;
    //单号
    protected TextView orderNumber;
    //下单时间
    protected TextView orderTime;
    //配送费
    protected TextView orderPrice2;
    //备注
    protected TextView remark;
    //状态按钮
    protected TextView stateBtn;
    protected ImageView dddBtn;

    /**
     * Latest detail response, null until the first success; onClick reads the phone numbers,
     * status and order number from it.
     */
    OrderDetailBean bean;

    /**
     * One request object reused for the first load and every refresh, so the rider id, type and
     * order number set in onCreate carry over to each later execute.
     */
    OrderDetailPost orderDetailPost = new OrderDetailPost(new AsyCallBack<OrderDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, OrderDetailBean orderDetailBean) throws Exception {
            super.onSuccess(toast, type, orderDetailBean);
            bean = orderDetailBean;
            // The same freight subtotal fills both fee fields, with a yuan suffix appended.
            orderPrice.setText(bean.getResult().getSubtotal_freight_price() + "元");
            orderPrice2.setText(bean.getResult().getSubtotal_freight_price() + "元");
            orderNumber.setText(bean.getResult().getOrder_attach_number());
            // A null or empty message leaves the remark with only its label, so "null" is never
            // printed.
            if (bean.getResult().getMessage() != null && !bean.getResult().getMessage().equals("")) {
                remark.setText("订单备注:" + bean.getResult().getMessage());
            } else {
                remark.setText("订单备注:");
            }

            getKm.setText(bean.getResult().getStore_distance() + "km");
            sendKm.setText(bean.getResult().getBuyer_distance() + "km");

            getTitle1.setText(bean.getResult().getStore_name());
            getTitle2.setText(bean.getResult().getCity() + bean.getResult().getArea() + bean.getResult().getAddress());

            sendTitle.setText(bean.getResult().getAddress_city() + bean.getResult().getAddress_area() + bean.getResult().getAddress_street() + bean.getResult().getAddress_details());

            // Status strings "0" to "3" are the only cases; any other value leaves the button,
            // phones and status text as they were.
            switch (bean.getResult().getRider_status()) {
                case "0":
                    //抢单中
                    getPhone.setVisibility(View.INVISIBLE);
                    sendPhone.setVisibility(View.INVISIBLE);
                    stateBtn.setVisibility(View.VISIBLE);
                    stateBtn.setText("抢单");
                    orderState.setText(bean.getResult().getDelivery_time() + "分钟内");

                    songDa.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    //待取货
                    getPhone.setVisibility(View.VISIBLE);
                    sendPhone.setVisibility(View.VISIBLE);
                    stateBtn.setVisibility(View.VISIBLE);
                    stateBtn.setText("确认取货");
                    // getBetweenTime gives whole minutes left before the last completion time, or
                    // an overdue marker once that time is past.
                    orderState.setText("待取货 " + getBetweenTime(bean.getResult().getLast_complete_time()) + "分钟");

                    songDa.setVisibility(View.GONE);
                    break;
                case "2":
                    //配送中
                    getPhone.setVisibility(View.VISIBLE);
                    sendPhone.setVisibility(View.VISIBLE);
                    stateBtn.setVisibility(View.VISIBLE);
                    stateBtn.setText("已送达");
                    orderState.setText("配送中 " + getBetweenTime(bean.getResult().getLast_complete_time()) + "分钟");

                    songDa.setVisibility(View.GONE);
                    break;
                case "3":
                    //已完成
                    getPhone.setVisibility(View.VISIBLE);
                    sendPhone.setVisibility(View.VISIBLE);
                    // A finished order has no next step, so the button is removed from layout and
                    // its label cleared.
                    stateBtn.setVisibility(View.GONE);
                    stateBtn.setText("");
                    // Elapsed minutes run from receipt time to completion time, for example
                    // 10:00:00 to 10:42:59 gives 42.
                    orderState.setText("已送达 " + getBetweenTime2(bean.getResult().getReceipt_time(), bean.getResult().getComplete_time()) + "分钟");

                    songDa.setVisibility(View.GONE);
                    break;
            }

            // A fresh adapter is built on each response, so a refresh after a status change
            // replaces the goods list.
            OrderDetailGoodsAdapter adapter = new OrderDetailGoodsAdapter(activity, bean.getGoods_list());
            goodsList.setAdapter(adapter);

            LatLng latLng = new LatLng(bean.getResult().getLat(), bean.getResult().getLng());
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder()
                            .target(latLng)
                            .zoom(16)
                            .build());
            // Zoom 16 centred on the store, animated over 250 ms.
            baiduMap.animateMapStatus(msu, 250);

            stNode = PlanNode.withLocation(new LatLng(bean.getResult().getLat(), bean.getResult().getLng()));
            enNode = PlanNode.withLocation(new LatLng(bean.getResult().getAddress_lat(), bean.getResult().getAddress_lng()));
            // Starts an async biking search; the result arrives in onGetBikingRouteResult, which
            // initMap registered, so initMap must have run before this callback fires.
            mSearch.bikingSearch((new BikingRoutePlanOption()).from(stNode).to(enNode).ridingType(0));

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id.
        super.setContentView(R.layout.activity_rider_order_detail);
        setTitleName("订单详情");
        initView();

        orderDetailPost.rider_id = BaseApplication.riderPreferences.getRider_id();
        // Both extras are sent to the server as they are; a missing extra leaves its field null.
        orderDetailPost.type = getIntent().getStringExtra("type");
        orderDetailPost.order_attach_number = getIntent().getStringExtra("order_number");
        orderDetailPost.execute(this);

        // Sets baiduMap and mSearch, which the detail success callback needs.
        initMap();
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        // Turns on the map's own-location layer; nothing in this class feeds it a location.
        baiduMap.setMyLocationEnabled(true);

        // One search instance for this activity; each detail refresh starts another biking search
        // on it.
        mSearch = RoutePlanSearch.newInstance();
        listener = new OnGetRoutePlanResultListener() {
            // Only biking searches are started here, so the other route callbacks do nothing.
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult result) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult result) {
                BikingRouteOverlay overlay = new BikingRouteOverlay(baiduMap);
                // A null or empty route list draws nothing; otherwise only the first route line is
                // drawn.
                if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                    overlay.setData(result.getRouteLines().get(0));
                    overlay.addToMap();
                }
            }
        };

        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss; if either fails to parse, between stays 0 and
     * the result reads as zero minutes.
     */
    private String getBetweenTime2(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long between = 0;

        try {
            Date begin = sdf.parse(time1);
            Date end = sdf.parse(time2);
            // Integer division truncates, so a leftover under a minute is dropped.
            between = (end.getTime() - begin.getTime()) / 60000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "用时" + between;
    }

    /**
     * Counts from now to the given deadline, so a positive result means time left and a negative
     * one means overdue.
     */
    private String getBetweenTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long between = 0;

        try {
            Date begin = new Date(System.currentTimeMillis());
            Date end = sdf.parse(time);
            // Example: deadline 14:30:00, now 14:10:30, difference 1,170,000 ms / 60000 = 19.
            // Truncation toward zero means 30 s overdue also yields 0.
            between = (end.getTime() - begin.getTime()) / 60000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Example: now 14:45:00 against a 14:30:00 deadline gives -15, shown as the overdue prefix
        // followed by 15.
        if (between < 0) {
            return "已超时" + Math.abs(between);
        } else {
            return between + "";
        }
    }

    @Override
    public void onClick(View v) {
        // Each phone icon opens a confirm dialog showing that number; confirming opens the dialer
        // with it filled in via a tel: URI, and ACTION_DIAL does not place the call by itself.
        if (v.getId() == R.id.get_phone) {//商家电话
            new MyStyleDialog(activity, "拨打电话", bean.getResult().getPhone(), "取消", "确认") {
                @Override
                protected void onCancel() {
                    // Cancel only closes the dialog; no intent is sent.
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + bean.getResult().getPhone());
                    intent.setData(data);
                    OrderDetailActivity.this.startActivity(intent);
                }
            }.show();
        } else if (v.getId() == R.id.send_phone) {//用户电话
            // Same flow as the store phone, using the consignee's number.
            new MyStyleDialog(activity, "拨打电话", bean.getResult().getConsignee_phone(), "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + bean.getResult().getConsignee_phone());
                    intent.setData(data);
                    OrderDetailActivity.this.startActivity(intent);
                }
            }.show();
        } else if (v.getId() == R.id.state_btn) {//状态按钮
            // Uses the same status codes as the detail callback, so the action sent always matches
            // the label on the button.
            switch (bean.getResult().getRider_status()) {
                case "0":
                    //抢单
                    qiangDan(bean.getResult().getOrder_attach_number());
                    break;
                case "1":
                    //确认取货
                    takeOrder(bean.getResult().getOrder_attach_number());
                    break;
                case "2":
                    //已送达
                    complete(bean.getResult().getOrder_attach_number());
                    break;
                // Completed orders hide the button, so this case does nothing.
                case "3":
                    break;
            }
        }
    }

    /**
     * Sends a grab request for the order; on success the detail reload moves the screen to the
     * pickup state, and on failure the server's message is shown as a toast.
     */
    private void qiangDan(String order_num) {
        new ReceiptPost(BaseApplication.riderPreferences.getRider_id(), order_num, new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                // The refresh re-runs the shared detail request, whose parameters were set in
                // onCreate.
                orderDetailPost.execute(this);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute(this);
    }

    /**
     * Confirms pickup; on success the reload shows the in-delivery state, and on failure the
     * server message is toasted.
     */
    private void takeOrder(String order_num) {
        new TakeOrderPost(BaseApplication.riderPreferences.getRider_id(), order_num, new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                orderDetailPost.execute(this);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute(this);
    }

    /**
     * Marks the order delivered; on success the reload shows the finished state with elapsed time,
     * and on failure the server message is toasted.
     */
    private void complete(String order_num) {
        new CompletePost(BaseApplication.riderPreferences.getRider_id(), order_num, new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                orderDetailPost.execute(this);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute(this);
    }

    private void initView() {
        mMapView = (MapView) findViewById(R.id.map_view);

        orderState = (TextView) findViewById(R.id.order_state);
        songDa = (TextView) findViewById(R.id.song_da);
        orderPrice = (TextView) findViewById(R.id.order_price);
        getKm = (TextView) findViewById(R.id.get_km);
        sendKm = (TextView) findViewById(R.id.send_km);
        kmLayout = (LinearLayout) findViewById(R.id.km_layout);
        getTitle1 = (TextView) findViewById(R.id.get_title_1);
        getPhone = (ImageView) findViewById(R.id.get_phone);
        // The phone icons, the state button and dddBtn all use this activity as their click
        // listener, and onClick tells them apart by view id.
        getPhone.setOnClickListener(this);
        getTitle2 = (TextView) findViewById(R.id.get_title_2);
        sendTitle = (TextView) findViewById(R.id.send_title);
        sendPhone = (ImageView) findViewById(R.id.send_phone);
        sendPhone.setOnClickListener(this);

        goodsList = (RecyclerView) findViewById(R.id.goods_list);
        // A RecyclerView shows nothing without a layout manager, so one is set here before the
        // adapter arrives.
        goodsList.setLayoutManager(new LinearLayoutManager(this));

        orderNumber = (TextView) findViewById(R.id.order_number);
        orderTime = (TextView) findViewById(R.id.order_time);
        orderPrice2 = (TextView) findViewById(R.id.order_price2);
        remark = (TextView) findViewById(R.id.remark);
        stateBtn = (TextView) findViewById(R.id.state_btn);
        stateBtn.setOnClickListener(this);
        dddBtn = (ImageView) findViewById(R.id.ddd_btn);
        dddBtn.setOnClickListener(this);
    }

    /**
     * Closes the screen; the public method with a single View parameter has the form Android uses
     * for click handlers declared in layout XML.
     */
    public void onBack(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        if(mMapView!=null) {
            mMapView.onResume();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        if(mMapView!=null) {
            // Pauses map rendering while the activity is not in front.
            mMapView.onPause();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView, onDestroy (), 实现地图生命周期管理
        if(mMapView!=null) {
            // Frees the map view's resources when the activity is destroyed.
            mMapView.onDestroy();
        }
    }
}
