/*
 * Loads provinces into one list on open, and loads the cities of a tapped province into a second
 * list. Taps reach the screen as ExpressAddressItem events, told apart by their type. Each city
 * response remembers its province. A city tap hands that province and the city to the static
 * callback set by StartActivity, then closes. Only one request object is used for both levels, and
 * its type and parent_id are set before every call.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ProvineCityPost;
import com.lc.fxmedia.deleadapter.CityView;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.recycler.view.CityProvinceView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Two-level region picker (province, then city) for the profile's area. Picking a city returns
 * province and city through companyCallBack and closes the screen; the city is passed as the area
 * too, since no district is chosen here.
 */
public class ShopAddress2Activity extends BaseActivity {

    MyRecyclerview recyclerviewProvice;
    MyRecyclerview recyclerviewCity;

    /**
     * Both adapters are created on their level's first response; the city adapter is reused
     * afterwards.
     */
    private CityProvinceView provinceAdapter;
    private CityView cityAdapter;
    private DelegateAdapter provincedelegate;
    private DelegateAdapter citydelegate;

    /**
     * Set by StartActivity before the screen exists; cleared in onDestroy.
     */
    public static CompanyCallBack companyCallBack;

    /**
     * The province whose cities are on screen; a city tap is ignored until it is set.
     */
    private ExpressAddressItem province;

    private ProvineCityPost provineCityPost = new ProvineCityPost(new AsyCallBack<ProvineCityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, ProvineCityPost.Info info) throws Exception {
            // type echoes the level asked for (1 province, 2 city); o is the tapped province.
            if (info.code == 0) {
                // A type 1 response adds a new adapter; it is only requested once, in onCreate.
                if (type == 1) {
                    provinceAdapter = new CityProvinceView(ShopAddress2Activity.this, info.list);
                    provincedelegate.addAdapter(provinceAdapter);
                } else if (type == 2) {
                    province = (ExpressAddressItem) o;
                    // Later provinces replace the list contents in place instead of adding another
                    // adapter to citydelegate.
                    if (cityAdapter == null) {
                        cityAdapter = new CityView(ShopAddress2Activity.this, info.list);
                        citydelegate.addAdapter(cityAdapter);
                    } else {
                        cityAdapter.list.clear();
                        cityAdapter.list.addAll(info.list);
                        cityAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        // Taps arrive as EventBus events handled by onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.szdq2));
        // This picker stops at the city, so the district column is not shown.
        findViewById(R.id.address_choose_area).setVisibility(View.GONE);

        provincedelegate = initRecy(recyclerviewProvice);
        citydelegate = initRecy(recyclerviewCity);

        // Provinces are requested with parent_id "0" as the root; the type given to execute comes
        // back as the callback's type.
        provineCityPost.type = 1;
        provineCityPost.parent_id = "0";
        provineCityPost.execute(provineCityPost.type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpressAddressItem expressAddressItem) {
        if (expressAddressItem.type == 1) {
            // Stale cities are cleared at once, before the new province's cities arrive.
            if (cityAdapter != null) {
                cityAdapter.list.clear();
                cityAdapter.notifyDataSetChanged();
            }
            provineCityPost.type = 2;
            provineCityPost.parent_id = expressAddressItem.id;
            // The tapped province travels with the request and returns as o, so the city list and
            // province stay paired.
            provineCityPost.execute(provineCityPost.type, expressAddressItem);
        } else if (expressAddressItem.type == 2) {
            if (province != null && companyCallBack != null) {
                // The city is passed as both city and area.
                companyCallBack.onAddress(province, expressAddressItem, expressAddressItem);
                finish();
            }
        }
    }

    private DelegateAdapter initRecy(RecyclerView recyclerView) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Each list gets its own pool, holding up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    /**
     * The callback is stored statically before launching, so a second launch replaces the first.
     */
    public static void StartActivity(Context context, CompanyCallBack companyCallBack) {
        ShopAddress2Activity.companyCallBack = companyCallBack;
        context.startActivity(new Intent(context, ShopAddress2Activity.class));
    }

    public interface CompanyCallBack {
        void onAddress(ExpressAddressItem province, ExpressAddressItem city, ExpressAddressItem area);
    }

    @Override
    protected void onDestroy() {
        // Clearing the static callback lets the caller be released once the picker is gone.
        companyCallBack = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
