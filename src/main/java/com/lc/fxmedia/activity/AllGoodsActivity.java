/*
 * Lists goods in a two-column grid with pull-to-refresh and load-more, filtered by category tabs.
 * Layout init wires the listeners, starts the category request, shows a loading dialog and loads
 * page one before any tab is chosen. When categories arrive, a titled "全部商品" entry is put first
 * and each entry becomes a tab; choosing a tab stores its id and reloads from page one. All goods
 * loads share goodsListPost, whose page and goods_classify_id fields carry state between calls.
 * The trailing methods forward navigation clicks to CommonUtils.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.AllclassfyDatasPost;
import com.lc.fxmedia.conn.GoodNewSearchListPost;
import com.lc.fxmedia.deleadapter.home_multiple_new.HomeHotGoodsItemAdapter;
import com.lc.fxmedia.dialog.LoadingDialog;
import com.lc.fxmedia.entity.GoodsClassfyBean;
import com.lc.fxmedia.entity.GoodsSearchResult;
import com.lc.fxmedia.fragment.LineFragment;
import com.lc.fxmedia.utils.CommonUtils;
import com.lc.fxmedia.utils.CommonViewPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

public class AllGoodsActivity extends BaseActivity {
    /**
     * Holds the category chosen by the last tab selection and is copied into goodsListPost before
     * every goods request.
     */
    private String goods_classify_id;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    HomeHotGoodsItemAdapter homeHotGoodsItemAdapter;

    private LoadingDialog loadingDialog;

    private final GoodNewSearchListPost goodsListPost = new GoodNewSearchListPost(new AsyCallBack<GoodsSearchResult>() {
        @Override
        public void onSuccess(String toast, int type, GoodsSearchResult result) {
            if (result.code == 0) {
                // Load-more stays enabled only while total exceeds what the pages so far cover:
                // with total 45 and per_page 20, page 2 gives 45 > 40 (enabled) and page 3 gives
                // 45 > 60 (disabled).
                smartRefreshLayout.setEnableLoadMore(result.result.total > result.result.current_page * result.result.per_page);

                // type is the second argument to execute: 0 from getList replaces the list and 1
                // from load-more appends.
                if (type == 0) {
                    homeHotGoodsItemAdapter.setData(result.result.data);
                } else {
                    homeHotGoodsItemAdapter.addData(result.result.data);
                }
                int size = result.result.data.size();
            }
        }

        @Override
        public void onEnd(String toast, int type) {
            // Runs after every goods request. It closes the dialog from layout init and stops both
            // the refresh and load-more indicators, whichever one started the call.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


    private final AllclassfyDatasPost allclassfyDatasPost = new AllclassfyDatasPost(new AsyCallBack<GoodsClassfyBean>() {
        @Override
        public void onSuccess(String toast, int type, GoodsClassfyBean goodsClassfyBean) {

            if (goodsClassfyBean != null && goodsClassfyBean.getResult() != null && !goodsClassfyBean.getResult().isEmpty()) {
                List<GoodsClassfyBean> result = goodsClassfyBean.result;
                // Local entry added at index 0 so the first tab is "全部商品". Only its title is set.
                GoodsClassfyBean bean = new GoodsClassfyBean();
                bean.setTitle("全部商品");
                result.add(0, bean);
                initCategoryTabLayout(result);
            }
        }

        @Override
        public void onFail(String toast, int type, Object o) throws Exception {
            super.onFail(toast, type, o);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
        }
    });

    /**
     * Titles and fragments are built from the same list in the same order, so a tab index matches
     * the index the select listener reads from tabs. Every page is a plain LineFragment; the goods
     * themselves appear in recyclerView.
     */
    private void initCategoryTabLayout(List<GoodsClassfyBean> tabs) {

        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        int size = tabs.size();
        String[] ss = new String[size];

        for (int i = 0; i < tabs.size(); i++) {
            ss[i] = tabs.get(i).getTitle();
        }
        for (int i = 0; i < size; i++) {
            adapter.addFragment(new LineFragment());
        }
        viewPager.setAdapter(adapter);

        slidingTabLayout.setViewPager(viewPager, ss);
        viewPager.setCurrentItem(0);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Reads the id by index from the list that includes the prepended entry.
                goods_classify_id = tabs.get(position).getGoods_classify_id();
                viewPager.setCurrentItem(position);
                // a new category starts again from its first page
                goodsListPost.page = 1;
                getList();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Copies the current category into the shared request and runs it as type 0, so the result
     * replaces the grid. Callers set page first.
     */
    private void getList() {
        goodsListPost.goods_classify_id = goods_classify_id;
        goodsListPost.execute(true, 0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_all_goods);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ImageView view = findViewById(R.id.tv_search);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(view1 -> {
            startActivity(new Intent(context, SearchActivity.class));
        });
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Moves to the next page and reapplies the category before an append request (type
                // 1).
                goodsListPost.page++;
                goodsListPost.goods_classify_id = goods_classify_id;
                goodsListPost.execute(false, 1);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 for the current category.
                goodsListPost.page = 1;
                getList();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is attached before any request starts, so the goods callback always finds
        // it.
        homeHotGoodsItemAdapter = new HomeHotGoodsItemAdapter(this);
        recyclerView.setAdapter(homeHotGoodsItemAdapter);
        // The category request and the first goods request run side by side; the goods request
        // starts with no category chosen yet.
        allclassfyDatasPost.execute();
        loadingDialog = new LoadingDialog(this);
        // Closed in goodsListPost's onEnd.
        loadingDialog.show();
        getList();
    }

    /**
     * These public methods take the clicked View, the signature Android needs for XML onClick
     * handlers, and each forwards to CommonUtils.
     */
    public void toHomePage(View view) {
        CommonUtils.go2Home(2);
    }

    public void toCategoryPage(View view) {
        CommonUtils.toCategoryPage();
    }

    public void toCollectionActivity(View view) {
        CommonUtils.toMyFavoriteGoodsActivity();
    }

    public void toShoppingCart(View view) {
        CommonUtils.goToShoppingCart();
    }

    public void toMinePage(View view) {
        CommonUtils.go2Home(4);
    }

    public void toSpellShop(View view) {
        CommonUtils.goToSpellShopActivity();
    }

    public void toShopList(View view) {
        CommonUtils.toShopsList("全部店铺");
    }

    public void onBusinessDistrict(View view) {
        CommonUtils.toBusinessDistrict();
    }
}
