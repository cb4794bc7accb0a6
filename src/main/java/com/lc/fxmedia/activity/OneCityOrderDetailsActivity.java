/*
 * Shows a same-city delivery order on an AMap map and lets the user see its progress and dial the
 * rider. onCreate puts the order id from the launching intent into the shared DaDaExpressPost
 * request and runs it. The right title-bar button reruns the same request, and so does the refresh
 * listener, though pulling is switched off in onCreate. Each successful response is stored in
 * currentInfo and phone, fills the rider texts, replaces the map markers and fits the camera to
 * them through zoomToSpan. The map view is driven by forwarding the activity lifecycle callbacks
 * to it.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DaDaExpressPost;
import com.lc.fxmedia.dialog.CityOrderDialog;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneCityOrderDetailsActivity extends BaseActivity {

    // Views are bound by OneCityOrderDetailsActivity_ViewBinding
    TextView mTitleName;
    MapView mMapView;
    ImageView mCityRiderDetails;
    TextView mCityRiderState;
    TextView mCityRiderTime;
    ImageView mCityRiderThumb;
    TextView mCityRiderName;
    ImageView mCityRiderPhone;
    SmartRefreshLayout mCityExpressOrderRefreshLayout;
    /**
     * Last successful response, null until the first one arrives; onClick checks this before
     * opening the progress dialog.
     */
    public DaDaExpressPost.Info currentInfo;
    public AMap aMap;
    /**
     * Rider phone from the last response, dialed by callPhone.
     */
    public String phone;
    /**
     * Positions of the markers now on the map, rebuilt on every success so that zoomToSpan frames
     * exactly those points.
     */
    public List<LatLng> latLngs = new ArrayList<>();
    public Polyline polyline;
    /**
     * One request object reused for every refresh; onCreate sets its order_attach_id before the
     * first execute.
     */
    private DaDaExpressPost daDaExpressPost = new DaDaExpressPost(new AsyCallBack<DaDaExpressPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DaDaExpressPost.Info info) throws Exception {
            phone = info.transporterPhone;
            currentInfo = info;
            mCityRiderName.setText(info.transporterName);
            mCityRiderState.setText(info.statusMsg);

            // Both are cleared first so repeated refreshes don't stack markers, and old positions
            // don't widen the camera bounds.
            latLngs.clear();
            aMap.clear();

            // Rider marker
            latLngs.add(new LatLng(currentInfo.transporterLat,currentInfo.transporterLng));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(currentInfo.transporterLat,currentInfo.transporterLng));
            markerOption.draggable(false);
            markerOption.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.qs)));
            markerOption.setFlat(false);
            aMap.addMarker(markerOption);

            // Supplier marker
            latLngs.add(new LatLng(currentInfo.supplierLat,currentInfo.supplierLng));
            MarkerOptions markerOption1 = new MarkerOptions();
            markerOption1.position(new LatLng(currentInfo.supplierLat,currentInfo.supplierLng));
            markerOption1.draggable(false);
            markerOption1.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.shangj)));
            markerOption1.setFlat(false);
            aMap.addMarker(markerOption1);

            // Destination marker
            latLngs.add(new LatLng(currentInfo.address_lat,currentInfo.address_lng));
            MarkerOptions markerOption2 = new MarkerOptions();
            markerOption2.position(new LatLng(currentInfo.address_lat,currentInfo.address_lng));
            markerOption2.draggable(false);
            markerOption2.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.zhogd)));
            markerOption2.setFlat(false);
            aMap.addMarker(markerOption2);

            // Runs only after all three points are added, so the camera covers each of them.
            zoomToSpan();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Ends both the refresh and the load-more animation, whichever one was running.
            mCityExpressOrderRefreshLayout.finishRefresh();
            mCityExpressOrderRefreshLayout.finishLoadMore();
        }
    });
    public CityOrderDialog cityOrderDialog;

    /**
     * Does nothing when there are no points or the map isn't ready; otherwise moves the camera to
     * the smallest box holding every point, with 100 px padding.
     */
    public void zoomToSpan() {

        if (latLngs != null && latLngs.size() > 0) {
            if (aMap == null)
                return;
            LatLngBounds bounds = getLatLngBounds(latLngs);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        }
    }

    /**
     * Grows the bounds one point at a time; for (30, 120) and (31, 121) the result has southwest
     * (30, 120) and northeast (31, 121).
     */
    private LatLngBounds getLatLngBounds(List<LatLng> points) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            b.include(points.get(i));
        }
        return b.build();
    }

    // Bounds that include each point and its mirror image around the center point
    private LatLngBounds getLatLngBounds(LatLng centerpoint, List<LatLng> bypolygon) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (centerpoint != null) {
            for (int i = 0; i < bypolygon.size(); i++) {
                LatLng point = bypolygon.get(i);
                // Example: center (30, 120) and point (30.2, 120.1) give the mirror (29.8, 119.9),
                // so the bounds end up centered on centerpoint.
                LatLng temp = new LatLng(centerpoint.latitude * 2 - point.latitude, centerpoint.longitude * 2 - point.longitude);
                b.include(point);
                b.include(temp);
            }
        }
        return b.build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_city);
        ButterKnife.bind(this);
        // The MapView has to receive onCreate with the saved state before getMap is used; resume,
        // pause, save and destroy are forwarded below.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        setTitleName(getResources().getString(R.string.psxx2));
        setRightName("刷新");
        // Paired with unregister in onDestroy; the subscribed handler below has an empty body.
        EventBus.getDefault().register(this);
        // With both gestures disabled, the listener below runs only if pulling is enabled later;
        // the right button refreshes instead.
        mCityExpressOrderRefreshLayout.setEnableLoadMore(false);
        mCityExpressOrderRefreshLayout.setEnableRefresh(false);
        mCityExpressOrderRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                daDaExpressPost.execute();
            }
        });
        // Must be set before the first execute, since the request carries it as the order id.
        daDaExpressPost.order_attach_id = getIntent().getStringExtra("integral_order_id");
        daDaExpressPost.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen calls callPhone when request code 101 is granted.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and doesn't place the call itself.
     */
    @PermissionSuccess(requestCode = 101)
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onRightClick(View v) {
        daDaExpressPost.execute();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void event(OrderItem refresh) {

    }

    /**
     * Receives clicks from the four views wired in the view binding. The details, state and time
     * views open the progress list of the current response, and do nothing before the first
     * response. The phone view requests CALL_PHONE with code 101 only when a phone number is
     * present, and otherwise shows a toast.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_rider_details:
            case R.id.city_rider_state:
            case R.id.city_rider_time:
                if (currentInfo == null) {
                    break;
                }
                cityOrderDialog = new CityOrderDialog(context,currentInfo.list);
                cityOrderDialog.show();
                break;
            case R.id.city_rider_phone:
                if (!TextUtil.isNull(phone)){
                    PermissionGen.with(this)
                            .addRequestCode(101)
                            .permissions(
                                    Manifest.permission.CALL_PHONE)
                            .request();
                }else{
                    ToastUtils.showShort("该店铺未设置联系电话");
                }
                break;
        }
    }
}
