/*
 * Shows a tabbed business-center screen: a banner carousel, one BusinessCenterChildFrag page per
 * BusinessCenterClassifyOne value, and a location label that sets the province and city those
 * pages use. The selection lives in a CityDictBean stored in BaseApplication.basePreferences; it
 * is set by the province/city dialogs or, when no province is chosen, by matching location names
 * read from preferences against province and city dictionaries fetched through ApiRequest.
 * Location updates arrive through a callback registered on the app-wide
 * BaseApplication.locationModular, and that callback is removed in onDestroy. Each change is
 * written back to preferences and then only the visible child page is asked to refresh.
 */
package com.lc.fxmedia2.route.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.DigitPropertyActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.location.LocationModular;
import com.lc.fxmedia.utils.ReviewModeManager;
import com.lc.fxmedia2.beans.BannerBean;
import com.lc.fxmedia2.beans.CityDictBean;
import com.lc.fxmedia2.beans.ProvinceDictBean;
import com.lc.fxmedia2.enums.BusinessCenterClassifyOne;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.miretix.dialog.SystemDialog;
import com.miretix.utils.BaseUtil;
import com.miretix.utils.StatusBarUtil;
import com.miretix.viewpages.SelfTabLayout;
import com.miretix.viewpages.TabViewPager;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.IconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BusinessCenterFrag extends BaseFragment {
    private RollPagerView mCarousel;
    /**
     * Read only by the carousel click handler, which maps the clicked position to an entry here.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    private SelfTabLayout stlBusinessCenter;
    private TabViewPager tvpBusinessCenter;
    private IconTextView itvLocation;
    /**
     * Tracks the classify of the selected tab so the search button knows which list to open; it
     * changes only when the tab listener set in onInitFinish fires.
     */
    private BusinessCenterClassifyOne businessCenterClassifyOne = BusinessCenterClassifyOne.PRODUCTS;
    /**
     * Request code that ties requestPermissions in ensureLocationPermission to the matching branch
     * in onRequestPermissionsResult.
     */
    private static final int LOCATION_REQUEST_CODE = 10002;
    /**
     * Registered on the shared locationModular, so it is removed in onDestroy; otherwise the
     * module would keep calling into this fragment after it is gone.
     */
    private final LocationModular.OnLocateionChangeCallBack locationCallback = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocation(AMapLocation location) {
            if (getActivity() != null) {
                // The handler updates views and starts requests, so it runs on the UI thread, and
                // only while the fragment is still attached to an activity.
                getActivity().runOnUiThread(() -> {
                    resolveCurrentLocation(BaseApplication.basePreferences.readBusinessCenterLocal());
                });
            }
        }
    };

    /**
     * Finds the views, pushes the title below the status bar, sets up the carousel and tab
     * styling, and wires the property entry and review-mode visibility.
     */
    @Override
    protected void onCreateUI(View contentView, ViewGroup container, Bundle savedInstanceState) {
        TextView tvTopTitle = findViewById(R.id.abl_action_bar);
        stlBusinessCenter = findViewById(R.id.stl_business_center);
        tvpBusinessCenter = findViewById(R.id.tvp_business_center);
        itvLocation = findViewById(R.id.itv_location);
        mCarousel = findViewById(R.id.carousel_image);
        cardView = findViewById(R.id.fl_banner_container);

        // The top margin is set to the status bar height so the title is not drawn under the
        // status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvTopTitle.getLayoutParams();
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight2(activity);
        tvTopTitle.setLayoutParams(layoutParams);

        setOnClickListener(R.id.itv_location);
        setOnClickListener(R.id.tv_search);
        mCarousel.setHintView(new ColorPointHintView(getActivity(), 0xffff0000, Color.WHITE));
        // Each banner stays for 2000 ms, and the page change has zero animation time, so slides
        // switch instantly.
        mCarousel.setPlayDelay(2000);
        mCarousel.setAnimationDurtion(0);
        mCarousel.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Banner type picks the target and content is its argument: 0 opens a web page
                // with title and content, 1 goods details, 2 NewShopActivity with content as
                // "integral_order_id", 4 the enterprise route with content parsed as an int id;
                // any other type does nothing.
                if (bannerList != null && bannerList.size() > 0) {
                    switch (bannerList.get(position).getType()) {
                        case 0:
                            WebActivity.startActivitys(getActivity(), bannerList.get(position).getTitle(), bannerList.get(position).getContent());
                            break;
                        case 1:
                            GoodDetailsActivity.StartActivity(getActivity(), bannerList.get(position).getContent());
                            break;
                        case 2:
                            getActivity().startActivity(new Intent(getActivity(), NewShopActivity.class).putExtra("integral_order_id", bannerList.get(position).getContent()));
                            break;
                        case 4:
                            //名企
                            HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", BaseUtil.parseInt(bannerList.get(position).getContent()));
                            break;
                    }
                }
            }
        });

        stlBusinessCenter.setSelectedTabIndicatorRes(24, 3, R.color.color_ff611a, true);
        stlBusinessCenter.setTabTextSize(14, 16);
        stlBusinessCenter.setTabMode(TabLayout.MODE_FIXED);
        stlBusinessCenter.setTabTextColorRes(R.color.color_333333, R.color.color_ff611a);

        findViewById(R.id.tv_Property).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DigitPropertyActivity.class));
            }
        });
        // Applies the current review-mode flag at once, then again through
        // ReviewModeManager.refresh with this method as its callback.
        updateReviewModeEntries();
        ReviewModeManager.refresh(this::updateReviewModeEntries);
    }

    /**
     * Hides the property entry in review mode and shows it otherwise; the null check keeps it
     * harmless if called when the view can't be found.
     */
    private void updateReviewModeEntries() {
        View propertyView = findViewById(R.id.tv_Property);
        if (propertyView != null) {
            boolean reviewMode = ReviewModeManager.isReviewMode();
            propertyView.setVisibility(reviewMode ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Parses a fixed JSON list for the province dialog; its first entry has area_id -1, which the
     * rest of the code treats as the no-province choice.
     */
    private ProvinceDictBean getProvinceData() {
        String provinceStr = "{\"data\":[{\"area_id\":-1,\"area_name\":\"全国\"},{\"area_id\":110000,\"area_name\":\"北京\"},{\"area_id\":120000,\"area_name\":\"天津\"},{\"area_id\":130000,\"area_name\":\"河北省\"},{\"area_id\":140000,\"area_name\":\"山西省\"},{\"area_id\":150000,\"area_name\":\"内蒙古自治区\"},{\"area_id\":210000,\"area_name\":\"辽宁省\"},{\"area_id\":220000,\"area_name\":\"吉林省\"},{\"area_id\":230000,\"area_name\":\"黑龙江省\"},{\"area_id\":310000,\"area_name\":\"上海\"},{\"area_id\":320000,\"area_name\":\"江苏省\"},{\"area_id\":330000,\"area_name\":\"浙江省\"},{\"area_id\":340000,\"area_name\":\"安徽省\"},{\"area_id\":350000,\"area_name\":\"福建省\"},{\"area_id\":360000,\"area_name\":\"江西省\"},{\"area_id\":370000,\"area_name\":\"山东省\"},{\"area_id\":410000,\"area_name\":\"河南省\"},{\"area_id\":420000,\"area_name\":\"湖北省\"},{\"area_id\":430000,\"area_name\":\"湖南省\"},{\"area_id\":440000,\"area_name\":\"广东省\"},{\"area_id\":450000,\"area_name\":\"广西壮族自治区\"},{\"area_id\":460000,\"area_name\":\"海南省\"},{\"area_id\":500000,\"area_name\":\"重庆\"},{\"area_id\":510000,\"area_name\":\"四川省\"},{\"area_id\":520000,\"area_name\":\"贵州省\"},{\"area_id\":530000,\"area_name\":\"云南省\"},{\"area_id\":540000,\"area_name\":\"西藏自治区\"},{\"area_id\":610000,\"area_name\":\"陕西省\"},{\"area_id\":620000,\"area_name\":\"甘肃省\"},{\"area_id\":630000,\"area_name\":\"青海省\"},{\"area_id\":640000,\"area_name\":\"宁夏回族自治区\"},{\"area_id\":650000,\"area_name\":\"新疆维吾尔自治区\"},{\"area_id\":710000,\"area_name\":\"台湾省\"},{\"area_id\":810000,\"area_name\":\"香港特别行政区\"},{\"area_id\":820000,\"area_name\":\"澳门特别行政区\"}]}";
        Gson gson = new Gson();
        ProvinceDictBean provinceDictBean = gson.fromJson(provinceStr, ProvinceDictBean.class);
        return provinceDictBean;
    }

    /**
     * Builds the tabs and pages, hooks up tab tracking and search routing, and then starts the
     * location permission flow.
     */
    @Override
    protected void onInitFinish(View contentView, Bundle savedInstanceState) {
        // Tabs and pages are added in getList order, and onTabSelected maps a position back
        // through getList, so both lists must keep the same order.
        for (BusinessCenterClassifyOne name : BusinessCenterClassifyOne.getList()) {
            stlBusinessCenter.addTab(name.getName());
            tvpBusinessCenter.addPager(BusinessCenterChildFrag.class).setParam("classify", name);
        }
        // commit binds the pager to the tab layout; the starting page is set only after this.
        tvpBusinessCenter.commit(this, stlBusinessCenter);
        tvpBusinessCenter.getViewPager().setCurrentItem(2);
        stlBusinessCenter.setOnSelfTabLayoutListener(new SelfTabLayout.OnSelfTabLayoutListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab, int position) {
                businessCenterClassifyOne = BusinessCenterClassifyOne.getList().get(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab, int position) {

            }
        });

        // The routes take different arguments: merchant and enterprise get the stored province id,
        // the classify and selClassifyId -1; products gets only selClassifyId -1; city gets the
        // province id and the city entry at the stored position; business district gets only the
        // province id.
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            CityDictBean cityDictBean = BaseApplication.basePreferences.readBusinessCenterLocal();
            if (businessCenterClassifyOne == BusinessCenterClassifyOne.MERCHANT || businessCenterClassifyOne == BusinessCenterClassifyOne.ENTERPRISE) {
                HashMap<String, Object> entMap = new HashMap<>();
                entMap.put("provinceId", cityDictBean.getSelProvinceId());
                entMap.put("BusinessCenterClassifyOne", businessCenterClassifyOne);
                entMap.put("selClassifyId", -1);
                HostActivity.gotoActivity(RouteModule.MERCHANT_ENTERPRISE_LIST, entMap);
            } else if (businessCenterClassifyOne == BusinessCenterClassifyOne.PRODUCTS) {
                HashMap<String, Object> productsMap = new HashMap<>();
                productsMap.put("selClassifyId", -1);
                HostActivity.gotoActivity(RouteModule.PRODUCTS_LIST, productsMap);
            } else if (businessCenterClassifyOne == BusinessCenterClassifyOne.CITY) {
                HashMap<String, Object> cityMap = new HashMap<>();
                cityMap.put("provinceId", cityDictBean.getSelProvinceId());
                // Uses the entry at selCityPosition, so the stored city list and position must
                // still match.
                cityMap.put("cityDictBean", cityDictBean.getData().get(cityDictBean.getSelCityPosition()));
                HostActivity.gotoActivity(RouteModule.CITY_LIST, cityMap);
            } else if (businessCenterClassifyOne == BusinessCenterClassifyOne.BUSINESS_DISTRICT) {
                HashMap<String, Object> businessDistrictMap = new HashMap<>();
                businessDistrictMap.put("provinceId", cityDictBean.getSelProvinceId());
                HostActivity.gotoActivity(RouteModule.BUSINESS_DISTRICT_LIST, businessDistrictMap);
            }
        });
        // Runs last, because a granted permission leads to initData, which writes to itvLocation
        // and the pager pages set up above.
        ensureLocationPermission();
    }

    /**
     * If any of the three permissions is missing, it asks for four and stops, leaving the
     * follow-up to onRequestPermissionsResult; otherwise it starts location and loads the stored
     * selection at once.
     */
    private void ensureLocationPermission() {
        if (getActivity() == null) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            "android.permission.READ_PHONE_NUMBERS"
                    },
                    LOCATION_REQUEST_CODE);
            return;
        }
        // The callback is added before startLocation so that a fix delivered for this start
        // already finds it registered.
        if (BaseApplication.locationModular != null) {
            BaseApplication.locationModular.addOnLocateionChangeCallBack(locationCallback);
            BaseApplication.locationModular.startLocation();
        }
        initData();
    }

    /**
     * grantResults is not checked: any result for LOCATION_REQUEST_CODE registers the callback,
     * starts location and loads the stored selection, the same follow-up as the already-granted
     * branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (BaseApplication.locationModular != null) {
                BaseApplication.locationModular.startLocation();
            }
            if (BaseApplication.locationModular != null) {
                BaseApplication.locationModular.addOnLocateionChangeCallBack(locationCallback);
            }
            initData();
        }
    }

    /**
     * Removes the callback before the fragment is torn down; the shared location module outlives
     * this fragment.
     */
    @Override
    public void onDestroy() {
        if (BaseApplication.locationModular != null) {
            BaseApplication.locationModular.removeOnLocateionChangeCallBack(locationCallback);
        }
        super.onDestroy();
    }

    /**
     * Tries to fill an empty selection from location, then sets the label from what is stored
     * right now, so the label can update again later when the async lookup finishes.
     */
    private void initData() {
        CityDictBean cityDictBean = BaseApplication.basePreferences.readBusinessCenterLocal();
        resolveCurrentLocation(cityDictBean);
        // Label rule: with a province chosen, show the stored city name unless that city entry has
        // area_id -1, in which case show the province name; with no province (id -1), show the
        // stored province name. For example, a province id with position 3 pointing at a -1 entry
        // shows the province name.
        if (cityDictBean.getSelProvinceId() != -1) {
            CityDictBean.DataBean dataBean = cityDictBean.getData().get(cityDictBean.getSelCityPosition());
            if (dataBean.getArea_id() != -1) {
                itvLocation.setText(dataBean.getName());
            } else {
                itvLocation.setText(cityDictBean.getSelProvinceName());
            }
        } else {
            itvLocation.setText(cityDictBean.getSelProvinceName());
        }
    }

    // When no province is chosen yet, select the located province and city from the dictionaries
    private void resolveCurrentLocation(CityDictBean cityDictBean) {
        // Returns early when a province is already chosen, so a location fix never overwrites a
        // choice the user made.
        if (cityDictBean == null || cityDictBean.getSelProvinceId() != -1) {
            return;
        }
        // Both names must be present; if either is empty there is nothing to match.
        String provinceName = BaseApplication.basePreferences.readProvince();
        String cityName = BaseApplication.basePreferences.readCity();
        if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
            return;
        }
        // Two chained requests: the province dictionary is searched for the stored province name,
        // then that province's cities for the stored city name; a failure or no match at either
        // step leaves the selection as it was.
        ApiRequest.getProvinceDictAySync(new ApiRequest.Callback<ProvinceDictBean>() {
            @Override
            public void onSuccess(String json, ProvinceDictBean provinceDictBean) {
                ProvinceDictBean.DataBean selectedProvince = null;
                if (provinceDictBean != null && provinceDictBean.getData() != null) {
                    for (int i = 0; i < provinceDictBean.getData().size(); i++) {
                        ProvinceDictBean.DataBean provinceBean = provinceDictBean.getData().get(i);
                        if (sameLocationName(provinceBean.getArea_name(), provinceName)) {
                            selectedProvince = provinceBean;
                            break;
                        }
                    }
                }
                // A match on the -1 entry is treated like no match, so no city lookup runs for it.
                if (selectedProvince == null || selectedProvince.getArea_id() == -1) {
                    return;
                }
                final ProvinceDictBean.DataBean province = selectedProvince;
                ApiRequest.getCityDict(province.getArea_id(), new ApiRequest.Callback<CityDictBean>() {
                    @Override
                    public void onSuccess(String json, CityDictBean cityDictBean) {
                        if (cityDictBean == null || cityDictBean.getData() == null) {
                            return;
                        }
                        // The first matching city wins: it fills the province id and name and the
                        // city index on the fetched bean, saves it, updates the label and
                        // refreshes the visible page.
                        for (int i = 0; i < cityDictBean.getData().size(); i++) {
                            CityDictBean.DataBean cityBean = cityDictBean.getData().get(i);
                            if (sameLocationName(cityBean.getName(), cityName)) {
                                cityDictBean.setSelProvinceId(province.getArea_id());
                                cityDictBean.setSelProvinceName(province.getArea_name());
                                cityDictBean.setSelCityPosition(i);
                                BaseApplication.basePreferences.writeBusinessCenterLocal(cityDictBean);
                                itvLocation.setText(cityBean.getName());
                                changeChildFrag();
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception ex) {
                    }
                });
            }

            @Override
            public void onError(Call call, Exception ex) {
            }
        });
    }

    /**
     * Loose name match that returns true for equal names or when one name starts with the other;
     * for example "Abc City" and "Abc" match, while "Abc" and "Xabc" don't, and null matches
     * nothing.
     */
    private boolean sameLocationName(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        return first.equals(second) || first.startsWith(second) || second.startsWith(first);
    }

    /**
     * Bound in onCreateUI to the banner container.
     */
    private CardView cardView;

    /**
     * Layout inflated by BaseFragment for this screen.
     */
    @Override
    protected int getContentId() {
        return R.layout.frag_business_center;
    }

    /**
     * Rechecks review mode each time the fragment is shown, so the property entry follows later
     * changes of the flag.
     */
    @Override
    protected void onShowChanged(final boolean isShow) {
        if (isShow) {
            ReviewModeManager.refresh(this::updateReviewModeEntries);
        }
    }

    /**
     * The location label opens a province dialog and then a city dialog; the selection is saved
     * only when a city is picked or when the -1 province is picked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.itv_location) {
            ProvinceDictBean provinceDictBean = getProvinceData();
            if (provinceDictBean != null) {
                // Dialog rows show the area_name field of each province entry; the position passed
                // back indexes the same list.
                new SystemDialog<>(activity).setContent(new ArrayList(provinceDictBean.getData()), "area_name", Color.BLACK, 14).create(new SystemDialog.OnDialogListener() {
                    @Override
                    public void onItemClick(int position) {
                        ProvinceDictBean.DataBean dataBean = provinceDictBean.getData().get(position);
                        int provinceId = dataBean.getArea_id();
                        // For a real province, the city list is fetched first; the province id and
                        // name are set on that bean, but nothing is saved if the user closes the
                        // city dialog without a choice.
                        if (provinceId != -1) {
                            ApiRequest.getCityDict(provinceId, new ApiRequest.Callback<CityDictBean>() {
                                @Override
                                public void onSuccess(String json, CityDictBean cityDictBean) {
                                    // The province fields go onto the fetched city bean so that
                                    // one saved object holds the province and the city position.
                                    cityDictBean.setSelProvinceName(dataBean.getArea_name());
                                    cityDictBean.setSelProvinceId(provinceId);
                                    new SystemDialog<>(activity).setContent(new ArrayList(cityDictBean.getData()), "name", Color.BLACK, 14).create(new SystemDialog.OnDialogListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            cityDictBean.setSelCityPosition(position);
                                            CityDictBean.DataBean bean = cityDictBean.getData().get(position);
                                            if (bean.getArea_id() != -1) {
                                                itvLocation.setText(bean.getName());
                                            } else {
                                                itvLocation.setText(dataBean.getArea_name());
                                            }
                                            // Saved after the label is set, and before the visible
                                            // page refreshes so that the refresh sees the new
                                            // selection.
                                            BaseApplication.basePreferences.writeBusinessCenterLocal(cityDictBean);
                                            changeChildFrag();
                                        }
                                    }).show();
                                }

                                @Override
                                public void onError(Call call, Exception ex) {

                                }
                            });
                        } else {
                            // Picking the -1 entry clears the stored selection instead of loading
                            // cities.
                            itvLocation.setText(dataBean.getArea_name());
                            BaseApplication.basePreferences.writeBusinessCenterLocal(null);
                            changeChildFrag();
                        }

                    }

                }).show();
            }
        }
    }

    /**
     * Only the page currently shown is refreshed; other pages are not told about the change here.
     */
    private void changeChildFrag() {
        Fragment fragment = tvpBusinessCenter.getCurrFrag();
        if (fragment instanceof BusinessCenterChildFrag) {
            ((BusinessCenterChildFrag) fragment).refreshData();
        }
    }

    /**
     * Returns the label text: a city name, a province name, or the name of the -1 entry.
     */
    public String getLocation() {
        return itvLocation.getText();
    }

    /**
     * Checks the same three permissions as ensureLocationPermission, without the fourth one that
     * is also requested.
     */
    private boolean hasLocationPermissions() {
        if (getActivity() == null) {
            return false;
        }
        return ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each time the fragment becomes visible, it resets the location state and switches the pager
     * back to the products page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (hasLocationPermissions() && itvLocation != null) {
                // With permissions granted, it clears the stored selection, so the location lookup
                // in initData may fill it again from the latest names; the itvLocation check skips
                // this before the views exist.
                BaseApplication.basePreferences.writeBusinessCenterLocal(null);
                if (BaseApplication.locationModular != null) {
                    BaseApplication.locationModular.addOnLocateionChangeCallBack(locationCallback);
                    BaseApplication.locationModular.startLocation();
                }
                initData();
            }
            // The page index comes from PRODUCTS.getId(), so the ids must match tab positions in
            // getList order.
            if (tvpBusinessCenter.getViewPager().getCurrentItem() != BusinessCenterClassifyOne.PRODUCTS.getId()) {
                tvpBusinessCenter.getViewPager().setCurrentItem(BusinessCenterClassifyOne.PRODUCTS.getId());
            }
        }

    }

    /**
     * Carousel adapter that keeps the given list as its pages; the page count is that list's size.
     */
    public class OurAdapter extends StaticPagerAdapter {

        ArrayList<BannerBean> lists = new ArrayList<>();

        public OurAdapter(ArrayList<BannerBean> bannerBeans) {
            lists = bannerBeans;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            // Loads an image only when a file path is set; otherwise the page is an empty
            // ImageView.
            if (!TextUtils.isEmpty(lists.get(position).getFile())) {
                ProjectUtil.loadImg(view, lists.get(position).getFile());
            }
            // FIT_XY stretches the image to fill the whole page, ignoring its aspect ratio.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return lists.size();
        }
    }

}
