/*
 * Shows a paged list of shops matching a keyword, which arrives in the "goods_name" intent extra,
 * and lets the user change the sort order or open a right-hand drawer of shop filters. One
 * ShopSearchListPost instance holds all query state: keyword, page, sort flags and filter strings.
 * Every tab, drawer button, refresh gesture and title search changes some of those fields and then
 * executes the same request again. The shared callback replaces the list when `what` is 0 and
 * appends to the current ShopListView otherwise, then turns pull-to-refresh and load-more on or
 * off from the paging totals.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ShopSearchListPost;
import com.lc.fxmedia.deleadapter.EmptyView;
import com.lc.fxmedia.deleadapter.ScreenItemAdapter;
import com.lc.fxmedia.deleadapter.ScreenTextAdapter;
import com.lc.fxmedia.deleadapter.ShopListView;
import com.lc.fxmedia.entity.BrankListBean;
import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.entity.ScreenTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果、门店列表
 */
public class SearchShopResultActivity extends BaseActivity {

    /**
     * View fields are assigned by SearchShopResultActivity_ViewBinding when ButterKnife.bind runs,
     * and are set back to null by its unbind.
     */
    MyRecyclerview recyclerView;
    RecyclerView rightRecyclerView;
    RelativeLayout rightView;
    TextView reset;
    TextView confirm;
    LinearLayout multiple;
    LinearLayout volume;
    LinearLayout distance;
    LinearLayout screen;
    ImageView gotop;
    SmartRefreshLayout smartRefreshLayout;
    DrawerLayout drawerLayout;
    BezierAnim vg;
    EditText mTitleKeyword;

    private ActionBarDrawerToggle drawerbar;

    /**
     * DelegateAdapter：Adapter的唯一管理器
     */
    public DelegateAdapter adapter;

    /**
     * VirtualLayoutManager：是LayoutManager子类的一种，提供一个布局的列表/网格混合布局
     */
    private VirtualLayoutManager virtualLayoutManager;

    /**
     * GridLayoutHelper：Item排列方式同九宫格
     */
    public GridLayoutHelper gridLayoutHelper;
    public LinearLayoutManager layoutManager;

    /**
     * 店铺类型 0平台自营 1个人店铺 2企业店铺
     */
    public List<MultipleView> multipleViewShopType1 = new ArrayList<>();
    /**
     * 特色服务 0同城配送 1门店自提
     */
    public List<MultipleView> multipleViewShopType2 = new ArrayList<>();

    /**
     * One callback serves every execution, so `what` is the only thing telling a first-page load
     * (0, the list is replaced) from a next-page load (1, rows are appended).
     */
    private ShopSearchListPost shopSearchListPost = new ShopSearchListPost(new AsyCallBack<BrankListBean>() {
        @Override
        public void onSuccess(String toast, int what, BrankListBean info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // A successful response closes the filter drawer, so confirming or resetting
                // filters leaves the user looking at the new list.
                if (drawerLayout.isDrawerOpen(rightView))
                    drawerLayout.closeDrawer(rightView);

                // Load-more stays on only while rows remain on the server. For example, total 25
                // with per_page 10 is enabled at page 2 (25 > 20) and disabled at page 3 (25 > 30
                // is false).
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                // Pull-to-refresh is turned off when the search found nothing at all.
                smartRefreshLayout.setEnableRefresh(info.result.total==0?false:true);
                if (what == 0) {
                    if (info.result.data.size() == 0) {
                        //暂无店铺
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType = "1";
                        list.list.add(R.mipmap.no_search);
                        list.list.add(R.string.no_shop);

                        // The empty placeholder gets an image resource and a string resource, and
                        // takes the place of any earlier shop list.
                        setList(new EmptyView(context, list));
                    } else {
                        setList(goodListAdapter = new ShopListView(context, info.result.data));
                    }
                } else {
                    // The append path needs goodListAdapter from an earlier non-empty first page.
                    // Load-more is enabled only when total exceeds the rows already paged, so that
                    // page had data.
                    goodListAdapter.wntjItem.addAll(info.result.data);
                    goodListAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Runs after success or failure and stops both spinners, whichever gesture started the
            // request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Last successful response. onLoadMore reads its paging numbers to work out the next page.
     */
    public BrankListBean currentInfo;
    public ShopListView goodListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound and set up in onAsyLayoutInit, not here.
        setContentViewAsy(R.layout.activity_search_result_shop);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setRightName("搜索");
        // Binding must happen before any view field below is used, or those fields are still null.
        ButterKnife.bind(this);
        initRecyclerview(recyclerView);
        setRecyclerView(recyclerView, null);
        setViewGroup(vg);
        initRight();
        mTitleKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only warns about an empty keyword and returns false, so the keyboard action still runs
        // its default handling. The search itself is started from onRightClick.
        mTitleKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && getKeyword().length() <= 0) {
                    ToastUtils.showShort("请输入搜索关键字");
                }
                return false;
            }
        });
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only when more rows exist. Otherwise it finishes the
                // gesture at once so the footer spinner does not hang.
                if (currentInfo != null
                        && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    shopSearchListPost.page = currentInfo.result.current_page + 1;
                    // Passes `what` 1 so the callback appends instead of replacing.
                    shopSearchListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                shopSearchListPost.page = 1;
                // Starts again from page 1 with `what` 0 and keeps the current keyword, sort and
                // filters.
                shopSearchListPost.execute(context, false, 0);
            }
        });

        // Marks the default-order tab as active on first display.
        ChangeUtils.setTextColor((TextView) multiple.getChildAt(0));
        mTitleKeyword.setText(getIntent().getStringExtra("goods_name"));
        mTitleKeyword.setSelection(mTitleKeyword.getText().length());
        // The request keyword comes from the same extra as the visible text and is null if the
        // extra is missing.
        shopSearchListPost.keyword = getIntent().getStringExtra("goods_name");
        shopSearchListPost.execute(context, true);
    }

    /**
     * 初始化筛选列表
     */
    private void initRight() {
        ChangeUtils.setViewBackground(confirm);
        // The drawer is locked closed so it cannot be swiped open. It opens only through
        // openRightLayout.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        virtualLayoutManager = new VirtualLayoutManager(this);
        rightRecyclerView.setLayoutManager(virtualLayoutManager);
        adapter = new DelegateAdapter(virtualLayoutManager);
        // The lists are cleared first so that running this setup again would not add the options
        // twice.
        multipleViewShopType1.clear();
        multipleViewShopType2.clear();

        adapter.addAdapter(new ScreenTextAdapter(context, new ScreenTitleItem("店铺类型")));
        // The order of these entries matters: the confirm handler reads indexes 0 to 2 to build
        // the shop filter.
        multipleViewShopType1.add(new MultipleView(0, "平台自营", false));
        multipleViewShopType1.add(new MultipleView(1, "个人店铺", false));
        multipleViewShopType1.add(new MultipleView(2, "企业店铺", false));
        /**
         * 3列网格布局
         */
        gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        gridLayoutHelper.setAutoExpand(false);
        // Keeps the list the adapter reports after a tap, so the confirm handler reads the current
        // selection flags.
        adapter.addAdapter(new ScreenItemAdapter(context, multipleViewShopType1, gridLayoutHelper, new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> list) {
                multipleViewShopType1 = list;
                adapter.notifyDataSetChanged();
            }
        }));

        // Index 0 maps to is_city and index 1 to is_shop in the confirm handler.
        multipleViewShopType2.add(new MultipleView(0, "同城配送", false));
        multipleViewShopType2.add(new MultipleView(1, "门店自提", false));

        adapter.addAdapter(new ScreenTextAdapter(context, new ScreenTitleItem("特色服务")));
        // The second grid section gets a fresh helper rather than reusing the first section's
        // helper.
        gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        gridLayoutHelper.setAutoExpand(false);
        adapter.addAdapter(new ScreenItemAdapter(context, multipleViewShopType2, gridLayoutHelper, new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> list) {
                multipleViewShopType2 = list;
                adapter.notifyDataSetChanged();
            }
        }));

        rightRecyclerView.setAdapter(adapter);
    }

    /**
     * Click target for all seven bound views. The view binding sends each of them here, and the
     * view id picks the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_shop_tab_multiple://综合排序
                // Clears the other sort flags and resets the page before this tab's own flag is
                // set.
                resetDate();
                ((TextView) multiple.getChildAt(0)).setTextColor(getResources().getColor(R.color.main_color));
                ChangeUtils.setTextColor((TextView) multiple.getChildAt(0));
                shopSearchListPost.execute(context, true);
                break;
            case R.id.search_shop_tab_volume://销量

                resetDate();
                ((TextView) volume.getChildAt(0)).setTextColor(getResources().getColor(R.color.main_color));
                ChangeUtils.setTextColor((TextView) volume.getChildAt(0));
                shopSearchListPost.sales_volume = "1";
                shopSearchListPost.execute(context, true);
                break;
            case R.id.search_shop_distance://距离
                resetDate();
                ((TextView) distance.getChildAt(0)).setTextColor(getResources().getColor(R.color.main_color));
                ChangeUtils.setTextColor((TextView) distance.getChildAt(0));

                shopSearchListPost.distance = "1";
                shopSearchListPost.execute(context, true);
                break;
            case R.id.search_shop_tab_screen://筛选
                openRightLayout();

                break;
            case R.id.search_shop_gotop:
                recyclerView.scrollToPosition(0);
                break;
            case R.id.search_shop_right_reset:
                //shop  店铺类型 0平台自营 1个人店铺 2企业店铺
                //is_city 同城配送 1是
                //is_shop  门店自提 1是
                shopSearchListPost.page = 1;
                // Reset clears only the drawer filters and keeps the keyword and the active sort
                // flag.
                shopSearchListPost.shop = "";
                shopSearchListPost.is_shop = "";
                shopSearchListPost.is_city = "";

                for (int i = 0; i < multipleViewShopType1.size(); i++) {
                    multipleViewShopType1.get(i).isSelect = false;
                }
                for (int i = 0; i < multipleViewShopType2.size(); i++) {
                    multipleViewShopType2.get(i).isSelect = false;
                }
                // Redraws the drawer so the cleared selections show before the request runs.
                adapter.notifyDataSetChanged();

                shopSearchListPost.execute(this, true);
                break;
            case R.id.search_shop_right_confirm:
                //shop  店铺类型 0平台自营 1个人店铺 2企业店铺
                //is_city 同城配送 1是
                //is_shop  门店自提 1是

                shopSearchListPost.page = 1;
                // The filters are rebuilt from scratch so that options left unselected drop out of
                // the query.
                shopSearchListPost.shop = "";
                shopSearchListPost.is_shop = "";
                shopSearchListPost.is_city = "";
                // Each service flag is "1" when its option is selected and empty otherwise.
                shopSearchListPost.is_city = multipleViewShopType2.get(0).isSelect ? "1" : "";
                shopSearchListPost.is_shop = multipleViewShopType2.get(1).isSelect ? "1" : "";
                if (multipleViewShopType1.get(0).isSelect) {
                    shopSearchListPost.shop += "0,";
                }
                if (multipleViewShopType1.get(1).isSelect) {
                    shopSearchListPost.shop += "1,";
                }
                if (multipleViewShopType1.get(2).isSelect) {
                    shopSearchListPost.shop += "2,";
                }
                // Removes the trailing comma. For example, choosing types 0 and 2 builds "0,2,"
                // which becomes "0,2". With nothing chosen, shop stays empty.
                if (!TextUtil.isNull(shopSearchListPost.shop) && shopSearchListPost.shop.endsWith(",")){
                    shopSearchListPost.shop = shopSearchListPost.shop.substring(0,shopSearchListPost.shop.length()-1);
                }

                shopSearchListPost.execute(this, true);
                break;

        }
    }

    /**
     * Greys every tab label, restores the filter icon, clears both sort flags and goes back to
     * page 1. The keyword and drawer filters are left as they are.
     */
    private void resetDate() {
        ((TextView) multiple.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
        ((TextView) volume.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
        ((TextView) distance.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
        ((TextView) screen.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
        ((ImageView) screen.getChildAt(1)).setImageResource(R.mipmap.shaixuan);
        shopSearchListPost.sales_volume = "";
        shopSearchListPost.distance = "";
        shopSearchListPost.page = 1;

    }

    /**
     * 打开筛选菜单
     */
    public void openRightLayout() {
        // The same tab opens the drawer and closes it.
        if (drawerLayout.isDrawerOpen(rightView)) {
            drawerLayout.closeDrawer(rightView);
        } else {
            drawerLayout.openDrawer(rightView);
        }
    }

    @Override
    public void onRightClick(View v) {
        // Searches with the trimmed title text, even if it is empty, starting at page 1 and
        // keeping the current sort and filters.
        shopSearchListPost.keyword = mTitleKeyword.getText().toString().trim();
        shopSearchListPost.page = 1;
        shopSearchListPost.execute(this,true);
    }

    @Override
    public void onSearchDelete(View v) {
        // Only clears the text field. The list and the request keyword stay as they were until the
        // next search.
        if (mTitleKeyword.getText().toString().length() > 0) {
            mTitleKeyword.setText("");
        }
    }

}
