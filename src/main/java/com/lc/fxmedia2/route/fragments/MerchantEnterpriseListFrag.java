/*
 * Shows merchants or enterprises as a scrollable tab strip, with one tab and one
 * MerchantEnterpriseListChildFrag page per first-level classify fetched from ApiRequest.
 * onCreateUI binds the views and wires the filter dialog, tab styling and search input.
 * onInitFinish then reads the mode and the region and classify ids from the arguments, relabels
 * the screen, requests the classify list and builds the pages, so those fields must be filled
 * before that request returns. Search text in the shared EditText goes to every child page at
 * once, through either the keyboard search action or the search button. The bottom radio group
 * acts as a row of one-shot navigation buttons.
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
import com.lc.fxmedia2.beans.BusinessEnterpriseClassifyBean;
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

public class MerchantEnterpriseListFrag extends BaseFragment {
    private AppBarLayout ablActionBar;
    private SelfTabLayout stlMerchantList;
    private TabViewPager tvpMerchantList;
    private BusinessCenterFilterDialog businessCenterFilterDialog;
    private ArrayList<BusinessEnterpriseClassifyBean> businessEnterpriseClassifyList;
    private RadioGroup rgBottomMenu;
    private EditText etSearch;
    private ImageView img_clean;
    private TextView tv_search;
    private SelfRadioButton srbMerchant, srbMerchantClassify;
    /**
     * Stays null when the fragment has no arguments; then no relabelling happens and the classify
     * request takes the non-merchant branch.
     */
    private BusinessCenterClassifyOne businessCenterClassifyOne = null;//商家、企业
    /**
     * Id of the tab to open first; -1 means no preference, so the first tab is shown.
     */
    private int selClassifyId = -1;//选中的分类
    /**
     * Both ids are copied unchanged into every child page's params and into the all-classify
     * route, so a -1 is passed on as well.
     */
    private int provinceId = -1, cityId = -1;//省ID，市ID

    @Override
    protected int getContentId() {
        return R.layout.frag_merchant_and_products_list;
    }

    @Override
    protected void onCreateUI(View rootView, ViewGroup container, Bundle savedInstanceState) {
        ablActionBar = findViewById(R.id.abl_action_bar);
        stlMerchantList = findViewById(R.id.stl_merchant_list);
        tvpMerchantList = findViewById(R.id.tvp_merchant_list);
        rgBottomMenu = findViewById(R.id.rg_bottom);
        etSearch = findViewById(R.id.et_search);
        srbMerchant = findViewById(R.id.srb_merchant);
        img_clean = findViewById(R.id.img_clean);
        srbMerchantClassify = findViewById(R.id.srb_merchant_classify);
        tv_search = findViewById(R.id.tv_search);
        // Created once here and reused on every filter click from the action bar.
        businessCenterFilterDialog = BusinessCenterFilterDialog.create(activity);

        tv_search.setOnClickListener(this::onClick);
        img_clean.setOnClickListener(this::onClick);

        ablActionBar.setAppBarType(RouteModule.MERCHANT_ENTERPRISE_LIST);
        ablActionBar.setOnClickCallback((clickId) -> {
            // 102: action bar filter button
            if (clickId == 102) {
                businessCenterFilterDialog.show(ablActionBar);
            }
        });

        // Same tab styling as the product list screen, which shares this layout, plus extra right
        // padding per tab.
        stlMerchantList.setSelectedTabIndicatorRes(24, 3, R.color.color_ff611a, true);
        stlMerchantList.setTabTextSize(14f, 16f);
        stlMerchantList.setTabPadding(0, 0, 10, 0);
        stlMerchantList.setTabMode(TabLayout.MODE_SCROLLABLE);
        stlMerchantList.setTabTextColorRes(R.color.color_333333, R.color.color_ff611a);

        // The keyboard search action sends the current text to every page of type
        // MerchantEnterpriseListChildFrag, so all tabs filter by the same key, not only the
        // visible one.
        KeyboardUtil.setEnterAction(etSearch, EditorInfo.IME_ACTION_SEARCH, (v, actionId, event) -> {
            for (Fragment fragment : tvpMerchantList.getFragList()) {
                if (fragment instanceof MerchantEnterpriseListChildFrag)
                    ((MerchantEnterpriseListChildFrag) fragment).setSearchKey(v.getText().toString());
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            return false;
        });
        // Only toggles the clear icon; typing alone does not start a search.
        etSearch.addTextChangedListener(searchListener());
    }

    @Override
    protected void onInitFinish(View rootView, Bundle savedInstanceState) {
        // Without arguments all four fields keep their defaults and the layout's own labels stay.
        if (getArguments() != null){
            businessCenterClassifyOne = (BusinessCenterClassifyOne) getArguments().getSerializable("BusinessCenterClassifyOne");
            selClassifyId = getArguments().getInt("selClassifyId", -1);
            provinceId = getArguments().getInt("provinceId", -1);
            cityId = getArguments().getInt("cityId", -1);

            if (businessCenterClassifyOne == BusinessCenterClassifyOne.MERCHANT){
                ablActionBar.setTitleText("商家");
                etSearch.setHint("请输入商家名称");
                srbMerchant.setText("商家");
                srbMerchantClassify.setText("商家分类");
            }else if (businessCenterClassifyOne == BusinessCenterClassifyOne.ENTERPRISE){
                ablActionBar.setTitleText("企业");
                etSearch.setHint("请输入企业名称");
                srbMerchant.setText("企业");
                srbMerchantClassify.setText("企业分类");
            }
        }

        // The second argument is 3 in MERCHANT mode and 4 otherwise; the callback builds the tabs
        // and pages from the returned list in the same order, so tab i matches page i.
        ApiRequest.getBusinessEnterpriseClassify(1, businessCenterClassifyOne == BusinessCenterClassifyOne.MERCHANT ? 3 : 4, new ApiRequest.Callback<ArrayList<BusinessEnterpriseClassifyBean>>() {
            @Override
            public void onSuccess(String res, ArrayList<BusinessEnterpriseClassifyBean> businessEnterpriseClassifyBeans) {
                int sel = 0;
                businessEnterpriseClassifyList = businessEnterpriseClassifyBeans;
                for (int i = 0; i < businessEnterpriseClassifyBeans.size(); i++) {
                    BusinessEnterpriseClassifyBean exampBean = businessEnterpriseClassifyBeans.get(i);
                    stlMerchantList.addTab(exampBean.getTitle());

                    // Each page gets its own map, holding the shared region ids, its own classify
                    // id and the mode.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("provinceId", provinceId);
                    map.put("cityId", cityId);
                    map.put("oneClassifyId", exampBean.getId());
                    map.put("BusinessCenterClassifyOne", businessCenterClassifyOne);
                    tvpMerchantList.addPager(MerchantEnterpriseListChildFrag.class).setParams(map);

                    // Picks the page to open. Example: selClassifyId 7 and ids 3, 7, 9 give sel 1;
                    // the later 9 neither matches nor resets sel, because selClassifyId is not -1.
                    // With -1, or with no matching id, sel stays 0.
                    if (exampBean.getId() == selClassifyId) {
                        sel = i;
                    } else if (selClassifyId == -1) {
                        sel = 0;
                    }
                }
                // Pages are committed only after the loop has added all of them, and the starting
                // tab is set after the commit so it points at a page that exists.
                tvpMerchantList.commit(MerchantEnterpriseListFrag.this, stlMerchantList);
                stlMerchantList.setTab(sel);
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });

        // Each button here navigates away instead of switching content in place; the attention
        // route receives status false for the merchant side.
        rgBottomMenu.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.srb_attention:
                    HostActivity.gotoActivity(RouteModule.I_ATTENTION_MERCHANT_OR_PRODUCTS, "status", false);
                    break;
                // Hands the region ids and the mode to the all-classify screen so it works on the
                // same side and region.
                case R.id.srb_merchant_classify:
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("provinceId", provinceId);
                    map.put("cityId", cityId);
                    map.put("BusinessCenterClassifyOne", businessCenterClassifyOne);
                    HostActivity.gotoActivity(RouteModule.ALL_CLASSIFY, map);
                    break;
                case R.id.srb_shopping_cart:
                    HostActivity.gotoActivity(RouteModule.MY_SHOPPING_CART);
                    break;
                case R.id.srb_mine:
                    CommonUtils.goBackMain(4);
                    break;
            }
            // clearCheck reports itself through this listener with id -1; skipping -1 keeps that
            // call from clearing again, and unchecking lets each button fire again on the next
            // tap.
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
        // Same fan-out as the keyboard search action, reading the text straight from the EditText.
        if (v.getId() == R.id.tv_search){
            for (Fragment fragment : tvpMerchantList.getFragList()) {
                if (fragment instanceof MerchantEnterpriseListChildFrag)
                    ((MerchantEnterpriseListChildFrag) fragment).setSearchKey(etSearch.getText().toString());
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
                // Shows the clear icon only while the field holds at least one character.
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
