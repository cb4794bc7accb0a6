/*
 * City picker. It shows a refreshable list whose first row is the current city and whose other
 * rows are the hot cities fetched by CityChooseGet. The current city comes from the stored
 * preferences. When none is stored and the permissions are granted, it comes from the shared
 * location module, whose callback also saves the coordinates, address and city. The list is
 * fetched at layout init and again on each pull-to-refresh. Callers open the screen through the
 * static StartActivity, which keeps their AddressCallBack in a static field until onDestroy clears
 * it.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CityChooseGet;
import com.lc.fxmedia.deleadapter.CurrentCityView;
import com.lc.fxmedia.deleadapter.HotCityView;
import com.lc.fxmedia.location.LocationModular;
import com.lc.fxmedia.recycler.item.CurrentCityItem;
import com.lc.fxmedia.recycler.item.HotCityItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class CityChooseActivity extends BaseActivity {

    @BindView(R.id.city_choose_rec)
    MyRecyclerview recyclerView;
    @BindView(R.id.city_choose_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private CurrentCityItem currentCityItem = new CurrentCityItem();
    private List<Item> list = new ArrayList<>();
    /**
     * Every successful reply rebuilds the rows from info.list. Only CurrentCityItem and
     * HotCityItem entries get a view, and any other item type is skipped.
     */
    private CityChooseGet cityChooseGet = new CityChooseGet(new AsyCallBack<CityChooseGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, CityChooseGet.Info info) throws Exception {
            if (info.code == 0) {
                // The same currentCityItem object is put first on every fetch. Example: hot cities
                // [A, B] become [current, A, B]. A later location update that changes its city is
                // then shown after notifyDate.
                info.list.add(0, currentCityItem);
                list = info.list;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof CurrentCityItem) {
                        setList(new CurrentCityView(context, (CurrentCityItem) list.get(i)));
                        continue;
                    }
                    if (list.get(i) instanceof HotCityItem) {
                        addList(new HotCityView(context, (HotCityItem) list.get(i)));//热门
                        continue;
                    }
                }
                notifyDate();
            }

        }

        // onEnd closes both the refresh and load-more indicators, whether or not the reply was
        // usable.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Stores every location fix in the preferences. A fix without a city, or a location error,
     * puts the fixed failure text in the current-city row instead.
     */
    private LocationModular.OnLocateionChangeCallBack onLocateionChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocationChange(AMapLocation aMapLocation) {
            BaseApplication.basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
            BaseApplication.basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
            BaseApplication.basePreferences.saveAddress(aMapLocation.getAddress());
            BaseApplication.basePreferences.saveCity(aMapLocation.getCity());
            Log.e("onLocationChange: ", "aMapLocation.getAddress():" + aMapLocation.getAddress() + "aMapLocation.getCity():" + aMapLocation.getCity());
            if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                currentCityItem.city = aMapLocation.getCity();
            } else {
                currentCityItem.city = "定位失败";
            }

            // The current-city view was built from this same item, so redrawing is enough to show
            // the new city.
            notifyDate();
        }

        @Override
        public void onLocationError(AMapLocation aMapLocation) {
            ToastUtils.showShort(aMapLocation.getErrorInfo());
            currentCityItem.city = "定位失败";
            notifyDate();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_city_choose);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.city_choose));
        initRecyclerview(recyclerView);
        // Location is requested only when no city is stored. Otherwise the stored city is shown
        // and no location callback is registered. If permission is denied, the current city stays
        // unset. Below Android 8 READ_PHONE_NUMBERS does not exist, and READ_PHONE_STATE covers the
        // phone numbers.
        if (TextUtils.isEmpty(BaseApplication.basePreferences.readCity())) {
            PermissionUtils.permission(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            BaseApplication.locationModular.addOnLocateionChangeCallBack(onLocateionChangeCallBack);
                        }

                        @Override
                        public void onDenied() {

                        }
                    })
                    .request();
        } else {
            // A stored city is used as is, and no location callback is registered in this case.
            currentCityItem.city = BaseApplication.basePreferences.readCity();
        }
        // Load-more is switched off, and its handler only closes the indicators in case it fires
        // anyway.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cityChooseGet.execute();
            }
        });
        // The first fetch runs straight away and does not wait for the permission result.
        cityChooseGet.execute();
    }

    @Override
    protected void onDestroy() {
        // The callback is removed before super.onDestroy, so the shared location module no longer
        // holds this activity's callback.
        BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
        super.onDestroy();

        // The static callback is cleared so it does not outlive the screen that was opened with
        // it.
        if (AddressCallBack != null) {
            AddressCallBack = null;
        }
    }

    /**
     * 跳转这个界面
     *
     * @param context
     */
    public static void StartActivity(Context context, AddressCallBack addressCallBack) {
        // The field is static, so it holds only the latest caller's callback. Whichever city
        // screen is destroyed first clears it.
        AddressCallBack = addressCallBack;
        context.startActivity(new Intent(context, CityChooseActivity.class));
    }

    public static AddressCallBack AddressCallBack;

    /**
     * Callers pass an implementation to StartActivity to be handed an address string through
     * onAddress.
     */
    public interface AddressCallBack {
        public void onAddress(String address);
    }
}
