/*
 * Lists stores for one category. The results are narrowed by a fixed row of sort and filter tabs
 * and by a sliding row of goods categories loaded from the server. The layout inflates
 * asynchronously, and onAsyLayoutInit reads the launch extras, builds the fixed tabs and the list,
 * then requests the categories. When that request succeeds, the category tabs are built and the
 * first page of stores loads. Every list load copies the current filter fields into one shared
 * request object. A type of 0 replaces the list from page 1, and a type of 1 appends the next
 * page.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.NewNearbyStoreAdapter;
import com.lc.fxmedia.conn.NearbyStoreClassificationPost;
import com.lc.fxmedia.conn.NearbyStoreListPost;
import com.lc.fxmedia.entity.NearbyStoreListResult;
import com.lc.fxmedia.fragment.LineFragment;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.utils.CommonViewPagerAdapter;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class NewNearbyStoresActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    private String category_name;
    /**
     * These sort and filter flags are sent with every list request. "" means not applied, and the
     * fixed tabs set exactly one of them to "1". sales_volume starts at "1" to match tab 0.
     */
    public String sales_volume = "1";
    public String is_shop = "";
    public String is_city = "";
    /**
     * Overwritten with the category_id extra in onAsyLayoutInit.
     */
    public String category = "";
    public String distance = "";
    private NewNearbyStoreAdapter listAdapter;

    /**
     * Holds the id of the selected category tab. It stays null until the user picks one, so the
     * first loads send a null goods_classify_id.
     */
    private String goodsId;

    private ArrayList<CustomTabEntity> tabEntities;
    private List<String> titles;

    private View emptyView;

    private ImageView emptyIv;
    private TextView emptyTv;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Packs the three values as extras, and any of them may be null.
     */
    public static void launchActivity(Context context, String category_id, String category_name, String business_circle_id) {
        Intent intent = new Intent(context, NewNearbyStoresActivity.class);
        intent.putExtra("category_id", category_id);
        intent.putExtra("category_name", category_name);
        intent.putExtra("business_circle_id", business_circle_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are available only after the asynchronous inflate, so all view setup happens in
        // onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_new_nearby_sotre_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        ButterKnife.bind(this);
        findViewById(R.id.tv_search).setOnClickListener(view -> {
            Intent searchIntent = new Intent(context, SearchActivity.class);
            startActivity(searchIntent);
        });
        category = getIntent().getStringExtra("category_id");
        category_name = getIntent().getStringExtra("category_name");
        try {
            business_circle_id = getIntent().getStringExtra("business_circle_id");
        } catch (Exception e) {
            business_circle_id = "";

        }
        setTitleName(category_name);
        // The order here fixes positions 0 to 3, which onTabSelect below maps to the filter flags.
        setTabList("销量最高", "距离最近", "同城配送", "门店自提");
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each position sets one flag to "1" and clears the other three. For example,
                // position 2 (同城配送) sends is_city="1" and "" for the rest. A position outside 0 to
                // 3 leaves the flags as they were.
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
                // A tab change reloads from page 1 with type 0, so the list is replaced rather
                // than extended.
                getListData(true, 0);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Inflated once and reused whenever a response leaves the list empty.
        emptyView = View.inflate(context, R.layout.empty_data_layout, null);
        emptyIv = emptyView.findViewById(R.id.empty_data_iv);
        emptyTv = emptyView.findViewById(R.id.empty_data_tv);

        emptyIv.setImageResource(R.mipmap.no_passage);
        emptyTv.setText("暂无店铺");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Load-more starts off. listPost's success handler enables it only when the server reports
        // more pages.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request so getListData copies the next page number,
                // and type 1 makes the result append.
                page++;
                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with isShow false.
                getListData(false, 0);
            }
        });
        listAdapter = new NewNearbyStoreAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(listAdapter);

        // The goto button opens NewShopActivity with the row's store_id under the key
        // "integral_order_id". The nav area opens the store map with the row's coordinates,
        // address and name.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_home_goto_tv:
                    startActivity(new Intent(context, NewShopActivity.class)
                            .putExtra("integral_order_id", listAdapter.getData().get(position).store_id));
                    break;
                case R.id.item_home_nav_layout:
                    StoreAMapActivity.launchActivity(context, listAdapter.getData().get(position).lat, listAdapter.getData().get(position).lng,
                            listAdapter.getData().get(position).address, listAdapter.getData().get(position).store_name);
                default:
                    break;
            }
        });
        // Store loading waits for this category request. If it fails, only a toast is shown and no
        // stores load.
        classificationPost.execute();
    }

    /**
     * A single request object is shared by all list loads, and getListData overwrites its fields
     * before each execute.
     */
    private final NearbyStoreListPost listPost = new NearbyStoreListPost(new AsyCallBack<NearbyStoreListResult>() {
        @Override
        public void onSuccess(String toast, int type, NearbyStoreListResult result) throws Exception {
            // A non-zero code leaves both the list and the load-more state unchanged.
            if (result.code == 0) {
                // More pages exist while total exceeds current_page × per_page. For example, total
                // 25 with per_page 10 gives 25 > 20 on page 2, so load-more is enabled. On page 3,
                // 25 > 30 is false, so it is disabled.
                if (result.store_list.total > result.store_list.current_page * result.store_list.per_page) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }

                // The type passed to execute comes back here: 0 replaces the data and anything
                // else appends.
                if (type == 0) {
                    listAdapter.setNewData(result.store_list.data);
                } else {
                    listAdapter.addData(result.store_list.data);
                }

            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both indicators, whether a refresh or a load-more started the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            // When nothing is listed, the data is cleared and the prepared empty view is attached.
            if (listAdapter.getData().size() == 0) {
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            }
        }
    });
    /**
     * The 1-based page number sent with the next list request.
     */
    private int page = 1;
    private String business_circle_id = "";

    /**
     * Type 0 resets to page 1 before the fields are copied. isShow and type are passed to execute,
     * and type is what onSuccess later uses to choose between replacing and appending.
     */
    private void getListData(boolean isShow, int type) {
        if (type == 0) {
            page = 1;
        }
        listPost.page = page;
        listPost.sales_volume = sales_volume;
        listPost.is_shop = is_shop;
        listPost.is_city = is_city;
        listPost.distance = distance;
        listPost.category = category;
        listPost.business_circle_id = business_circle_id;
        listPost.goods_classify_id = goodsId;

        listPost.execute(isShow, type);

    }

    private void setTabList(String t1, String t2, String t3, String t4) {
        // Reuses the existing lists when present, so calling this again replaces the tabs instead
        // of adding to them.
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
        titles.add(t1);
        titles.add(t2);
        titles.add(t3);
        titles.add(t4);
        for (int i = 0; i < titles.size(); i++) {
            int finalI = i;
            CustomTabEntity bean = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    // Reads the title by the captured index when the tab layout asks, so it
                    // reflects the contents of titles at that moment.
                    return titles.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            tabEntities.add(bean);
        }
        tablayout.setTabData(tabEntities);
    }


    private final NearbyStoreClassificationPost classificationPost = new NearbyStoreClassificationPost(new AsyCallBack<BaseEntity<List<NearbyStoreClassificationPost.Classification>>>() {

        @Override
        public void onSuccess(String toast, int type, BaseEntity<List<NearbyStoreClassificationPost.Classification>> classificationBaseEntity) {
            List<NearbyStoreClassificationPost.Classification> tabs = classificationBaseEntity.result;
            initCategoryTabLayout(tabs);
            getListData(true, 0);
        }

        @Override
        public void onFail(String toast, int type) {
            ToastUtils.showShort(toast);
        }
    });

    /**
     * Creates one LineFragment per category, only so the sliding tab bar has a ViewPager page for
     * each title.
     */
    private void initCategoryTabLayout(List<NearbyStoreClassificationPost.Classification> tabs) {

        CommonViewPagerAdapter typeAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());

        // This local array shadows the titles field, which holds the fixed tab titles.
        String[] titles = new String[tabs.size()];


        for (int i = 0; i < tabs.size(); i++) {
            titles[i] = tabs.get(i).title;
        }

        for (int i = 0; i < titles.length; i++) {
            LineFragment orderListFragment = new LineFragment();
            typeAdapter.addFragment(orderListFragment);
        }

        viewPager.setAdapter(typeAdapter);
        // The titles array and the fragment count have the same length here, because one fragment
        // is added per title.
        slidingTabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The category at the same index supplies goodsId, and the list reloads from page
                // 1. setCurrentTab keeps the tab bar and the pager in step.
                goodsId = tabs.get(position).id;
                getListData(false, 0);
                slidingTabLayout.setCurrentTab(position, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }


}
