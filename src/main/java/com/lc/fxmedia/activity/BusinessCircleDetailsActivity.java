/*
 * Shows a business-circle details screen as one vertically stacked list built from several section
 * adapters. Startup binds the views, sets up the list and pull-to-refresh, and requests the
 * details for the id passed in the intent. Each successful response throws away the previous
 * sections and rebuilds them in a fixed order, showing only the sections whose data is present. A
 * refresh repeats the same request through the same shared request object.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BusinessDetailsPost;
import com.lc.fxmedia.deleadapter.business.BusinessBannerAdapter;
import com.lc.fxmedia.deleadapter.business.BusinessContentAdapter;
import com.lc.fxmedia.deleadapter.business.BusinessImgAdapter;
import com.lc.fxmedia.deleadapter.business.BusinessNavListAdapter;
import com.lc.fxmedia.deleadapter.business.BusinessRecommendListAdapter;
import com.lc.fxmedia.deleadapter.business.BusinesstTitleAdapter;
import com.lc.fxmedia.deleadapter.home_multiple_new.HomeStoreItemAdapter;
import com.lc.fxmedia.entity.BannerDataItem;
import com.lc.fxmedia.entity.BusinessContentData;
import com.lc.fxmedia.entity.BusinessDetailsResult;
import com.lc.fxmedia.view.RootRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleDetailsActivity extends BaseActivity {


    /**
     * Package-private rather than private so the view-binding class can assign it; it stays null
     * until ButterKnife.bind runs in onAsyLayoutInit.
     */
    RootRecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;


    private VirtualLayoutManager virtualLayoutManager;
    private RecyclerView.RecycledViewPool viewPool;
    private DelegateAdapter adapter;

    private BusinessNavListAdapter navListAdapter;
    private BusinessContentAdapter contentAdapter;
    /**
     * Created once at layout init and refilled on every response; the other section adapters are
     * recreated each time.
     */
    private BusinessBannerAdapter bannerAdapter;


    private String business_circle_id;


    /**
     * Uses the current top activity as the launch context, so it can be called from places that
     * hold no Context; the id travels under the key read back in onAsyLayoutInit.
     */
    public static void start(String id) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), BusinessCircleDetailsActivity.class);
        intent.putExtra("business_circle_id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shop_circle);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        // Must run before the recyclerView and smartRefreshLayout fields are touched below, since
        // binding is what fills them.
        ButterKnife.bind(this);
        setTitleName("商圈详情");
        business_circle_id = getIntent().getStringExtra("business_circle_id");
        virtualLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        // A dedicated pool lets the many section adapters share recycled item views.
        recyclerView.setRecycledViewPool(viewPool);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
        bannerAdapter = new BusinessBannerAdapter(context, new ArrayList<BannerDataItem>());
        // Only pull-to-refresh is used; the whole page arrives in one response, so there is
        // nothing to page in.
        smartRefreshLayout.setEnableLoadMore(false);
        // 刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true, 0);
            }
        });
        getData(true, 0);
    }

    /**
     * Created with the activity, before onAsyLayoutInit sets up adapter; no request is sent until
     * getData runs at the end of layout init, so adapter already exists when the callback fires.
     */
    private BusinessDetailsPost detailsPost = new BusinessDetailsPost(new AsyCallBack<BusinessDetailsResult>() {
        @Override
        public void onSuccess(String toast, int type, BusinessDetailsResult result) throws Exception {
            // Only code 0 rebuilds the list; on any other code the sections already on screen stay
            // as they are.
            if (result.code == 0) {
                // Removes every section so a refresh does not append a second copy of each one.
                adapter.clear();


                // 轮播图，无数据时放一张空图占位
                if (result.result.adv.size() == 0) {
                    BannerDataItem item = new BannerDataItem();
                    item.file = "";
                    // With one item whose file is empty, the banner section is still added and
                    // keeps its place at the top, even when the response has no banners.
                    result.result.adv.add(item);

                }
                bannerAdapter.setData(result.result.adv);
                adapter.addAdapter(bannerAdapter);

                // These stay null when business_circle is missing, which is why the ad sections
                // below check for null as well as size.
                List<BannerDataItem> center_adv_list = null;
                List<BannerDataItem> adv2_list = null;
                List<BannerDataItem> adv3_list = null;
                // 商圈内容
                BusinessContentData business_circle = result.result.business_circle;
                if (business_circle != null) {
                    center_adv_list = result.result.business_circle.adv1_list;
                    adv2_list = result.result.business_circle.adv2_list;
                    adv3_list = result.result.business_circle.adv3_list;
                    contentAdapter = new BusinessContentAdapter(context, result.result.business_circle);
                    adapter.addAdapter(contentAdapter);
                }
                // 商圈 分类
                if (result.result.icon.size() > 0) {
                    navListAdapter = new BusinessNavListAdapter(context, result.result.icon, business_circle_id);
                    adapter.addAdapter(navListAdapter);

                }
                // 广告
                if (center_adv_list != null && center_adv_list.size() > 0) {
                    adapter.addAdapter(new BusinessImgAdapter(context, center_adv_list));
                }
                // 推荐商品
                if (result.result.goods.size() > 0) {
                    // Each list section is preceded by its own title adapter; for example, 3 goods
                    // add two sections, a title and a recommend list, while 0 goods add neither.
                    BusinesstTitleAdapter titleAdapter = new BusinesstTitleAdapter(context, "示例精选", business_circle_id);
                    adapter.addAdapter(titleAdapter);
                    BusinessRecommendListAdapter recommendListAdapter = new BusinessRecommendListAdapter(context, result.result.goods);
                    adapter.addAdapter(recommendListAdapter);
                }
                // 广告
                if (adv2_list != null && adv2_list.size() > 0) {
                    adapter.addAdapter(new BusinessImgAdapter(context, adv2_list));
                }

                // 热门店铺
                if (result.result.store.size() > 0) {
                    BusinesstTitleAdapter titleAdapter = new BusinesstTitleAdapter(context, "热门店铺", business_circle_id);
                    adapter.addAdapter(titleAdapter);
                    HomeStoreItemAdapter storeItemAdapter = new HomeStoreItemAdapter(context, result.result.store);
                    adapter.addAdapter(storeItemAdapter);
                }
                // 广告
                if (adv3_list != null && adv3_list.size() > 0) {
                    adapter.addAdapter(new BusinessImgAdapter(context, adv3_list));
                }
                // Redraws the list once, after all sections have been added.
                adapter.notifyDataSetChanged();


            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Clears both loading indicators however the request ended, so the refresh spinner
            // does not stay up after a failure.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    public void getData(boolean isDialog, int mode) {
        // The request object is shared, so the id is written into it before every execute;
        // isDialog and mode are passed through unchanged.
        detailsPost.business_circle_id = business_circle_id;
        detailsPost.execute(isDialog, mode);
    }


    public void onSearchClick() {
        ActivityUtils.startActivity(SearchBusinessCircleActivity.class);
    }
}
