/*
 * Shows a ranking screen that switches between a goods ranking and a shop ranking through two
 * bottom tabs. A category request fills the top tab strip. In goods mode, choosing a category
 * first loads its sub-categories and then the goods ranking for the first of them; in shop mode it
 * loads the shop ranking directly. Both ranking callbacks store their response in currentInfo, and
 * the pull-to-refresh listener checks its type to decide which request to page. bottomtype, the
 * page and goods_classify_id fields of the request objects, and the current adapter views are
 * shared across these callbacks.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.GoodrankingPost;
import com.lc.fxmedia.conn.GoodsTypeTop1ListGet;
import com.lc.fxmedia.conn.GoodsTypeTwoThreeListGet;
import com.lc.fxmedia.conn.LoginCarNumberPost;
import com.lc.fxmedia.conn.NoLoginCarNumberPost;
import com.lc.fxmedia.conn.ShopTyleListGet;
import com.lc.fxmedia.conn.ShoprankingPost;
import com.lc.fxmedia.deleadapter.EmptyView;
import com.lc.fxmedia.deleadapter.RankingGoodView;
import com.lc.fxmedia.deleadapter.RankingShopView;
import com.lc.fxmedia.entity.ClassfyRightInfo;
import com.lc.fxmedia.entity.RankingGoodListInfo;
import com.lc.fxmedia.entity.RankingShopList;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.lc.fxmedia.recycler.view.ClassilyTwoTabView;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.ClassilyTabView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RandkingListActivity extends BaseActivity {
    // Views are bound by RandkingListActivity_ViewBinding
    TextView mTitleName;
    MyRecyclerview recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout mRankingListRmb;
    LinearLayout mRankingListDpj;
    ClassilyTabView classilyTabView;
    ClassilyTwoTabView classilyTwoTabView;
    BezierAnim bezierAnim;
    RelativeLayout add;
    ImageView addcar;
    TextView carnumber;
    RelativeLayout rl_title_root;
    LinearLayout rl_bottom_tap;

    ImageView gotop;


    /**
     * 0 means goods mode and 1 means shop mode. onClick sets it, and the category click handler in
     * goodsTypeTop1ListGet reads it to decide which request to send.
     */
    public int bottomtype = 0;
    /**
     * Loads the top-level categories for goods mode. Its success handler wires the top tab strip's
     * click handler and picks the category that starts selected.
     */
    private GoodsTypeTop1ListGet goodsTypeTop1ListGet = new GoodsTypeTop1ListGet(new AsyCallBack<ClassilyTabItem>() {

        @Override
        public void onStart(int what) throws Exception {
            // Shows the shared Http progress indicator, which onEnd dismisses.
            Http.getInstance().show();
        }

        @Override
        public void onSuccess(String toast, int what, Object info, final ClassilyTabItem classilyTabItem) throws Exception {
            classilyTabItem.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem classilyItem) {
                    if (classilyItem != null) {
                        // One id feeds both paths: it is the parent for the sub-category request
                        // in goods mode and the category filter for the shop ranking, so each
                        // branch below already has it set.
                        shoprankingPost.goods_classify_id = classfyRightListGet.parent_id = classilyItem.id;
                        if (bottomtype == 0) {
                            // The sub-category request takes the tab item's level as its type, a
                            // page type fixed to "1" and the clicked item's ad id.
                            classfyRightListGet.type = classilyTabItem.level;
                            classfyRightListGet.pageType = "1";
                            classfyRightListGet.classify_adv_id = classilyItem.adv_id;
                            classfyRightListGet.execute(true);
                        } else {
                            // Starting again at page 1 means the new category's shop list is
                            // fetched from its first page, not from where the previous category's
                            // paging stopped.
                            shoprankingPost.page = 1;
                            shoprankingPost.execute(true);
                        }
                    }
                }
            };

            classilyTabView.setRoot(rl_title_root);
            // The initial selection is the integral_order_id intent extra when present, otherwise
            // the first category's id; for example, with no extra and category ids 7 and 9, the
            // strip selects 7.
            classilyTabView.load(classilyTabItem, getIntent().getStringExtra("integral_order_id") == null ? classilyTabItem.list.get(0).id : getIntent().getStringExtra("integral_order_id"));
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            AsyActivityView.refresh(context, GoodrankingPost.class, null);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            Http.getInstance().dismiss();
        }
    });

    /**
     * Loads the categories for shop mode when the shop tab is chosen. Unlike the goods path, a
     * category click here goes straight to the shop ranking with no sub-category step, and the
     * first category is selected on load.
     */
    private ShopTyleListGet shopTyleListGet = new ShopTyleListGet(new AsyCallBack<ClassilyTabItem>() {

        @Override
        public void onSuccess(String toast, int what, ClassilyTabItem classilyTabItem) throws Exception {
            classilyTabItem.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem classilyItem) {
                    if (classilyItem != null) {
                        shoprankingPost.goods_classify_id = classilyItem.id;
                        shoprankingPost.page = 1;
                        shoprankingPost.execute(context, true);
                    }
                }
            };
            classilyTabView.load(classilyTabItem, classilyTabItem.list.get(0).id);
        }
    });

    /**
     * Adapter views currently shown in the list. Later pages are appended to their wntjItem lists,
     * so these must be the views set by the most recent first-page load.
     */
    public RankingGoodView rankingGoodView;
    public RankingShopView rankingShopView;
    private GoodrankingPost goodrankingPost = new GoodrankingPost(new AsyCallBack<RankingGoodListInfo>() {
        @Override
        public void onSuccess(String toast, int what, RankingGoodListInfo info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // Load more stays enabled only while the requested page is at most 5 and more
                // items remain. Example: total 45, current_page 2 and per_page 20 give 45 > 40, so
                // load more is on; at current_page 3, 45 > 60 is false and it turns off.
                smartRefreshLayout.setEnableLoadMore(goodrankingPost.page <= 5 && info.total > info.current_page * info.per_page);
                // A what of 0 replaces the list's content, as on a refresh. Any other value, such
                // as the 1 that onLoadMore sends, appends to the existing adapter.
                if (what == 0) {
                    // An empty first page shows an EmptyView with an image and a message instead
                    // of the goods view.
                    if (info.list.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.drawable.no_shop);
                        asyList.list.add(R.string.no_search_good);
                        setList(new EmptyView(context, asyList));
                    } else {
                        setList(rankingGoodView = new RankingGoodView(context, info.list));
                    }
                } else {
                    rankingGoodView.wntjItem.addAll(info.list);
                    rankingGoodView.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Ends both the refresh and the load-more indicator, because the same request serves
            // both pull-to-refresh and paging.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Fetches the shop ranking. It mirrors goodrankingPost but reads the paging fields from
     * info.result and takes its rows from result.data.
     */
    private ShoprankingPost shoprankingPost = new ShoprankingPost(new AsyCallBack<RankingShopList>() {
        @Override
        public void onSuccess(String toast, int what, RankingShopList info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                smartRefreshLayout.setEnableLoadMore(shoprankingPost.page <= 5 && info.result.total > info.result.current_page * info.result.per_page);
                if (what == 0) {
                    if (info.result.data.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.order_no);
                        asyList.list.add(R.string.no_shop_hint);
                        setList(new EmptyView(context, asyList));
                    } else {
                        setList(rankingShopView = new RankingShopView(context, info.result.data));
                    }

                } else {
                    rankingShopView.wntjItem.addAll(info.result.data);
                    rankingShopView.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            AsyActivityView.refresh(context, GoodrankingPost.class, null);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    public LinearLayoutManager layoutManager;
    /**
     * Loads the sub-categories of the chosen top category in goods mode, then chains into the
     * goods ranking.
     */
    private GoodsTypeTwoThreeListGet classfyRightListGet = new GoodsTypeTwoThreeListGet(new AsyCallBack<ClassfyRightInfo>() {

        @Override
        public void onSuccess(String toast, int what, ClassfyRightInfo info) throws Exception {
            if (info.code == 0) {
                classilyTwoTabView.setVisibility(View.VISIBLE);
                classilyTwoTabView.load(info.classilyItems);
                // Selects the first sub-category and requests page 1 of its goods ranking, so
                // choosing a top category shows a list without a second tap.
                goodrankingPost.goods_classify_id = info.classilyItems.get(0).id;
                goodrankingPost.page = 1;
                goodrankingPost.execute(true);
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            AsyActivityView.refresh(context, GoodrankingPost.class, null);
        }
    });

    /**
     * Holds the last successful ranking response, either a RankingGoodListInfo or a
     * RankingShopList. Its runtime type routes refresh and load more to the goods request or to
     * the shop request.
     */
    public Object currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View setup happens in onAsyLayoutInit, not here.
        setContentViewAsy(R.layout.activity_ranking_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first, because every call that follows uses the bound views.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.phb));
        // This registration pairs with the unregister in onDestroy, and addCar receives events
        // only between the two.
        EventBus.getDefault().register(this);
        setCarNumber(carnumber, add);
        initRecyclerview(recyclerView);
        setRecyclerView(recyclerView, add);

        ChangeUtils.setViewColor(carnumber);
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);

        rl_bottom_tap.setVisibility(View.VISIBLE);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages from the stored response rather than from the request object. The next
                // page is current_page + 1, sent with what 1 so the results are appended. When
                // nothing is left, it only stops the indicators.
                if (currentInfo instanceof RankingGoodListInfo) {
                    RankingGoodListInfo info = (RankingGoodListInfo) currentInfo;
                    if (info.total > info.current_page * info.per_page) {
                        goodrankingPost.page = info.current_page + 1;
                        goodrankingPost.execute(context, true, 1);
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                } else {
                    RankingShopList info = (RankingShopList) currentInfo;
                    if (info.result.total > info.result.current_page * info.result.per_page) {
                        shoprankingPost.page = info.result.current_page + 1;
                        shoprankingPost.execute(context, true, 1);
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts the active mode at page 1 with what 0, which replaces the
                // list.
                if (currentInfo instanceof RankingGoodListInfo) {
                    goodrankingPost.page = 1;
                    goodrankingPost.execute(context, true, 0);
                } else {
                    shoprankingPost.page = 1;
                    shoprankingPost.execute(context, true, 0);
                }
            }
        });
        // type is set before every execute of goodsTypeTop1ListGet, here and in onClick.
        goodsTypeTop1ListGet.type = 1;
        goodsTypeTop1ListGet.execute(this);

        // Choosing a sub-category reloads the goods ranking from page 1 for that id.
        classilyTwoTabView.setOnItemClickCallBack(new ClassilyTwoTabView.OnItemClickCallBack() {
            @Override
            public void onItemClick(ClassilyItem classilyItem) {
                goodrankingPost.goods_classify_id = classilyItem.id;
                goodrankingPost.page = 1;
                goodrankingPost.execute(true);
            }
        });

        // Goods mode is the default, so the rmb tab gets the highlight colour at startup.
        ChangeUtils.setImageColor(((ImageView) mRankingListRmb.getChildAt(0)));
        ChangeUtils.setTextColor(((TextView) mRankingListRmb.getChildAt(1)));
    }

    @Subscribe
    public void addCar(AddCarAnim addCarAnim) {
        // Acts only when this activity is on top of ActivityStack, so instances lower in the stack
        // ignore the event.
        if (ActivityStack.getTopActivity().equals(this)) {
            // An empty token selects the count request for users who are not logged in; otherwise
            // the logged-in request is used.
            if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int what, NoLoginCarNumberPost.Info info) throws Exception {
                        carnumber.setText(info.number + "");
                        add.setVisibility(View.VISIBLE);
                    }
                }).execute(false);
            } else {
                new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int what, LoginCarNumberPost.Info info) throws Exception {
                        carnumber.setText(info.number + "");
                        add.setVisibility(View.VISIBLE);
                    }
                }).execute(false);
            }
        }
    }

    /**
     * Handles both bottom tabs. Each branch runs only when the mode actually changes, so tapping
     * the tab that is already active does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ranking_list_rmb:
                if (bottomtype != 0) {
                    classilyTwoTabView.setVisibility(View.VISIBLE);
                    bottomtype = 0;
                    ((ImageView) (mRankingListRmb.getChildAt(0))).setImageResource(R.mipmap.rmb_select);
                    ((TextView) mRankingListRmb.getChildAt(1)).setTextColor(getResources().getColor(R.color.main_color));
                    ((ImageView) (mRankingListDpj.getChildAt(0))).setImageResource(R.mipmap.dpb_default);
                    ((TextView) mRankingListDpj.getChildAt(1)).setTextColor(getResources().getColor(R.color.blacke6));

                    ChangeUtils.setImageColor(((ImageView) mRankingListRmb.getChildAt(0)));
                    ChangeUtils.setTextColor(((TextView) mRankingListRmb.getChildAt(1)));

                    // The inactive tab's icon is tinted gray only when a custom image colour is
                    // stored.
                    if (!TextUtils.isEmpty(BaseApplication.basePreferences.getImageColor())) {
                        ChangeUtils.setImageColorGray(((ImageView) mRankingListDpj.getChildAt(0)), getResources().getColor(R.color.s66));
                    }

                    // Reloads the goods categories, and the cart button becomes visible again in
                    // goods mode.
                    goodsTypeTop1ListGet.type = 1;
                    goodsTypeTop1ListGet.execute(this);
                    add.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ranking_list_dpj:
                if (bottomtype != 1) {
                    bottomtype = 1;
                    classilyTwoTabView.setVisibility(View.GONE);
                    ((ImageView) (mRankingListRmb.getChildAt(0))).setImageResource(R.mipmap.rmb_normal);
                    ((TextView) mRankingListRmb.getChildAt(1)).setTextColor(getResources().getColor(R.color.blacke6));
                    ((ImageView) (mRankingListDpj.getChildAt(0))).setImageResource(R.mipmap.dpb_select);
                    ((TextView) mRankingListDpj.getChildAt(1)).setTextColor(getResources().getColor(R.color.main_color));

                    ChangeUtils.setImageColor(((ImageView) mRankingListDpj.getChildAt(0)));
                    ChangeUtils.setTextColor(((TextView) mRankingListDpj.getChildAt(1)));

                    if (!TextUtils.isEmpty(BaseApplication.basePreferences.getImageColor())) {
                        ChangeUtils.setImageColorGray(((ImageView) mRankingListRmb.getChildAt(0)), getResources().getColor(R.color.s66));
                    }

                    // Shop mode loads its own category list and hides the cart button; the
                    // sub-category strip was already hidden above.
                    shopTyleListGet.execute(context, true);
                    add.setVisibility(View.GONE);

                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
