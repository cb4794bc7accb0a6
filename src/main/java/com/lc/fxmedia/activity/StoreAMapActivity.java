/*
 * Shows a store's location on an AMap map and hands turn-by-turn navigation to an external map
 * app. launchActivity packs latitude, longitude, address and store name into the intent. onCreate
 * reads them back, fills the labels and forwards the saved state to the MapView, then init
 * configures the map once and places two markers. Tapping the map button tries the Gaode app first
 * and falls back to Baidu when Gaode cannot start. The activity's own onResume, onPause and
 * onDestroy forward the matching calls to the MapView.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.util.UtilToast;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class StoreAMapActivity extends BaseActivity {


    MapView mapView;
    TextView addressTv;
    TextView shopNameTv;
    TextView mapBtn;

    /**
     * These starting coordinates are always replaced in onCreate. A missing extra yields 0 rather
     * than these values, so launching without lat and lng places the store at 0,0.
     */
    private double lat = 45.770119;
    private double lng = 126.627296;

    private AMap aMap;
    private UiSettings mUiSettings;

    /**
     * An empty string means there is no navigation target for the map button. onCreate overwrites
     * this with the address extra.
     */
    private String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_map_layout);
        ButterKnife.bind(this);
        setTitleName("地图详情");
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        address = getIntent().getStringExtra("address");
        addressTv.setText(address);
        shopNameTv.setText(getIntent().getStringExtra("name"));

        ChangeUtils.setstroke(mapBtn, 1);
        ChangeUtils.setTextColor(mapBtn);
        // MapView.onCreate must receive the saved state before init calls getMap, which is why
        // init runs last.
        mapView.onCreate(savedInstanceState);
        init();
    }

    @OnClick(R.id.map_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_btn:
                // Only a non-empty address starts navigation. The activity then finishes whether
                // Gaode, Baidu or neither app opened, because openGaodeNavigation handles its own
                // fallback.
                if (!address.equals("")) {
                    openGaodeNavigation(address);
                    finish();
                } else {
                    UtilToast.show("暂无导航地址");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    public void setBaiDuMapApp(String addressName) {
        try {
            // Parses an intent: URI whose #Intent; section sets the bdapp scheme and the Baidu
            // package. The destination is the address text, not coordinates.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=我的位置&" +   //起点
                    "destination=" + addressName + "&" +   //终点
                    "mode=driving&" +          //导航路线方式
                    "src=yourCompanyName|yourAppName#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            // Checking the installed packages first means a missing Baidu app ends in a toast
            // rather than a startActivity call.
            if (isAvilible(context, "com.baidu.BaiduMap")) {//传入指定应用包名
                context.startActivity(intent);//启动百度导航
                UtilToast.show("打开百度地图");
                Log.e("百度地图客户端已经安装", "百度地图客户端已经安装");
            } else {
                //未安装,提示用户下载地图应用
                Log.e("没有安装百度地图客户端", "没有安装地图");
                UtilToast.show("请下载高德地图或百度地图后继续导航");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void openGaodeNavigation(String addressName) {
        // Uri.Builder encodes each query value, so the address may contain spaces or Chinese text.
        // For a store at 45.770119,126.627296 the query carries dlat=45.770119 and dlon=126.627296
        // as the destination, with the start labelled as the user's position.
        Uri uri = new Uri.Builder()
                .scheme("androidamap")
                .authority("route")
                .appendQueryParameter("sourceApplication", this.getPackageName())
                .appendQueryParameter("sname", "我的位置")
                .appendQueryParameter("dlat", String.valueOf(lat))
                .appendQueryParameter("dlon", String.valueOf(lng))
                .appendQueryParameter("dname", addressName)
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("m", "0")
                .appendQueryParameter("t", "1")
                .build();

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package makes startActivity throw when Gaode is not installed, and the catch
        // below uses that to try Baidu instead.
        intent.setPackage("com.autonavi.minimap");

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("StoreAMapActivity", "Failed to open AMap", e);
            setBaiDuMapApp(addressName);
        }
    }

    /**
     * An alternative Gaode launch path. It checks installation with isAvilible before starting and
     * otherwise goes to Baidu. It passes only the destination name, with no coordinates.
     */
    private void setUpGaodeAppByMine(String addressName) {
        try {
            Intent intent = Intent.getIntent("androidamap://route?" +
                    "sourceApplication=" + "softname" +
                    "&sname=" + "我的位置" +
                    "&dname=" + addressName +
                    "&dev=0" +
                    "&m=0" + //导航路线方式
                    "&t=1"
            );
            if (isAvilible(context, "com.autonavi.minimap")) {//传入指定应用包名
                context.startActivity(intent);//启动高德导航
                Log.e("高德地图客户端已经安装", "高德地图客户端已经安装");
                UtilToast.show("打开高德地图");
            } else {
                //未安装,改用百度地图
                Log.e("没有安装高德地图客户端", "没有安装高德地图客户端");
                setBaiDuMapApp(addressName);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageinfo中取出包名放到 packageNames中
        if (packageInfos != null) {
            // When the package list is null this loop is skipped, packageNames stays empty and the
            // method returns false.
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有true，没有false
        return packageNames.contains(packageName);
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check makes init a one-time setup, so a repeat call adds no second set of
        // markers.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            // Zoom 17 is only the initial camera. setfromandtoMarker later recentres on the store
            // at zoom 12, and that is the view the user sees.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            aMap.setTrafficEnabled(true);
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            setUpMap();
        }

    }

    private void setUpMap() {
        AMapLocationClientOption option;
        option = new AMapLocationClientOption();
        new AMapLocationClient(context);
        option.setNeedAddress(true);

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(1));//定位一次，且将视角移动到地图中心点
        mUiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        mUiSettings.setZoomControlsEnabled(false);//设置默认缩放按钮是否显示
        aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        // The icon and colours are set on the same style object after it was first applied, and
        // the object is passed to setMyLocationStyle again below with these settings.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_point));// 设置小蓝点的图标

        myLocationStyle.strokeColor(Color.argb(255, 118, 217, 126));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(13, 31, 174, 126));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        setfromandtoMarker();
    }

    private void setfromandtoMarker() {
        // The store marker's icon is rendered from the marker_view layout, while the user's saved
        // position uses the same point icon as the location style.
        View v = LayoutInflater.from(context).inflate(R.layout.marker_view, null);
        LatLonPoint endpoint = new LatLonPoint(lat, lng);
        // The user's position comes from coordinates stored in preferences as strings.
        // Double.valueOf throws NumberFormatException if either value is not numeric, so both must
        // be saved before this screen opens.
        LatLonPoint startpoint = new LatLonPoint(Double.valueOf(BaseApplication.basePreferences.readLat()), Double.valueOf(BaseApplication.basePreferences.readLng()));
        aMap.addMarker(new MarkerOptions().position(convertToLatLng(endpoint)).icon(BitmapDescriptorFactory.fromView(v)));
        aMap.addMarker(new MarkerOptions().position(convertToLatLng(startpoint)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_point)));
        LatLng markerLatlng = new LatLng(lat, lng);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerLatlng, 12));
    }

    /**
     * 把LatLonPoint对象转化为LatLon对象
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * Looks up one package directly and treats NameNotFoundException as not installed. isAvilible
     * answers the same question by scanning the full package list.
     */
    private boolean isAppInstalled(Context context, String packgename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packgename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own onDestroy runs, the reverse of
        // onCreate, where super ran first.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * The coordinates drive the markers and the Gaode route. The address is both the shown label
     * and the destination name, and an empty address disables navigation from the button.
     */
    public static void launchActivity(Context context, double lat, double lng, String address, String store_name) {
        context.startActivity(new Intent(context, StoreAMapActivity.class)
                .putExtra("lat", lat)
                .putExtra("lng", lng)
                .putExtra("address", address)
                .putExtra("name", store_name)
        );
    }

}
