/*
 * Shows products grouped by classify, with one tab and one ProductsListChildFrag page per product
 * classify fetched from ApiRequest. It reuses the merchant list layout and its merchant-named ids,
 * and onCreateUI relabels the bottom buttons and search hint for products. onInitFinish reads the
 * classify to open, requests the classify list, builds the pages, and wires the bottom radio group
 * as one-shot navigation. The keyboard search action or the search button pushes the search text
 * to every child page, and each child restarts its list from page 1.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.CommonUtils;
import com.lc.fxmedia2.beans.ProductClassifyBean;
import com.lc.fxmedia2.dialog.BusinessCenterFilterDialog;
import com.lc.fxmedia2.enums.BusinessCenterClassifyOne;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.utils.KeyboardUtil;
import com.miretix.viewpages.SelfTabLayout;
import com.miretix.viewpages.TabViewPager;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.SelfRadioButton;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 按分类展示的产品列表
 */
public class ProductsListFrag extends BaseFragment {
    private SelfTabLayout stlProductsList;
    private TabViewPager tvpProductsList;
    /**
     * Stays 0 when the fragment has no arguments and becomes -1 when the arguments lack the key; a
     * classify whose id equals it is opened first, otherwise the first tab.
     */
    private int selClassifyId;//选中的分类
    private ArrayList<ProductClassifyBean> productClassifyList;
    private RadioGroup rgBottomMenu;
    private BusinessCenterFilterDialog businessCenterFilterDialog;
    private EditText etSearch;
    private ImageView img_clean;
    private TextView tv_search;

    @Override
    protected int getContentId() {
        // Same layout as the merchant and enterprise list, so the ids below carry merchant names
        // while holding product views.
        return R.layout.frag_merchant_and_products_list;
    }

    @Override
    protected void onCreateUI(View rootView, ViewGroup container, Bundle savedInstanceState) {
        // Kept only as a local; the click callback captures it and passes it to the filter
        // dialog's show.
        AppBarLayout ablActionBar = findViewById(R.id.abl_action_bar);
        stlProductsList = findViewById(R.id.stl_merchant_list);
        tvpProductsList = findViewById(R.id.tvp_merchant_list);
        etSearch = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        img_clean = findViewById(R.id.img_clean);
        tv_search.setOnClickListener(this::onClick);
        img_clean.setOnClickListener(this::onClick);
        // These radio buttons are relabelled once here and not used later, so they stay local.
        SelfRadioButton srbProduct = findViewById(R.id.srb_merchant);
        SelfRadioButton srbProductClassify = findViewById(R.id.srb_merchant_classify);
        srbProduct.setText("产品");
        srbProductClassify.setText("产品分类");
        etSearch.setHint("请输入产品名称");
        rgBottomMenu = findViewById(R.id.rg_bottom);
        businessCenterFilterDialog = BusinessCenterFilterDialog.create(activity);

        ablActionBar.setAppBarType(RouteModule.PRODUCTS_LIST);
        ablActionBar.setOnClickCallback((clickId) -> {
            // 102: action bar filter button
            if (clickId == 102) {
                businessCenterFilterDialog.show(ablActionBar);
            }
        });

        stlProductsList.setSelectedTabIndicatorRes(24, 3, R.color.color_ff611a, true);
        stlProductsList.setTabTextSize(14f, 16f);
        stlProductsList.setTabMode(TabLayout.MODE_SCROLLABLE);
        stlProductsList.setTabTextColorRes(R.color.color_333333, R.color.color_ff611a);

        // Sends the current text to every ProductsListChildFrag page; a page whose view is not
        // built yet only stores the key for its first load. Returning false leaves the event
        // unconsumed.
        KeyboardUtil.setEnterAction(etSearch, EditorInfo.IME_ACTION_SEARCH, (v, actionId, event) -> {
            for (Fragment fragment : tvpProductsList.getFragList()) {
                if (fragment instanceof ProductsListChildFrag)
                    ((ProductsListChildFrag) fragment).setSearchKey(v.getText().toString());
            }
            return false;
        });
        // Only toggles the clear icon; searching happens on the search action or the button.
        etSearch.addTextChangedListener(searchListener());
    }

    @Override
    protected void onInitFinish(View rootView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            selClassifyId = getArguments().getInt("selClassifyId", -1);
        }
        // Tabs and pages are added in one loop over the returned list, so tab i matches page i;
        // each page carries only its classify id.
        ApiRequest.getProductClassify(1, new ApiRequest.Callback<ArrayList<ProductClassifyBean>>() {
            @Override
            public void onSuccess(String res, ArrayList<ProductClassifyBean> productClassifyBeans) {
                int sel = 0;
                productClassifyList = productClassifyBeans;

                for (int i = 0; i < productClassifyBeans.size(); i++) {
                    ProductClassifyBean exampBean = productClassifyBeans.get(i);
                    stlProductsList.addTab(exampBean.getTitle());
                    tvpProductsList.addPager(ProductsListChildFrag.class).setParam("classifyId", exampBean.getGoods_classify_id());
                    // Example: selClassifyId 8 with ids 5, 8 gives sel 1, and with no match sel
                    // stays 0. If two ids matched, the later one would win.
                    if (exampBean.getGoods_classify_id() == selClassifyId) {
                        sel = i;
                    }
                }
                // Pages are committed after all of them are added, and the starting tab is set
                // after the commit.
                tvpProductsList.commit(ProductsListFrag.this, stlProductsList);
                stlProductsList.setTab(sel);
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });

        rgBottomMenu.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.srb_attention:
                    // status true marks the product side for the attention screen; the merchant
                    // list passes false.
                    HostActivity.gotoActivity(RouteModule.I_ATTENTION_MERCHANT_OR_PRODUCTS, "status", true);
                    break;
                case R.id.srb_merchant_classify:
                    HashMap<String, Object> map = new HashMap<>();
                    // The classify screen gets the PRODUCTS mode so it works on product
                    // classifies.
                    map.put("BusinessCenterClassifyOne", BusinessCenterClassifyOne.PRODUCTS);
                    HostActivity.gotoActivity(RouteModule.ALL_PRODUCTS_CLASSIFY, map);
                    break;
                case R.id.srb_shopping_cart:
                    HostActivity.gotoActivity(RouteModule.MY_SHOPPING_CART);
                    break;
                case R.id.srb_mine:
                    CommonUtils.goBackMain(4);
                    break;
            }
            // clearCheck reports itself through this listener with id -1; skipping -1 keeps that
            // call from clearing again, and unchecking lets the same button fire on the next tap.
            if (checkedId != -1) {
                rgBottomMenu.clearCheck();
            }
        });
    }

    @Override
    protected void onShowChanged(boolean hidden) {
    }

    @Override
    public void onClick(View v){
        // Same fan-out as the keyboard search action.
        if (v.getId() == R.id.tv_search){
            for (Fragment fragment : tvpProductsList.getFragList()) {
                if (fragment instanceof ProductsListChildFrag)
                    ((ProductsListChildFrag) fragment).setSearchKey(etSearch.getText().toString());
            }
        }else if (v.getId() == R.id.img_clean){
            // Clearing does not reload the pages, so the previous key stays in effect until the
            // next search.
            etSearch.setText("");
            img_clean.setVisibility(View.GONE);
        }
    }

    private TextWatcher searchListener() {
        return new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the clear icon only while the field holds text.
                if (charSequence.length() > 0){
                    img_clean.setVisibility(View.VISIBLE);
                }else {
                    img_clean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }
}
