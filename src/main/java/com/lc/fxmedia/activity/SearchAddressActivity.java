/*
 * Lets the user pick a place from a map and a list of nearby points of interest, then hands the
 * choice back. It has two modes, chosen by the "chat_location" intent extra. Chat mode asks for
 * location and phone permissions, takes a single location fix and returns the pick through
 * setResult. The other mode starts a keyword search at once, listens to the app-wide location
 * callback and posts the pick on EventBus. Every search path ends in onPoiSearched, which replaces
 * items, recenters the map on the first result and rebuilds the adapter. The ischangeMap flag
 * makes camera moves from the code skip the nearby search that user drags start.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.GetAddressPost;
import com.lc.fxmedia.deleadapter.AddressPOAAdapter;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.location.LocationModular;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilKeyBoard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAddressActivity extends BaseActivity implements LocationSource,
        AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Each search overwrites query and poiSearch with new objects, so these hold only the most
     * recent request.
     */
    public PoiSearch.Query query;
    public PoiSearch poiSearch;
    public GeocodeSearch geocodeSearch;

    // 视图由 SearchAddressActivity_ViewBinding 绑定
    ImageView ivDelete;
    EditText mTitleKeyword;
    LinearLayout mSearchSort;
    TextView mTitleRightName;
    TextView mTitle;
    TextView address;
    TextView confirm;
    MapView mapView;
    ImageView mAddressSearchDw;
    ImageView iv;
    MyRecyclerview mAddressSearchRec;
    RelativeLayout mAddressSearchBg;


    /**
     * Rebuilt on every successful POI result and null until the first one arrives, which is why
     * selectChatLocation checks it.
     */
    public AddressPOAAdapter adapter;
    private AMap aMap;
    //是否可以改变
    private boolean ischangeMap = true;
    /**
     * Starts as the "address" extra, or empty if that is absent. It is also written into the
     * keyword box, and chat mode replaces it with the fix's city code, or the city name when the
     * code is empty.
     */
    public String cityCode = "";
    /**
     * Current map centre, updated by location fixes, geocode results and the first POI of each
     * result.
     */
    private double lat;
    private double lon;
    //是否已取得首次定位
    private boolean isFirstLoca;
    private double editLng;
    private double editLat;

    //存放地址数据
    private ArrayList<PoiItem> items = new ArrayList<>();
    /**
     * One Address object reused for every pick; it is filled just before finishWithLocation.
     */
    private Address info;
    private String details_address;
    private boolean chatLocation;
    /**
     * Created anew by each startChatLocation call and stopped and released in onDestroy.
     */
    private AMapLocationClient chatLocationClient;
    /**
     * Set when the user leaves for the permission settings, so that onResume knows to retry the
     * location once the permissions are granted.
     */
    private boolean waitingForLocationPermissionSettings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        // Must run before any view field is used, because the bound fields stay null until the
        // binding sets them.
        ButterKnife.bind(this);

        mTitleKeyword.setHint("搜索写字楼、小区");

        setRightName(getResources().getString(R.string.search));

        info = new Address();
        //地图
        mapView.onCreate(savedInstanceState);
        //列表
        initRecyclerview(mAddressSearchRec);
        ChangeUtils.setViewColor(confirm);
        // Runs after mapView.onCreate so that getMap returns a usable map.
        setUpMap();
        // The progress indicator is dismissed by the first POI or geocode callback, or in
        // onDestroy.
        Http.getInstance().show();
        cityCode = getIntent().getStringExtra("address");
        // A missing extra becomes empty so that startsWith and string concatenation in
        // onSearchAddress never see null.
        if (cityCode == null) {
            cityCode = "";
        }
        chatLocation = getIntent().getBooleanExtra("chat_location", false);
        details_address = getIntent().getStringExtra("details_address");
        Log.e("定位的address==", cityCode);
        // Because the box starts with cityCode, the first onSearchAddress call finds the prefix
        // already there and searches for cityCode alone.
        mTitleKeyword.setText(cityCode);

        //监听定位
        if (!chatLocation && BaseApplication.locationModular != null) {
            BaseApplication.locationModular.addOnLocateionChangeCallBack(onLocateionChangeCallBack);
        }
        if (chatLocation) {
            requestChatLocationPermissions();
        } else {
            //接口搜索方法
            onSearchAddress(mTitleKeyword.getText().toString().trim());
        }


    }

    /**
     * Chat mode requires all four permissions. Any one already granted is not enough; if all four
     * are held, the system prompt is skipped. Below Android 8 READ_PHONE_NUMBERS does not exist,
     * and READ_PHONE_STATE covers the phone numbers.
     */
    private void requestChatLocationPermissions() {
        // The same four-entry list appears in the request below and in hasChatLocationPermissions,
        // so all three must change together.
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE
        )) {
            startChatLocation();
            return;
        }

        PermissionUtils.permission(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE
        ).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                startChatLocation();
            }

            @Override
            public void onDenied() {
                // The confirm button sets the flag before leaving, because returning from settings
                // calls onResume, which checks that flag.
                new MyStyleDialog(SearchAddressActivity.this, "需要定位权限", "需要开启定位和电话状态权限，才能获取准确的当前位置。", "取消", "去设置") {
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        waitingForLocationPermissionSettings = true;
                        openPermissionSettings();
                        dismiss();
                    }
                }.show();
            }
        }).request();
    }

    /**
     * Tries settings screens in order. startActivity throws when no activity handles an intent,
     * and that moves control to the next try. The final app-details fallback is not wrapped, so a
     * failure there propagates.
     */
    private void openPermissionSettings() {
        try {
            // Explicitly targets a vendor permission-editor activity; on devices without it,
            // startActivity throws and the next option runs.
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", getPackageName());
            startActivity(intent);
            return;
        } catch (Exception ignored) {
        }

        try {
            // Uses the platform's permission-manager action with the package name as an extra.
            Intent intent = new Intent("android.intent.action.MANAGE_APP_PERMISSIONS");
            intent.putExtra("android.intent.extra.PACKAGE_NAME", getPackageName());
            startActivity(intent);
            return;
        } catch (Exception ignored) {
        }

        try {
            Intent intent = new Intent("android.intent.action.MANAGE_APP_ALL_PERMISSIONS");
            intent.putExtra("android.intent.extra.PACKAGE_NAME", getPackageName());
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception ignored) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
        }
    }

    /**
     * Requests one high-accuracy fix with address data and a 10000 ms HTTP timeout. Success stores
     * lat, lon and cityCode, then loads the map. A null fix, a nonzero error code or an exception
     * during setup all lead to the retry dialog.
     */
    private void startChatLocation() {
        try {
            chatLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            option.setHttpTimeOut(10000);
            chatLocationClient.setLocationOption(option);
            chatLocationClient.setLocationListener(location -> {
                if (location == null || location.getErrorCode() != 0) {
                    showLocationRetryDialog();
                    return;
                }
                lat = location.getLatitude();
                lon = location.getLongitude();
                cityCode = location.getCityCode();
                if (TextUtils.isEmpty(cityCode)) {
                    cityCode = location.getCity();
                }
                // Posted to the UI thread because setAddressData moves the camera and adds a
                // marker.
                runOnUiThread(this::setAddressData);
            });
            chatLocationClient.startLocation();
        } catch (Exception e) {
            Log.e("SearchAddress", "chat location failed", e);
            showLocationRetryDialog();
        }
    }

    private void showLocationRetryDialog() {
        // Skips the dialog when the activity is already finishing, so no window is shown for a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        // Cancel closes the whole screen; confirm starts another location attempt, so this repeats
        // until a fix arrives or the user gives up.
        new MyStyleDialog(this, "定位失败", "获取当前位置失败，请重试。", "取消", "确认") {
            @Override
            protected void onCancel() {
                dismiss();
                SearchAddressActivity.this.finish();
            }

            @Override
            protected void OnConfirm() {
                dismiss();
                startChatLocation();
            }
        }.show();
    }

    private void setAddressData() {
        // Centres the map at zoom 15 and drops a marker. It then searches POIs with an empty
        // keyword and type, limited to cityCode, taking 50 results from page 1. The results arrive
        // in onPoiSearched.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 15));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(lat, lon));
        aMap.addMarker(markerOption);
        query = new PoiSearch.Query("", "", cityCode);
        query.setPageSize(50);
        query.setPageNum(1);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    //将地址转换为经纬度
    public void GeocodeSearch(String location) {
        // The same string serves as both the address and the city of the query; the result arrives
        // in onGeocodeSearched.
        geocodeSearch = new GeocodeSearch(this);
        /** 设置地理编码请求监听 **/
        geocodeSearch.setOnGeocodeSearchListener(this);
        /** 初始化query对象，地址和城市都使用传入的值 **/

        GeocodeQuery query = new GeocodeQuery(location, location);
        /** 发起异步的地理编码请求 **/
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Keyword search. For example, with cityCode "X", the input "park" becomes "Xpark" and "Xpark"
     * stays as it is. With an empty cityCode, startsWith("") is true, so the input is used
     * unchanged.
     */
    public void onSearchAddress(String s) {
        // The city text is prefixed into the keyword unless already present, and the city argument
        // is left empty, so the query is not limited to one city code.
        query = new PoiSearch.Query(s.startsWith(cityCode) ? s : cityCode + s, "", "");
        Log.e("onRightClick: ", cityCode + mTitleKeyword.getText().toString().trim());
        query.setPageSize(50);//设置每页多少条数据（不填默认每页10条）
        query.setPageNum(1);//设置第几页数据（不填默认第1页）

        poiSearch = new PoiSearch(this, query);//初始化poiSearch对象
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        poiSearch.searchPOIAsyn();//开始搜索
        try {
            // A failure to close the keyboard is ignored, so the search is still issued.
            UtilKeyBoard.closeKeybord((EditText) findViewById(R.id.title_keyword));
        } catch (Exception e) {
        }
        Http.getInstance().show();
    }


    /**
     * 设置一些amap属性
     */
    private void setUpMap() {


        // The activity acts as its own location source, but activate stores nothing, so the map's
        // location layer gets no positions from this class.
        aMap = mapView.getMap();
        // 显示实时交通状况
        aMap.setTrafficEnabled(true);
        // 地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.getUiSettings().setLogoBottomMargin(-200);
        aMap.setOnCameraChangeListener(this);
        // Any touch re-enables the nearby search for the next camera settle.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                ischangeMap = true;
            }
        });
    }


    @Override
    public void onRightClick(View v) {
        // Blank input only shows a toast; no search is sent.
        if (TextUtil.isNull(mTitleKeyword.getText().toString().trim())) {
            ToastUtils.showShort("请输入地址");
            return;
        }
        onSearchAddress(mTitleKeyword.getText().toString().trim());

    }

    /**
     * activity的生命周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Resumes chat location only when returning from the settings flow with all permissions
        // granted. Clearing the flag stops later resumes from starting it again.
        if (chatLocation && waitingForLocationPermissionSettings && hasChatLocationPermissions()) {
            waitingForLocationPermissionSettings = false;
            startChatLocation();
        }
    }

    private boolean hasChatLocationPermissions() {
        // Same permission set as requestChatLocationPermissions; below Android 8 the last entry
        // repeats READ_PHONE_STATE.
        return PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE
        );
    }

    /**
     * 保存实例状态
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView needs each lifecycle call forwarded to it in order to keep its state.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    /**
     * activity的生命周期
     */
    @Override
    protected void onDestroy() {
        // Stops and releases the one-shot client before the map is destroyed, so a late fix does
        // not find a torn-down map.
        if (chatLocationClient != null) {
            chatLocationClient.stopLocation();
            chatLocationClient.onDestroy();
            chatLocationClient = null;
        }
        mapView.onDestroy();
        Http.getInstance().dismiss();
        super.onDestroy();
        try {
            // Wrapped because locationModular may be null; any exception here is ignored.
            BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
        } catch (Exception e) {
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

        // The result panel is hidden while the camera moves and shown again in
        // onCameraChangeFinish.
        mAddressSearchBg.setVisibility(View.GONE);

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        mAddressSearchBg.setVisibility(View.VISIBLE);
        // Only camera moves after a user touch search within 3000 m of the new centre, still
        // limited to cityCode.
        if (ischangeMap) {
            LatLng markerLocation = cameraPosition.target;
            query = new PoiSearch.Query("", "", cityCode);
            query.setPageSize(50);//设置每页多少条数据（不填默认每页10条）
            query.setPageNum(1);//设置第几页数据（不填默认第1页）
            poiSearch = new PoiSearch(this, query);//初始化poiSearch对象
            Log.e("onCameraChangeFinish: ", markerLocation.latitude + "jinjin------" + markerLocation.longitude);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(markerLocation.latitude, markerLocation.longitude), 3000));//设置周边搜索的中心点以及半径

            poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
            poiSearch.searchPOIAsyn();//开始搜索
        }


    }

    //    搜素以后的回调结果
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // The progress indicator is dismissed before the result code is checked, so it also closes
        // on failure.
        Http.getInstance().dismiss();
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null) {
                // The old list is emptied, then the field is pointed at the list from the result.
                items.clear();
                ArrayList<PoiItem> pois = result.getPois();
                items = pois;

                try {
                    // Cleared before moveCamera so that the resulting camera settle does not start
                    // another nearby search and replace this list.
                    ischangeMap = false;
                    // The try covers an empty result, where get(0) throws. In that case the title,
                    // address and camera keep their old values, but the list is still rebuilt.
                    mTitle.setText(pois.get(0).getTitle());
                    address.setText(items.get(0).getProvinceName() + items.get(0).getCityName() + items.get(0).getAdName() + items.get(0).getSnippet());
                    // lat and lon are assigned inside the argument, so they follow the first POI.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat = items.get(0).getLatLonPoint().getLatitude(), lon = items.get(0).getLatLonPoint().getLongitude()), 15));
                    aMap.reloadMap();
                } catch (Exception e) {
                }
                // The adapter's click callback is empty, so a row click does nothing through this
                // path.
                adapter = new AddressPOAAdapter(SearchAddressActivity.this, items, new AddressPOAAdapter.POAItemClick() {
                    @Override
                    public void onItemClick(GetAddressPost.Info bean) {
                    }
                });
                setList(adapter);
                adapter.notifyDataSetChanged();

            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        //搜索id
        Log.e("onPoiSearched: ", "poiItem" + poiItem);
    }

    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        Http.getInstance().dismiss();
        // Uses only the first geocode match. It centres and marks that point, then runs a POI
        // search across cityCode with no bound around the point.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                Log.e("onGeocodeSearched: ", "经纬度值:" + address.getLatLonPoint() + "\n" + "位置描述:"
                        + address.getFormatAddress());
                LatLonPoint point = address.getLatLonPoint();
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat = (float) point.getLatitude(), lon = (float) point.getLongitude()), 15));
                //创建标记
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(lat, lon));
                //添加到地图
                aMap.addMarker(markerOption);
                //定位当前的位置
                aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
                aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

                query = new PoiSearch.Query("", "", cityCode);
                query.setPageSize(50);//设置每页多少条数据（不填默认每页10条）
                query.setPageNum(1);//设置第几页数据（不填默认第1页）
                poiSearch = new PoiSearch(this, query);//初始化poiSearch对象
                poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
                poiSearch.searchPOIAsyn();//开始搜索

            }
        }
    }


    /**
     * Confirm always returns items[0], which selectChatLocation moves to the front. With an empty
     * list the click does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_search_confirm:
                if (items.size() > 0) {
                    info.location_address = items.get(0).getTitle();
                    info.lat = items.get(0).getLatLonPoint().getLatitude();
                    info.lng = items.get(0).getLatLonPoint().getLongitude();
                    finishWithLocation(info);
                }
                break;
            case R.id.address_search_dw:
                // Takes effect only outside chat mode, since only there is the location callback
                // registered.
                isFirstLoca = false;
                break;

        }
    }

    /**
     * Moves the chosen item to the front so confirm returns it; remove uses equals, and an item
     * not in the list is simply inserted. ischangeMap is cleared before the camera moves so the
     * list is not replaced by a nearby search.
     */
    public void selectChatLocation(PoiItem item) {
        if (item == null) {
            return;
        }

        items.remove(item);
        items.add(0, item);
        info.location_address = item.getTitle();
        info.lat = item.getLatLonPoint().getLatitude();
        info.lng = item.getLatLonPoint().getLongitude();
        mTitle.setText(item.getTitle());
        address.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        ischangeMap = false;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(info.lat, info.lng), 15));
        mAddressSearchBg.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void finishWithLocation(Address address) {
        // Chat mode returns the pick as "lat", "lng", "poi" and an empty "thumb" extra; otherwise
        // the Address goes to EventBus subscribers. Both branches then close the screen.
        if (chatLocation) {
            Intent intent = new Intent();
            intent.putExtra("lat", address.lat);
            intent.putExtra("lng", address.lng);
            intent.putExtra("poi", address.location_address);
            intent.putExtra("thumb", "");
            setResult(RESULT_OK, intent);
        } else {
            EventBus.getDefault().post(address);
        }
        finish();
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {

    }

    /**
     * 定位的监听
     */
    private LocationModular.OnLocateionChangeCallBack onLocateionChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocationChange(AMapLocation aMapLocation) {
            // Every fix is saved to preferences, but only the first after isFirstLoca is cleared
            // recenters the map and reloads the POI list.
            BaseApplication.basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
            BaseApplication.basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
            BaseApplication.basePreferences.saveProvince(aMapLocation.getProvince());
            BaseApplication.basePreferences.saveCity(aMapLocation.getCity());
            BaseApplication.basePreferences.saveCountry(aMapLocation.getCountry());
            BaseApplication.basePreferences.saveStreet(aMapLocation.getStreet());
            BaseApplication.basePreferences.saveAddress(aMapLocation.getAddress());
            Log.e("onLocation: ", "aMapLocation.getProvince()" + aMapLocation.getProvince() + "aMapLocation.getCity()" + aMapLocation.getCity() + "aMapLocation.getCountry()" + aMapLocation.getCountry() + "aMapLocation.getStreet()" + aMapLocation.getStreet() + "aMapLocation.getAddress()" + aMapLocation.getAddress());

            if (!isFirstLoca) {
                isFirstLoca = true;

                lat = aMapLocation.getLatitude();
                lon = aMapLocation.getLongitude();
                //设置中心点并且缩放
                setAddressData();


            }
        }

        @Override
        public void onLocationError(AMapLocation aMapLocation) {

        }
    };

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

}
