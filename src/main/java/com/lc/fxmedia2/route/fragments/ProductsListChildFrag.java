/*
 * Lists the products of one classify in a pull-to-refresh, load-more list and serves as one page
 * inside ProductsListFrag. onInitFinish reads classifyId, binds the rows and paging, and makes the
 * first request. Every later request goes through loadData, which asks for the adapter's current
 * page with the current classifyId and searchKey. setSearchKey lets the parent restart the list
 * from page 1 with a new key.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.ProductsListBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.IconView;
import com.miretix.widget.MenuRecycleView;
import com.miretix.widget.StyleTextView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 商品分类下的商品列表
 */
public class ProductsListChildFrag extends BaseFragment {
    private MenuRecycleView<Holder, ProductsListBean.DataBean> mrvList;
    private SmartRefreshLayout srlList;
    /**
     * Filled from the "classifyId" argument that ProductsListFrag sets per page; stays -1 without
     * arguments.
     */
    private int classifyId = -1;
    /**
     * Starts empty, so the first load is not filtered by name.
     */
    private String searchKey = "";

    @Override
    protected int getContentId() {
        return R.layout.frag_products_list_child;
    }

    @Override
    protected void onCreateUI(View rootView, ViewGroup container, Bundle savedInstanceState) {
        mrvList = findViewById(R.id.mrv_list);
        mrvList.setRefreshNotFlash(true);
        // The row holder is passed by class, and Holder supplies the constructor taking the row
        // View.
        mrvList.setListAdapter(Holder.class);

        srlList = findViewById(R.id.srl_list);
    }

    @Override
    protected void onInitFinish(View rootView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            classifyId = getArguments().getInt("classifyId", -1);
        }

        mrvList.setOnListener(new MenuRecycleView.OnListener<Holder, ProductsListBean.DataBean>() {
            @Override
            public void onBindListData(Holder holder, int position, ProductsListBean.DataBean dataBean) {
                //加载商品图片
                ProjectUtil.loadImg(holder.ifvGridCover, dataBean.getFile());
                //加载商品名
                holder.tvProductName.setText(dataBean.getGoods_name());
                //加载商品价格
                holder.stvProductPrice.setStvTextFormatFill(dataBean.getShop_price());
            }

            @Override
            public void onItemClick(Holder holder, int position, ProductsListBean.DataBean dataBean) {
                // Opens the detail screen with the goods id, as a string, under the key shown.
                HostActivity.gotoActivity(RouteModule.PRODUCTS_DETAIL, "integral_order_id", String.valueOf(dataBean.getGoods_id()));
            }
        });
        //上下拉列表加载
        mrvList.registerSmartRefreshLayout(srlList, 1, 20, new MenuRecycleView.OnLoadMoreRefreshListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        loadData();
    }

    /**
     * Before the view exists only the key is stored, and the first loadData in onInitFinish picks
     * it up; after that the page is reset to 1 so the new key fetches its first page instead of
     * continuing from the old one.
     */
    public void setSearchKey(String key) {
        searchKey = key;
        if (getView() != null) {
            mrvList.getMenuAdapter().setPage(1);
            loadData();
        }
    }

    private void loadData() {
        // The two -1 arguments are the same on every request; only the page, classify and key
        // vary.
        ApiRequest.getProductsList(mrvList.getMenuAdapter().getPage(),-1,classifyId,-1,searchKey, new ApiRequest.Callback<ProductsListBean>(){
            @Override
            public void onSuccess(String res, ProductsListBean productsListBeans) {
                Logger.json(res);
                // The result list is copied into a new ArrayList before it goes to the adapter.
                mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList<>(productsListBeans.getData()));
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    protected void onShowChanged(boolean hidden) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Static, so it holds no reference to the fragment; the three views are looked up once per row
     * and reused on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private IconView ifvGridCover;
        private TextView tvProductName;
        private StyleTextView stvProductPrice;

        public Holder(View itemView) {
            super(itemView);
            ifvGridCover = itemView.findViewById(R.id.ifv_grid_cover);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            stvProductPrice = itemView.findViewById(R.id.stv_product_price);
        }
    }
}
