/*
 * Lists the reviews of one goods item, with a filter tab row on top and paged loading at the
 * bottom. A single GoodCommentPost is reused for every load, and its goods id, page and filter
 * fields are set before each execute. The callback's type argument decides how the DelegateAdapter
 * changes: type 0 rebuilds everything, type 1 appends a page, and type 2 swaps only the comment
 * section. EventBus events switch the goods item or the filter and start new loads, while
 * currentInfo keeps the latest response for the paging check.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.GoodCommentPost;
import com.lc.fxmedia.deleadapter.EmptyView;
import com.lc.fxmedia.deleadapter.GoodDeatilsComentTabView;
import com.lc.fxmedia.deleadapter.GoodDeatilsComentView;
import com.lc.fxmedia.entity.GoodCommentInfo;
import com.lc.fxmedia.eventbus.GoodCommentType;
import com.lc.fxmedia.recycler.item.GoodDeatilsComentTabItem;
import com.lc.fxmedia.recycler.item.GoodDetailInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpellGoodsEvalActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvRight;
    RecyclerView recyclerview;
    SmartRefreshLayout smartRefreshLayout;

    public DelegateAdapter adapter;

    private GoodDeatilsComentTabView tabView;

    public GoodDeatilsComentView comentView;
    private EmptyView emptyView;
    private String mGoodId = "0";
    private RecyclerView.RecycledViewPool viewPool;

    public GoodCommentInfo currentInfo;//当前对象
    public GoodDeatilsComentTabItem goodDeatilsComentTabItem;

    public static final String FLAG = "flag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spell_goods_eval);
        ButterKnife.bind(this);

        tvTitle.setText("商品评价");
        tvRight.setVisibility(View.GONE);
        // Registered before the first request and unregistered in onDestroy, so both onData
        // handlers fire only while the activity is alive.
        EventBus.getDefault().register(this);
        initView();
        onRequest();
    }


    private void initView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);

        viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);

        // 设置不同复用view的最大个数
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(layoutManager);
        recyclerview.setAdapter(adapter);

        // Pull-to-refresh is off, so the list pages forward only through onLoadMore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A next page exists when total exceeds pages loaded times page size. For example,
                // total 25, page 2 and 10 per page gives 25 > 20, so page 3 is requested.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    goodCommentPost.page = currentInfo.current_page + 1;
                    // Passing 1 as the last argument routes the result to the append branch.
                    goodCommentPost.execute(SpellGoodsEvalActivity.this, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                goodCommentPost.page = 1;
                goodCommentPost.execute(SpellGoodsEvalActivity.this, false, 2);
            }

        });

    }

    private void onRequest() {
        // Replaces the "0" default; a missing extra makes it null.
        mGoodId = getIntent().getStringExtra(FLAG);
        goodCommentPost.goods_id = mGoodId;
        goodCommentPost.page = 1;
        goodCommentPost.execute();
    }

    private GoodCommentPost goodCommentPost = new GoodCommentPost(new AsyCallBack<GoodCommentInfo>() {
        @Override
        public void onSuccess(String toast, final int type, final GoodCommentInfo info) throws Exception {
            if (info.code == 0) {
                // This uses the same rule as onLoadMore: with total 25 and 10 per page, load more
                // stays on after pages 1 and 2 and turns off after page 3.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                if (type == 0) {
                    // The tab view goes in first at index 0, and the comments or empty view goes
                    // at index 1; type 2 relies on this order when it removes index 1.
                    adapter.clear();
                    currentInfo = info;
                    //Tab标签
                    goodDeatilsComentTabItem = info.tabItem;
                    tabView = new GoodDeatilsComentTabView(SpellGoodsEvalActivity.this, info.tabItem);
                    adapter.addAdapter(tabView);
                    //评论
                    if (info.list.size() > 0) {
                        comentView = new GoodDeatilsComentView(SpellGoodsEvalActivity.this, info.list, viewPool);
                        adapter.addAdapter(comentView);
                    } else {
                        AsyViewLayout.AsyList erAsyList = new AsyViewLayout.AsyList();
                        erAsyList.list.add(R.mipmap.evaluate_no);
                        erAsyList.list.add(R.string.no_evaluate);
                        adapter.addAdapter(new EmptyView(SpellGoodsEvalActivity.this, erAsyList));
                    }
                    adapter.notifyDataSetChanged();
                } else if (type == 1) {
                    currentInfo = info;
                    // Appends to the existing comment view's list instead of building a new one,
                    // so earlier pages stay on screen.
                    comentView.wntjItem.addAll(info.list);
                    comentView.notifyDataSetChanged();
                } else if (type == 2) {
                    currentInfo = info;
                    //评论
                    adapter.removeAdapter(1);
                    if (info.list.size() > 0) {
                        comentView = new GoodDeatilsComentView(SpellGoodsEvalActivity.this, info.list, viewPool);
                        adapter.addAdapter(comentView);
                        comentView.notifyDataSetChanged();
                    } else {
                        AsyViewLayout.AsyList erAsyList = new AsyViewLayout.AsyList();
                        erAsyList.list.add(R.mipmap.evaluate_no);
                        erAsyList.list.add(R.string.no_evaluate);
                        emptyView = new EmptyView(SpellGoodsEvalActivity.this, erAsyList);
                        adapter.addAdapter(emptyView);
                        emptyView.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs whatever the outcome, so neither spinner is left running.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    /**
     * 根据商品信息重新加载评价
     *
     * @param list
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onData(GoodDetailInfo list) {
        // Filters are not reset here, so a new goods item loads with the filter that was last
        // chosen.
        goodCommentPost.goods_id = list.goods_id;
        goodCommentPost.page = 1;
        goodCommentPost.execute();
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onData(GoodCommentType data){
        // All filters are cleared first so that at most one applies; a type outside 1 to 6 leaves
        // none set, which loads every review.
        goodCommentPost.page=1;
        goodCommentPost.star_level="";
        goodCommentPost.video="";
        goodCommentPost.file="";
        goodCommentPost.newest="";
        goodDeatilsComentTabItem.isTroose = false;
        switch (data.type){
            case 1:
                goodCommentPost.newest="1";
                break;
            case 2:
                goodCommentPost.star_level="good";
                break;
            case 3:
                goodCommentPost.star_level="medium";
                break;
            case 4:
                goodCommentPost.star_level="negative";
                break;
            case 5:
                goodCommentPost.file="1";
                break;
            case 6:
                goodCommentPost.video="1";
                break;
        }
        // Passing 2 as the last argument replaces just the comment section under the tabs.
        goodCommentPost.execute(this,2);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding or calling this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
