/*
 * Lets the user pick a business circle from a paged server list, filtered by keyword and region,
 * and hands the chosen row back through the static mCallBack before closing. The region starts
 * from the saved business-centre selection. It can then be replaced by names from the current
 * location, matched against the province and city dictionaries, or by the address picker, and each
 * change reloads page 1. getBusinessListData is the single entry for list requests: the flags it
 * sets (listRequestInFlight, requestAppend, requestPage) tell the shared response callback whether
 * to replace or append rows. A synthetic "其他" row with id "0" heads every replaced list.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.ShopsSelectAdapter;
import com.lc.fxmedia.conn.BusinessSearchListPost;
import com.lc.fxmedia.entity.BusinessSearchDataItem;
import com.lc.fxmedia.entity.BusinessSearchResult;
import com.lc.fxmedia.location.LocationModular;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia2.beans.CityDictBean;
import com.lc.fxmedia2.beans.ProvinceDictBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.miretix.widget.IconTextView;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class BusinessSelectActivity extends BaseActivity {
    /**
     * Request code matched in onRequestPermissionsResult for the location and phone-state
     * permission request.
     */
    private static final int LOCATION_REQUEST_CODE = 10002;

    @BindView(R.id.business_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.business_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.business_location_filter)
    IconTextView locationFilter;

    @BindView(R.id.business_keyword)
    TextView keywordInput;

    @BindView(R.id.business_search_button)
    ImageView searchButton;

    private ShopsSelectAdapter businessListAdapter;
    private View emptyView;
    private ImageView emptyIv;
    private TextView emptyTv;
    /**
     * Set by each location fix so that the next completed dictionary lookup in loadInitialData
     * reloads page 1 even when the list already has rows; it is cleared just before that reload.
     */
    private boolean forceLocationRefresh;
    /**
     * True from getBusinessListData until onEnd; while it is set, new list requests are dropped
     * and load-more is closed at once.
     */
    private boolean listRequestInFlight;
    /**
     * Set when load-more starts so that a single onRefresh arriving afterwards is closed without a
     * reload.
     */
    private boolean ignoreNextRefresh;
    /**
     * requestAppend and appendListResponse record whether the pending request fetches the next
     * page (type 1); requestPage is the page number sent, 1 for a fresh load or page + 1 for an
     * append.
     */
    private boolean requestAppend;
    private boolean appendListResponse;
    private int requestPage;
    /**
     * Moves the work to the UI thread, marks a forced reload and re-runs loadInitialData. If a
     * list request is still running, the call waits 500 ms, because getBusinessListData would
     * otherwise drop the reload while listRequestInFlight is set.
     */
    private final LocationModular.OnLocateionChangeCallBack locationCallback = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocation(AMapLocation aMapLocation) {
            runOnUiThread(() -> {
                forceLocationRefresh = true;
                if (listRequestInFlight) {
                    recyclerView.postDelayed(BusinessSelectActivity.this::loadInitialData, 500);
                } else {
                    loadInitialData();
                }
            });
        }
    };

    /**
     * Shared response handler for every list request; it reads the flags that getBusinessListData
     * set for the request it is answering.
     */
    private BusinessSearchListPost businessListPost = new BusinessSearchListPost(new AsyCallBack<BusinessSearchResult>() {
        @Override
        public void onSuccess(String toast, int type, BusinessSearchResult t) throws Exception {
            if (t.code == 0) {
                int currentPage = t.result.current_page;
                boolean staleAppendResponse = !requestAppend
                        && requestPage > 1
                        && (currentPage <= 1 || currentPage < page);
                if (staleAppendResponse && businessListAdapter.getData().size() > 0) {
                    return;
                }
                // Load-more stays on while rows remain beyond this page. With total 25 and 10 per
                // page, page 2 gives 25 > 20, so it stays on; on page 3, 25 > 30 is false, so it
                // turns off.
                if (t.result.total > t.result.current_page * t.result.per_page) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }

                // A non-append response for page 1 replaces the whole list, re-adding the "其他"
                // row, and scrolls back to the top.
                boolean replaceByRefresh = !requestAppend && currentPage <= 1
                        && (requestPage <= 1 || businessListAdapter.getData().size() <= 0);
                if (replaceByRefresh) {
                    businessListAdapter.setNewData(withOtherOption(t.result.data));
                    recyclerView.scrollToPosition(0);
                } else {
                    // Appends only rows whose business_circle_id is not already shown. HashSet.add
                    // returns false for a duplicate, so repeats within this page are dropped too,
                    // while rows with a null id are always appended. Because the "其他" row's "0" is
                    // in the set, a server row with id "0" is also skipped here.
                    Set<String> existingIds = new HashSet<>();
                    for (BusinessSearchDataItem item : businessListAdapter.getData()) {
                        if (item != null && item.business_circle_id != null) {
                            existingIds.add(item.business_circle_id);
                        }
                    }
                    ArrayList<BusinessSearchDataItem> appendItems = new ArrayList<>();
                    if (t.result.data != null) {
                        for (BusinessSearchDataItem item : t.result.data) {
                            if (item != null && (item.business_circle_id == null || existingIds.add(item.business_circle_id))) {
                                appendItems.add(item);
                            }
                        }
                    }
                    businessListAdapter.addData(appendItems);
                }

                // page only moves forward to the page the server reports: with page 1, a reply
                // with current_page 2 makes page 2, and a lower reply never rewinds it.
                if (currentPage > 0) {
                    page = Math.max(page, currentPage);
                }

                // If an append returns an earlier page than the one requested, page does not
                // advance, so the next load-more would ask for the same page again; turning
                // load-more off prevents that.
                if (appendListResponse && currentPage < requestPage) {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Clears the in-flight flag so later requests are accepted and closes the load-more
            // footer; the refresh header is closed only for non-append requests.
            listRequestInFlight = false;
            smartRefreshLayout.finishLoadMore();
            if (!appendListResponse) {
                smartRefreshLayout.finishRefresh();
            }
            if (businessListAdapter.getData().size() == 0) {  //显示暂无商圈
                businessListAdapter.setNewData(null);
                businessListAdapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * Highest page number the server has reported for the current list; reset to 1 by every fresh
     * load. provinceId and cityId are sent with each request and are empty when no province or
     * city is selected.
     */
    private int page = 1;
    private String provinceId = "";
    private String cityId = "";

    /**
     * The callback is kept in the static mCallBack rather than in the Intent; it stays there until
     * onDestroy clears it, and a later call replaces it.
     */
    public static void startShopsSelect(Context mContext, CallBack callBack) {
        mCallBack = callBack;
        mContext.startActivity(new Intent(mContext, BusinessSelectActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the application-wide location module so that later fixes do not reach
        // this finished screen.
        if (BaseApplication.locationModular != null) {
            BaseApplication.locationModular.removeOnLocateionChangeCallBack(locationCallback);
        }
        mCallBack = null;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops_select);
        ButterKnife.bind(this);

        // Restores the last saved business-centre region. A province id of -1 means none was
        // saved. The city is used only when its saved position lies inside the city list;
        // otherwise cityId stays empty and the label shows the province name. A city area_id of -1
        // also leaves cityId empty.
        CityDictBean selectedCity = BaseApplication.basePreferences.readBusinessCenterLocal();
        if (selectedCity != null && selectedCity.getSelProvinceId() != -1) {
            provinceId = String.valueOf(selectedCity.getSelProvinceId());
            if (selectedCity.getData() != null
                    && selectedCity.getSelCityPosition() >= 0
                    && selectedCity.getSelCityPosition() < selectedCity.getData().size()) {
                CityDictBean.DataBean city = selectedCity.getData().get(selectedCity.getSelCityPosition());
                cityId = city.getArea_id() == -1 ? "" : String.valueOf(city.getArea_id());
            }
            String provinceName = selectedCity.getSelProvinceName();
            String cityName = selectedCity.getData() != null
                    && selectedCity.getSelCityPosition() >= 0
                    && selectedCity.getSelCityPosition() < selectedCity.getData().size()
                    ? selectedCity.getData().get(selectedCity.getSelCityPosition()).getName()
                    : provinceName;
            locationFilter.setText(cityName);
        }

        setTitleName("选择商圈");
        View inflate = View.inflate(context, R.layout.empty_data_layout, null);
        emptyView = inflate;
        emptyIv = (ImageView) inflate.findViewById(R.id.empty_data_iv);
        emptyTv = (TextView) inflate.findViewById(R.id.empty_data_tv);
        emptyTv.setText("暂无商圈");
        // A region chosen in the address picker replaces both ids, each empty when that level is
        // null, then updates the label and reloads from page 1.
        locationFilter.setOnClickListener(v -> {
            ShopAddressActivity.StartActivity(this, new ShopAddressActivity.CompanyCallBack() {
                @Override
                public void onAddress(ExpressAddressItem province, ExpressAddressItem city, ExpressAddressItem region) {
                    provinceId = province == null ? "" : String.valueOf(province.id);
                    cityId = city == null ? "" : String.valueOf(city.id);
                    locationFilter.setText(city != null ? city.name : (province != null ? province.name : "选择城市"));
                    getBusinessListData(false, 0);
                }
            });
        });
        // Search restarts from page 1; getBusinessListData reads the keyword at request time.
        searchButton.setOnClickListener(v -> getBusinessListData(false, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts with only the "其他" row, so loadInitialData treats a size of 1 as nothing
        // loaded from the server yet.
        businessListAdapter = new ShopsSelectAdapter(withOtherOption(null));
        recyclerView.setAdapter(businessListAdapter);

        // Any child click returns the row at that position, the "其他" row included, to the caller.
        // The screen closes even when no callback is set.
        businessListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (mCallBack != null) {
                    mCallBack.onResult(businessListAdapter.getItem(position));
                }
                finish();

            }
        });

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (listRequestInFlight) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                ignoreNextRefresh = true;
                getBusinessListData(false, 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh right after load-more is ignored once. Any pull-to-refresh is also
                // ignored once more than one page is loaded, so the search button and the region
                // picker are the ways back to page 1.
                if (ignoreNextRefresh) {
                    ignoreNextRefresh = false;
                    refreshLayout.finishRefresh();
                    return;
                }
                if (page > 1) {
                    refreshLayout.finishRefresh();
                    return;
                }
                getBusinessListData(false, 0);
            }
        });
        ensureLocationPermission();
    }

    private void ensureLocationPermission() {
        // Location is started only when all three permissions are already held; the request also
        // asks for READ_PHONE_NUMBERS, which this check does not cover. Either way the list gets
        // loaded, here directly or after the permission result.
        boolean permissionGranted = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (permissionGranted) {
            if (BaseApplication.locationModular != null) {
                BaseApplication.locationModular.addOnLocateionChangeCallBack(locationCallback);
                BaseApplication.locationModular.startLocation();
            }
            loadInitialData();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS,
        }, LOCATION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults are not inspected: the location module is started, the callback is
        // registered and the list is loaded whatever the user answered.
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (BaseApplication.locationModular != null) {
                BaseApplication.locationModular.startLocation();
            }
            if (BaseApplication.locationModular != null) {
                BaseApplication.locationModular.addOnLocateionChangeCallBack(locationCallback);
            }
            loadInitialData();
        }
    }

    private void loadInitialData() {
        // Uses the province and city names saved in preferences. If either is missing or blank,
        // the list is loaded at once with isShow set to true and no region lookup.
        String currentProvince = BaseApplication.basePreferences.readProvince();
        String currentCity = BaseApplication.basePreferences.readCity();
        if (currentProvince == null || currentProvince.trim().isEmpty()
                || currentCity == null || currentCity.trim().isEmpty()) {
            getBusinessListData(true, 0);
            return;
        }
        // Otherwise the names are mapped to ids in two steps: the province dictionary gives the
        // province area_id, which selects the city dictionary to search. A failed lookup or an
        // unmatched province falls back to loading the list with the current ids.
        ApiRequest.getProvinceDictAySync(new ApiRequest.Callback<ProvinceDictBean>() {
            @Override
            public void onSuccess(String json, ProvinceDictBean provinceDictBean) {
                ProvinceDictBean.DataBean province = findProvince(provinceDictBean, currentProvince);
                if (province == null || province.getArea_id() == -1) {
                    getBusinessListData(true, 0);
                    return;
                }
                ApiRequest.getCityDict(province.getArea_id(), new ApiRequest.Callback<CityDictBean>() {
                    @Override
                    public void onSuccess(String json, CityDictBean cityDictBean) {
                        CityDictBean.DataBean city = findCity(cityDictBean, currentCity);
                        provinceId = String.valueOf(province.getArea_id());
                        cityId = city != null && city.getArea_id() != -1 ? String.valueOf(city.getArea_id()) : "";
                        locationFilter.setText(city != null ? city.getName() : province.getArea_name());
                        // The matched region is always applied, but the list reloads only after a
                        // location fix or while it holds just the "其他" row, so this lookup does
                        // not reset rows already loaded.
                        if (forceLocationRefresh || businessListAdapter.getData().size() <= 1) {
                            forceLocationRefresh = false;
                            getBusinessListData(false, 0);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        getBusinessListData(true, 0);
                    }
                });
            }

            @Override
            public void onError(Call call, Exception e) {
                getBusinessListData(true, 0);
            }
        });
    }

    private ProvinceDictBean.DataBean findProvince(ProvinceDictBean provinceDictBean, String provinceName) {
        if (provinceDictBean == null || provinceDictBean.getData() == null) {
            return null;
        }
        for (ProvinceDictBean.DataBean province : provinceDictBean.getData()) {
            if (sameLocationName(province.getArea_name(), provinceName)) {
                return province;
            }
        }
        return null;
    }

    private CityDictBean.DataBean findCity(CityDictBean cityDictBean, String cityName) {
        if (cityDictBean == null || cityDictBean.getData() == null) {
            return null;
        }
        for (CityDictBean.DataBean city : cityDictBean.getData()) {
            if (sameLocationName(city.getName(), cityName)) {
                return city;
            }
        }
        return null;
    }

    /**
     * Names match when they are equal or when either starts with the other, so the dictionary name
     * 广东省 matches the location name 广东 and the reverse. The callers return the first match in
     * dictionary order.
     */
    private boolean sameLocationName(String optionName, String locationName) {
        return optionName != null && locationName != null
                && (optionName.equals(locationName) || optionName.startsWith(locationName) || locationName.startsWith(optionName));
    }

    /**
     * type 0 resets page to 1 and asks for page 1; type 1 asks for page + 1 without changing page,
     * which advances only when the response reports it. Calls made while a request is in flight
     * are dropped, not queued. The keyword and region are read at call time.
     */
    private void getBusinessListData(boolean isShow, int type) {
        if (listRequestInFlight) {
            return;
        }
        if (type == 0) {
            page = 1;
        }
        requestAppend = type == 1;
        requestPage = requestAppend ? page + 1 : 1;
        businessListPost.page = requestPage;
        businessListPost.keyword = keywordInput.getText().toString().trim();
        businessListPost.province_id = provinceId;
        businessListPost.city_id = cityId;
        appendListResponse = requestAppend;
        listRequestInFlight = true;
        businessListPost.execute(isShow, type);
    }

    /**
     * Builds a fresh list headed by the synthetic "其他" row with id "0", then copies the non-null
     * given rows except any whose id is also "0", so the option appears once: [A, null, row with
     * id "0", B] gives [其他, A, B].
     */
    private ArrayList<BusinessSearchDataItem> withOtherOption(List<BusinessSearchDataItem> items) {
        ArrayList<BusinessSearchDataItem> data = new ArrayList<>();
        BusinessSearchDataItem other = new BusinessSearchDataItem();
        other.business_circle_id = "0";
        other.name = "其他";
        data.add(other);
        if (items != null) {
            for (BusinessSearchDataItem item : items) {
                if (item != null && !"0".equals(item.business_circle_id)) {
                    data.add(item);
                }
            }
        }
        return data;
    }

    public interface CallBack {
        void onResult(BusinessSearchDataItem dataBean);
    }

    /**
     * Static so that startShopsSelect can set it before the activity exists; cleared in onDestroy.
     */
    public static  CallBack mCallBack;
}
