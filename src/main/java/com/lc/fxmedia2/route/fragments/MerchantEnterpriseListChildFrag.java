/*
 * Shows a paged, pull-to-refresh list of merchants or enterprises, filtered by classification,
 * province, city and a search key, through
 * ApiRequest.getMerchantEnterpriseListByMerchantEnterprise. The kind and the ids are read once
 * from the arguments in onCreateUI; only the search key can change later, through setSearchKey.
 * onInitFinish installs the row binding and click routing, then makes the first request. A row
 * opens the enterprise introduction for the ENTERPRISE kind and the merchant main page for any
 * other kind.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.constraint.utils.ImageFilterView;
import android.support.v4.text.HtmlCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.MerchantEnterpriseListBean;
import com.lc.fxmedia2.enums.BusinessCenterClassifyOne;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.IconTextView;
import com.miretix.widget.MenuRecycleView;
import com.miretix.widget.StyleTextView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 子商会企业列表页
 */
public class MerchantEnterpriseListChildFrag extends BaseFragment {

    private SmartRefreshLayout srlList;
    private MenuRecycleView<Holder, MerchantEnterpriseListBean.DataBean> mrvList;

    /**
     * 商会企业类型
     */
    private BusinessCenterClassifyOne businessCenterClassifyOne;

    /**
     * Each id defaults to -1 when its argument is missing and is sent to the server as-is.
     */
    private int oneClassifyId = -1;
    private int provinceId = -1;
    private int cityId = -1;
    private String searchKey = "";

    @Override
    protected int getContentId() {
        return R.layout.frag_merchant_enterprise_list_child;
    }

    @Override
    protected void onCreateUI(View contentView, ViewGroup container, Bundle savedInstanceState) {
        srlList = findViewById(R.id.srl_list);
        mrvList = findViewById(R.id.mrv_list);
        mrvList.setListAdapter(Holder.class);

        if (getArguments() != null) {
            // A missing "BusinessCenterClassifyOne" entry leaves the kind null. loadData then
            // sends type 2, and a row tap routes to the merchant main page.
            businessCenterClassifyOne = (BusinessCenterClassifyOne) getArguments().getSerializable("BusinessCenterClassifyOne");
            oneClassifyId = getArguments().getInt("oneClassifyId", -1);
            provinceId = getArguments().getInt("provinceId", -1);
            cityId = getArguments().getInt("cityId", -1);
        }

        // Refresh and load-more both call loadData; the page counter kept by the widget decides
        // which page is fetched.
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
    }

    /**
     * getView() is null until the view exists, so an early call only stores the key, and the first
     * load in onInitFinish uses it. Otherwise the page goes back to 1 before the reload, so the
     * new key's results start from the first page.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        if (getView() != null) {
            mrvList.getMenuAdapter().setPage(1);
            loadData();
        }
    }

    @Override
    protected void onInitFinish(View contentView, Bundle savedInstanceState) {
        mrvList.setOnListener(new MenuRecycleView.OnListener<Holder, MerchantEnterpriseListBean.DataBean>() {
            @Override
            public void onBindListData(Holder holder, int position, MerchantEnterpriseListBean.DataBean data) {
                holder.tvMerchantName.setText(data.getStore_name());
                ProjectUtil.loadImg(holder.ifvCover, data.getLogo());
                // Each of the three icon rows is hidden when its value is null or empty and shown
                // with the text otherwise, so a recycled row never keeps another entry's value.
                if (TextUtils.isEmpty(data.getFull_name())) {
                    holder.itvUserName.setVisibility(View.GONE);
                } else {
                    holder.itvUserName.setVisibility(View.VISIBLE);
                    holder.itvUserName.setText(data.getFull_name());
                }
                if (TextUtils.isEmpty(data.getPhone())) {
                    holder.itvPhone.setVisibility(View.GONE);
                } else {
                    holder.itvPhone.setVisibility(View.VISIBLE);
                    holder.itvPhone.setText(data.getPhone());
                }
                if (TextUtils.isEmpty(data.getAddress())) {
                    holder.itvLocation.setVisibility(View.GONE);
                } else {
                    holder.itvLocation.setVisibility(View.VISIBLE);
                    holder.itvLocation.setText(data.getAddress());
                }
                // Null content is replaced by "" before legacy HTML parsing.
                holder.stvMainProducts.setText(HtmlCompat.fromHtml(data.getContent() == null ? "" : data.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            @Override
            public void onItemClick(Holder holder, int position, MerchantEnterpriseListBean.DataBean data) {
                // Enterprise rows pass the store id as "id"; every other kind passes it as a
                // string under "integral_order_id".
                if (businessCenterClassifyOne == BusinessCenterClassifyOne.ENTERPRISE) {
                    HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", data.getStore_id());
                } else {
                    HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE, "integral_order_id", String.valueOf(data.getStore_id()));
                }
            }
        });

        loadData();
    }

    private void loadData() {
        // The kind maps to a numeric type: MERCHANT gives 1, and any other value or null gives 2.
        // The page is read from the adapter at call time, which is why setSearchKey resets it
        // first.
        ApiRequest.getMerchantEnterpriseListByMerchantEnterprise(mrvList.getMenuAdapter().getPage(),
                businessCenterClassifyOne == BusinessCenterClassifyOne.MERCHANT ? 1 : 2,
                provinceId, cityId, oneClassifyId, searchKey, new ApiRequest.Callback<MerchantEnterpriseListBean>() {
                    @Override
                    public void onSuccess(String requestId, MerchantEnterpriseListBean merchantEnterpriseListBean) {
                        // The response's data list is copied into a new ArrayList before it is
                        // handed to refreshOrInsertData.
                        mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList<MerchantEnterpriseListBean.DataBean>(merchantEnterpriseListBean.getData()));
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onShowChanged(boolean isShow) {

    }

    /**
     * Looks up the six views of one row once, in the constructor, so binding only sets values.
     */
    static class Holder extends RecyclerView.ViewHolder {

        private ImageFilterView ifvCover;
        private TextView tvMerchantName;
        private IconTextView itvUserName;
        private IconTextView itvPhone;
        private IconTextView itvLocation;
        private StyleTextView stvMainProducts;

        public Holder(View itemView) {
            super(itemView);
            ifvCover = itemView.findViewById(R.id.ifv_cover);
            tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
            itvUserName = itemView.findViewById(R.id.itv_user_name);
            itvPhone = itemView.findViewById(R.id.itv_phone);
            itvLocation = itemView.findViewById(R.id.itv_location);
            stvMainProducts = itemView.findViewById(R.id.stv_main_products);
        }
    }
}
