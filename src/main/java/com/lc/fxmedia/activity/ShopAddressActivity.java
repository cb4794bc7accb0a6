/*
 * Lets the user pick a province, then a city, then an area from three lists, and passes the three
 * picks to the static callback. onCreate builds one DelegateAdapter per list, then requests the
 * top level. Each successful reply appends an adapter to the matching list. Selection events from
 * the EventBus start the next request, and the reply records the parent pick. StartActivity must
 * set the callback before launch.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ProvineCityPost;
import com.lc.fxmedia.deleadapter.CityView;
import com.lc.fxmedia.deleadapter.ProvinceView;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.recycler.view.CityProvinceView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopAddressActivity extends BaseActivity {


    TextView mTitleName;
    MyRecyclerview recyclerviewProvice;
    MyRecyclerview recyclerviewCity;
    MyRecyclerview recyclerviewArea;
    SmartRefreshLayout smartRefreshLayout;

    private CityProvinceView provinceAdapter;
    private CityView cityAdapter;
    public ProvinceView areaAdapter;

    private DelegateAdapter provincedelegate;
    private DelegateAdapter citydelegate;
    private DelegateAdapter areadegate;

    /**
     * This is static so StartActivity can set it before the activity exists. It is cleared in
     * onDestroy on a real finish; a screen recreated after a rotation still needs it.
     */
    public static CompanyCallBack companyCallBack;

    // 将选择的省市区传回上个页面
    private ExpressAddressItem province;
    private ExpressAddressItem city;

    /**
     * One request object serves all three levels. Its type and parent_id are overwritten before
     * each execute, and onSuccess branches on type (1 province, 2 city, 3 area). A reply whose
     * code is not 0 adds nothing.
     */
    private ProvineCityPost provineCityPost = new ProvineCityPost(new AsyCallBack<ProvineCityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, ProvineCityPost.Info info) throws Exception {
            if (info.code == 0) {
                if (type == 1) {
                    provinceAdapter = new CityProvinceView(ShopAddressActivity.this, info.list);
                    provincedelegate.addAdapter(provinceAdapter);
                } else if (type == 2) {
                    // o is the item passed as execute's second argument for type 2, so the chosen
                    // province is recorded only once its cities have loaded.
                    province = (ExpressAddressItem) o;
                    cityAdapter = new CityView(ShopAddressActivity.this, info.list);
                    citydelegate.addAdapter(cityAdapter);
                } else if (type == 3) {
                    city = (ExpressAddressItem) o;
                    areaAdapter = new ProvinceView(ShopAddressActivity.this, info.list);
                    areadegate.addAdapter(areaAdapter);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Refresh and load more are disabled in onCreate, but both indicators are still closed
            // when each request ends.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.szdq2));

        // Order matters: the reply callback uses the delegates created here, so they must exist
        // before the first execute.
        intRecy(recyclerviewProvice, 0);
        intRecy(recyclerviewCity, 1);
        intRecy(recyclerviewArea, 2);

        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        // Level 1 with parent id "0" asks for the top-level list.
        provineCityPost.type = 1;
        provineCityPost.parent_id = "0";
        provineCityPost.execute(provineCityPost.type);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpressAddressItem expressAddressItem) {
        // Example: picking a province (type 1) with id 5 clears the city and area lists, then
        // requests level 2 with parent_id 5. Picking a city (type 2) clears only the area list.
        // Clearing first keeps children of an earlier pick off screen while the new reply is
        // pending.
        if (expressAddressItem.type == 1) {
            if (cityAdapter != null) {
                cityAdapter.list.clear();
                cityAdapter.notifyDataSetChanged();
            }

            if (areaAdapter != null) {
                areaAdapter.list.clear();
                areaAdapter.notifyDataSetChanged();
            }

            provineCityPost.type = 2;
            provineCityPost.parent_id = expressAddressItem.id;
            provineCityPost.execute(provineCityPost.type, expressAddressItem);
        } else if (expressAddressItem.type == 2) {
            if (areaAdapter != null) {
                areaAdapter.list.clear();
                areaAdapter.notifyDataSetChanged();
            }

            provineCityPost.type = 3;
            provineCityPost.parent_id = expressAddressItem.id;
            provineCityPost.execute(provineCityPost.type, expressAddressItem);
        } else if (expressAddressItem.type == 3) {
            // An area pick is reported only if both parents are recorded and a callback is set.
            // Otherwise the tap does nothing and the screen stays open.
            if (province != null && city != null && companyCallBack != null) {
                companyCallBack.onAddress(province, city, expressAddressItem);
                finish();
            }
        }
    }

    /**
     * viewType selects which delegate field is created: 0 province, 1 city, 2 area. Any other
     * value sets the layout manager and pool but leaves no adapter. Each list gets its own pool,
     * which keeps up to 10 recycled views of view type 0.
     */
    private void intRecy(RecyclerView mRecyclerView, int viewType) {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        if (viewType == 0) {
            provincedelegate = new DelegateAdapter(layoutManager);
            mRecyclerView.setAdapter(provincedelegate);
        } else if (viewType == 1) {
            citydelegate = new DelegateAdapter(layoutManager);
            mRecyclerView.setAdapter(citydelegate);
        } else if (viewType == 2) {
            areadegate = new DelegateAdapter(layoutManager);
            mRecyclerView.setAdapter(areadegate);
        }
    }

    public static void StartActivity(Context context, CompanyCallBack companyCallBack) {
        // Because the callback is static, a later call replaces the callback of any earlier
        // launch.
        ShopAddressActivity.companyCallBack = companyCallBack;
        context.startActivity(new Intent(context, ShopAddressActivity.class));
    }

    public interface CompanyCallBack {
        void onAddress(ExpressAddressItem ProvinceItem, ExpressAddressItem cityitem, ExpressAddressItem areaItem);
    }

    @Override
    protected void onDestroy() {
        // Dropped on a real finish, so the caller's callback does not outlive this screen.
        if (isFinishing()) companyCallBack = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
