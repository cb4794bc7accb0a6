/*
 * Lists goods for a search screen from a single ShopAllGoodPostCass request object. The sort bar,
 * the keyword field and the refresh layout each set fields on it (page, keyword, recommend,
 * parameter, rank, isForm) before calling execute. Every response returns to one callback: a what
 * of 0 rebuilds the adapter, and any other value appends a page. Loaded rows are also cached in
 * list (singlelist) and lists (list), so onForm can switch between the GoodView and
 * TwoListGoodsView layouts without a new request. An EventBus subscription plays the add-to-cart
 * animation while this activity is on top.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ShopAllGoodPostCass;
import com.lc.fxmedia.deleadapter.GoodView;
import com.lc.fxmedia.deleadapter.TwoListGoodsView;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.popup.ClassilyTabPopup;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.ScreenTwoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchGoodsActivity extends BaseActivity {

    MyRecyclerview recyclerView;
    RelativeLayout addcar;
    ImageView addcarImage;

    EditText etKeyword;
    ImageView gotop;
    SmartRefreshLayout smartRefreshLayout;
    TextView carNumber;
    BezierAnim vg;
    ScreenTwoView screenOneView;

    /**
     * Holds at most one sub-adapter at a time, either goodView or twoListGoodsView. It is cleared
     * before each new sub-adapter is added.
     */
    public DelegateAdapter adapter;
    public LinearLayoutManager layoutManager;

    private ClassilyTabPopup classilyTabPopup;

    /**
     * The sort option chosen last. It starts as the id 0 entry added in onCreate.
     */
    public MultipleView classilyItem;
    /**
     * The two sort options, loaded into the popup each time it is toggled.
     */
    private List<MultipleView> list1 = new ArrayList<>();

    /**
     * The most recent page response. onLoadMore reads total, current_page and per_page from it to
     * decide whether another page exists.
     */
    public GoodListInfo currentInfo;

    /**
     * The cached rows that onForm hands to GoodView (list) or TwoListGoodsView (lists). setdate
     * keeps them filled.
     */
    private List<GoodItem> list = new ArrayList<>();
    private List<GoodsItem> lists = new ArrayList<>();

    private TwoListGoodsView twoListGoodsView;
    private GoodView goodView;

    /**
     * The one request object shared by every load. The field values set by the last caller decide
     * what the next execute asks for.
     */
    private final ShopAllGoodPostCass post = new ShopAllGoodPostCass(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int what, final GoodListInfo info) throws Exception {
            onScreenCallBack.handler(SearchGoodsActivity.this);

            currentInfo = info;

            // Load-more stays enabled only while rows remain. For example, with total 45 and
            // per_page 20, page 2 gives 45 > 40 (on) and page 3 gives 45 > 60 (off). Refresh is
            // turned off when total is 0.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            smartRefreshLayout.setEnableRefresh(info.total != 0);

            // A what of 0 replaces the whole list. Any other what appends to the sub-adapter built
            // by the first page.
            if (what == 0) {
                adapter.clear();
                setdate(info, 0);

                // No rows in singlelist builds an empty-state description: the no-search image and
                // two strings. It is handed to AsyActivityView.nothing keyed by the
                // ShopAllGoodPostCass class.
                if (info.singlelist.size() == 0) {
                    final AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.no_search);
                    asyList.list.add(R.string.no_search_good);
                    asyList.list.add(R.string.hgcyss);
                    AsyActivityView.nothing(context, ShopAllGoodPostCass.class, asyList);
                } else if (post.isForm) {
                    goodView = new GoodView(SearchGoodsActivity.this, info.singlelist);
                    adapter.addAdapter(goodView);
                } else {
                    twoListGoodsView = new TwoListGoodsView(SearchGoodsActivity.this, info.list);
                    adapter.addAdapter(twoListGoodsView);
                }
            } else {
                // Appending adds the new rows to the caches through setdate and to the current
                // sub-adapter's own list. It relies on that sub-adapter having been built for the
                // same isForm.
                setdate(info, 1);
                if (post.isForm) {
                    goodView.goodItems.addAll(info.singlelist);

                    goodView.notifyDataSetChanged();
                } else {
                    twoListGoodsView.goodsItem.addAll(info.list);

                    twoListGoodsView.notifyDataSetChanged();
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Both indicators are stopped whichever one started the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    public void setdate(GoodListInfo info, int type) {
        if (type == 0) {
            list.clear();
            lists.clear();
        }

        list.addAll(info.singlelist);
        lists.addAll(info.list);
    }


    /**
     * The sort bar's callbacks. Each sort choice resets page to 1 and clears keyword before
     * calling execute, so a new sort starts from the first page.
     */
    private ScreenTwoView.OnScreenCallBack onScreenCallBack = new ScreenTwoView.OnScreenCallBack() {

        @Override
        public void onMultiple() {
            // The popup and its two listeners are created once, on the first tap, and reused after
            // that.
            if (classilyTabPopup == null) {
                classilyTabPopup = new ClassilyTabPopup(context, new ClassilyTabPopup.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(MultipleView classily) {
                        classilyItem = classily;
                        ((TextView) (screenOneView.getMultiple().getChildAt(0))).setText(classilyItem.id == 0 ? "推荐" : "新品");
                        // id 0 (recommended) sends recommend "1", no parameter and rank "asc". id
                        // 1 (newest) sends recommend "", parameter "create_time" and rank "desc".
                        post.recommend = classilyItem.id == 0 ? "1" : "";
                        post.parameter = classilyItem.id == 1 ? "create_time" : "";
                        post.rank = classilyItem.id == 0 ? "asc" : "desc";
                        post.page = 1;
                        post.keyword = "";
                        ((ImageView) (screenOneView.getMultiple().getChildAt(1))).setImageResource(R.mipmap.zh_down);
                        ChangeUtils.setImageColor(((ImageView) (screenOneView.getMultiple().getChildAt(1))));
                        post.execute();
                    }
                });

                // Closing the popup by any route turns the arrow back to pointing down.
                classilyTabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ((ImageView) (screenOneView.getMultiple().getChildAt(1))).setImageResource(R.mipmap.zh_down);
                        ChangeUtils.setImageColor(((ImageView) (screenOneView.getMultiple().getChildAt(1))));
                    }
                });
            }
            ((ImageView) (screenOneView.getMultiple().getChildAt(1))).setImageResource(R.mipmap.zh_down);
            ChangeUtils.setImageColor(((ImageView) (screenOneView.getMultiple().getChildAt(1))));
            // The options are reloaded before each toggle. A showing popup is closed; otherwise
            // the arrow turns up and the popup opens below the sort bar.
            classilyTabPopup.load(list1);
            if (classilyTabPopup.isShowing()) {
                classilyTabPopup.dismiss();
                onScreenCallBack.handler(SearchGoodsActivity.this);
            } else {
                ((ImageView) (screenOneView.getMultiple().getChildAt(1))).setImageResource(R.mipmap.zh_up);
                ChangeUtils.setImageColor(((ImageView) (screenOneView.getMultiple().getChildAt(1))));
                onScreenCallBack.handler(SearchGoodsActivity.this);
                classilyTabPopup.showAsDropDown(screenOneView);
            }
        }

        @Override
        public void onVolume() {
            ((ImageView) (screenOneView.getMultiple().getChildAt(1))).setImageResource(R.mipmap.zh_default);
            // Sales sort clears recommend and rank and sets parameter to "sales_volume". The arrow
            // switches to its default image.
            post.page = 1;
            post.recommend = "";
            post.parameter = "sales_volume";
            post.rank = "";
            post.keyword = "";
            post.execute();
        }

        @Override
        public void onPrice(int type) {
            ((ImageView) (screenOneView.getMultiple().getChildAt(1))).setImageResource(R.mipmap.zh_default);
            ChangeUtils.setImageColorGray(((ImageView) (screenOneView.getMultiple().getChildAt(1))), getResources().getColor(R.color.s66));
            post.page = 1;
            post.recommend = "";
            post.parameter = "shop_price";
            // A type of 1 sorts by shop_price descending; any other value sorts ascending.
            post.rank = type == 1 ? "desc" : "asc";
            post.keyword = "";
            post.execute();
        }

        @Override
        public void onForm(boolean isform) {
            adapter.clear();
            post.isForm = isform;
            if (isform) {
                goodView = new GoodView(SearchGoodsActivity.this, list);
                adapter.addAdapter(goodView);
            } else {
                twoListGoodsView = new TwoListGoodsView(SearchGoodsActivity.this, lists);
                adapter.addAdapter(twoListGoodsView);
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        ((EditText) findViewById(R.id.title_keyword)).setHint("搜索商品");
        setRightImage(R.mipmap.list_two_rows);
        screenOneView.setOnScreenCallBack(onScreenCallBack);
        // Registration is needed for addCar to receive AddCarAnim events. onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        setCarNumber(carNumber, addcar);
        ChangeUtils.setViewColor(carNumber);
        // The recommended option starts out selected, matching recommend "1" in the first request
        // below.
        list1.add(classilyItem = new MultipleView(0, "推荐排序", true));
        list1.add(new MultipleView(1, "新品优先", false));
        initRecyclerview(recyclerView);
        setRecyclerView(recyclerView, addcar);
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);


        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Refresh restarts from page 1. The trailing 0 here and the 1 in onLoadMore line
                // up with the what values that onSuccess branches on.
                post.page = 1;
                post.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // If no response has arrived yet, or the last page is already loaded, both
                // indicators are simply stopped. For example, total 60 with page 3 of 20 gives 60
                // <= 60, so it stops.
                if (currentInfo == null || currentInfo.total <= currentInfo.current_page * currentInfo.per_page) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // The next page number comes from the last response, not from post.page.
                    post.page = currentInfo.current_page + 1;
                    post.execute(context, false, 1);
                }
            }
        });
        // The first load has no store, classify or keyword filter and uses the recommended sort.
        post.store_id = "";
        post.recommend = "1";
        post.keyword = "";
        post.goods_classify_id = "";
        post.execute();


        etKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //设置软键盘的搜索按钮响应
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyword search clears classify_id and restarts at page 1. It keeps the
                    // current recommend, parameter and rank values.
                    post.classify_id = "";
                    post.keyword = getKeyword();
                    post.page = 1;
                    post.execute();
                }

                return false;
            }
        });
    }

    @Override
    public void onSearchDelete(View view) {

    }

    @Override
    public void initRecyclerview(MyRecyclerview recyclerView) {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(SearchGoodsActivity.this);
        recyclerView.setLayoutManager(layoutManager);

        // A dedicated pool that keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        adapter = new DelegateAdapter(layoutManager);

        recyclerView.setAdapter(adapter);
    }


    @Subscribe
    public void addCar(AddCarAnim data) {
        // The event can be posted from any screen. The animation runs only when this activity is
        // on top of ActivityStack, and it receives "1" for the GoodView layout and "0" otherwise.
        if (ActivityStack.getTopActivity().equals(this)) {
            vg.startCartAnim(data.view, addcarImage, (ImageView) data.view, carNumber, addcar, post.isForm ? "1" : "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops AddCarAnim events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (screenOneView != null) {
            screenOneView.setOnScreenCallBack(onScreenCallBack);
        }
    }
}
