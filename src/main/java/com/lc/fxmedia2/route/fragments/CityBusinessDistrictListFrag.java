/*
 * Shows a paged, searchable list of merchants and enterprises, filtered either by region
 * (province, city, county) or by business district; the "moduleId" argument picks the mode.
 * onInitFinish turns the arguments into filter ids and an app bar title, then triggers the first
 * load. Later loads come from pull-to-refresh, load-more, the search button and the keyboard's
 * search action. Each path goes through loadCityData or loadBusinessDistrictData, which send the
 * adapter's current page, the filter ids and the trimmed search text, then hand the returned items
 * to refreshOrInsertData. Tapping an item opens a merchant or an enterprise page depending on its
 * type.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.constraint.utils.ImageFilterView;
import android.support.v4.text.HtmlCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.BusinessDistrictClassifyBean;
import com.lc.fxmedia2.beans.CityDictBean;
import com.lc.fxmedia2.beans.MerchantEnterpriseListBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miretix.utils.KeyboardUtil;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.IconTextView;
import com.miretix.widget.MenuRecycleView;
import com.miretix.widget.StyleTextView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 城市/商圈 企业列表
 */

public class CityBusinessDistrictListFrag extends BaseFragment {

    private AppBarLayout ablActionBar;
    /**
     * Selects which loader every refresh, load-more and search uses; any value other than
     * CITY_LIST or BUSINESS_DISTRICT_LIST makes those actions load nothing.
     */
    private RouteModule moduleId;
    private EditText etSearch;
    private MenuRecycleView<Holder, MerchantEnterpriseListBean.DataBean> mrvList;
    private SmartRefreshLayout srlList;
    private TextView tv_search;
    private ImageView img_clean;

    /**
     * Filter ids sent to the list requests; each starts at -1 and keeps it unless the arguments
     * supply a value. cityId and countyId are only set in CITY_LIST mode and
     * businessDistrictClassifyId only in BUSINESS_DISTRICT_LIST mode, so the district request
     * always gets cityId -1.
     */
    private int provinceId = -1;
    private int cityId = -1;
    private int countyId = -1;
    private int businessDistrictClassifyId = -1;

    @Override
    protected void onCreateUI(View mView, ViewGroup container, Bundle savedInstanceState) {
        this.ablActionBar = findViewById(R.id.abl_action_bar);
        this.etSearch = findViewById(R.id.et_search);
        this.mrvList = findViewById(R.id.mrv_list);
        this.srlList = findViewById(R.id.srl_list);
        tv_search = (TextView) findViewById(R.id.tv_search);
        img_clean = (ImageView) findViewById(R.id.img_clean);
        tv_search.setOnClickListener(this::onClick);
        img_clean.setOnClickListener(this::onClick);
        // The adapter is built from the Holder class; onBindListData in onInitFinish fills those
        // holders.
        mrvList.setListAdapter(Holder.class);

        // Both callbacks run the same loader, and the fragment does not change the page here. The
        // request sends whatever page the adapter currently holds, and refreshOrInsertData
        // receives the result.
        mrvList.registerSmartRefreshLayout(srlList, 1, 20, new MenuRecycleView.OnLoadMoreRefreshListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (moduleId == RouteModule.CITY_LIST) {
                    loadCityData();
                } else if (moduleId == RouteModule.BUSINESS_DISTRICT_LIST) {
                    loadBusinessDistrictData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (moduleId == RouteModule.CITY_LIST) {
                    loadCityData();
                } else if (moduleId == RouteModule.BUSINESS_DISTRICT_LIST) {
                    loadBusinessDistrictData();
                }
            }
        });
        // The watcher only toggles the clear icon; typing by itself does not reload the list.
        etSearch.addTextChangedListener(searchListener());
    }

    @Override
    protected void onInitFinish(View mView, Bundle savedInstanceState) {

        // Stays empty if moduleId matches neither mode, and it is applied only when arguments
        // exist.
        String title = "";
        if (getArguments() != null) {
            moduleId = (RouteModule) getArguments().getSerializable("moduleId");
            if (moduleId == RouteModule.CITY_LIST) {
                provinceId = getArguments().getInt("provinceId", -1);
                // -1, which is also what a missing provinceId argument gives, means the nationwide
                // list: the city and county filters are reset and the title is the nationwide
                // label.
                if (provinceId == -1) {
                    cityId = -1;
                    countyId = -1;
                    title = "全国";
                } else {
                    CityDictBean.DataBean cityDictBean = (CityDictBean.DataBean) getArguments().getSerializable("cityDictBean");
                    CityDictBean.DataBean.ChildrensBean countyBean = (CityDictBean.DataBean.ChildrensBean) getArguments().getSerializable("countyBean");

                    if (cityDictBean != null) {
                        cityId = cityDictBean.getArea_id();
                        // A city bean with area id -1 stands for the whole province. The title
                        // then falls back to the province name saved in preferences, and cityId is
                        // still sent as -1.
                        if (cityId != -1) {
                            title = cityDictBean.getName();
                        } else {
                            title = BaseApplication.basePreferences.readBusinessCenterLocal().getSelProvinceName();
                        }
                    }

                    // The county name is appended to the title, e.g. city "A" and county "B" give
                    // "AB"; without a city bean the title is just the county name.
                    if (countyBean != null) {
                        countyId = countyBean.getArea_id();
                        title += countyBean.getName();
                    }
                }

                ablActionBar.setAppBarType(RouteModule.CITY_LIST);
                loadCityData();
                // The keyboard's search action resets the adapter to page 1 before reloading with
                // the new keyword.
                KeyboardUtil.setEnterAction(etSearch, EditorInfo.IME_ACTION_SEARCH, (v, actionId, event) -> {
                    mrvList.getMenuAdapter().setPage(1);
                    loadCityData();
                    return false;
                });
            } else if (moduleId == RouteModule.BUSINESS_DISTRICT_LIST) {
                provinceId = getArguments().getInt("provinceId", -1);

                BusinessDistrictClassifyBean.DataBean businessDistrictClassifyBean = (BusinessDistrictClassifyBean.DataBean) getArguments().getSerializable("businessDistrictClassifyBean");

                // The title is the area name followed by the district name. Without the bean the
                // district filter stays -1 and the saved province name is shown.
                if (businessDistrictClassifyBean != null) {
                    businessDistrictClassifyId = businessDistrictClassifyBean.getBusiness_circle_id();
                    title = businessDistrictClassifyBean.getArea_name() + businessDistrictClassifyBean.getName();
                } else {
                    businessDistrictClassifyId = -1;
                    title = BaseApplication.basePreferences.readBusinessCenterLocal().getSelProvinceName();
                }

                ablActionBar.setAppBarType(RouteModule.BUSINESS_DISTRICT_LIST);
                loadBusinessDistrictData();

                KeyboardUtil.setEnterAction(etSearch, EditorInfo.IME_ACTION_SEARCH, (v, actionId, event) -> {
                    mrvList.getMenuAdapter().setPage(1);
                    loadBusinessDistrictData();
                    return false;
                });
            }

            ablActionBar.setTitleText(title);
        }

        mrvList.setOnListener(new MenuRecycleView.OnListener<Holder, MerchantEnterpriseListBean.DataBean>() {
            @Override
            public void onBindListData(Holder holder, int position, MerchantEnterpriseListBean.DataBean bean) {
                holder.tvMerchantName.setText(bean.getStore_name());

                ProjectUtil.loadImg(holder.ifvCover, bean.getLogo());
                // Each optional row is hidden when its field is empty. The else branches matter
                // because holders are reused and would otherwise keep showing a previous item's
                // text.
                if (!TextUtils.isEmpty(bean.getFull_name())) {
                    holder.itvUserName.setText(bean.getFull_name());
                    holder.itvUserName.setVisibility(View.VISIBLE);
                } else {
                    holder.itvUserName.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bean.getPhone())) {
                    holder.itvPhone.setText(bean.getPhone());
                    holder.itvPhone.setVisibility(View.VISIBLE);
                } else {
                    holder.itvPhone.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bean.getAddress())) {
                    holder.itvLocation.setText(bean.getAddress());
                    holder.itvLocation.setVisibility(View.VISIBLE);
                } else {
                    holder.itvLocation.setVisibility(View.GONE);
                }

                // Content is rendered as HTML; null becomes an empty string so fromHtml is never
                // handed null.
                holder.stvMainProducts.setText(HtmlCompat.fromHtml(bean.getContent() == null ? "" : bean.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            @Override
            public void onItemClick(Holder holder, int position, MerchantEnterpriseListBean.DataBean bean) {
                // Type 1 opens the merchant page and passes the store id as a String under
                // "integral_order_id". Every other type opens the enterprise introduction with the
                // int store id under "id".
                if (bean.getBusiness_enterprise_type() == 1) {
                    HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE, "integral_order_id", String.valueOf(bean.getStore_id()));
                } else {
                    HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", bean.getStore_id());
                }
            }
        });
    }

    private void loadBusinessDistrictData() {
        // The search box text is read on every load, including refresh and load-more. Text that
        // was typed but not yet searched is therefore picked up by the next page request too.
        String keyword = etSearch.getText().toString().trim();
        ApiRequest.getMerchantEnterpriseListByDistrict(mrvList.getMenuAdapter().getPage(), provinceId, cityId, businessDistrictClassifyId, keyword, new ApiRequest.Callback<MerchantEnterpriseListBean>() {
            @Override
            public void onSuccess(String json, MerchantEnterpriseListBean merchantEnterpriseListBean) {
                // The returned list is copied into a new ArrayList before it goes to the adapter.
                mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList<>(merchantEnterpriseListBean.getData()));
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Same flow as loadBusinessDistrictData, except that countyId is sent in place of the district
     * id.
     */
    private void loadCityData() {
        String keyword = etSearch.getText().toString().trim();
        ApiRequest.getMerchantEnterpriseListByCity(mrvList.getMenuAdapter().getPage(), provinceId, cityId, countyId, keyword, new ApiRequest.Callback<MerchantEnterpriseListBean>() {
            @Override
            public void onSuccess(String json, MerchantEnterpriseListBean merchantEnterpriseListBean) {
                mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList<>(merchantEnterpriseListBean.getData()));
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The search button resets to page 1 and reloads for the current mode, as the keyboard
        // search action does.
        if (v.getId() == R.id.tv_search) {
            mrvList.getMenuAdapter().setPage(1);
            if (moduleId == RouteModule.CITY_LIST) {
                loadCityData();
            } else if (moduleId == RouteModule.BUSINESS_DISTRICT_LIST) {
                loadBusinessDistrictData();
            }
        } else if (v.getId() == R.id.img_clean) {
            // Clearing the text does not reload; the list keeps the old keyword's results until
            // the next search or refresh.
            etSearch.setText("");
            img_clean.setVisibility(View.GONE);
        }
    }

    /**
     * View holder for one list row; being static, it keeps no reference to the fragment.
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
            this.ifvCover = itemView.findViewById(R.id.ifv_cover);
            this.tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
            this.itvUserName = itemView.findViewById(R.id.itv_user_name);
            this.itvPhone = itemView.findViewById(R.id.itv_phone);
            this.itvLocation = itemView.findViewById(R.id.itv_location);
            this.stvMainProducts = itemView.findViewById(R.id.stv_main_products);
        }
    }

    /**
     * The returned watcher ties the clear icon's visibility to whether the search box holds any
     * text.
     */
    private TextWatcher searchListener() {
        return new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    img_clean.setVisibility(View.VISIBLE);
                } else {
                    img_clean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    @Override
    protected int getContentId() {
        return R.layout.frag_city_business_district_list;
    }

    @Override
    protected void onShowChanged(boolean isShow) {

    }
}
