/*
 * Lists the stores that belong to one chosen organization, lets the user find that organization by
 * typing a name, and can also show a grid of every organization in a province. Fragment arguments
 * set the starting province, commerce type and organization, then loadSelectedOrganization looks
 * up that organization's details before loadData fetches the store list and showList fills a
 * separate header card plus the list. Typing sends organization searches whose results fill a
 * suggestion list, and a reply is dropped if the search text has changed since its request was
 * sent. Picking a suggestion, a grid cell or the single hit of an explicit search goes through
 * selectOrganization, which records the choice and reloads the stores. Choosing a province from a
 * dialog changes the filter that every request sends, then reruns the search and, in show-all
 * mode, reloads the grid.
 */
package com.lc.fxmedia2.route.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.utils.ImageFilterView;
import android.support.v4.text.HtmlCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.beans.OrganizationListBean;
import com.lc.fxmedia2.beans.OrganizationStoreListBean;
import com.lc.fxmedia2.beans.ProvinceDictBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miretix.dialog.SystemDialog;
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

public class ContactCommerceDistrictListFrag extends BaseFragment {
    private MenuRecycleView<Holder, OrganizationStoreListBean.DataBean> mrvList;
    private MenuRecycleView<CategoryHolder, OrganizationListBean.DataBean> mrvCategories;
    private MenuRecycleView<SuggestionHolder, OrganizationListBean.DataBean> suggestionList;
    private TextView tvEmpty;
    private IconTextView itvLocation;
    private EditText etSearch;
    private View organizationSuggestions;
    private View organizationHeader;
    private OrganizationStoreListBean.DataBean organizationHeaderData;
    /**
     * -1 means no province filter; every request then sends an empty string in place of the id.
     */
    private int provinceId = -1;
    /**
     * 0 means no organization is chosen; showList builds the header card only when this is above 0
     * and organizationName is not empty.
     */
    private int organizationId = 0;
    /**
     * "1" selects request type 3 and the shxh fallback image; any other value selects type 4 and
     * the jlb image.
     */
    private String commerceType = "1";
    /**
     * Set from the "showAll" argument; only when true is the category grid loaded at start and
     * reloaded after a province change.
     */
    private boolean showAllCategories;
    /**
     * Starts true, so a grid of more than 12 entries is first shown in full with a collapse cell
     * at the end.
     */
    private boolean categoriesExpanded = true;
    /**
     * Raised around the programmatic setText in selectOrganization so afterTextChanged does not
     * start a suggestion request that would reopen the list just hidden.
     */
    private boolean suppressSuggestionSearch;
    private String organizationName = "";
    /**
     * Source of the header's logo, contact fields and content; while null the header carries only
     * id, name and a type derived from commerceType.
     */
    private OrganizationListBean.DataBean selectedOrganization;
    /**
     * Holds only the non-null entries from the last loadCategories reply; renderCategories works
     * on a copy, so toggle cells never end up in this list.
     */
    private final ArrayList<OrganizationListBean.DataBean> allCategories = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.frag_contact_commerce_district_list;
    }

    @Override
    protected void onCreateUI(View v, ViewGroup container, Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(view -> activity.finish());
        etSearch = findViewById(R.id.et_search);
        mrvList = findViewById(R.id.mrv_list);
        mrvCategories = findViewById(R.id.mrv_categories);
        organizationSuggestions = findViewById(R.id.ll_organization_suggestions);
        organizationHeader = findViewById(R.id.fl_organization_header);
        organizationHeader.setOnClickListener(view -> openOrganizationHeader());
        suggestionList = findViewById(R.id.mrv_organization_suggestions);
        tvEmpty = findViewById(cj.mobile.R.id.tv_empty);
        itvLocation = findViewById(R.id.itv_location);

        SmartRefreshLayout srlList = findViewById(R.id.srl_list);
        // Load-more is turned off here, so in practice only pull-to-refresh fires, and both
        // callbacks below reload the whole list through loadData.
        srlList.setEnableLoadMore(false);
        mrvList.setListAdapter(Holder.class);
        mrvCategories.setListAdapter(CategoryHolder.class);
        suggestionList.setListAdapter(SuggestionHolder.class);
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
        findViewById(R.id.tv_search).setOnClickListener(view -> search());
        itvLocation.setOnClickListener(view -> chooseProvince());
        // setText("") already fires afterTextChanged, which hides the suggestions; search() with
        // empty text then just hides them again.
        findViewById(R.id.img_clean).setOnClickListener(view -> {
            etSearch.setText("");
            search();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown only while the field holds text.
                findViewById(R.id.img_clean).setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (suppressSuggestionSearch) return;
                // Typing passes selectSingle as false, so a reply only fills suggestions and never
                // picks an organization by itself.
                searchOrganizations(editable.toString().trim(), false);
            }
        });
        // The keyboard's search key behaves the same as the search button.
        KeyboardUtil.setEnterAction(etSearch, EditorInfo.IME_ACTION_SEARCH, (v1, actionId, event) -> {
            search();
            return false;
        });
        suggestionList.setOnListener(new MenuRecycleView.OnListener<SuggestionHolder, OrganizationListBean.DataBean>() {
            @Override
            public void onBindListData(SuggestionHolder holder, int position, OrganizationListBean.DataBean item) {
                // Marks every match of the current trimmed search text inside the suggestion name.
                holder.name.setText(highlightKeyword(item.getStore_name(), etSearch.getText().toString().trim()));
            }

            @Override
            public void onItemClick(SuggestionHolder holder, int position, OrganizationListBean.DataBean item) {
                selectOrganization(item);
            }
        });
    }

    @Override
    protected void onInitFinish(View v, Bundle savedInstanceState) {
        // Each key falls back to its field default when absent: no province, type "1", no grid, no
        // organization.
        if (getArguments() != null) {
            provinceId = getArguments().getInt("provinceId", -1);
            commerceType = getArguments().getString("type", "1");
            showAllCategories = getArguments().getBoolean("showAll", false);
            organizationId = getArguments().getInt("organizationId", 0);
            organizationName = getArguments().getString("organizationName", "");
        }

        mrvCategories.setOnListener(new MenuRecycleView.OnListener<CategoryHolder, OrganizationListBean.DataBean>() {
            @Override
            public void onBindListData(CategoryHolder holder, int position, OrganizationListBean.DataBean item) {
                if (item == null) return;
                holder.info.setOneText(item.getStore_name());
                holder.info.setOneMaxLines(2);
                holder.info.setTwoVisible(false);
            }

            @Override
            public void onItemClick(CategoryHolder holder, int position, OrganizationListBean.DataBean item) {
                if (item == null) return;
                // Toggle cells have store_id 0 and are told apart only by label; this one
                // collapses the grid.
                if (item.getStore_id() == 0 && "收起".equals(item.getStore_name())) {
                    categoriesExpanded = false;
                    renderCategories();
                    return;
                }
                if (item.getStore_id() == 0 && "查看更多".equals(item.getStore_name())) {
                    categoriesExpanded = true;
                    renderCategories();
                    return;
                }
                // Any other entry without a positive id is ignored, so only real organizations
                // reach selectOrganization.
                if (item.getStore_id() <= 0) return;
                selectOrganization(item);
            }
        });
        mrvList.setOnListener(new MenuRecycleView.OnListener<Holder, OrganizationStoreListBean.DataBean>() {
            @Override
            public void onBindListData(Holder holder, int position, OrganizationStoreListBean.DataBean item) {
                holder.name.setText(item.getStore_name());
                // A header row without a logo gets the type-based fallback image; other rows
                // always go through loadImg.
                if (item.isOrganizationHeader() && TextUtils.isEmpty(item.getLogo())) {
                    holder.cover.setImageResource("1".equals(commerceType) ? R.drawable.shxh : R.drawable.jlb);
                } else {
                    ProjectUtil.loadImg(holder.cover, item.getLogo());
                }
                holder.content.setVisibility(View.VISIBLE);
                bindText(holder.userName, item.getFull_name());
                bindText(holder.phone, item.getPhone());
                bindText(holder.location, item.getAddress());
                // Content is rendered as legacy HTML, with a missing value shown as an empty
                // string.
                holder.content.setText(HtmlCompat.fromHtml(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            @Override
            public void onItemClick(Holder holder, int position, OrganizationStoreListBean.DataBean item) {
                // Rows without a positive store id do not navigate.
                if (item == null || item.getStore_id() <= 0) return;
                if (item.isOrganizationHeader()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", item.getStore_id());
                    map.put("business_enterprise_type", item.getBusiness_enterprise_type());
                    HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, map);
                    return;
                }
                // Type 1 opens the merchant page, passing the id as a string under
                // "integral_order_id"; every other type opens the introduction page with the id
                // alone.
                if (item.getBusiness_enterprise_type() == 1) {
                    HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE, "integral_order_id", String.valueOf(item.getStore_id()));
                } else {
                    HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", item.getStore_id());
                }

            }
        });
        // In show-all mode the category grid is filled at once for the starting province.
        if (showAllCategories) {
            loadCategories();
        }
        // Runs last in all cases, so when an organization name was passed in, the first store load
        // waits for that name lookup.
        loadSelectedOrganization();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onShowChanged(boolean isShow) {
    }

    private void search() {
        searchOrganizations(etSearch.getText().toString().trim(), true);
    }

    /**
     * selectSingle is true only for an explicit search (button, keyboard key, clear, province
     * change): then an empty reply shows a toast and a single hit is selected at once, while
     * typing with the same single hit only shows it as a suggestion.
     */
    private void searchOrganizations(String content, boolean selectSingle) {
        if (TextUtils.isEmpty(content)) {
            hideSuggestions();
            return;
        }
        // Same type mapping as every other request here: 3 when commerceType is "1", otherwise 4.
        int type = "1".equals(commerceType) ? 3 : 4;
        ApiRequest.getOrganizationList(type, provinceId < 0 ? "" : String.valueOf(provinceId), "", "", content,
                new ApiRequest.Callback<OrganizationListBean>() {
                    @Override
                    public void onSuccess(String url, OrganizationListBean bean) {
                        // Drops stale replies: if "ab" and then "abc" are typed and the "ab" reply
                        // arrives last, it is ignored because the field now reads "abc".
                        if (!content.equals(etSearch.getText().toString().trim())) return;
                        List<OrganizationListBean.DataBean> list = bean != null && bean.getResult() != null
                                ? new ArrayList<>(bean.getResult()) : new ArrayList<>();
                        if (list.isEmpty()) {
                            hideSuggestions();
                            if (selectSingle) {
                                ToastUtils.showShort("暂无商会数据");
                            }
                            return;
                        }
                        if (list.size() == 1) {
                            if (selectSingle) {
                                selectOrganization(list.get(0));
                                return;
                            }
                            suggestionList.getMenuAdapter().refreshAllData(list);
                            organizationSuggestions.setVisibility(View.VISIBLE);
                            return;
                        }
                        suggestionList.getMenuAdapter().refreshAllData(list);
                        organizationSuggestions.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed request clears the suggestions only if its text is still the
                        // current one, so a late failure cannot hide newer results.
                        if (content.equals(etSearch.getText().toString().trim())) {
                            hideSuggestions();
                        }
                    }
                });
    }

    /**
     * The flag must be raised before setText and dropped after it, because setText fires the
     * TextWatcher during the call. The cursor moves to the end, the new id, name and details are
     * stored, and the list goes back to page 1 before reloading.
     */
    private void selectOrganization(OrganizationListBean.DataBean item) {
        if (item == null) return;
        suppressSuggestionSearch = true;
        etSearch.setText(item.getStore_name());
        etSearch.setSelection(etSearch.length());
        suppressSuggestionSearch = false;
        organizationId = item.getStore_id();
        organizationName = item.getStore_name();
        selectedOrganization = item;
        hideSuggestions();
        mrvList.getMenuAdapter().setPage(1);
        loadData();
    }

    private void hideSuggestions() {
        organizationSuggestions.setVisibility(View.GONE);
        // The adapter is also emptied, so old entries are not shown the next time the panel
        // becomes visible.
        suggestionList.getMenuAdapter().refreshAllData(new ArrayList<>());
    }

    /**
     * Matching is case-sensitive and does not overlap: for content "aXaXa" and keyword "aXa" only
     * positions 0 to 3 are colored, because the next search starts at index 3 and "Xa" holds no
     * match. Null content gives an empty span, and start stays -1 so the loop never runs.
     */
    private CharSequence highlightKeyword(String content, String keyword) {
        SpannableString spannableString = new SpannableString(content == null ? "" : content);
        if (TextUtils.isEmpty(keyword)) return spannableString;
        int start = content == null ? -1 : content.indexOf(keyword);
        while (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.rgb(241, 90, 66)), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = content.indexOf(keyword, start + keyword.length());
        }
        return spannableString;
    }

    /**
     * Without a name the stores load at once. Otherwise the name is searched, and the first entry
     * whose store_id equals organizationId becomes selectedOrganization. loadData follows on
     * success, on no match and on error alike, so the list is always requested.
     */
    private void loadSelectedOrganization() {
        if (TextUtils.isEmpty(organizationName)) {
            loadData();
            return;
        }
        int type = "1".equals(commerceType) ? 3 : 4;
        ApiRequest.getOrganizationList(type, provinceId < 0 ? "" : String.valueOf(provinceId), "", "", organizationName,
                new ApiRequest.Callback<OrganizationListBean>() {
                    @Override
                    public void onSuccess(String url, OrganizationListBean bean) {
                        if (bean != null && bean.getResult() != null) {
                            for (OrganizationListBean.DataBean item : bean.getResult()) {
                                if (item != null && item.getStore_id() == organizationId) {
                                    selectedOrganization = item;
                                    break;
                                }
                            }
                        }
                        loadData();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadData();
                    }
                });
    }

    /**
     * The dialog appears only when the province reply has at least one entry, and a failed request
     * shows nothing.
     */
    private void chooseProvince() {
        ApiRequest.getProvinceDictAySync(new ApiRequest.Callback<ProvinceDictBean>() {
            @Override
            public void onSuccess(String url, ProvinceDictBean bean) {
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    new SystemDialog<>(activity)
                            .setContent(new ArrayList<>(bean.getData()), "area_name", Color.BLACK, 14)
                            .create(new SystemDialog.OnDialogListener() {
                                @Override
                                public void onItemClick(int which) {
                                    // Positions outside the data list are ignored.
                                    if (which < 0 || which >= bean.getData().size()) return;
                                    ProvinceDictBean.DataBean province = bean.getData().get(which);
                                    // A negative area id is stored as -1, meaning no province
                                    // filter.
                                    provinceId = province.getArea_id() < 0 ? -1 : province.getArea_id();
                                    itvLocation.setText(province.getArea_name());
                                    if (showAllCategories) {
                                        loadCategories();
                                    }
                                    // Reruns the search under the new province; with empty search
                                    // text this only hides the suggestions.
                                    search();
                                }
                            }).show();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * Uses the overload without a keyword, so every organization of the type in the province is
     * fetched. A successful reply replaces the list, and an error leaves the grid empty.
     */
    private void loadCategories() {
        int type = "1".equals(commerceType) ? 3 : 4;
        ApiRequest.getOrganizationList(type, provinceId < 0 ? "" : String.valueOf(provinceId), "", "",
                new ApiRequest.Callback<OrganizationListBean>() {
                    @Override
                    public void onSuccess(String url, OrganizationListBean bean) {
                        allCategories.clear();
                        if (bean != null && bean.getResult() != null) {
                            for (OrganizationListBean.DataBean item : bean.getResult()) {
                                if (item != null) {
                                    allCategories.add(item);
                                }
                            }
                        }
                        renderCategories();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        allCategories.clear();
                        renderCategories();
                    }
                });
    }

    /**
     * Worked cases: 15 entries expanded show 15 plus a collapse cell, 16 in total; collapsed they
     * show the first 11 plus a "查看更多" cell, 12 in total; 12 or fewer are shown as they are with no
     * toggle.
     */
    private void renderCategories() {
        ArrayList<OrganizationListBean.DataBean> data = new ArrayList<>(allCategories);
        if (data.size() > 12) {
            if (categoriesExpanded) {
                data.add(createCategoryToggle("收起"));
            } else {
                data = new ArrayList<>(data.subList(0, 11));
                data.add(createCategoryToggle("查看更多"));
            }
        }
        mrvCategories.getMenuAdapter().refreshAllData(data);
    }

    /**
     * Toggle cells use store_id 0, so the click handler can tell them from real organizations by
     * label alone.
     */
    private OrganizationListBean.DataBean createCategoryToggle(String name) {
        OrganizationListBean.DataBean item = new OrganizationListBean.DataBean();
        item.setStore_id(0);
        item.setStore_name(name);
        return item;
    }

    /**
     * organizationId is sent as is, so 0 is sent when nothing is chosen; no page number is passed.
     */
    private void loadData() {
        int type = "1".equals(commerceType) ? 3 : 4;
        ApiRequest.getOrganizationStoreList(type, organizationId, provinceId < 0 ? "" : String.valueOf(provinceId), "", "", "",
                new ApiRequest.Callback<OrganizationStoreListBean>() {
                    @Override
                    public void onSuccess(String url, OrganizationStoreListBean bean) {
                        showList(bean == null ? null : bean.getResult());
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        showList(null);
                    }
                });
    }

    private void showList(List<OrganizationStoreListBean.DataBean> list) {
        List<OrganizationStoreListBean.DataBean> data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // The header is built only for a chosen, named organization. Its type starts as 3 or 4
        // from commerceType, and the fields of selectedOrganization replace it when known.
        if (organizationId > 0 && !TextUtils.isEmpty(organizationName)) {
            OrganizationStoreListBean.DataBean header = new OrganizationStoreListBean.DataBean();
            header.setStore_id(organizationId);
            header.setStore_name(organizationName);
            header.setOrganizationHeader(true);
            header.setBusiness_enterprise_type("1".equals(commerceType) ? 3 : 4);
            if (selectedOrganization != null) {
                header.setBusiness_enterprise_type(selectedOrganization.getBusiness_enterprise_type());
                header.setLogo(selectedOrganization.getLogo());
                header.setFull_name(selectedOrganization.getFull_name());
                header.setPhone(selectedOrganization.getPhone());
                header.setAddress(selectedOrganization.getAddress());
                header.setContent(selectedOrganization.getContent());
            }
            bindOrganizationHeader(header);
            // Rows flagged as headers are removed, so the organization appears only in the
            // separate header view and never as a list row.
            data.removeIf(OrganizationStoreListBean.DataBean::isOrganizationHeader);
            organizationHeader.setVisibility(View.VISIBLE);
        } else {
            // Clearing this makes a tap on the hidden header do nothing.
            organizationHeaderData = null;
            organizationHeader.setVisibility(View.GONE);
        }
        mrvList.getMenuAdapter().refreshOrInsertData(data);
        // The empty view is hidden after every load, even when the list is empty.
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * Keeps the bean for openOrganizationHeader and looks up the included views again on each
     * call.
     */
    private void bindOrganizationHeader(OrganizationStoreListBean.DataBean bean) {
        organizationHeaderData = bean;
        View include = findViewById(R.id.include_organization_header);
        TextView tvMerchantName = include.findViewById(R.id.tv_merchant_name);
        tvMerchantName.setText(bean.getStore_name());
        ImageFilterView ifvCover = include.findViewById(R.id.ifv_cover);
        if (TextUtils.isEmpty(bean.getLogo())) {
            ifvCover.setImageResource("1".equals(commerceType) ? R.drawable.shxh : R.drawable.jlb);
        } else {
            ProjectUtil.loadImg(ifvCover, bean.getLogo());
        }
        bindText(include.findViewById(R.id.itv_user_name), bean.getFull_name());
        bindText(include.findViewById(R.id.itv_phone), bean.getPhone());
        bindText(include.findViewById(R.id.itv_location), bean.getAddress());
        StyleTextView stvMainProducts = include.findViewById(R.id.stv_main_products);
        stvMainProducts.setText(HtmlCompat.fromHtml(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    private void openOrganizationHeader() {
        // Nothing opens until showList has bound a header with a positive id.
        if (organizationHeaderData == null || organizationHeaderData.getStore_id() <= 0) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", organizationHeaderData.getStore_id());
        map.put("business_enterprise_type", organizationHeaderData.getBusiness_enterprise_type());
        HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, map);
    }

    /**
     * Empty text hides the view and leaves its old text in place; only non-empty text is written.
     */
    private void bindText(IconTextView itv, String text) {
        itv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            itv.setText(text);
        }
    }

    /**
     * One cell of the organization grid; its second text line is hidden during binding.
     */
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        final DoubleTextView info;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.dtv_info);
        }
    }

    public static class SuggestionHolder extends RecyclerView.ViewHolder {
        final TextView name;

        public SuggestionHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * One store row; it uses the same view ids as the included header card, so both are bound the
     * same way.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageFilterView cover;
        final TextView name;
        final IconTextView userName, phone, location;
        final StyleTextView content;

        public Holder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ifv_cover);
            name = itemView.findViewById(R.id.tv_merchant_name);
            userName = itemView.findViewById(R.id.itv_user_name);
            phone = itemView.findViewById(R.id.itv_phone);
            location = itemView.findViewById(R.id.itv_location);
            content = itemView.findViewById(R.id.stv_main_products);
        }
    }
}
