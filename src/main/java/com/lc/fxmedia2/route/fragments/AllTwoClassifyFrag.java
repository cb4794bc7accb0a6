/*
 * Shows the merchants, enterprises or products under one second-level category, with a search box
 * above the list. The fragment arguments pick one of two lists. The merchant/enterprise list and
 * the product list sit in separate refresh layouts, and only the one matching the classify enum is
 * made visible. Every data request goes through loadData, which reads the search text and the
 * current adapter page, calls the matching ApiRequest method, and hands the result to that list's
 * adapter. Search, refresh and load-more all go through loadData, and search first resets both
 * pages to 1.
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

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.MerchantEnterpriseListBean;
import com.lc.fxmedia2.beans.ProductsListBean;
import com.lc.fxmedia2.enums.BusinessCenterClassifyOne;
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
import com.miretix.widget.IconView;
import com.miretix.widget.MenuRecycleView;
import com.miretix.widget.StyleTextView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 所有二级分类下的商家、企业、产品
 */
public class AllTwoClassifyFrag extends BaseFragment {
    private AppBarLayout ablActionBar;
    /**
     * Decides which list is shown, which API is called and where an item click navigates. It stays
     * null when no arguments are given, and the code then takes the non-product branches.
     */
    private BusinessCenterClassifyOne businessCenterClassifyOne;
    /**
     * Both lists use the same Holder class, which looks up the views for merchant rows and for
     * product rows alike.
     */
    private MenuRecycleView<Holder, MerchantEnterpriseListBean.DataBean> mrvList;
    private MenuRecycleView<Holder, ProductsListBean.DataBean> mrvProductList;
    private SmartRefreshLayout srlList;
    private SmartRefreshLayout srlProductList;
    /**
     * Filter ids default to -1 when absent from the arguments and are passed to the API unchanged.
     */
    private int oneClassifyId = -1;
    private int twoClassifyId = -1;
    private int provinceId = -1;
    private int cityId = -1;

    private EditText etSearch;
    /**
     * Overwritten from the EditText on every loadData, so after the first load it holds the text
     * of the last request.
     */
    private String searchKey;
    private TextView tv_search;
    private ImageView img_clean;

    @Override
    protected void onCreateUI(View root, ViewGroup container, Bundle savedInstanceState) {
        ablActionBar = findViewById(R.id.abl_action_bar);
        etSearch = findViewById(R.id.et_search);
        mrvList = findViewById(R.id.mrv_list);
        // Holder.class is passed so the list can build row holders through Holder's View
        // constructor.
        mrvList.setListAdapter(Holder.class);
        mrvProductList = findViewById(R.id.mrv_product_list);
        mrvProductList.setListAdapter(Holder.class);
        srlList = findViewById(R.id.srl_list);
        srlProductList = findViewById(R.id.srl_product_list);
        ablActionBar.setAppBarType(RouteModule.ALL_TWO_CLASSIFY);


        tv_search = findViewById(R.id.tv_search);
        img_clean = findViewById(R.id.img_clean);
        tv_search.setOnClickListener(this::onClick);
        img_clean.setOnClickListener(this::onClick);
        // Pull-to-refresh and load-more both just call loadData. Which page is sent depends on the
        // adapter's page at call time.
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
        mrvProductList.registerSmartRefreshLayout(srlProductList, 1, 20, new MenuRecycleView.OnLoadMoreRefreshListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Pressing the keyboard search key behaves like tapping tv_search: both pages go back to
        // 1, so results restart from the first page instead of being appended to the old query.
        KeyboardUtil.setEnterAction(etSearch, EditorInfo.IME_ACTION_SEARCH, (v, actionId, event) -> {
            mrvList.getMenuAdapter().setPage(1);
            mrvProductList.getMenuAdapter().setPage(1);
            loadData();
            return false;
        });

        // The watcher only toggles the clear button. Typing does not trigger a request.
        etSearch.addTextChangedListener(searchListener());

    }

    @Override
    protected void onInitFinish(View root, Bundle savedInstanceState) {
        // Without arguments, all ids stay -1, the title and hint are not set, and the enum stays
        // null.
        if (getArguments() != null) {
            businessCenterClassifyOne = (BusinessCenterClassifyOne) getArguments().getSerializable(BusinessCenterClassifyOne.class.getSimpleName());
            oneClassifyId = getArguments().getInt("oneClassifyId", -1);
            twoClassifyId = getArguments().getInt("twoClassifyId", -1);
            provinceId = getArguments().getInt("provinceId", -1);
            cityId = getArguments().getInt("cityId", -1);
            String title = getArguments().getString("title");
            searchKey = getArguments().getString("searchKey");
            // The key is put into the EditText before the first loadData because loadData reads
            // the query from the field, not from searchKey. Non-empty text also makes the watcher
            // show the clear button.
            etSearch.setText(searchKey);
            ablActionBar.setTitleText(title);
        }
        // For example, MERCHANT or a null enum gives false, which shows srlList and hides
        // srlProductList. PRODUCTS shows only the product list.
        final boolean isProductFlag = businessCenterClassifyOne == BusinessCenterClassifyOne.PRODUCTS;
        srlList.setVisibility(isProductFlag ? View.GONE : View.VISIBLE);
        srlProductList.setVisibility(isProductFlag ? View.VISIBLE : View.GONE);

        if (businessCenterClassifyOne == BusinessCenterClassifyOne.MERCHANT) {
            etSearch.setHint("请输入商家名称");
        } else if (businessCenterClassifyOne == BusinessCenterClassifyOne.ENTERPRISE) {
            etSearch.setHint("请输入企业名称");
        } else if (businessCenterClassifyOne == BusinessCenterClassifyOne.PRODUCTS) {
            etSearch.setHint("请输入产品名称");
        }
        mrvList.setOnListener(new MenuRecycleView.OnListener<Holder, MerchantEnterpriseListBean.DataBean>() {
            @Override
            public void onBindListData(Holder holderUtil, int position, MerchantEnterpriseListBean.DataBean dataBean) {
                holderUtil.tvMerchantName.setText(dataBean.getStore_name());
                ProjectUtil.loadImg(holderUtil.ifvCover, dataBean.getLogo());
                if (TextUtils.isEmpty(dataBean.getFull_name())) {
                    holderUtil.itvUserName.setVisibility(View.GONE);
                } else {
                    holderUtil.itvUserName.setVisibility(View.VISIBLE);
                    holderUtil.itvUserName.setText(dataBean.getFull_name());
                }
                if (TextUtils.isEmpty(dataBean.getPhone())) {
                    holderUtil.itvPhone.setVisibility(View.GONE);
                } else {
                    holderUtil.itvPhone.setVisibility(View.VISIBLE);
                    holderUtil.itvPhone.setText(dataBean.getPhone());
                }
                if (TextUtils.isEmpty(dataBean.getAddress())) {
                    holderUtil.itvLocation.setVisibility(View.GONE);
                } else {
                    holderUtil.itvLocation.setVisibility(View.VISIBLE);
                    holderUtil.itvLocation.setText(dataBean.getAddress());
                }
                // Null content is replaced by an empty string before the HTML is parsed. The
                // legacy mode renders the merchant's main-products text with its markup as styled
                // text.
                holderUtil.stvMainProducts.setText(HtmlCompat.fromHtml(dataBean.getContent() == null ? "" : dataBean.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));

            }


            @Override
            public void onItemClick(Holder holderUtil, int position, MerchantEnterpriseListBean.DataBean dataBean) {
                if (businessCenterClassifyOne == BusinessCenterClassifyOne.ENTERPRISE) {
                    HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", dataBean.getStore_id());
                } else {
                    HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE, "integral_order_id", String.valueOf(dataBean.getStore_id()));
                }
            }
        });
        mrvProductList.setOnListener(new MenuRecycleView.OnListener<Holder, ProductsListBean.DataBean>() {
            @Override
            public void onBindListData(Holder holderUtil, int position, ProductsListBean.DataBean dataBean) {

                ProjectUtil.loadImg(holderUtil.ifvGridCover, dataBean.getFile());
                holderUtil.tvProductName.setText(dataBean.getGoods_name());
                // The price is handed to the StyleTextView's format-fill method rather than set
                // directly.
                holderUtil.stvProductPrice.setStvTextFormatFill(dataBean.getShop_price());
            }


            @Override
            public void onItemClick(Holder holderUtil, int position, ProductsListBean.DataBean dataBean) {
                // The goods id goes under the same "integral_order_id" key as merchants, as a
                // string.
                HostActivity.gotoActivity(RouteModule.PRODUCTS_DETAIL, "integral_order_id", String.valueOf(dataBean.getGoods_id()));
            }
        });

        loadData();
    }

    private void loadData() {
        // Trimming means a query of only spaces is sent as an empty key.
        searchKey = etSearch.getText().toString().trim();
        if (businessCenterClassifyOne != BusinessCenterClassifyOne.PRODUCTS) {
            // The second argument is 1 for MERCHANT and 2 otherwise. For example, ENTERPRISE sends
            // 2, and so does a null enum. The page comes from mrvList's adapter, so it only tracks
            // that list's paging.
            ApiRequest.getMerchantEnterpriseListByMerchantEnterprise(mrvList.getMenuAdapter().getPage(), businessCenterClassifyOne == BusinessCenterClassifyOne.MERCHANT ? 1 : 2, provinceId, cityId, oneClassifyId, twoClassifyId, searchKey, new ApiRequest.Callback<MerchantEnterpriseListBean>() {
                @Override
                public void onSuccess(String json, MerchantEnterpriseListBean merchantEnterpriseListBean) {
                    // The response list is copied into a new ArrayList before refreshOrInsertData.
                    // Whether the rows replace or extend the list is decided by the adapter.
                    mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList<>(merchantEnterpriseListBean.getData()));
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        } else {
            // Province and city are not sent for products. Only the category ids and the search
            // key filter this request.
            ApiRequest.getProductsList(mrvProductList.getMenuAdapter().getPage(), -1, oneClassifyId, twoClassifyId, searchKey, new ApiRequest.Callback<ProductsListBean>() {
                @Override
                public void onSuccess(String json, ProductsListBean productsListBeans) {
                    mrvProductList.getMenuAdapter().refreshOrInsertData(new ArrayList<>(productsListBeans.getData()));
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        // Both adapters are reset even though only one list is visible, so switching neither
        // leaves a stale page number.
        if (v.getId() == R.id.tv_search) {//搜索
            mrvList.getMenuAdapter().setPage(1);
            mrvProductList.getMenuAdapter().setPage(1);
            loadData();
        } else if (v.getId() == R.id.img_clean) {
            // Clearing the text also fires onTextChanged with an empty string, which hides the
            // button too. The list is not reloaded until the next search.
            etSearch.setText("");
            img_clean.setVisibility(View.GONE);
        }
    }

    private TextWatcher searchListener() {
        return new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible exactly when the field holds at least one character.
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
        // The layout has to contain every view id looked up in onCreateUI, including both refresh
        // layouts and both lists.
        return R.layout.frag_all_two_classify;
    }

    @Override
    protected void onShowChanged(boolean visibility) {

    }

    /**
     * Serves both lists, so each instance looks up the merchant-row and the product-row views.
     * Each bind callback touches only the fields for its own list.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private ImageFilterView ifvCover;
        private TextView tvMerchantName;
        private IconTextView itvUserName;
        private IconTextView itvPhone;
        private IconTextView itvLocation;
        private StyleTextView stvMainProducts;

        /**
         * Fields from here down belong to product rows. Those above belong to merchant/enterprise
         * rows.
         */
        private IconView ifvGridCover;
        private TextView tvProductName;
        private StyleTextView stvProductPrice;

        public Holder(View itemView) {
            // Views are looked up once here so binding does not repeat findViewById for each row.
            super(itemView);
            ifvCover = itemView.findViewById(R.id.ifv_cover);
            tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
            itvUserName = itemView.findViewById(R.id.itv_user_name);
            itvPhone = itemView.findViewById(R.id.itv_phone);
            itvLocation = itemView.findViewById(R.id.itv_location);
            stvMainProducts = itemView.findViewById(R.id.stv_main_products);
            ifvGridCover = itemView.findViewById(R.id.ifv_grid_cover);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            stvProductPrice = itemView.findViewById(R.id.stv_product_price);
        }
    }
}
