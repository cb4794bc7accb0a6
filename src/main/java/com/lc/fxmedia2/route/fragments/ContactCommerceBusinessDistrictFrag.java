/*
 * Shows a searchable list of associations or clubs, chosen by the "type" argument, with a banner
 * carousel, a category grid and an organization list. onCreateUI binds views and listeners, and
 * onInitFinish reads the type, loads banners and starts a search. search resets the list to page 1
 * and fires two independent requests, loadCategories and loadList. Both filter on the shared
 * commerceType and provinceId fields, and only the list also uses keyword. Province picking, the
 * search box, the clear icon, pull-to-refresh and updateFilters all lead into search, while
 * load-more calls loadList alone; category results are kept in allCategories and redrawn by
 * renderCategories according to categoriesExpanded.
 */
package com.lc.fxmedia2.route.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.utils.ImageFilterView;
import android.support.v4.text.HtmlCompat;
import android.support.v4.widget.NestedScrollView;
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

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia2.beans.BannerBean;
import com.lc.fxmedia2.beans.CityDictBean;
import com.lc.fxmedia2.beans.OrganizationListBean;
import com.lc.fxmedia2.beans.OrganizationStoreListBean;
import com.lc.fxmedia2.beans.ProvinceDictBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miretix.dialog.SystemDialog;
import com.miretix.utils.BaseUtil;
import com.miretix.utils.KeyboardUtil;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.DoubleTextView;
import com.miretix.widget.IconTextView;
import com.miretix.widget.MenuRecycleView;
import com.miretix.widget.StyleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 商会列表
 */

public class ContactCommerceBusinessDistrictFrag extends BaseFragment {
    private AppBarLayout appBar;
    private NestedScrollView nsvList;
    private IconTextView itvLocation;
    private EditText etSearch;
    private ImageView ivSearchClear;
    private View clHead;
    /**
     * Category grid whose rows are either real organizations or toggle entries built by
     * createCategoryToggle.
     */
    private MenuRecycleView<CategoryHolder, OrganizationListBean.DataBean> mrvCategories;
    private MenuRecycleView<ListHolder, OrganizationStoreListBean.DataBean> mrvList;
    private TextView tvEmpty;
    /**
     * "1" selects the association title and API category code 3; any other value uses the club
     * title and code 4. It is overwritten from the "type" argument in onInitFinish.
     */
    private String commerceType = "1";
    /**
     * Empty until a province is picked or updateFilters supplies one, and passed unchanged to both
     * requests.
     */
    private String provinceId = "";
    /**
     * search re-reads and trims the search box whenever it exists, so this field keeps its own
     * value only while etSearch is null.
     */
    private String keyword = "";
    /**
     * BannerAdapter renders from this list and openBanner handles clicks from it, so both index
     * the same entries. It is replaced only when a non-empty banner response arrives.
     */
    private final ArrayList<BannerBean> bannerList = new ArrayList<>();

    //商协会列表
    private boolean categoriesExpanded;
    /**
     * Null-filtered category result from the last category response. renderCategories derives the
     * visible grid from it and categoriesExpanded, and search does not reset that flag, so the
     * expanded state carries over to new results.
     */
    private final ArrayList<OrganizationListBean.DataBean> allCategories = new ArrayList<>();
    private CityDictBean cityDictBean;
    @Override
    protected void onCreateUI(View v, ViewGroup vg, Bundle savedInstanceState) {
        appBar = findViewById(R.id.abl_action_bar);
        appBar.isImmersiveStatusBar(true);
        appBar.setLeftPadding(15, 0, 0, 0);
        appBar.setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
        appBar.setTitleSize(16);
        // The app bar reports clicks by code; code 100 finishes the host activity and other codes
        // are ignored.
        appBar.setOnClickCallback(code -> {
            if (code == 100) {
                activity.finish();
            }
        });
        nsvList = findViewById(R.id.nsv_list);
        itvLocation = findViewById(R.id.itv_location);
        etSearch = findViewById(R.id.et_search);
        ivSearchClear = findViewById(R.id.iv_search_clear);
        clHead = findViewById(R.id.cl_head);
        mrvCategories = findViewById(R.id.mrv_head_district);
        mrvList = findViewById(R.id.mrv_list);
        tvEmpty = findViewById(cj.mobile.R.id.tv_empty);
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.srl_list);
        smartRefreshLayout.setEnableLoadMore(false);
        RollPagerView carouselImage = findViewById(R.id.carousel_image);

        findViewById(R.id.iv_scroll_top).setOnClickListener(v12 -> nsvList.setScrollY(0));
        itvLocation.setOnClickListener(v1 -> chooseProvince());
        findViewById(R.id.tv_search).setOnClickListener(v13 -> search());
        // Clearing the text also reruns search, so the list drops the keyword filter at once
        // instead of waiting for the search button.
        ivSearchClear.setOnClickListener(v14 -> {
            etSearch.setText("");
            search();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly while the box holds text, including text
                // written by updateFilters.
                ivSearchClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        KeyboardUtil.setEnterAction(etSearch, EditorInfo.IME_ACTION_SEARCH, (v15, actionId, event) -> {
            search();
            return false;
        });

        mrvCategories.setListAdapter(CategoryHolder.class);
        mrvList.setListAdapter(ListHolder.class);
        // Refresh goes through refreshData and search, which resets the adapter page to 1 and
        // reloads the categories as well, whereas load-more calls loadList alone.
        mrvList.registerSmartRefreshLayout(smartRefreshLayout, 1, 20, new MenuRecycleView.OnLoadMoreRefreshListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Red and white page dots; pages advance every 3000 ms with a transition duration of 0.
        carouselImage.setHintView(new ColorPointHintView(activity, Color.RED, Color.WHITE));
        carouselImage.setPlayDelay(3000);
        carouselImage.setAnimationDurtion(0);
        // Clicks are routed by index into bannerList, the same list BannerAdapter draws from.
        carouselImage.setOnItemClickListener(position -> openBanner(position));

        // Listeners are attached once here; the data arrives later through search.
        bindCategories();
        bindList();
    }

    @Override
    protected int getContentId() {
        return R.layout.frag_contact_commerce_business_district;
    }

    @Override
    public void onClick(View v){

    }

    @Override
    protected void onInitFinish(View v, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Missing arguments or a missing "type" key keep the default "1".
            commerceType = getArguments().getString("type", "1");
        }
        appBar.setTitleText("1".equals(commerceType) ? "商会协会" : "俱乐部");
        // Banners load once per init; refreshData and search do not reload them.
        loadBanner();
        refreshData();
    }

    public void refreshData() {
        search();
    }

    private void search() {
        // Before the view exists, the previous keyword is kept.
        keyword = etSearch == null ? keyword : etSearch.getText().toString().trim();
        // The page is reset before both requests so that a new filter starts again from the first
        // page.
        mrvList.getMenuAdapter().setPage(1);
        loadCategories();
        loadList();
    }

    /**
     * Null arguments become empty strings, and the box is rewritten only when its text differs.
     * search runs only while the fragment is added; otherwise the fields are just stored.
     */
    public void updateFilters(String provinceId, String keyword) {
        this.provinceId = provinceId == null ? "" : provinceId;
        this.keyword = keyword == null ? "" : keyword;
        if (etSearch != null && !this.keyword.equals(etSearch.getText().toString())) {
            etSearch.setText(this.keyword);
        }
        if (isAdded()) {
            search();
        }
    }

    private void chooseProvince() {
        ApiRequest.getProvinceDictAySync(new ApiRequest.Callback<ProvinceDictBean>() {
            @Override
            public void onSuccess(String msg, ProvinceDictBean data) {
                // A null or empty province response shows no dialog, and request errors are
                // ignored.
                if (data == null || data.getData() == null || data.getData().isEmpty()) {
                    return;
                }
                new SystemDialog<ProvinceDictBean.DataBean>(activity)
                        .setContent(new ArrayList<>(data.getData()), "area_name", 0xFF000000, 14)
                        .create(new SystemDialog.OnDialogListener() {
                            @Override
                            public void onItemClick(int which) {
                                // Guards against the dialog reporting a position outside the
                                // province list.
                                if (which >= 0 && which < data.getData().size()) {
                                    ProvinceDictBean.DataBean bean = data.getData().get(which);
                                    // A negative area_id clears the province filter to an empty
                                    // string; otherwise the id is sent as text, for example 12
                                    // becomes "12".
                                    provinceId = bean.getArea_id() < 0 ? "" : String.valueOf(bean.getArea_id());
                                    itvLocation.setText(bean.getArea_name());
                                    search();
                                }
                            }
                        })
                        .show();
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    private void loadCategories() {
        // The category request uses code 3 for type "1" and 4 otherwise, filtered only by
        // province; the keyword is not sent.
        ApiRequest.getOrganizationList("1".equals(commerceType) ? 3 : 4, provinceId, "", "", new ApiRequest.Callback<OrganizationListBean>() {
            @Override
            public void onSuccess(String msg, OrganizationListBean data) {
                // The list is cleared first so that a response without results empties the grid;
                // null entries are dropped.
                allCategories.clear();
                if (data != null && data.getResult() != null) {
                    for (OrganizationListBean.DataBean bean : data.getResult()) {
                        if (bean != null) {
                            allCategories.add(bean);
                        }
                    }
                }
                ArrayList<OrganizationListBean.DataBean> mResult = new ArrayList<>();
                if (data != null && data.getResult() != null) {mResult.addAll(data.getResult());}
                clHead.setVisibility(mResult.isEmpty() ? View.GONE : View.VISIBLE);
                // Example with 15 results: the copy keeps the first 12 and replaces index 11 with
                // a "查看更多" entry, leaving 11 real items plus that entry. renderCategories runs
                // right after and rebuilds the adapter data from allCategories.
                if (mResult.size() > 12){
                    //需要截取
                    mResult = new ArrayList<>(mResult.subList(0, 12));
                    //塞一条数据进行展示
                    OrganizationListBean.DataBean mBean = new OrganizationListBean.DataBean();
                    mBean.setStore_name("查看更多");
                    mResult.set(11,mBean);
                }
                mrvCategories.getMenuAdapter().refreshAllData(mResult);
                renderCategories();
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed request empties the grid, and renderCategories then hides the header.
                allCategories.clear();
                renderCategories();
            }
        });
    }

    /**
     * The header is hidden when there are no categories, and up to 12 are shown in full with no
     * toggle. Above 12, the collapsed grid shows the first 11 plus a "查看更多" toggle, so 15 items
     * become 12 cells. The expanded grid shows all 15 plus a "收起" toggle, making 16 cells.
     */
    private void renderCategories() {
        ArrayList<OrganizationListBean.DataBean> mResult = new ArrayList<>();
        mResult.addAll(allCategories);
        clHead.setVisibility(mResult.isEmpty() ? View.GONE : View.VISIBLE);

        if (mResult.size() > 12) {
            if (categoriesExpanded) {
                //已经展开
                mResult.add(createCategoryToggle("收起"));
            } else {
                mResult = new ArrayList<>(mResult.subList(0, 11));
                mResult.add(createCategoryToggle("查看更多"));
            }
        }
        mrvCategories.getMenuAdapter().refreshAllData(mResult);
    }

    /**
     * Toggles carry store_id 0 and a label, and onItemClick recognises them by exactly that pair.
     * A real organization with id 0 and one of these names would therefore act as a toggle.
     */
    private OrganizationListBean.DataBean createCategoryToggle(String name) {
        //面板展开/收起切换项
        OrganizationListBean.DataBean mBean = new OrganizationListBean.DataBean();
        mBean.setStore_id(0);
        mBean.setStore_name(name);
        return mBean;
    }

    private void loadList() {
        // Uses the same type code and province as loadCategories plus the current keyword; a
        // failed request is shown as an empty list.
        ApiRequest.getOrganizationStoreList("1".equals(commerceType) ? 3 : 4, 0, provinceId, "", "", keyword, new ApiRequest.Callback<OrganizationStoreListBean>() {
            @Override
            public void onSuccess(String msg, OrganizationStoreListBean data) {
                showList(data == null ? null : data.getResult());
            }

            @Override
            public void onError(Call call, Exception e) {
                showList(null);
            }
        });
    }

    private void bindCategories() {
        mrvCategories.setOnListener(new MenuRecycleView.OnListener<CategoryHolder, OrganizationListBean.DataBean>() {
            @Override
            public void onBindListData(CategoryHolder holder, int position, OrganizationListBean.DataBean bean) {
                // Only the first text is used, limited to two lines, and the second text is
                // hidden.
                holder.info.setOneText(bean.getStore_name());
                holder.info.setOneMaxLines(2);
                holder.info.setTwoVisible(false);
            }

            @Override
            public void onItemClick(CategoryHolder holder, int position, OrganizationListBean.DataBean bean) {
                if (bean == null) {
                    return;
                }
                // Toggle entries only flip categoriesExpanded and redraw the grid locally, without
                // a new request.
                if (bean.getStore_id() == 0 && "收起".equals(bean.getStore_name())) {
                    //面板收起标识
                    categoriesExpanded = false;
                    renderCategories();
                    return;
                }
                if (bean.getStore_id() == 0 && "查看更多".equals(bean.getStore_name())) {
                    //面板展开标识
                    categoriesExpanded = true;
                    renderCategories();
                    return;
                }
                HashMap<String, Object> o = new HashMap<>();
                // A blank province is sent as -1, otherwise as the parsed integer. showAll is true
                // only for an entry named "查看更多" whose store_id is not 0. Such an entry passes id
                // 0 and an empty name instead of its own.
                o.put("provinceId", TextUtils.isEmpty(provinceId) ? -1 : BaseUtil.parseInt(provinceId));
                o.put("showAll", "查看更多".equals(bean.getStore_name()));
                o.put("organizationId", "查看更多".equals(bean.getStore_name()) ? 0 : bean.getStore_id());
                o.put("organizationName", "查看更多".equals(bean.getStore_name()) ? "" : bean.getStore_name());
                o.put("type", commerceType);
                // The target screen receives the current province and type, so its list follows
                // this fragment's filters.
                HostActivity.gotoActivity(RouteModule.COMMERCE_DISTRICT_LIST, o);
            }
        });
    }

    private void bindList() {
        mrvList.setOnListener(new MenuRecycleView.OnListener<ListHolder, OrganizationStoreListBean.DataBean>() {
            @Override
            public void onBindListData(ListHolder holder, int position, OrganizationStoreListBean.DataBean bean) {
                holder.name.setText(bean.getStore_name());
                ProjectUtil.loadImg2Middle(holder.cover, bean.getLogo());
                // bindText hides each optional line when its value is empty instead of showing a
                // blank row.
                bindText(holder.userName, bean.getFull_name());
                bindText(holder.phone, bean.getPhone());
                bindText(holder.location, bean.getAddress());
                // The content is parsed as legacy HTML, and a null or empty value renders as empty
                // text.
                holder.content.setText(HtmlCompat.fromHtml(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent(),HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            @Override
            public void onItemClick(ListHolder holder, int position, OrganizationStoreListBean.DataBean bean) {
                // Entries without a positive store_id do nothing when clicked.
                if (bean == null || bean.getStore_id() <= 0) {
                    return;
                }
                // Enterprise type 1 opens the merchant page with the id as a string under
                // "integral_order_id". Any other type opens the enterprise introduction with the
                // integer id under "id".
                if (bean.getBusiness_enterprise_type() == 1) {
                    HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE, "integral_order_id", String.valueOf(bean.getStore_id()));
                } else {
                    HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", bean.getStore_id());
                }
            }
        });
    }

    private void loadBanner() {
        ApiRequest.getBanner("12", new ApiRequest.Callback<ArrayList<BannerBean>>() {
            @Override
            public void onSuccess(String msg, ArrayList<BannerBean> bannerBeans) {
                // A null or empty result hides the whole banner container, and a failed request
                // leaves it as it is. A new adapter is set after bannerList is refilled, so the
                // carousel reads the new entries.
                if (bannerBeans != null && !bannerBeans.isEmpty()) {
                    bannerList.clear();
                    bannerList.addAll(bannerBeans);
                    RollPagerView carouselImage = findViewById(R.id.carousel_image);
                    carouselImage.setAdapter(new BannerAdapter());
                } else {
                    findViewById(R.id.fl_banner_container).setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * 0    打开网页    title content
     * 1    打开产品详情    content
     * 2    打开积分商城    content
     * 4    打开企业介绍    content
     */
    private void openBanner(int position) {
        // Out-of-range positions and types other than 0, 1, 2 and 4 do nothing. Type 2 passes the
        // content string as "integral_order_id", while type 4 parses it into an integer id.
        if (position >= 0 && position < bannerList.size()) {
            BannerBean bannerBean = bannerList.get(position);
            if (bannerBean.getType() == 0) {
                WebActivity.startActivitys(activity, bannerBean.getTitle(), bannerBean.getContent());
            } else if (bannerBean.getType() == 1) {
                GoodDetailsActivity.StartActivity(activity, bannerBean.getContent());
            } else if (bannerBean.getType() == 2) {
                startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", bannerBean.getContent()));
            } else if (bannerBean.getType() == 4) {
                HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", BaseUtil.parseInt(bannerBean.getContent()));
            }
        }
    }

    private void bindText(IconTextView iconTextView, String text) {
        // Empty or null text hides the view and leaves its old text unchanged; otherwise the view
        // is shown with the new text.
        iconTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            iconTextView.setText(text);
        }
    }

    private void showList(List<OrganizationStoreListBean.DataBean> list) {
        // A null list, from an error or a missing result, becomes an empty list; any other list is
        // copied before it goes to the adapter.
        ArrayList<OrganizationStoreListBean.DataBean> data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mrvList.getMenuAdapter().refreshOrInsertData(data);
        // The empty label follows only the size of this response, not the total held by the
        // adapter.
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the DoubleTextView of one category cell.
     */
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        final DoubleTextView info;

        public CategoryHolder(View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.dtv_info);
        }
    }

    /**
     * Holds the views of one organization row, which bindList fills.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        final ImageFilterView cover;
        final TextView name;
        final IconTextView userName;
        final IconTextView phone;
        final IconTextView location;
        final StyleTextView content;

        public ListHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ifv_cover);
            name = itemView.findViewById(R.id.tv_merchant_name);
            userName = itemView.findViewById(R.id.itv_user_name);
            phone = itemView.findViewById(R.id.itv_phone);
            location = itemView.findViewById(R.id.itv_location);
            content = itemView.findViewById(R.id.stv_main_products);
        }
    }

    @Override
    protected void onShowChanged(boolean show) {

    }

    /**
     * Builds one ImageView per page from bannerList, stretched to fill the page; the page count
     * follows the current size of bannerList.
     */
    private class BannerAdapter extends StaticPagerAdapter {
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            ProjectUtil.loadImg(view, bannerList.get(position).getFile());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return bannerList.size();
        }
    }
}
