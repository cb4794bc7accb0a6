/*
 * Shows one tab of a business center, chosen by the BusinessCenterClassifyOne in the fragment
 * arguments: a paged list of merchants, enterprises or products under a head strip of cities,
 * districts or categories. When the tab is shown, onShowChanged waits on a worker thread for the
 * view, then refreshData reads the stored province and city selection. refreshData calls setData
 * on the first load, or when that selection changed. setData fires one request for the head strip
 * and one for mrvList, and mrvList's load-more and pull-to-refresh call setData again. Head strips
 * longer than totalNum or totalNumDistrict are cut to end in a show-more entry, and realListNum
 * plus the two full-list flags record which form the strip shows, so bind and click callbacks can
 * tell show-more and collapse entries from real ones.
 */
package com.lc.fxmedia2.route.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.utils.ImageFilterView;
import android.support.v4.text.HtmlCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.BannerBean;
import com.lc.fxmedia2.beans.BusinessDistrictClassifyBean;
import com.lc.fxmedia2.beans.BusinessEnterpriseClassifyBean;
import com.lc.fxmedia2.beans.CityDictBean;
import com.lc.fxmedia2.beans.MerchantEnterpriseListBean;
import com.lc.fxmedia2.beans.ProductClassifyBean;
import com.lc.fxmedia2.beans.ProductsListBean;
import com.lc.fxmedia2.enums.BusinessCenterClassifyOne;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miretix.adapters.GridSpaceItemDecoration;
import com.miretix.adapters.LinearSpaceItemDecoration;
import com.miretix.utils.AsyncUtil;
import com.miretix.utils.BaseUtil;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.DoubleTextView;
import com.miretix.widget.IconTextView;
import com.miretix.widget.IconView;
import com.miretix.widget.MenuRecycleView;
import com.miretix.widget.StyleTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.xml.sax.XMLReader;

/**
 * Fragment whose content is decided once by classify; every data load passes through setData, and
 * every head and list callback is wired in setHead and onInitFinish.
 */
public class BusinessCenterChildFrag extends BaseFragment {
    /**
     * Card around the banner carousel; initBanner hides it when no banners come back and shows it
     * otherwise.
     */
    private CardView cardView;
    /**
     * Province and city selection plus the city list, read from preferences in refreshData; null
     * until the first refresh, and setData returns at once while it is null.
     */
    private CityDictBean cityDictBean;
    private ConstraintLayout clCity;
    private ConstraintLayout clHead;
    /**
     * Which tab this is, read from the "classify" argument; it picks the head layout in setHead,
     * the requests in setData and the click targets. If it is null, no branch in setData matches
     * and nothing is fetched.
     */
    private BusinessCenterClassifyOne classify;
    private RollPagerView mCarousel;
    /**
     * City rows shown for the CITY tab; each row binds its own nested list of counties.
     */
    private MenuRecycleView<Holder, CityDictBean.DataBean> mrvCity;
    /**
     * Category strip for the MERCHANT, ENTERPRISE and PRODUCTS tabs; it is swapped between the
     * collapsed and the full category list on taps.
     */
    private MenuRecycleView<Holder, Object> mrvHead;
    /**
     * District strip for the BUSINESS_DISTRICT tab; when it is cut, its last item opens the full
     * district list instead of expanding in place.
     */
    private MenuRecycleView<Holder, Object> mrvHeadDistrict;
    /**
     * Main paged list; items are MerchantEnterpriseListBean.DataBean or ProductsListBean.DataBean,
     * and bind and click test the item type.
     */
    private MenuRecycleView<Holder, Object> mrvList;
    private NestedScrollView nsvList;
    private SmartRefreshLayout srlList;
    private StyleTextView stvMerchantNum;
    private TextView tvLocation;
    /**
     * Most items the collapsed category strip shows; the last slot holds the show-more entry, so
     * with 15 the strip shows 14 real categories.
     */
    private int totalNum = 15;
    /**
     * Most items the district strip shows; the last slot is relabelled as show-more, so 11 real
     * districts stay visible when the list is longer than 12.
     */
    private int totalNumDistrict = 12;
    /**
     * Full size of the last fetched head list that was longer than its limit; it is set only in
     * that case, and bind and click compare positions against it to find the collapse entry.
     */
    private int realListNum = 0;
    /**
     * True while the product strip shows the full list with its trailing collapse entry; reset to
     * false on each category fetch.
     */
    private boolean isProductFullList = false;
    /**
     * True while the merchant or enterprise strip shows the full list with its trailing collapse
     * entry; reset to false on each category fetch.
     */
    private boolean isMerchantEnterpriseFullList = false;
    /**
     * Full product categories as fetched; the collapse entry is appended to it on the first expand
     * and stays there.
     */
    private List<ProductClassifyBean> productClassifyBeansList = new ArrayList();
    /**
     * Collapsed product strip: the first totalNum - 1 categories and a show-more entry, restored
     * when collapse is tapped.
     */
    private List<ProductClassifyBean> productClassifyBeansNew = new ArrayList();
    /**
     * Full merchant or enterprise categories as fetched, later ending in the collapse entry once
     * expanded.
     */
    private List<BusinessEnterpriseClassifyBean> businessEnterpriseClassifyBeansList = new ArrayList();
    /**
     * Collapsed merchant or enterprise strip: the first totalNum - 1 categories and a show-more
     * entry.
     */
    private List<BusinessEnterpriseClassifyBean> businessEnterpriseClassifyBeansNew = new ArrayList();
    private int total;
    /**
     * Copy of the last non-empty banner response.
     */
    private List<BannerBean> bannerList = new ArrayList();

    /**
     * Binds the views, registers the two buttons handled in onClick, gives mrvList its adapter and
     * reads classify from the arguments.
     */
    @Override
    protected void onCreateUI(View rootView, ViewGroup container, Bundle savedInstanceState) {
        this.nsvList = (NestedScrollView) findViewById(R.id.nsv_list);
        this.srlList = (SmartRefreshLayout) findViewById(R.id.srl_list);
        this.tvLocation = (TextView) findViewById(R.id.tv_location);
        this.clHead = (ConstraintLayout) findViewById(R.id.cl_head);
        this.clCity = (ConstraintLayout) findViewById(R.id.cl_city);
        this.stvMerchantNum = (StyleTextView) findViewById(R.id.stv_merchant_num);
        this.mrvHead = (MenuRecycleView) findViewById(R.id.mrv_head);
        this.mrvHeadDistrict = (MenuRecycleView) findViewById(R.id.mrv_head_district);
        this.mrvList = (MenuRecycleView) findViewById(R.id.mrv_list);
        this.mrvCity = (MenuRecycleView) findViewById(R.id.mrv_city);
        // Clicks on both buttons are routed to onClick through the base fragment's listener.
        setOnClickListener(R.id.iv_scroll_top);
        setOnClickListener(R.id.iv_i_want_to_enter);
        // The adapter creates Holder items; setHead later swaps the item layout and layout manager
        // for the products tab.
        this.mrvList.setListAdapter(Holder.class);
        // Without arguments classify stays null, which leaves every tab-specific branch below
        // unused.
        if (getArguments() != null) {
            this.classify = (BusinessCenterClassifyOne) getArguments().getSerializable("classify");
        }
    }

    /**
     * Sets up the head strips, then the main list's bind and click handling and its refresh and
     * load-more wiring.
     */
    @Override
    protected void onInitFinish(View rootView, Bundle savedInstanceState) {
        setHead();
        // Items are told apart by their bean type, not by classify, so one listener serves both
        // the merchant rows and the product grid.
        this.mrvList.setOnListener(new MenuRecycleView.OnListener<Holder, Object>() {
            @Override
            public void onBindListData(Holder holder, int position, Object t) {
                // Merchant or enterprise row: name, logo and the optional name, phone and address
                // lines.
                if (t instanceof MerchantEnterpriseListBean.DataBean) {
                    MerchantEnterpriseListBean.DataBean bean = (MerchantEnterpriseListBean.DataBean) t;
                    holder.tvMerchantName.setText(bean.getStore_name());
                    ProjectUtil.loadImg2Middle(holder.ifvCover, bean.getLogo());
                    // Each optional line is set both ways because recycled holders keep the
                    // visibility of the row they showed before.
                    if (TextUtils.isEmpty(bean.getFull_name())) {
                        holder.itvUserName.setVisibility(View.GONE);
                    } else {
                        holder.itvUserName.setVisibility(View.VISIBLE);
                        holder.itvUserName.setText(bean.getFull_name());
                    }
                    if (TextUtils.isEmpty(bean.getPhone())) {
                        holder.itvPhone.setVisibility(View.GONE);
                    } else {
                        holder.itvPhone.setVisibility(View.VISIBLE);
                        holder.itvPhone.setText(bean.getPhone());
                    }
                    if (TextUtils.isEmpty(bean.getAddress())) {
                        holder.itvLocation.setVisibility(View.GONE);
                    } else {
                        holder.itvLocation.setVisibility(View.VISIBLE);
                        holder.itvLocation.setText(bean.getAddress());
                    }
                    String content = bean.getContent();
                    String str = "";
                    // Content that starts with an image is not shown as main products text
                    if (!TextUtils.isEmpty(content) && content.startsWith("<p><img")) {
                        str = "";
                    } else {
                        str = content == null ? "" : content;
                    }
                    // Parsed in legacy HTML mode; null content becomes an empty string, so
                    // "<p>Tea</p>" shows "Tea" and content starting with "<p><img" shows nothing.
                    holder.stvMainProducts.setText(HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    // Stops here so the product branch below never runs for a merchant row.
                    return;
                }
                // Product grid cell: cover image, name and price formatted by the price view.
                if (t instanceof ProductsListBean.DataBean) {
                    ProductsListBean.DataBean bean = (ProductsListBean.DataBean) t;
                    ProjectUtil.loadImg2Middle(holder.ifvGridCover, bean.getFile());
                    holder.tvProductName.setText(bean.getGoods_name());
                    holder.stvProductPrice.setStvTextFormatFill(bean.getShop_price());
                }
            }

            @Override
            public void onItemClick(Holder holder, int position, Object t) {
                // On the products tab only product beans react; the goods id is sent as a string
                // under the key "integral_order_id".
                if (BusinessCenterChildFrag.this.classify == BusinessCenterClassifyOne.PRODUCTS) {
                    if (t instanceof ProductsListBean.DataBean) {
                        ProductsListBean.DataBean bean = (ProductsListBean.DataBean) t;
                        HostActivity.gotoActivity(RouteModule.PRODUCTS_DETAIL, "integral_order_id", bean.getGoods_id() + "");
                        return;
                    }
                    return;
                }
                if (t instanceof MerchantEnterpriseListBean.DataBean) {
                    MerchantEnterpriseListBean.DataBean bean = (MerchantEnterpriseListBean.DataBean) t;
                    // Type 1 opens the merchant page with the store id as a string; any other type
                    // opens the enterprise introduction with the store id passed as is under "id".
                    if (bean.getBusiness_enterprise_type() == 1) {
                        HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE, "integral_order_id", bean.getStore_id() + "");
                    } else {
                        HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", bean.getStore_id());
                    }
                }
            }
        });
        // Load-more calls setData, which asks for the adapter's current page; pull-to-refresh
        // first reloads the city list and then calls setData.
        this.mrvList.registerSmartRefreshLayout(this.srlList, 1, 20, new MenuRecycleView.OnLoadMoreRefreshListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                BusinessCenterChildFrag.this.setData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no selection yet setData would return without loading, so the refresh is
                // just closed here.
                if (BusinessCenterChildFrag.this.cityDictBean == null) {
                    refreshLayout.finishRefresh();
                } else {
                    // The city list for the same province is reloaded; on error setData still runs
                    // so the refresh ends, using the old city list.
                    ApiRequest.getCityDict(BusinessCenterChildFrag.this.cityDictBean.getSelProvinceId(), new ApiRequest.Callback<CityDictBean>() {
                        @Override
                        public void onSuccess(String json, CityDictBean bean) {
                            // Only the city data is replaced; the selected city position is kept,
                            // so it must still index a city in the new list.
                            BusinessCenterChildFrag.this.cityDictBean.setData(bean.getData());
                            BusinessCenterChildFrag.this.setData();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            BusinessCenterChildFrag.this.setData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Puts htmlString into textView parsed in compact mode, with no image getter, and a tag
     * handler that appends an empty string when it sees an img tag.
     */
    private void setHtmlWithoutImages(TextView textView, String htmlString) {
        textView.setText(HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT, null, new Html.TagHandler() {
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                if (tag.equalsIgnoreCase("img")) {
                    output.append("");
                }
            }
        }));
    }

    /**
     * Shows or hides the location and merchant count by tab, switches the products tab to a
     * two-column grid and wires the city, district and category lists.
     */
    private void setHead() {
        // Only the CITY tab shows the location and count; the other tabs hide them, and a null
        // classify leaves them as the layout has them.
        if (this.classify == BusinessCenterClassifyOne.CITY) {
            this.tvLocation.setVisibility(View.VISIBLE);
            this.stvMerchantNum.setVisibility(View.VISIBLE);
        }
        if (this.classify == BusinessCenterClassifyOne.BUSINESS_DISTRICT) {
            this.tvLocation.setVisibility(View.GONE);
            this.stvMerchantNum.setVisibility(View.GONE);
        } else if (this.classify == BusinessCenterClassifyOne.MERCHANT) {
            this.tvLocation.setVisibility(View.GONE);
            this.stvMerchantNum.setVisibility(View.GONE);
        } else if (this.classify == BusinessCenterClassifyOne.PRODUCTS) {
            this.tvLocation.setVisibility(View.GONE);
            this.stvMerchantNum.setVisibility(View.GONE);
            // The products tab uses its own item layout in a two-column grid, so product cells
            // bind through ifvGridCover, tvProductName and stvProductPrice.
            this.mrvList.changeItemLayout(R.layout.item_business_center_child_products, new GridLayoutManager(this.activity, 2), new GridSpaceItemDecoration(2, 10, true, true));
        } else if (this.classify == BusinessCenterClassifyOne.ENTERPRISE) {
            this.tvLocation.setVisibility(View.GONE);
            this.stvMerchantNum.setVisibility(View.GONE);
        }
        // The category and district strips share Holder, so each bind shows one of dtvInfo,
        // itvInfo or llInfoNew and hides the other two.
        this.mrvHead.setListAdapter(Holder.class);
        this.mrvHeadDistrict.setListAdapter(Holder.class);
        this.mrvHeadDistrict.setOnListener(new MenuRecycleView.OnListener<Holder, Object>() {
            @Override
            public void onBindListData(Holder holder, int position, Object s) {
                // Districts show a name and a market name in dtvInfo; other item types are ignored
                // here.
                if (s instanceof BusinessDistrictClassifyBean.DataBean) {
                    final BusinessDistrictClassifyBean.DataBean bean = (BusinessDistrictClassifyBean.DataBean) s;
                    holder.dtvInfo.setVisibility(View.VISIBLE);
                    holder.itvInfo.setVisibility(View.GONE);
                    holder.llInfoNew.setVisibility(View.GONE);
                    holder.dtvInfo.setOneText(bean.getName());
                    holder.dtvInfo.setTwoText(bean.getMarket_name());
                    // The "查看更多" text set in setData marks the show-more item.
                    if (bean.getMarket_name().equals("查看更多")) {
                        // The show-more entry's second text is red, every other district's is dark
                        // grey.
                        holder.dtvInfo.setTwoColor(Color.RED);
                    } else {
                        holder.dtvInfo.setTwoColor(Color.parseColor("#333333"));
                    }
                    // The tap is handled on dtvInfo inside the bind, since onItemClick below is
                    // empty; the listener keeps the position and bean of this bind.
                    holder.dtvInfo.setOnClickListener(v -> {
                        // Example: with 20 districts the strip holds 12 items, and index 11 is the
                        // relabelled show-more entry, which opens the detail list with no
                        // parameters.
                        if (BusinessCenterChildFrag.this.realListNum > BusinessCenterChildFrag.this.totalNumDistrict) {
                            // The last visible item is the "show more" entry
                            if (position == BusinessCenterChildFrag.this.totalNumDistrict - 1) {
                                HostActivity.gotoActivity(RouteModule.BUSINESS_DISTRICT_DETAIL_LIST, "", "");
                                return;
                            }
                            // A real district opens its list with the selected province id and the
                            // tapped district bean.
                            HashMap<String, Object> map = new HashMap<>();
                            if (s instanceof BusinessDistrictClassifyBean.DataBean) {
                                BusinessDistrictClassifyBean.DataBean districtBean = (BusinessDistrictClassifyBean.DataBean) s;
                                map.put("provinceId", BusinessCenterChildFrag.this.cityDictBean.getSelProvinceId());
                                map.put("businessDistrictClassifyBean", districtBean);
                            }
                            HostActivity.gotoActivity(RouteModule.BUSINESS_DISTRICT_LIST, map);
                            return;
                        }
                        // When the district list was not cut, every item is a real district and
                        // opens its list the same way.
                        HashMap<String, Object> map = new HashMap<>();
                        if (s instanceof BusinessDistrictClassifyBean.DataBean) {
                            BusinessDistrictClassifyBean.DataBean districtBean = (BusinessDistrictClassifyBean.DataBean) s;
                            map.put("provinceId", BusinessCenterChildFrag.this.cityDictBean.getSelProvinceId());
                            map.put("businessDistrictClassifyBean", districtBean);
                        }
                        HostActivity.gotoActivity(RouteModule.BUSINESS_DISTRICT_LIST, map);
                    });
                }
            }

            @Override
            public void onItemClick(Holder holder, int position, Object s) {
            }
        });
        // Category strip bind; it also handles city entries, shown as name and count in llInfoNew.
        this.mrvHead.setOnListener(new MenuRecycleView.OnListener<Holder, Object>() {
            @Override
            public void onBindListData(Holder holder, int position, Object s) {
                if (s instanceof CityDictBean.DataBean) {
                    holder.dtvInfo.setVisibility(View.GONE);
                    holder.itvInfo.setVisibility(View.GONE);
                    holder.llInfoNew.setVisibility(View.VISIBLE);
                    final CityDictBean.DataBean bean = (CityDictBean.DataBean) s;
                    // Is_show_num "1" shows the county's merchant count; any other value hides it.
                    if (bean.getIs_show_num().equals("1")) {
                        holder.stvMerchantNum.setStvTextFormatFill(bean.getCou());
                        holder.stvMerchantNum.setVisibility(View.VISIBLE);
                    } else {
                        holder.stvMerchantNum.setVisibility(View.GONE);
                    }
                    holder.tvInfoOne.setText(bean.getName());
                    if (bean.getIs_show_num().equals("1")) {
                        // Example: cou 8 gives "8家".
                        holder.tvInfoTwo.setText(String.format("%s家", Integer.valueOf(bean.getCou())));
                        holder.tvInfoTwo.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvInfoTwo.setVisibility(View.GONE);
                    }
                    // Opens the city list with the selected province id, the selected city entry
                    // and the tapped county.
                    holder.llInfoNew.setOnClickListener(v -> {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("provinceId", BusinessCenterChildFrag.this.cityDictBean.getSelProvinceId());
                        map.put("cityDictBean", BusinessCenterChildFrag.this.cityDictBean.getData().get(BusinessCenterChildFrag.this.cityDictBean.getSelCityPosition()));
                        map.put("countyBean", bean);
                        HostActivity.gotoActivity(RouteModule.CITY_LIST, map);
                    });
                    return;
                }
                // Category beans use itvInfo with an icon and a title.
                holder.dtvInfo.setVisibility(View.GONE);
                holder.llInfoNew.setVisibility(View.GONE);
                holder.itvInfo.setVisibility(View.VISIBLE);
                if (s instanceof BusinessEnterpriseClassifyBean) {
                    BusinessEnterpriseClassifyBean bean = (BusinessEnterpriseClassifyBean) s;
                    holder.itvInfo.setText(bean.getTitle());
                    // The show-more and collapse entries are red; real categories are dark grey.
                    if (bean.getTitle().equals("查看更多") || bean.getTitle().equals("收起")) {
                        holder.itvInfo.setTextColor(Color.RED);
                    } else {
                        holder.itvInfo.setTextColor(Color.parseColor("#333333"));
                    }
                    // Icons depend on the strip form. Expanded: index realListNum is the collapse
                    // entry with the collapse icon. Collapsed: index totalNum - 1 is show-more
                    // with the more icon. A null web_file gets the empty-state icon.
                    if (BusinessCenterChildFrag.this.realListNum > BusinessCenterChildFrag.this.totalNum) {
                        if (BusinessCenterChildFrag.this.isMerchantEnterpriseFullList) {
                            if (position == BusinessCenterChildFrag.this.realListNum) {
                                holder.itvInfo.setIconDrawableRes(R.drawable.ic_shouqi);
                                return;
                            } else if (bean.getWeb_file() == null) {
                                holder.itvInfo.setIconDrawableRes(R.drawable.ic_default_empty);
                                return;
                            } else {
                                holder.itvInfo.setIconUrl(bean.getWeb_file());
                                return;
                            }
                        }
                        if (position == BusinessCenterChildFrag.this.totalNum - 1) {
                            holder.itvInfo.setIconDrawableRes(R.drawable.ic_list_more);
                            return;
                        } else if (bean.getWeb_file() == null) {
                            holder.itvInfo.setIconDrawableRes(R.drawable.ic_default_empty);
                            return;
                        } else {
                            holder.itvInfo.setIconUrl(bean.getWeb_file());
                            return;
                        }
                    }
                    // A strip that was not cut passes web_file as is, including null.
                    holder.itvInfo.setIconUrl(bean.getWeb_file());
                    return;
                } else if (s instanceof ProductClassifyBean) {
                    ProductClassifyBean bean = (ProductClassifyBean) s;
                    if (bean.getTitle().equals("查看更多") || bean.getTitle().equals("收起")) {
                        holder.itvInfo.setTextColor(Color.RED);
                    } else {
                        holder.itvInfo.setTextColor(Color.parseColor("#333333"));
                    }
                    holder.itvInfo.setText(bean.getTitle());
                    if (BusinessCenterChildFrag.this.realListNum > BusinessCenterChildFrag.this.totalNum) {
                        if (BusinessCenterChildFrag.this.isProductFullList) {
                            if (position == BusinessCenterChildFrag.this.realListNum) {
                                holder.itvInfo.setIconDrawableRes(R.drawable.ic_shouqi);
                                return;
                            } else if (bean.getFile() == null) {
                                holder.itvInfo.setIconDrawableRes(R.drawable.ic_default_empty);
                                return;
                            } else {
                                holder.itvInfo.setIconUrl(bean.getFile());
                                return;
                            }
                        }
                        // Example: with 20 product categories and the strip collapsed, index 14 is
                        // the show-more entry and gets the more icon.
                        if (position == BusinessCenterChildFrag.this.totalNum - 1) {
                            holder.itvInfo.setIconDrawableRes(R.drawable.ic_list_more);
                            return;
                        } else if (bean.getFile() == null) {
                            holder.itvInfo.setIconDrawableRes(R.drawable.ic_default_empty);
                            return;
                        } else {
                            holder.itvInfo.setIconUrl(bean.getFile());
                            return;
                        }
                    }
                    holder.itvInfo.setIconUrl(bean.getFile());
                }
            }

            // Taps on the category strip either toggle between the collapsed and the full list or
            // open the list for the tapped category.
            @Override
            public void onItemClick(Holder holder, int position, Object s) {
                // Merchant and enterprise taps open MERCHANT_ENTERPRISE_LIST with the selected
                // province id, the selected city's area id, the tab and the category id.
                if (BusinessCenterChildFrag.this.classify == BusinessCenterClassifyOne.MERCHANT || BusinessCenterChildFrag.this.classify == BusinessCenterClassifyOne.ENTERPRISE) {
                    if (BusinessCenterChildFrag.this.realListNum > BusinessCenterChildFrag.this.totalNum) {
                        if (BusinessCenterChildFrag.this.isMerchantEnterpriseFullList) {
                            // The trailing "collapse" entry folds the list back
                            if (position == BusinessCenterChildFrag.this.realListNum) {
                                // Collapsing shows the saved collapsed list again; the collapse
                                // entry stays in the full list, ready for the next expand.
                                BusinessCenterChildFrag.this.mrvHead.getMenuAdapter().refreshAllData(new ArrayList(BusinessCenterChildFrag.this.businessEnterpriseClassifyBeansNew));
                                BusinessCenterChildFrag.this.isMerchantEnterpriseFullList = false;
                                return;
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            // cityDictBean is set here, since setData, which fills this strip,
                            // returns early while it is null.
                            map.put("provinceId", BusinessCenterChildFrag.this.cityDictBean.getSelProvinceId());
                            map.put("cityId", BusinessCenterChildFrag.this.cityDictBean.getData().get(BusinessCenterChildFrag.this.cityDictBean.getSelCityPosition()).getArea_id());
                            map.put("BusinessCenterClassifyOne", BusinessCenterChildFrag.this.classify);
                            if (s instanceof BusinessEnterpriseClassifyBean) {
                                BusinessEnterpriseClassifyBean bean = (BusinessEnterpriseClassifyBean) s;
                                map.put("selClassifyId", bean.getId());
                            }
                            HostActivity.gotoActivity(RouteModule.MERCHANT_ENTERPRISE_LIST, map);
                            return;
                        }
                        // The "show more" entry expands the full list with a trailing "collapse" entry
                        if (position == BusinessCenterChildFrag.this.totalNum - 1) {
                            // The full list holds realListNum items before the first expand and
                            // realListNum + 1 after, so the collapse entry is appended once.
                            // Example: 20 categories grow to 21, collapse at index 20.
                            if (BusinessCenterChildFrag.this.businessEnterpriseClassifyBeansList.size() != BusinessCenterChildFrag.this.realListNum + 1) {
                                BusinessEnterpriseClassifyBean collapseBean = new BusinessEnterpriseClassifyBean();
                                collapseBean.setTitle("收起");
                                BusinessCenterChildFrag.this.businessEnterpriseClassifyBeansList.add(collapseBean);
                            }
                            // A new list is handed to the adapter, so later changes to the field
                            // list do not change what the adapter holds.
                            BusinessCenterChildFrag.this.mrvHead.getMenuAdapter().refreshAllData(new ArrayList(BusinessCenterChildFrag.this.businessEnterpriseClassifyBeansList));
                            BusinessCenterChildFrag.this.isMerchantEnterpriseFullList = true;
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("provinceId", BusinessCenterChildFrag.this.cityDictBean.getSelProvinceId());
                        map.put("cityId", BusinessCenterChildFrag.this.cityDictBean.getData().get(BusinessCenterChildFrag.this.cityDictBean.getSelCityPosition()).getArea_id());
                        map.put("BusinessCenterClassifyOne", BusinessCenterChildFrag.this.classify);
                        if (s instanceof BusinessEnterpriseClassifyBean) {
                            BusinessEnterpriseClassifyBean bean = (BusinessEnterpriseClassifyBean) s;
                            map.put("selClassifyId", bean.getId());
                        }
                        HostActivity.gotoActivity(RouteModule.MERCHANT_ENTERPRISE_LIST, map);
                        return;
                    }
                    // A strip that was not cut has no show-more or collapse entry, so every tap
                    // opens a category list.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("provinceId", BusinessCenterChildFrag.this.cityDictBean.getSelProvinceId());
                    map.put("cityId", BusinessCenterChildFrag.this.cityDictBean.getData().get(BusinessCenterChildFrag.this.cityDictBean.getSelCityPosition()).getArea_id());
                    map.put("BusinessCenterClassifyOne", BusinessCenterChildFrag.this.classify);
                    if (s instanceof BusinessEnterpriseClassifyBean) {
                        BusinessEnterpriseClassifyBean bean = (BusinessEnterpriseClassifyBean) s;
                        map.put("selClassifyId", bean.getId());
                    }
                    HostActivity.gotoActivity(RouteModule.MERCHANT_ENTERPRISE_LIST, map);
                    return;
                }
                // Product category taps behave the same way, but open PRODUCTS_LIST with only the
                // goods category id and no province or city.
                if (BusinessCenterChildFrag.this.classify == BusinessCenterClassifyOne.PRODUCTS) {
                    if (BusinessCenterChildFrag.this.realListNum > BusinessCenterChildFrag.this.totalNum) {
                        if (BusinessCenterChildFrag.this.isProductFullList) {
                            if (position == BusinessCenterChildFrag.this.realListNum) {
                                BusinessCenterChildFrag.this.mrvHead.getMenuAdapter().refreshAllData(new ArrayList(BusinessCenterChildFrag.this.productClassifyBeansNew));
                                BusinessCenterChildFrag.this.isProductFullList = false;
                                return;
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            if (s instanceof ProductClassifyBean) {
                                ProductClassifyBean bean = (ProductClassifyBean) s;
                                map.put("selClassifyId", bean.getGoods_classify_id());
                            }
                            HostActivity.gotoActivity(RouteModule.PRODUCTS_LIST, map);
                            return;
                        }
                        if (position == BusinessCenterChildFrag.this.totalNum - 1) {
                            // Same single-append rule as the merchant strip: the collapse entry is
                            // added only while the list has no extra item beyond realListNum.
                            if (BusinessCenterChildFrag.this.productClassifyBeansList.size() != BusinessCenterChildFrag.this.realListNum + 1) {
                                ProductClassifyBean collapseBean = new ProductClassifyBean();
                                collapseBean.setTitle("收起");
                                BusinessCenterChildFrag.this.productClassifyBeansList.add(collapseBean);
                            }
                            BusinessCenterChildFrag.this.mrvHead.getMenuAdapter().refreshAllData(new ArrayList(BusinessCenterChildFrag.this.productClassifyBeansList));
                            BusinessCenterChildFrag.this.isProductFullList = true;
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        if (s instanceof ProductClassifyBean) {
                            ProductClassifyBean bean = (ProductClassifyBean) s;
                            map.put("selClassifyId", bean.getGoods_classify_id());
                        }
                        HostActivity.gotoActivity(RouteModule.PRODUCTS_LIST, map);
                        return;
                    }
                    // A product strip that was not cut sends every tap straight to the product
                    // list for that category.
                    HashMap<String, Object> map = new HashMap<>();
                    if (s instanceof ProductClassifyBean) {
                        ProductClassifyBean bean = (ProductClassifyBean) s;
                        map.put("selClassifyId", bean.getGoods_classify_id());
                    }
                    HostActivity.gotoActivity(RouteModule.PRODUCTS_LIST, map);
                }
            }
        });
        // City rows are spaced by a linear item decoration of 10.
        this.mrvCity.setListAdapter(Holder.class);
        this.mrvCity.addItemDecoration(new LinearSpaceItemDecoration(10));
        this.mrvCity.setOnListener(new MenuRecycleView.OnListener<Holder, CityDictBean.DataBean>() {
            @Override
            public void onBindListData(Holder holder, int position, CityDictBean.DataBean t) {
                // Each city row shows its name and, when Is_show_num is "1", its merchant count.
                holder.tvLocation.setText(t.getName());
                if (t.getIs_show_num().equals("1")) {
                    holder.stvMerchantNum.setStvTextFormatFill(t.getCou());
                    holder.stvMerchantNum.setVisibility(View.VISIBLE);
                } else {
                    holder.stvMerchantNum.setVisibility(View.GONE);
                }
                // The nested county list gets its adapter and listener again on every bind because
                // recycled rows are reused for other cities.
                holder.mrvHead.setListAdapter(Holder.class);
                holder.mrvHead.setOnListener(new MenuRecycleView.OnListener<Holder, CityDictBean.DataBean.ChildrensBean>() {
                    @Override
                    public void onBindListData(Holder countyHolder, int countyPosition, final CityDictBean.DataBean.ChildrensBean county) {
                        countyHolder.dtvInfo.setVisibility(View.GONE);
                        countyHolder.itvInfo.setVisibility(View.GONE);
                        countyHolder.llInfoNew.setVisibility(View.VISIBLE);
                        countyHolder.tvInfoOne.setText(county.getName());
                        // Counties show name and count with the same "1" rule and "家" suffix as
                        // the category strip.
                        if (county.getIs_show_num().equals("1")) {
                            countyHolder.tvInfoTwo.setText(String.format("%s家", Integer.valueOf(county.getCou())));
                            countyHolder.tvInfoTwo.setVisibility(View.VISIBLE);
                        } else {
                            countyHolder.tvInfoTwo.setVisibility(View.GONE);
                        }
                        // A county tap passes the selected city entry from cityDictBean, not the
                        // row's own city bean, together with the tapped county.
                        countyHolder.llInfoNew.setOnClickListener(v -> {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("provinceId", BusinessCenterChildFrag.this.cityDictBean.getSelProvinceId());
                            map.put("cityDictBean", BusinessCenterChildFrag.this.cityDictBean.getData().get(BusinessCenterChildFrag.this.cityDictBean.getSelCityPosition()));
                            map.put("countyBean", county);
                            HostActivity.gotoActivity(RouteModule.CITY_LIST, map);
                        });
                    }

                    @Override
                    public void onItemClick(Holder countyHolder, int countyPosition, CityDictBean.DataBean.ChildrensBean county) {
                    }
                });
                // Replaces the nested list with a copy of this city's counties.
                holder.mrvHead.getMenuAdapter().refreshAllData(new ArrayList(t.getChildrens()));
            }

            @Override
            public void onItemClick(Holder holder, int position, CityDictBean.DataBean t) {
            }
        });
    }

    /**
     * Lets the horizontal category strip scroll inside a vertically scrolling parent by deciding,
     * per gesture, whether the parent may intercept the touch.
     */
    private void handleHeadScrollConflict() {
        // Horizontal moves below this distance leave the parent's decision unchanged.
        final int touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        this.mrvHead.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        this.downX = event.getX();
                        this.downY = event.getY();
                        // On touch down the parent is told not to intercept, so the strip sees the
                        // first moves.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX() - this.downX;
                        float moveY = event.getY() - this.downY;
                        // A mostly vertical move hands the gesture back to the parent.
                        if (Math.abs(moveY) > Math.abs(moveX)) {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (Math.abs(moveX) > touchSlop) {
                            // Keep the touch while the list can still scroll in the swipe direction
                            if (moveX > 0.0f) {
                                // A right swipe (positive dx) scrolls toward the start, so the
                                // strip keeps the touch only while it can still scroll left.
                                // Example: dx 30 above the slop at the start lets the parent take
                                // over.
                                if (rv.canScrollHorizontally(-1)) {
                                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                                } else {
                                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            } else {
                                if (rv.canScrollHorizontally(1)) {
                                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                                } else {
                                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Lifting or cancelling always frees the parent for the next gesture.
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returns false so the strip still handles its own touches; the listener only
                // steers the parent.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * Loads when nothing was loaded yet, or when the stored province id or selected city area id
     * differs from the current ones; otherwise it leaves the tab as it is.
     */
    public void refreshData() {
        // The stored bean and its selected city position are read without null or range checks
        // below.
        CityDictBean cityDictBeanNew = BaseApplication.basePreferences.readBusinessCenterLocal();
        CityDictBean cityDictBeanOld = this.cityDictBean;
        if (cityDictBeanOld != null) {
            // Example: same province, selection moved from a city with area 101 to one with area
            // 205, so cityFlag is true and the list reloads from page 1.
            boolean provinceFlag = cityDictBeanNew.getSelProvinceId() != cityDictBeanOld.getSelProvinceId();
            boolean cityFlag = cityDictBeanNew.getData().get(cityDictBeanNew.getSelCityPosition()).getArea_id() != cityDictBeanOld.getData().get(cityDictBeanOld.getSelCityPosition()).getArea_id();
            if (provinceFlag || cityFlag) {
                this.cityDictBean = cityDictBeanNew;
                // Page is reset to 1 so setData asks for the first page of the new selection.
                this.mrvList.getMenuAdapter().setPage(1);
                setData();
                return;
            }
            // Unchanged selection: the list and its loaded pages stay as they were.
            return;
        }
        this.cityDictBean = cityDictBeanNew;
        this.mrvList.getMenuAdapter().setPage(1);
        setData();
    }

    /**
     * Fetches the head strip and the current page of mrvList for this tab; the responses arrive
     * later and in no fixed order.
     */
    private void setData() {
        if (this.cityDictBean == null) {
            return;
        }
        // Both head areas start hidden; each branch shows the area it fills, and category and
        // district strips only after their request returns a non-empty list.
        this.clHead.setVisibility(View.GONE);
        this.clCity.setVisibility(View.GONE);
        // The CITY tab has no category request; it fills the city rows from cityDictBean and loads
        // merchants by city.
        if (this.classify == BusinessCenterClassifyOne.CITY) {
            List<CityDictBean.DataBean> dataBeans = this.cityDictBean.getData();
            // Province id -1 loads the list without the selected province and city, and no city
            // rows are shown.
            if (this.cityDictBean.getSelProvinceId() == -1) {
                ApiRequest.getMerchantEnterpriseListByCity(this.mrvList.getMenuAdapter().getPage(), -1, -1, -1, "", new ApiRequest.Callback<MerchantEnterpriseListBean>() {
                    @Override
                    public void onSuccess(String json, MerchantEnterpriseListBean bean) {
                        // Logs the raw JSON response.
                        Logger.json(json);
                        BusinessCenterChildFrag.this.mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList(bean.getData()));
                        // The response's per_page is handed to the adapter as its page size.
                        BusinessCenterChildFrag.this.mrvList.getMenuAdapter().setPageSize(bean.getPer_page());
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // An empty page ends the pull or load-more and lifts the adapter's touch cover.
                        BusinessCenterChildFrag.this.mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList());
                    }
                });
                return;
            }
            this.clCity.setVisibility(View.VISIBLE);
            final CityDictBean.DataBean dataBean = dataBeans.get(this.cityDictBean.getSelCityPosition());
            // An area id of -1 means the whole province: show every other city
            if (dataBean.getArea_id() == -1) {
                // Example: data [whole province, A, B] with position 0 selected shows rows A and
                // B.
                List<CityDictBean.DataBean> cityDictBeans = new ArrayList(dataBeans);
                cityDictBeans.remove(this.cityDictBean.getSelCityPosition());
                this.mrvCity.getMenuAdapter().refreshAllData(cityDictBeans);
            } else {
                // A single selected city shows just its own row and its counties.
                this.mrvCity.getMenuAdapter().refreshAllData(Collections.singletonList(dataBean));
            }
            ApiRequest.getMerchantEnterpriseListByCity(this.mrvList.getMenuAdapter().getPage(), this.cityDictBean.getSelProvinceId(), dataBean.getArea_id(), -1, "", new ApiRequest.Callback<MerchantEnterpriseListBean>() {
                @Override
                public void onSuccess(String json, MerchantEnterpriseListBean bean) {
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList(bean.getData()));
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().setPageSize(bean.getPer_page());
                }

                @Override
                public void onError(Call call, Exception e) {
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList());
                }
            });
            return;
        }
        // Districts and merchants are requested together for the selected province and city.
        if (this.classify == BusinessCenterClassifyOne.BUSINESS_DISTRICT) {
            ApiRequest.getBusinessDistrictClassify(this.cityDictBean.getSelProvinceId(), this.cityDictBean.getData().get(this.cityDictBean.getSelCityPosition()).getArea_id(), new ApiRequest.Callback<BusinessDistrictClassifyBean>() {
                @Override
                public void onSuccess(String json, BusinessDistrictClassifyBean bean) {
                    List<BusinessDistrictClassifyBean.DataBean> districtBeans = bean.getData();
                    // The district head is shown only when the response has at least one district.
                    BusinessCenterChildFrag.this.clHead.setVisibility(BaseUtil.isEmpty(districtBeans) ? View.GONE : View.VISIBLE);
                    // Lists longer than 12 keep the first 11 districts and the 12th relabelled as
                    // show-more.
                    if (districtBeans != null && districtBeans.size() > BusinessCenterChildFrag.this.totalNumDistrict) {
                        BusinessCenterChildFrag.this.realListNum = districtBeans.size();
                        List<BusinessDistrictClassifyBean.DataBean> dataBeansNew = new ArrayList<>();
                        dataBeansNew.clear();
                        for (int i = 0; i < BusinessCenterChildFrag.this.totalNumDistrict - 1; i++) {
                            dataBeansNew.add(districtBeans.get(i));
                        }
                        // The last visible item is turned into the "show more" entry
                        BusinessDistrictClassifyBean.DataBean moreBean = districtBeans.get(BusinessCenterChildFrag.this.totalNumDistrict - 1);
                        // The fetched bean itself is relabelled, so that district's own name is no
                        // longer shown.
                        moreBean.setName(". . .");
                        moreBean.setMarket_name("查看更多");
                        dataBeansNew.add(moreBean);
                        BusinessCenterChildFrag.this.mrvHeadDistrict.getMenuAdapter().refreshAllData(new ArrayList(dataBeansNew));
                        return;
                    }
                    // A null district list gives an empty strip.
                    BusinessCenterChildFrag.this.mrvHeadDistrict.getMenuAdapter().refreshAllData(districtBeans == null ? new ArrayList() : new ArrayList(districtBeans));
                }

                @Override
                public void onError(Call call, Exception e) {
                }
            });
            ApiRequest.getMerchantEnterpriseListByDistrict(this.mrvList.getMenuAdapter().getPage(), this.cityDictBean.getSelProvinceId(), this.cityDictBean.getData().get(this.cityDictBean.getSelCityPosition()).getArea_id(), -1, "", new ApiRequest.Callback<MerchantEnterpriseListBean>() {
                @Override
                public void onSuccess(String json, MerchantEnterpriseListBean bean) {
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList(bean.getData()));
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().setPageSize(bean.getPer_page());
                }

                @Override
                public void onError(Call call, Exception e) {
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList());
                }
            });
            return;
        }
        if (this.classify == BusinessCenterClassifyOne.MERCHANT || this.classify == BusinessCenterClassifyOne.ENTERPRISE) {
            // Categories for merchant or enterprise, fetched with the tab picking the second
            // argument; each fetch restarts the strip collapsed.
            ApiRequest.getBusinessEnterpriseClassify(1, this.classify == BusinessCenterClassifyOne.MERCHANT ? 3 : 4, new ApiRequest.Callback<ArrayList<BusinessEnterpriseClassifyBean>>() {
                @Override
                public void onSuccess(String json, ArrayList<BusinessEnterpriseClassifyBean> beans) {
                    BusinessCenterChildFrag.this.clHead.setVisibility(BaseUtil.isEmpty(beans) ? View.GONE : View.VISIBLE);
                    BusinessCenterChildFrag.this.isMerchantEnterpriseFullList = false;
                    // The full list is saved before any cut so expanding can show all categories.
                    BusinessCenterChildFrag.this.businessEnterpriseClassifyBeansList.clear();
                    if (beans != null) {
                        BusinessCenterChildFrag.this.businessEnterpriseClassifyBeansList.addAll(beans);
                    }
                    // Example: 20 categories set realListNum to 20 and show 14 categories plus a
                    // new show-more bean, 15 items in all.
                    if (beans != null && beans.size() > BusinessCenterChildFrag.this.totalNum) {
                        BusinessCenterChildFrag.this.realListNum = beans.size();
                        BusinessCenterChildFrag.this.businessEnterpriseClassifyBeansNew.clear();
                        for (int i = 0; i < BusinessCenterChildFrag.this.totalNum - 1; i++) {
                            BusinessCenterChildFrag.this.businessEnterpriseClassifyBeansNew.add(beans.get(i));
                        }
                        BusinessEnterpriseClassifyBean bean = new BusinessEnterpriseClassifyBean();
                        bean.setTitle("查看更多");
                        BusinessCenterChildFrag.this.businessEnterpriseClassifyBeansNew.add(bean);
                        BusinessCenterChildFrag.this.mrvHead.getMenuAdapter().refreshAllData(new ArrayList(BusinessCenterChildFrag.this.businessEnterpriseClassifyBeansNew));
                        return;
                    }
                    // Up to 15 categories are shown whole, with no show-more entry.
                    BusinessCenterChildFrag.this.mrvHead.getMenuAdapter().refreshAllData(new ArrayList(BusinessCenterChildFrag.this.businessEnterpriseClassifyBeansList));
                }

                @Override
                public void onError(Call call, Exception e) {
                }
            });
            // The list request's type argument is 1 for MERCHANT and 2 for ENTERPRISE, filtered by
            // the selected province and city.
            ApiRequest.getMerchantEnterpriseListByMerchantEnterprise(this.mrvList.getMenuAdapter().getPage(), this.classify == BusinessCenterClassifyOne.MERCHANT ? 1 : 2, this.cityDictBean.getSelProvinceId(), this.cityDictBean.getData().get(this.cityDictBean.getSelCityPosition()).getArea_id(), -1, "", new ApiRequest.Callback<MerchantEnterpriseListBean>() {
                @Override
                public void onSuccess(String json, MerchantEnterpriseListBean bean) {
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList(bean.getData()));
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().setPageSize(bean.getPer_page());
                }

                @Override
                public void onError(Call call, Exception e) {
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList());
                }
            });
            return;
        }
        // Product categories and the product list are requested without the selected province and
        // city.
        if (this.classify == BusinessCenterClassifyOne.PRODUCTS) {
            ApiRequest.getProductClassify(1, new ApiRequest.Callback<ArrayList<ProductClassifyBean>>() {
                @Override
                public void onSuccess(String json, ArrayList<ProductClassifyBean> beans) {
                    BusinessCenterChildFrag.this.clHead.setVisibility(BaseUtil.isEmpty(beans) ? View.GONE : View.VISIBLE);
                    BusinessCenterChildFrag.this.isProductFullList = false;
                    BusinessCenterChildFrag.this.productClassifyBeansList.clear();
                    if (beans != null) {
                        BusinessCenterChildFrag.this.productClassifyBeansList.addAll(beans);
                    }
                    // Same cut as the merchant strip: above 15 categories, the first 14 plus a
                    // show-more entry.
                    if (beans != null && beans.size() > BusinessCenterChildFrag.this.totalNum) {
                        BusinessCenterChildFrag.this.realListNum = beans.size();
                        BusinessCenterChildFrag.this.productClassifyBeansNew.clear();
                        for (int i = 0; i < BusinessCenterChildFrag.this.totalNum - 1; i++) {
                            BusinessCenterChildFrag.this.productClassifyBeansNew.add(beans.get(i));
                        }
                        ProductClassifyBean bean = new ProductClassifyBean();
                        bean.setTitle("查看更多");
                        BusinessCenterChildFrag.this.productClassifyBeansNew.add(bean);
                        BusinessCenterChildFrag.this.mrvHead.getMenuAdapter().refreshAllData(new ArrayList(BusinessCenterChildFrag.this.productClassifyBeansNew));
                        return;
                    }
                    BusinessCenterChildFrag.this.mrvHead.getMenuAdapter().refreshAllData(new ArrayList(BusinessCenterChildFrag.this.productClassifyBeansList));
                }

                @Override
                public void onError(Call call, Exception e) {
                }
            });
            // Products use the same page counter as the other tabs, so load-more continues from
            // the adapter's page.
            ApiRequest.getProductsList(this.mrvList.getMenuAdapter().getPage(), -1, -1, -1, "", new ApiRequest.Callback<ProductsListBean>() {
                @Override
                public void onSuccess(String json, ProductsListBean bean) {
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList(bean.getData()));
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().setPageSize(bean.getPer_page());
                }

                @Override
                public void onError(Call call, Exception e) {
                    BusinessCenterChildFrag.this.mrvList.getMenuAdapter().refreshOrInsertData(new ArrayList());
                }
            });
        }
    }

    /**
     * Loads banners for the carousel; an empty or null response hides the card.
     */
    private void initBanner() {
        ApiRequest.getBanner("12", new ApiRequest.Callback<ArrayList<BannerBean>>() {
            @Override
            public void onSuccess(String json, ArrayList<BannerBean> bean) {
                if (bean == null || bean.size() <= 0) {
                    BusinessCenterChildFrag.this.cardView.setVisibility(View.GONE);
                    return;
                }
                BusinessCenterChildFrag.this.bannerList.clear();
                BusinessCenterChildFrag.this.bannerList.addAll(bean);
                BusinessCenterChildFrag.this.cardView.setVisibility(View.VISIBLE);
                // The adapter is built from the response list itself, not from bannerList.
                BusinessCenterChildFrag.this.mCarousel.setAdapter(new OurAdapter(bean));
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * Hiding the tab does nothing; showing it schedules refreshData once the view exists.
     */
    @Override
    protected void onShowChanged(boolean show) {
        if (!show) {
            return;
        }
        // The worker thread polls every 500 ms until getView is non-null; an interrupt is ignored
        // and polling goes on.
        AsyncUtil.getInstance().execute(null, new AsyncUtil.OnAsyncListener<Void, Void>() {
            @Override
            public Void onChildThread(Void input) {
                // Wait until the fragment view has been created
                while (BusinessCenterChildFrag.this.getView() == null) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                    }
                }
                return null;
            }

            @Override
            public void onMainThread(Void output) {
                // Runs on the main thread after the wait, so refreshData can touch views.
                BusinessCenterChildFrag.this.refreshData();
            }
        });
    }

    /**
     * Handles the join button and the jump to the top of the scroll view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_i_want_to_enter) {
            HostActivity.gotoActivity(RouteModule.MERCHANTS_ENTER);
        } else if (v.getId() == R.id.iv_scroll_top) {
            // Jumps to the top at once, without a scroll animation.
            this.nsvList.setScrollY(0);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.frag_business_center_child;
    }

    /**
     * Carousel adapter building one full-size image per banner, stretched with FIT_XY; the page
     * count equals the list size.
     */
    public class OurAdapter extends StaticPagerAdapter {
        ArrayList<BannerBean> lists = new ArrayList<>();

        public OurAdapter(ArrayList<BannerBean> lists) {
            this.lists = lists;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // A banner with an empty file keeps a blank image view.
            if (!TextUtils.isEmpty(this.lists.get(position).getFile())) {
                ProjectUtil.loadImg(imageView, this.lists.get(position).getFile());
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public int getCount() {
            return this.lists.size();
        }
    }

    /**
     * One holder class for every list here; each lookup finds a view only when the current item
     * layout has that id, so the other fields are null and bind code must use only the fields of
     * the item it binds.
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
        /**
         * Nested county list inside a city row, bound by the city list's bind callback.
         */
        private MenuRecycleView<Holder, CityDictBean.DataBean.ChildrensBean> mrvHead;
        private LinearLayout llInfoNew;
        private TextView tvInfoOne;
        TextView tvInfoTwo;

        public Holder(View itemView) {
            super(itemView);
            this.dtvInfo = (DoubleTextView) itemView.findViewById(R.id.dtv_info);
            this.itvInfo = (IconTextView) itemView.findViewById(R.id.itv_info);
            this.ifvCover = (ImageFilterView) itemView.findViewById(R.id.ifv_cover);
            this.tvMerchantName = (TextView) itemView.findViewById(R.id.tv_merchant_name);
            this.itvUserName = (IconTextView) itemView.findViewById(R.id.itv_user_name);
            this.itvPhone = (IconTextView) itemView.findViewById(R.id.itv_phone);
            this.itvLocation = (IconTextView) itemView.findViewById(R.id.itv_location);
            this.stvMainProducts = (StyleTextView) itemView.findViewById(R.id.stv_main_products);
            this.ifvGridCover = (IconView) itemView.findViewById(R.id.ifv_grid_cover);
            this.tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
            this.stvProductPrice = (StyleTextView) itemView.findViewById(R.id.stv_product_price);
            this.tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            this.stvMerchantNum = (StyleTextView) itemView.findViewById(R.id.stv_merchant_num);
            this.mrvHead = (MenuRecycleView) itemView.findViewById(R.id.mrv_head);
            this.llInfoNew = (LinearLayout) itemView.findViewById(R.id.ll_info_new);
            this.tvInfoOne = (TextView) itemView.findViewById(R.id.tv_info_one);
            this.tvInfoTwo = (TextView) itemView.findViewById(R.id.tv_info_two);
        }
    }
}
