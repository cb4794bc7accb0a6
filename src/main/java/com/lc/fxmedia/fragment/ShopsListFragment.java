/*
 * Shows a paged list of nearby stores, filtered and sorted by one of four tabs, with
 * pull-to-refresh and load-more. Each tab sets exactly one of the four sort or filter flags, and
 * getListData copies every flag plus the page into the shared listPost before running it. The load
 * argument travels through execute and comes back as the callback's type: 0 replaces the adapter's
 * data and 1 appends to it. onActivityCreated must run first, because it creates the adapter,
 * empty view and listeners that the callbacks use; search reuses the same listPost and its last
 * copied filters.
 */
package com.lc.fxmedia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.StoreAMapActivity;
import com.lc.fxmedia.adapter.basequick.NewNearbyStoreAdapter;
import com.lc.fxmedia.conn.NearbyStoreListPost;
import com.lc.fxmedia.entity.NearbyStoreListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class ShopsListFragment extends BaseFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    CommonTabLayout tablayout;

    private int page = 1;
    private NewNearbyStoreAdapter listAdapter;
    private List<String> titles;
    private ArrayList<CustomTabEntity> tabEntities;
    /**
     * Only one of these flags and distance holds "1" at a time, as set by the tab listener;
     * sales_volume starts as "1" so the first load matches tab 0.
     */
    public String sales_volume = "1", is_shop = "", is_city = "";//销量 门店自提 同城配送
    public String distance = "", category = "";//附近 分类
    private View emptyView;
    private ImageView emptyIv;
    private TextView emptyTv;

    @Override
    protected int layoutId() {
        return R.layout.fragment_shops_list;
    }

    // region 店铺列表 post
    private NearbyStoreListPost listPost = new NearbyStoreListPost(new AsyCallBack<NearbyStoreListResult>() {
        @Override
        public void onSuccess(String toast, int type, NearbyStoreListResult result) throws Exception {
            if (result.code == 0) {
                // Load-more stays enabled only while rows remain, e.g. total 25, current_page 2,
                // per_page 10 gives 25 > 20, so there is a third page.
                smartRefreshLayout.setEnableLoadMore(result.store_list.total > (result.store_list.current_page * result.store_list.per_page));
                // type echoes the load value given to execute: 0 for a first load, refresh or tab
                // change, 1 for load-more.
                if (0 == type) {
                    listAdapter.setNewData(result.store_list.data);
                } else {
                    listAdapter.addData(result.store_list.data);
                }
            }

        }

        // Runs after success or failure, so both spinners are stopped whichever one started the
        // request.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            // An empty result replaces the list with the "no stores" view; data that is already
            // shown is kept when a request fails.
            if (listAdapter.getData().size() == 0) {
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            }
        }
    });
    private String business_circle_id = "";

    // endregion

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        category = "";
        business_circle_id = "";
        // The tab order must match the position checks in onTabSelect: 0 sales, 1 distance, 2
        // same-city delivery, 3 store pickup.
        setTabList("销量最高", "距离最近", "同城配送", "门店自提");
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    sales_volume = "1";
                    distance = "";
                    is_city = "";
                    is_shop = "";
                } else if (position == 1) {
                    sales_volume = "";
                    distance = "1";
                    is_city = "";
                    is_shop = "";
                } else if (position == 2) {
                    sales_volume = "";
                    distance = "";
                    is_city = "1";
                    is_shop = "";
                } else if (position == 3) {
                    sales_volume = "";
                    distance = "";
                    is_city = "";
                    is_shop = "1";
                }
                // Passing load 0 resets page to 1 and replaces the list, so a tab change never
                // appends to rows from the previous filter.
                getListData(true, 0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        emptyView = View.inflate(requireContext(), R.layout.empty_data_layout, null);
        emptyIv = emptyView.findViewById(R.id.empty_data_iv);
        emptyTv = emptyView.findViewById(R.id.empty_data_tv);
        emptyIv.setImageResource(R.mipmap.no_passage);
        emptyTv.setText("暂无店铺");
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and getListData copies it into listPost, so
                // the next page is fetched and appended.
                page++;
                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh passes isShow false, leaving the refresh header as the only progress
                // indicator, and load 0 restarts from page 1.
                getListData(false, 0);
            }
        });
        listAdapter = new NewNearbyStoreAdapter(requireContext(), new ArrayList<>());
        recyclerView.setAdapter(listAdapter);

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_home_nav_layout: {
                        StoreAMapActivity.launchActivity(requireContext(),
                                listAdapter.getData().get(position).lat,
                                listAdapter.getData().get(position).lng,
                                listAdapter.getData().get(position).address,
                                listAdapter.getData().get(position).store_name
                        );
                    }
                    break;
                    case R.id.item_home_goto_tv: {
                        // The store's store_id travels to NewShopActivity under the extra key
                        // "integral_order_id".
                        startActivity(new Intent(requireContext(), NewShopActivity.class)
                                .putExtra("integral_order_id", listAdapter.getData().get(position).store_id)
                        );
                    }
                    break;
                }
            }
        });

        getListData(true, 0);
    }

    /**
     * Sets the keyword and page 1 on listPost and runs it with the filters copied by the last
     * getListData call. The keyword stays on listPost, so later refreshes and tab changes keep
     * searching with it.
     */
    public void search(String keyword) {
        listPost.keyword = keyword;
        page = 1;
        listPost.page = 1;
        listPost.execute();
    }

    // region 获取店铺列表
    private void getListData(boolean isShow, int load) {
        // Only a first-page load resets page; load-more keeps the value already raised by
        // onLoadMore.
        if (0 == load) {
            page = 1;
        }
        listPost.page = page;
        listPost.sales_volume = sales_volume;
        listPost.is_shop = is_shop;
        listPost.is_city = is_city;
        listPost.distance = distance;
        listPost.category = category;
        listPost.business_circle_id = business_circle_id;

        listPost.execute(isShow, load);
    }
    // endregion

    private void setTabList(String tab1, String tab2, String tab3, String tab4) {
        // Clears and reuses the lists on later calls, so calling it again replaces the tabs
        // instead of adding more.
        if (titles != null) {
            titles.clear();
        } else {
            titles = new ArrayList<>();
        }
        if (tabEntities != null) {
            tabEntities.clear();
        } else {
            tabEntities = new ArrayList<>();
        }
        titles.add(tab1);
        titles.add(tab2);
        titles.add(tab3);
        titles.add(tab4);
        for (int i = 0; i < titles.size(); i++) {
            int finalI = i;
            CustomTabEntity e = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    // Reads titles at call time through the captured index, so the entity shows
                    // whatever title is at that position now.
                    return titles.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    // Returning 0 for both icons gives text-only tabs.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            tabEntities.add(e);
        }
        tablayout.setTabData(tabEntities);
    }

}
