/*
 * Shows the business districts and merchant list for the province and city saved in preferences.
 * refreshData compares the saved selection with the one in use. On the first run or after any
 * change, it resets paging and calls setData. setData issues two independent requests: one for the
 * district tiles in the header grid and one for a page of merchants. When there are more than
 * twelve districts, the header starts with the full list plus a tile that switches between
 * expanded and collapsed views. Pull-to-refresh reloads the city list first, and load-more fetches
 * with the current selection. Both lists share one Holder class.
 */
package com.lc.fxmedia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.utils.ImageFilterView;
import android.support.v4.text.HtmlCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.BusinessDistrictClassifyBean;
import com.lc.fxmedia2.beans.CityDictBean;
import com.lc.fxmedia2.beans.MerchantEnterpriseListBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miretix.widget.DoubleTextView;
import com.miretix.widget.IconTextView;
import com.miretix.widget.IconView;
import com.miretix.widget.MenuRecycleView;
import com.miretix.widget.StyleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//更多商圈
public class MoreBusinessDistrictActivity extends BaseActivity {


    MenuRecycleView<Holder, Object> mrvList;
    MenuRecycleView<Holder, Object> mrvHeadDistrict;
    SmartRefreshLayout srlList;
    ConstraintLayout clHead;
    /**
     * Selection in use. It stays null until the first refreshData, and setData checks for null
     * before making any request.
     */
    private CityDictBean cityDictBean;
    /**
     * Full district list from the last response. The header adapter only receives copies of it or
     * lists built from it.
     */
    private final List<BusinessDistrictClassifyBean.DataBean> businessDistrictClassifyList = new ArrayList<>();
    /**
     * Total tile count of the collapsed header, counting the "查看更多" tile. It is also the size
     * above which the toggle tiles appear.
     */
    private static final int COLLAPSED_BUSINESS_DISTRICT_COUNT = 12;
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound right after the layout is set, so the fields below can be used for the
        // rest of onCreate.
        setContentView(R.layout.modify_activity_more_business_district);

        ButterKnife.bind(this);

        titleName.setText("更多商圈");

        mrvList.setListAdapter(Holder.class);
        mrvList.setOnListener(new MenuRecycleView.OnListener<Holder, Object>() {
            @Override
            public void onBindListData(Holder holder, int position, Object s) {
                // Items in this list come from setData's merchant request, which is why the cast
                // holds.
                MerchantEnterpriseListBean.DataBean dataBean = (MerchantEnterpriseListBean.DataBean) s;
                holder.tvMerchantName.setText(dataBean.getStore_name());
                ProjectUtil.loadImg2Middle(holder.ifvCover, dataBean.getLogo());
                // Name, phone and address rows are each hidden with GONE when empty, so a merchant
                // with no phone takes no space for it.
                if (!TextUtils.isEmpty(dataBean.getFull_name())) {
                    holder.itvUserName.setVisibility(View.VISIBLE);
                    holder.itvUserName.setText(dataBean.getFull_name());
                } else {
                    holder.itvUserName.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dataBean.getPhone())) {
                    holder.itvPhone.setVisibility(View.VISIBLE);
                    holder.itvPhone.setText(dataBean.getPhone());
                } else {
                    holder.itvPhone.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dataBean.getAddress())) {
                    holder.itvLocation.setVisibility(View.VISIBLE);
                    holder.itvLocation.setText(dataBean.getAddress());
                } else {
                    holder.itvLocation.setVisibility(View.GONE);
                }
                // A null content becomes an empty string before being parsed as HTML with legacy
                // mode flag 0.
                holder.stvMainProducts.setText(HtmlCompat.fromHtml(dataBean.getContent() == null ? "" : dataBean.getContent(), 0));
            }

            @Override
            public void onItemClick(Holder holder, int position, Object s) {
                MerchantEnterpriseListBean.DataBean dataBean = (MerchantEnterpriseListBean.DataBean) s;
                // Type 1 opens the merchant page keyed "integral_order_id", with the store id as a
                // string. Any other type opens the enterprise page keyed "id", with the id as an
                // Integer.
                if (dataBean.getBusiness_enterprise_type() == 1) {
                    HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE, "integral_order_id", String.valueOf(dataBean.getStore_id()));
                } else {
                    HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", Integer.valueOf(dataBean.getStore_id()));
                }
            }
        });
        // Load-more calls setData with the current selection. Refresh first reloads the city list
        // of the selected province.
        mrvList.registerSmartRefreshLayout(srlList, 1, 20, new MenuRecycleView.OnLoadMoreRefreshListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                setData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // On success only the city data is replaced and the selected city position is
                // kept. An error still loads, using the old data.
                ApiRequest.getCityDict(cityDictBean.getSelProvinceId(), new ApiRequest.Callback<CityDictBean>() {
                    @Override
                    public void onSuccess(String json, CityDictBean result) {
                        cityDictBean.setData(result.getData());
                        setData();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        setData();
                    }
                });
            }
        });

        mrvHeadDistrict.setListAdapter(Holder.class);
        mrvHeadDistrict.setOnListener(new MenuRecycleView.OnListener<Holder, Object>() {
            @Override
            public void onBindListData(Holder holder, int position, Object s) {
                BusinessDistrictClassifyBean.DataBean dataBean = (BusinessDistrictClassifyBean.DataBean) s;
                // Header tiles use the same holder as merchant rows. Each bind shows the two-line
                // view and hides the single icon view.
                holder.dtvInfo.setVisibility(View.VISIBLE);
                holder.itvInfo.setVisibility(View.GONE);
                holder.dtvInfo.setOneText(dataBean.getName());
                holder.dtvInfo.setTwoText(dataBean.getMarket_name());
                // The two toggle tiles are drawn in red and every real district in dark grey.
                if ("查看更多".equals(dataBean.getMarket_name()) || "收起".equals(dataBean.getMarket_name())) {
                    holder.dtvInfo.setTwoColor(Color.RED);
                } else {
                    holder.dtvInfo.setTwoColor(Color.parseColor("#333333"));
                }
                // Clicks are handled on the inner view, set at each bind; onItemClick below does
                // nothing.
                holder.dtvInfo.setOnClickListener(v -> {
                    if ("查看更多".equals(dataBean.getMarket_name())) {
                        showExpandedBusinessDistrictClassify();
                    } else if ("收起".equals(dataBean.getMarket_name())) {
                        showCollapsedBusinessDistrictClassify();
                    } else {
                        // A real district opens the district list with the province id and the
                        // tapped bean.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("provinceId", cityDictBean.getSelProvinceId());
                        params.put("businessDistrictClassifyBean", dataBean);
                        HostActivity.gotoActivity(RouteModule.BUSINESS_DISTRICT_LIST, params);
                    }
                });
            }

            @Override
            public void onItemClick(Holder holder, int position, Object s) {

            }
        });

        refreshData();
    }

    public void refreshData() {
        // Expects preferences to return a selection with city data. Its selected city's area id is
        // compared by value with the one in use.
        CityDictBean cityDictBeanLocal = BaseApplication.basePreferences.readBusinessCenterLocal();
        if (cityDictBean != null) {
            boolean needRefresh = false;
            // A change in either the province id or the selected city's area id triggers a reload.
            // Equal ids leave the current lists as they are.
            if (cityDictBeanLocal.getSelProvinceId() != cityDictBean.getSelProvinceId()) {
                needRefresh = true;
            }
            int cityId1 = cityDictBeanLocal.getData().get(cityDictBeanLocal.getSelCityPosition()).getArea_id();
            int cityId2 = cityDictBean.getData().get(cityDictBean.getSelCityPosition()).getArea_id();
            if (cityId1 != cityId2) {
                needRefresh = true;
            }
            if (needRefresh) {
                cityDictBean = cityDictBeanLocal;
                // Paging restarts at page 1 so the new selection does not continue the old page
                // count.
                mrvList.getMenuAdapter().setPage(1);
                setData();
            }
        } else {
            // First call: with no selection yet, the saved one is adopted and loaded
            // unconditionally.
            cityDictBean = cityDictBeanLocal;
            mrvList.getMenuAdapter().setPage(1);
            setData();
        }
    }

    private void setData() {
        if (cityDictBean != null) {
            // Both requests read the province and selected city area id from the current
            // dictionary at call time.
            ApiRequest.getBusinessDistrictClassify(cityDictBean.getSelProvinceId(), cityDictBean.getData().get(cityDictBean.getSelCityPosition()).getArea_id(), new ApiRequest.Callback<BusinessDistrictClassifyBean>() {
                @Override
                public void onSuccess(String json, BusinessDistrictClassifyBean result) {
                    List<BusinessDistrictClassifyBean.DataBean> businessDistrictClassifyResultList = result.getData();
                    // The list is cleared before refilling, so a null data field yields an empty
                    // header rather than old tiles.
                    businessDistrictClassifyList.clear();
                    if (businessDistrictClassifyResultList != null) {
                        businessDistrictClassifyList.addAll(businessDistrictClassifyResultList);
                    }
                    // Example: 15 districts give 16 tiles ending with "收起". With 12 or fewer, say
                    // 8, just those 8 tiles appear and there is no toggle.
                    if (businessDistrictClassifyList.size() > COLLAPSED_BUSINESS_DISTRICT_COUNT) {
                        showExpandedBusinessDistrictClassify();
                    } else {
                        mrvHeadDistrict.getMenuAdapter().refreshAllData(new ArrayList<>(businessDistrictClassifyList));
                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
            // Asks for the adapter's current page, which refreshData resets to 1 on a new
            // selection.
            ApiRequest.getMerchantEnterpriseListByDistrict(mrvList.getMenuAdapter().getPage(), cityDictBean.getSelProvinceId(), cityDictBean.getData().get(cityDictBean.getSelCityPosition()).getArea_id(), -1, "", new ApiRequest.Callback<MerchantEnterpriseListBean>() {
                @Override
                public void onSuccess(String json, MerchantEnterpriseListBean result) {
                    // The page's merchants go to the adapter as a new list. Errors from either
                    // request leave the views unchanged.
                    mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList<>(result.getData()));
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        }
    }

    /**
     * Reached only from the "收起" tile, which appears only in the expanded view. setData shows that
     * view only with more than 12 districts, so indexes 0 to 10 exist here. Example: 15 districts
     * give the first 11 plus "查看更多", 12 tiles in all.
     */
    private void showCollapsedBusinessDistrictClassify() {
        List<BusinessDistrictClassifyBean.DataBean> businessDistrictClassifyTempList = new ArrayList<>();
        for (int i = 0; i < COLLAPSED_BUSINESS_DISTRICT_COUNT - 1; i++) {
            businessDistrictClassifyTempList.add(businessDistrictClassifyList.get(i));
        }
        BusinessDistrictClassifyBean.DataBean dataBean = new BusinessDistrictClassifyBean.DataBean();
        // Toggle tiles are recognised by their market name alone.
        dataBean.setName(". . .");
        dataBean.setMarket_name("查看更多");
        businessDistrictClassifyTempList.add(dataBean);
        mrvHeadDistrict.getMenuAdapter().refreshAllData(new ArrayList<>(businessDistrictClassifyTempList));
    }

    private void showExpandedBusinessDistrictClassify() {
        // Copies the full list so that appending the "收起" tile leaves businessDistrictClassifyList
        // unchanged.
        List<BusinessDistrictClassifyBean.DataBean> businessDistrictClassifyTempList = new ArrayList<>(businessDistrictClassifyList);
        BusinessDistrictClassifyBean.DataBean dataBean = new BusinessDistrictClassifyBean.DataBean();
        dataBean.setName(". . .");
        dataBean.setMarket_name("收起");
        businessDistrictClassifyTempList.add(dataBean);
        mrvHeadDistrict.getMenuAdapter().refreshAllData(new ArrayList<>(businessDistrictClassifyTempList));
    }

    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * One holder serves both merchant rows and header tiles. findViewById gives null for ids
     * absent from the inflated row, so each bind callback touches only its own row's views.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private final DoubleTextView dtvInfo;
        private final IconTextView itvInfo;
        private ImageFilterView ifvCover;
        private TextView tvMerchantName;
        private IconTextView itvUserName;
        private IconTextView itvPhone;
        private IconTextView itvLocation;
        private StyleTextView stvMainProducts;
        private IconView ifvGridCover;
        private TextView tvProductName;
        private StyleTextView stvProductPrice;
        private TextView tvLocation;
        private StyleTextView stvMerchantNum;
        private MenuRecycleView<Holder, CityDictBean.DataBean.ChildrensBean> mrvHead;

        public Holder(View itemView) {
            super(itemView);
            dtvInfo = itemView.findViewById(R.id.dtv_info);
            itvInfo = itemView.findViewById(R.id.itv_info);
            ifvCover = itemView.findViewById(R.id.ifv_cover);
            tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
            itvUserName = itemView.findViewById(R.id.itv_user_name);
            itvPhone = itemView.findViewById(R.id.itv_phone);
            itvLocation = itemView.findViewById(R.id.itv_location);
            stvMainProducts = itemView.findViewById(R.id.stv_main_products);
            ifvGridCover = itemView.findViewById(R.id.ifv_grid_cover);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            stvProductPrice = itemView.findViewById(R.id.stv_product_price);
            tvLocation = itemView.findViewById(R.id.tv_location);
            stvMerchantNum = itemView.findViewById(R.id.stv_merchant_num);
            mrvHead = itemView.findViewById(R.id.mrv_head);
        }
    }
}
