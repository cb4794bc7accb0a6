/*
 * Shows a list of nearby shops made of stacked sections (banner, colour title, category tabs, shop
 * list, trailing blank space) and a right-side drawer of filter chips. One NearByShopListPost
 * instance holds the whole query in its public fields. Each handler changes only the fields it
 * needs, sets or advances page, and calls execute. The request callback fills the section
 * adapters, replacing the list for type 0 and appending otherwise, and enables load-more while
 * pages remain. Tab events arrive over EventBus, registered in onActivityCreated and unregistered
 * in onDestroy.
 */
package com.lc.fxmedia.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.activity.SearchNearbyActivity;
import com.lc.fxmedia.conn.GoodsTypeGet;
import com.lc.fxmedia.conn.NearByGoodsTypeGet;
import com.lc.fxmedia.conn.NearByShopListPost;
import com.lc.fxmedia.deleadapter.BlankViewAdapter;
import com.lc.fxmedia.deleadapter.FjmdBannerAdapter;
import com.lc.fxmedia.deleadapter.FjmdClassfyTabAdapter;
import com.lc.fxmedia.deleadapter.FjmdColorTitleAdapter;
import com.lc.fxmedia.deleadapter.ScreenItemAdapter;
import com.lc.fxmedia.deleadapter.ScreenTextAdapter;
import com.lc.fxmedia.deleadapter.SearchShopAdapter;
import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.entity.ScreenTitleItem;
import com.lc.fxmedia.eventbus.FjmdTableClickEvent;
import com.lc.fxmedia.recycler.item.CityItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近商店
 */
public class NearbyBusinessesFragment extends AppV4Fragment {

    private FjmdBannerAdapter bannerAdapter;
    private FjmdColorTitleAdapter colorTitleAdapter;
    /**
     * Handles the four views that get click listeners, dispatching on view id. Reset and confirm
     * both go back to page 1, so the result list restarts from its first page.
     */
    @OnClick({R.id.fjmd_rl_sys, R.id.fjmd_rl_search,R.id.fjmd_right_reset,R.id.fjmd_right_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the three drawer filters and unselects every chip in both lists; notifying
            // adapterRight redraws the chips as unselected before the reload.
            case R.id.fjmd_right_reset://重置
                nearByShopListPost.page = 1;
                nearByShopListPost.shop = "";
                nearByShopListPost.is_shop = "";
                nearByShopListPost.is_city = "";
                for (int i = 0; i < multipleViewShopType1.size(); i++) {
                    multipleViewShopType1.get(i).isSelect = false;
                }
                for (int i = 0; i < multipleViewShopType2.size(); i++) {
                    multipleViewShopType2.get(i).isSelect = false;
                }
                adapterRight.notifyDataSetChanged();
                nearByShopListPost.execute(getContext(), true);
                break;
            // Rebuilds the drawer filters from the current chip selection; shop, is_shop and
            // is_city are cleared first so a choice from an earlier confirm cannot survive.
            case R.id.fjmd_right_confirm:
                nearByShopListPost.page = 1;
                nearByShopListPost.shop = "";
                nearByShopListPost.is_shop = "";
                nearByShopListPost.is_city = "";
                // Index 0 of the second chip list drives is_city and index 1 drives is_shop,
                // matching the order the items are added in initright.
                nearByShopListPost.is_city = multipleViewShopType2.get(0).isSelect ? "1" : "";
                nearByShopListPost.is_shop = multipleViewShopType2.get(1).isSelect ? "1" : "";
                // shop becomes the comma-joined ids of the selected first-list chips: selecting
                // ids 0 and 2 gives "0," then "0,2,", which the trim below turns into "0,2".
                if (multipleViewShopType1.get(0).isSelect) {
                    nearByShopListPost.shop = "0,";
                }
                if (multipleViewShopType1.get(1).isSelect) {
                    nearByShopListPost.shop += "1,";
                }
                if (multipleViewShopType1.get(2).isSelect) {
                    nearByShopListPost.shop += "2,";
                }
                // Drops the trailing comma left by the appends; with nothing selected shop stays
                // empty and is sent as is.
                if (!TextUtil.isNull(nearByShopListPost.shop) && nearByShopListPost.shop.endsWith(",")) {
                    nearByShopListPost.shop = nearByShopListPost.shop.substring(0, nearByShopListPost.shop.length() - 1);
                }
                nearByShopListPost.execute(getContext(), true);
                break;
            case R.id.fjmd_rl_search: //搜索
                getContext().startActivity(new Intent(getContext(), SearchNearbyActivity.class));
                break;
            // Asks for the camera permission first; the scanner screen is started only from the
            // permission success callback.
            case R.id.fjmd_rl_sys: //扫一扫
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                    @Override
                    public void onSuccess() {
                        ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                            @Override
                            public void onQr(String code) {

                            }
                        });
                    }
                });

                break;
        }
    }

    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Main list adapter; the order of addAdapter calls in onActivityCreated sets the section order
     * from top to bottom.
     */
    public DelegateAdapter adapter;
    /**
     * Drawer adapter holding two title sections, each followed by a grid of chips.
     */
    public DelegateAdapter adapterRight;
    private FjmdClassfyTabAdapter adapter1;
    private SearchShopAdapter searchShopAdapter;
    @BindView(R.id.fjmd_rec_rec)
    RecyclerView recyclerView;
    @BindView(R.id.fjmd_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fjmd_right_rl)
    RecyclerView rightRecyclerView;
    @BindView(R.id.fjmd_resault_right)
    RelativeLayout rightView;
    @BindView(R.id.fjmd_right_reset)
    TextView reset;
    @BindView(R.id.fjmd_right_confirm)
    TextView confirm;
    @BindView(R.id.fjmd_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.fjmd_rl_sys)
    RelativeLayout mFjmdRlSys;
    @BindView(R.id.fjmd_rl_search)
    RelativeLayout mFjmdRlSearch;

    /**
     * Cached category list. Empty means not loaded yet, which makes onTableClick fetch it.
     * GOODTYPECHOOSE reads ids from it by the event's position.
     */
    private List<MultipleView> list1 = new ArrayList<>();
    /**
     * Chip state for the first filter group, read by confirm and cleared by reset; confirm relies
     * on its fixed order of ids 0, 1, 2.
     */
    public List<MultipleView> multipleViewShopType1 = new ArrayList<>();
    public List<MultipleView> multipleViewShopType2 = new ArrayList<>();
    private VirtualLayoutManager virtualLayoutManagerRight;
    public GridLayoutHelper gridLayoutHelper;
    /**
     * Last successful shop page, null until the first load succeeds; onLoadMore uses it to decide
     * whether another page exists and which one.
     */
    public NearByShopListPost.Info currentInfo;
    public BlankViewAdapter blankViewAdapter;
    /**
     * Shared shop-list request whose fields are the current filter state.
     */
    private NearByShopListPost nearByShopListPost = new NearByShopListPost(new AsyCallBack<NearByShopListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NearByShopListPost.Info info) throws Exception {
            // Only code 0 changes the views; in every case onEnd stops the refresh and load-more
            // indicators.
            if (info.code == 0) {
                currentInfo = info;
                // Shuts the drawer once results arrive, so confirm and reset leave it closed.
                if (drawerLayout.isDrawerOpen(rightView)) {
                    drawerLayout.closeDrawer(rightView);
                }

                // Load-more stays on while earlier pages don't cover the total: total 25, page 2
                // of 10 gives 25 > 20, so it stays on; on page 3, 25 > 30 fails and it turns off.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);

                // Refresh passes type 0 and load-more passes type 1. Type 0 replaces the banner
                // and shop data; any other type appends shops.
                if (type == 0) {
                    bannerAdapter.homeBanenerItems = info.hotrecomment;
                    bannerAdapter.homeBanenerItemList.clear();
                    bannerAdapter.homeBanenerItemList = info.homeBanenerItems;
                    // With no banner items the colour title section is taken out; nothing in this
                    // class adds it back.
                    if (bannerAdapter.homeBanenerItemList.size() == 0) {
                        adapter.removeAdapter(colorTitleAdapter);
                    }
                    searchShopAdapter.list = info.shopList;

                    // An empty shop list gets a blank section of height 903 and type 0. Otherwise
                    // the height comes from info.x and info.y, and type is 1.
                    if (searchShopAdapter.list.size() == 0) {
                        blankViewAdapter.height = 903;
                        blankViewAdapter.type = 0;
                    } else {
                        // Example: x = 2, y = 1 gives 903 - 254 - 230 = 419 > 0, so height = 816 -
                        // 254 - 230 = 332; when the test is not positive the height is 0.
                        if (903 - info.x * 127 - info.y * 230 > 0) {
                            blankViewAdapter.height = 816 - info.x * 127 - info.y * 230;
                        } else {
                            blankViewAdapter.height = 0;
                        }
                        blankViewAdapter.type = 1;
                    }
                    blankViewAdapter.notifyDataSetChanged();
                    bannerAdapter.notifyDataSetChanged();
                    searchShopAdapter.notifyDataSetChanged();
                } else {
                    // Appending leaves the banner item list as it was and refreshes only
                    // hotrecomment and the shops.
                    bannerAdapter.homeBanenerItems = info.hotrecomment;
                    searchShopAdapter.list.addAll(info.shopList);
                    bannerAdapter.notifyDataSetChanged();
                    searchShopAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Category request, run only while list1 is empty. On success it caches the categories,
     * scrolls the list and opens the category popup.
     */
    private NearByGoodsTypeGet nearByGoodsTypeGet = new NearByGoodsTypeGet(new AsyCallBack<GoodsTypeGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, GoodsTypeGet.Info info) throws Exception {
            if (info.code == 0) {
                // Scrolls item position 2 of the combined list to the top, then fills the cache.
                virtualLayoutManager.scrollToPositionWithOffset(2, 0);
                list1.clear();
                list1.addAll(info.multipleViews);
                // The popup is shown 100 ms after the scroll request rather than in the same step.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter1.showPop(list1, 0);
                    }
                }, 100);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


    @Override
    protected int layoutId() {
        return R.layout.fragment_nearby_businesses;
    }

    /**
     * Builds the main list, sets up the drawer and refresh listener through initright, then issues
     * the first shop load.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        adapter = new DelegateAdapter(virtualLayoutManager);
        // A pool for this RecyclerView only, keeping up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        // Sections are added in display order. Item positions, such as the 2 used by
        // scrollToPositionWithOffset, count across these sections in this order.
        bannerAdapter = new FjmdBannerAdapter(getContext());
        adapter.addAdapter(bannerAdapter);

        colorTitleAdapter = new FjmdColorTitleAdapter(getContext());
        adapter.addAdapter(colorTitleAdapter);

        adapter1 = new FjmdClassfyTabAdapter(getContext());
        adapter.addAdapter(adapter1);

        searchShopAdapter = new SearchShopAdapter(getContext());
        adapter.addAdapter(searchShopAdapter);

        blankViewAdapter = new BlankViewAdapter(getContext());
        adapter.addAdapter(blankViewAdapter);

        recyclerView.setAdapter(adapter);
        initright();
        nearByShopListPost.execute(getContext(), true);
    }

    /**
     * Sets up the filter drawer and the refresh listener. The drawer is locked closed, so it opens
     * only through openRightLayout.
     */
    private void initright() {
        ChangeUtils.setViewBackground(confirm);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        virtualLayoutManagerRight = new VirtualLayoutManager(getContext());
        rightRecyclerView.setLayoutManager(virtualLayoutManagerRight);
        adapterRight = new DelegateAdapter(virtualLayoutManagerRight);
        multipleViewShopType1.clear();
        multipleViewShopType2.clear();

        ScreenTextAdapter screenTextAdapter = new ScreenTextAdapter(getContext(), new ScreenTitleItem("店铺类型"));
        adapterRight.addAdapter(screenTextAdapter);

        // The ids 0 to 2 given here are the values confirm joins into shop.
        multipleViewShopType1.add(new MultipleView(0, "平台自营", false));
        multipleViewShopType1.add(new MultipleView(1, "个人店铺", false));
        multipleViewShopType1.add(new MultipleView(2, "企业店铺", false));

        multipleViewShopType2.add(new MultipleView(0, "同城配送", false));
        multipleViewShopType2.add(new MultipleView(1, "门店自提", false));
        // Three-column grid with a left padding of 20 passed through the screen scale helper.
        gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        gridLayoutHelper.setAutoExpand(false);

        ScreenItemAdapter screenItemAdapter1 = new ScreenItemAdapter(getContext(), multipleViewShopType1, gridLayoutHelper, new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> list) {
                // The chip adapter hands back its list. It replaces the field that confirm and
                // reset read, and the drawer is redrawn.
                multipleViewShopType1 = list;
                adapterRight.notifyDataSetChanged();
            }
        });
        adapterRight.addAdapter(screenItemAdapter1);


        screenTextAdapter = new ScreenTextAdapter(getContext(), new ScreenTitleItem("特色服务"));
        adapterRight.addAdapter(screenTextAdapter);

        // A new helper is built for the second grid; the field ends up pointing at this one.
        gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        gridLayoutHelper.setAutoExpand(false);

        ScreenItemAdapter screenItemAdapter2 = new ScreenItemAdapter(getContext(), multipleViewShopType2, gridLayoutHelper, new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> list) {
                multipleViewShopType2 = list;
                adapterRight.notifyDataSetChanged();
            }
        });
        adapterRight.addAdapter(screenItemAdapter2);
        rightRecyclerView.setAdapter(adapterRight);
        smartRefreshLayout.setEnableRefresh(true);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only when a page has loaded and more remain. Otherwise it
                // stops the indicators at once, since no request would end them.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    nearByShopListPost.page = currentInfo.current_page + 1;
                    // Type 1 makes the callback append to the shop list.
                    nearByShopListPost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 with type 0 so the callback replaces the list instead of
                // appending.
                nearByShopListPost.page = 1;
                nearByShopListPost.execute(getContext(), false, 0);

            }
        });

    }

    /**
     * Runs on the main thread. Every tab event first scrolls item position 2 to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTableClick(FjmdTableClickEvent event) {
        virtualLayoutManager.scrollToPositionWithOffset(2, 0);
        virtualLayoutManager.findFirstVisibleItemPosition();
        switch (event.eventType) {
            // Both of these events toggle the filter drawer.
            case XIAOHUI:
                openRightLayout();
                break;
            case SHAIXUAN:
                openRightLayout();
                break;

            case AllCLASSFY:
                // Categories are fetched on first use; after that the cached list is shown without
                // a request.
                if (list1.size() == 0) {
                    nearByGoodsTypeGet.execute(getContext(), true);
                } else {
                    virtualLayoutManager.scrollToPositionWithOffset(2, 0);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter1.showPop(list1, 0);
                        }
                    }, 100);
                }
                break;
            // Choosing a category starts from page 1 and clears both sort fields. Position 0 means
            // no category filter; any other position reads the id at the same index of list1.
            case GOODTYPECHOOSE:
                nearByShopListPost.page = 1;
                if (event.position == 0) {
                    nearByShopListPost.category = "";
                } else {
                    nearByShopListPost.category = list1.get(event.position).id + "";
                }
                nearByShopListPost.sales_volume = "";
                nearByShopListPost.distance = "";
                nearByShopListPost.execute(getContext(), true);
                break;
            // The two sort choices each set one of distance or sales_volume to "1" and clear the
            // other, so only one sort applies at a time.
            case PAIXU:
                nearByShopListPost.page = 1;
                nearByShopListPost.sales_volume = "";
                nearByShopListPost.distance = "1";
                nearByShopListPost.execute(getContext(), true);
                break;
            case NEARSHOP:
                nearByShopListPost.page = 1;
                nearByShopListPost.sales_volume = "1";
                nearByShopListPost.distance = "";
                nearByShopListPost.execute(getContext(), true);
                break;

        }

    }

    /**
     * POSTING delivers on whatever thread posted the CityItem. A name containing 全国 clears the
     * city filter; any other name is used as the filter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCity(CityItem event) {
        nearByShopListPost.page = 1;
        nearByShopListPost.city = event.name.contains("全国") ? "" : event.name;
        nearByShopListPost.execute();
    }


    /**
     * Toggles the drawer. The tab events use it, and it is one of the two ways the locked drawer
     * opens.
     */
    public void openRightLayout() {
        if (drawerLayout.isDrawerOpen(rightView)) {
            drawerLayout.closeDrawer(rightView);
        } else {
            drawerLayout.openDrawer(rightView);
        }
    }

    /**
     * Matches the register call in onActivityCreated so the bus stops delivering to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
