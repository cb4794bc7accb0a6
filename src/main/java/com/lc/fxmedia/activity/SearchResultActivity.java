/*
 * Runs a paged goods query through one shared GoodSearchListPost. Its fields (keyword, category,
 * sort parameter and rank, shop filter, free-shipping flag, page) hold the current search state.
 * Every tab, filter and search action edits some of them, resets page to 1 and executes again. The
 * callback either replaces the list with a results view or an empty view, or appends to the
 * existing results view on load-more. It also switches the refresh and load-more controls from the
 * paging numbers. Views are bound by ButterKnife, and the activity listens on EventBus from
 * onAsyLayoutInit to onDestroy for the add-to-cart animation.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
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
import com.lc.fxmedia.conn.GoodSearchListPost;
import com.lc.fxmedia.deleadapter.EmptyView;
import com.lc.fxmedia.deleadapter.ScreenItemAdapter;
import com.lc.fxmedia.deleadapter.ScreenTextAdapter;
import com.lc.fxmedia.deleadapter.TwoListGoodsView;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.entity.ScreenTitleItem;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品搜索结果：按关键字（"goods_name"）和/或分类（"goods_classify_id"）列出商品，综合/销量/价格排序，
 * 右侧抽屉按店铺类型和包邮筛选，可直接加入购物车。
 */
public class SearchResultActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onAsyLayoutInit and are null before
     * that, so nothing may use them earlier.
     */
    EditText mTitleKeyword;
    MyRecyclerview recyclerView;
    RecyclerView rightRecyclerView;
    RelativeLayout rightView;
    TextView reset;
    TextView confirm;
    LinearLayout multiple;
    LinearLayout volume;
    LinearLayout price;
    LinearLayout priceImage;
    LinearLayout screen;
    RelativeLayout addcar;
    ImageView addcarImage;
    ImageView gotop;
    SmartRefreshLayout smartRefreshLayout;
    TextView carNumber;
    DrawerLayout drawerLayout;
    BezierAnim vg;

    /**
     * Filter drawer: its own delegate adapter, separate from the result list's.
     */
    private DelegateAdapter screenAdapter;
    /**
     * 店铺类型 0平台自营 1个人店铺 2企业店铺
     */
    public List<MultipleView> shopTypes = new ArrayList<>();
    /**
     * 服务 0包邮
     */
    public List<MultipleView> services = new ArrayList<>();
    /**
     * Whether the price tab currently sorts ascending; the next tap flips it.
     */
    private boolean priceAsc = false;

    /**
     * The last page returned. Load-more reads its total, current_page and per_page to decide
     * whether another page exists.
     */
    public GoodListInfo currentInfo;
    /**
     * The results adapter now shown. It is null while the empty view is up, so appended pages are
     * only added when a results list is showing.
     */
    public TwoListGoodsView goodsView;

    /**
     * what 0 replaces the results, any other value appends the next page.
     */
    private final GoodSearchListPost goodSearchListPost = new GoodSearchListPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int what, GoodListInfo info) throws Exception {
            // Stored first so that load-more sees the page numbers of this response.
            currentInfo = info;
            // Closes the filter drawer after a filtered search, since the confirm and reset taps
            // only send the request.
            if (drawerLayout.isDrawerOpen(rightView)) {
                drawerLayout.closeDrawer(rightView);
            }
            // Load-more stays on while the pages fetched so far hold fewer items than the total.
            // With total 25, page 2 and 10 per page, 20 < 25 keeps it on; on page 3, 30 >= 25
            // turns it off.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // Pull-to-refresh is turned off when the query matched nothing.
            smartRefreshLayout.setEnableRefresh(info.total != 0);
            if (what == 0) {
                setdate(info, 0);
                // The empty case is judged from singlelist, while the results view is built from
                // list.
                if (info.singlelist.size() == 0) {
                    AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                    list.comeType = "1";
                    list.list.add(R.mipmap.no_search);
                    list.list.add(R.string.no_search_good);
                    list.list.add(R.string.hgcyss);
                    // Nulled so that the append branch below does nothing until a new results view
                    // exists.
                    goodsView = null;
                    setList(new EmptyView(context, list));
                } else {
                    setList(goodsView = new TwoListGoodsView(context, info.list));
                }
            } else {
                setdate(info, 1);
                if (goodsView != null) {
                    goodsView.goodsItem.addAll(info.list);
                    goodsView.notifyDataSetChanged();
                }
            }
            notifyDate();
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Both indicators are stopped here, whichever one started the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_search_result);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first, because every call below touches the bound views.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; it is needed for the @Subscribe addCar handler.
        EventBus.getDefault().register(this);
        setRightName("搜索");
        initRecyclerview(recyclerView);
        setRecyclerView(recyclerView, addcar);
        setViewGroup(vg);
        setAddCar(addcarImage);
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);
        setCarNumber(carNumber, addcar);
        ChangeUtils.setViewColor(carNumber);
        initRight();

        // The keyboard's action key becomes search and is handled below the same way as the right
        // title button.
        mTitleKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mTitleKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same paging test as in onSuccess. With no page loaded or no items left, the
                // indicators are stopped at once instead of sending a request.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    goodSearchListPost.page = currentInfo.current_page + 1;
                    // what 1 makes onSuccess append this page instead of replacing the list.
                    goodSearchListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads from page 1 with what 0, which replaces the list but keeps every
                // current sort and filter.
                goodSearchListPost.page = 1;
                goodSearchListPost.execute(context, false, 0);
            }
        });

        String keyword = getIntent().getStringExtra("goods_name");
        String classifyId = getIntent().getStringExtra("goods_classify_id");
        mTitleKeyword.setText(keyword);
        mTitleKeyword.setSelection(mTitleKeyword.getText().length());
        // Missing extras become empty strings. search() relies on goods_classify_id being non-null
        // when it checks its length.
        goodSearchListPost.keyword = keyword == null ? "" : keyword;
        goodSearchListPost.goods_classify_id = classifyId == null ? "" : classifyId;
        // Highlights the default tab before the first request is sent.
        selectTab(multiple);
        goodSearchListPost.execute(context, true);
    }

    /**
     * 初始化筛选列表
     */
    private void initRight() {
        ChangeUtils.setViewBackground(confirm);
        // Opened only from the screen tab, not by swiping.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rightRecyclerView.setLayoutManager(layoutManager);
        screenAdapter = new DelegateAdapter(layoutManager);

        // Cleared so each list holds exactly the options built here.
        shopTypes.clear();
        shopTypes.add(new MultipleView(0, "平台自营", false));
        shopTypes.add(new MultipleView(1, "个人店铺", false));
        shopTypes.add(new MultipleView(2, "企业店铺", false));
        screenAdapter.addAdapter(new ScreenTextAdapter(context, new ScreenTitleItem("店铺类型")));
        screenAdapter.addAdapter(new ScreenItemAdapter(context, shopTypes, gridHelper(), new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> list) {
                // The adapter hands back its list after a tap. Storing it means reset and confirm
                // read the same ticks the user sees.
                shopTypes = list;
                screenAdapter.notifyDataSetChanged();
            }
        }));

        services.clear();
        services.add(new MultipleView(0, "包邮", false));
        screenAdapter.addAdapter(new ScreenTextAdapter(context, new ScreenTitleItem("服务")));
        screenAdapter.addAdapter(new ScreenItemAdapter(context, services, gridHelper(), new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> list) {
                services = list;
                screenAdapter.notifyDataSetChanged();
            }
        }));
        rightRecyclerView.setAdapter(screenAdapter);
    }

    /**
     * Builds three columns with a scaled left inset. A new helper is made on every call, so each
     * option section gets its own.
     */
    private GridLayoutHelper gridHelper() {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_resault_tab_multiple://综合
                selectTab(multiple);
                // 综合 sends empty sort fields, leaving the order to the server.
                goodSearchListPost.parameter = "";
                goodSearchListPost.rank = "";
                goodSearchListPost.page = 1;
                goodSearchListPost.execute(context, true);
                break;
            case R.id.search_resault_tab_volume://销量
                selectTab(volume);
                goodSearchListPost.parameter = "sales_volume";
                goodSearchListPost.rank = "desc";
                goodSearchListPost.page = 1;
                goodSearchListPost.execute(context, true);
                break;
            case R.id.search_resault_tab_price_layout://价格，再点一次换方向
                // Coming from another sort, the first tap sorts ascending, and each later tap
                // flips it. From "" this gives asc, then desc, then asc again. The value is set
                // before selectTab because selectTab colours the arrow from priceAsc.
                priceAsc = !"shop_price".equals(goodSearchListPost.parameter) || !priceAsc;
                selectTab(price);
                goodSearchListPost.parameter = "shop_price";
                goodSearchListPost.rank = priceAsc ? "asc" : "desc";
                goodSearchListPost.page = 1;
                goodSearchListPost.execute(context, true);
                break;
            case R.id.search_resault_tab_screen://筛选
                // The drawer is locked against swipes, so this tab is the way to open it.
                if (drawerLayout.isDrawerOpen(rightView)) {
                    drawerLayout.closeDrawer(rightView);
                } else {
                    drawerLayout.openDrawer(rightView);
                }
                break;
            case R.id.search_resault_right_reset:
                // Unticks every option, clears both filter fields and reloads at once, without
                // waiting for confirm.
                for (MultipleView item : shopTypes) {
                    item.isSelect = false;
                }
                for (MultipleView item : services) {
                    item.isSelect = false;
                }
                screenAdapter.notifyDataSetChanged();
                goodSearchListPost.shop = "";
                goodSearchListPost.is_freight = "";
                goodSearchListPost.page = 1;
                goodSearchListPost.execute(context, true);
                break;
            case R.id.search_resault_right_confirm:
                // Ticked shop types are sent as a comma list, e.g. "0,2".
                StringBuilder shop = new StringBuilder();
                for (MultipleView item : shopTypes) {
                    if (item.isSelect) {
                        shop.append(shop.length() > 0 ? "," : "").append(item.id);
                    }
                }
                goodSearchListPost.shop = shop.toString();
                // The only service is free shipping at index 0. "1" sends that filter, and an
                // empty string leaves it off.
                goodSearchListPost.is_freight = services.get(0).isSelect ? "1" : "";
                goodSearchListPost.page = 1;
                goodSearchListPost.execute(context, true);
                break;
        }
    }

    /**
     * Colours the chosen sort tab and greys the others; the price arrows show the price order.
     */
    private void selectTab(LinearLayout tab) {
        // All four tabs, the screen tab included, are greyed before the chosen one is coloured.
        for (LinearLayout item : new LinearLayout[]{multiple, volume, price, screen}) {
            ((TextView) item.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
        }
        ChangeUtils.setTextColor((TextView) tab.getChildAt(0));
        // priceImage holds the up arrow at child 0 and the down arrow at child 1. Both are greyed,
        // and only for the price tab is the arrow matching priceAsc coloured.
        ImageView up = (ImageView) priceImage.getChildAt(0);
        ImageView down = (ImageView) priceImage.getChildAt(1);
        ChangeUtils.setImageColorGray(up, getResources().getColor(R.color.s66));
        ChangeUtils.setImageColorGray(down, getResources().getColor(R.color.s66));
        if (tab == price) {
            ChangeUtils.setImageColor(priceAsc ? up : down);
        }
    }

    /**
     * Searches the typed keyword from page 1, keeping the category, sort and filters.
     */
    private void search() {
        String keyword = mTitleKeyword.getText().toString().trim();
        // An empty keyword is still allowed when a category came in the intent, so a category
        // listing can be searched with no words.
        if (keyword.length() == 0 && goodSearchListPost.goods_classify_id.length() == 0) {
            ToastUtils.showShort("请输入搜索关键字");
            return;
        }
        // Only the keyword and page change; the sort and filters carry over.
        goodSearchListPost.keyword = keyword;
        goodSearchListPost.page = 1;
        goodSearchListPost.execute(context, true);
    }

    @Override
    public void onRightClick(View v) {
        search();
    }

    @Override
    public void onSearchDelete(View v) {
        // Clears only the text box; the shown results stay until the next search.
        if (mTitleKeyword.getText().toString().length() > 0) {
            mTitleKeyword.setText("");
        }
    }

    @Subscribe
    public void addCar(AddCarAnim data) {
        // Only the screen on top animates, since every registered screen gets the event.
        if (ActivityStack.getTopActivity() == this) {
            vg.startCartAnim(data.view, addcarImage, (ImageView) data.view, carNumber, addcar, "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onAsyLayoutInit, so a destroyed screen receives no more
        // add-to-cart events.
        EventBus.getDefault().unregister(this);
    }
}
