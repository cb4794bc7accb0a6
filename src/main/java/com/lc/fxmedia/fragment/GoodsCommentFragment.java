/*
 * Shows the comments for one product as a tab row followed by the comment list or an empty
 * placeholder. A GoodDetailInfo event sets the product id and requests page 1. A GoodCommentType
 * event sets filter fields and requests type 2, and load-more requests the next page as type 1.
 * The callback rebuilds everything for type 0, appends for type 1, and for type 2 replaces only
 * the second child adapter, so the tab row stays at index 0 across filter changes. currentInfo
 * keeps the last page's paging data for load-more.
 */
package com.lc.fxmedia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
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
import com.lc.fxmedia.eventbus.ScrollProgress;
import com.lc.fxmedia.recycler.item.GoodDeatilsComentTabItem;
import com.lc.fxmedia.recycler.item.GoodDetailInfo;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsCommentFragment extends AppV4Fragment {
    @BindView(R.id.comment_rec)
    RecyclerView recyclerview;
    @BindView(R.id.comment_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.abl_action_bar)
    AppBarLayout appBarLayout;

    private RecyclerView.RecycledViewPool viewPool;
    public DelegateAdapter adapter;
    /**
     * Child adapter holding the loaded comments; load-more results are appended to its wntjItem
     * list, so it must come from an earlier non-empty page.
     */
    public GoodDeatilsComentView comentView;
    private EmptyView emptyView;
    /**
     * Tab state from the last type-0 response; onData(GoodCommentType) resets its isTroose flag,
     * so that response must have arrived first.
     */
    public GoodDeatilsComentTabItem goodDeatilsComentTabItem;
    private GoodDeatilsComentTabView tabView;

    public GoodCommentInfo currentInfo;

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the app bar reports the value 100, an EventBus ScrollProgress(31) is posted; other
        // values do nothing.
        appBarLayout.setOnClickCallback(i -> {
            if (i==100){
                EventBus.getDefault().post(new ScrollProgress(31));
            }
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(layoutManager);
        recyclerview.setAdapter(adapter);
        // The pull-to-refresh gesture is disabled here; the onRefresh handler below would reload
        // page 1 with type 2 if a refresh were triggered.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same paging rule as the callback: total 12 on page 1 with 10 per page gives 12 >
                // 10, so page 2 is requested with type 1 to append.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    goodCommentPost.page = currentInfo.current_page + 1;
                    goodCommentPost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                goodCommentPost.page = 1;
                goodCommentPost.execute(getContext(), false, 2);
            }
        });
    }

    /**
     * Ignores responses whose code is not 0. Types 0, 1 and 2 each store the page in currentInfo,
     * and load-more stays enabled only while total exceeds current_page * per_page.
     */
    private GoodCommentPost goodCommentPost = new GoodCommentPost(new AsyCallBack<GoodCommentInfo>() {
        @Override
        public void onSuccess(String toast, int type, final GoodCommentInfo info) throws Exception {
            if (info.code == 0) {
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                // Type 0 rebuilds from scratch: the tab row first, then the comment view, or, for
                // an empty page, an EmptyView built from the no-evaluation image and text.
                if (type == 0) {
                    adapter.clear();
                    currentInfo = info;
                    goodDeatilsComentTabItem = info.tabItem;
                    tabView = new GoodDeatilsComentTabView(getActivity(), info.tabItem);
                    adapter.addAdapter(tabView);
                    if (info.list.size() > 0) {
                        adapter.addAdapter(comentView = new GoodDeatilsComentView(getActivity(), info.list, viewPool));
                    } else {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.list.add(R.mipmap.evaluate_no);
                        asyList.list.add(R.string.no_evaluate);
                        adapter.addAdapter(new EmptyView(getActivity(), asyList));
                    }
                    adapter.notifyDataSetChanged();
                } else if (type == 1) {
                    currentInfo = info;
                    comentView.wntjItem.addAll(info.list);
                    comentView.notifyDataSetChanged();
                } else if (type == 2) {
                    currentInfo = info;
                    // Index 1 is the slot after the tab row added by type 0; the new list or empty
                    // view is appended back into that slot.
                    adapter.removeAdapter(1);
                    if (info.list.size() > 0) {
                        adapter.addAdapter(comentView = new GoodDeatilsComentView(getActivity(), info.list, viewPool));
                        comentView.notifyDataSetChanged();
                    } else {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.list.add(R.mipmap.evaluate_no);
                        asyList.list.add(R.string.no_evaluate);
                        emptyView = new EmptyView(getActivity(), asyList);
                        adapter.addAdapter(emptyView);
                        emptyView.notifyDataSetChanged();
                    }
                }
                Log.e("onSuccess: ", "adapter.getAdaptersCount()" + adapter.getAdaptersCount());
                Log.e("onSuccess: ", "adapter.getAdaptersCount()" + adapter.getItemCount());
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    /**
     * Runs on the posting thread. Switching products resets paging to page 1 but keeps any filter
     * fields set earlier.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onData(GoodDetailInfo info) {
        goodCommentPost.goods_id = info.goods_id;
        goodCommentPost.page = 1;
        goodCommentPost.execute();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onData(GoodCommentType commentType) {
        // All four filter fields are cleared first so that only one filter applies: 1 newest, 2 to
        // 4 a star level, 5 with files, 6 with video. Any other type sends none of them.
        goodCommentPost.page = 1;
        goodCommentPost.star_level = "";
        goodCommentPost.video = "";
        goodCommentPost.file = "";
        goodCommentPost.newest = "";
        goodDeatilsComentTabItem.isTroose = false;
        switch (commentType.type) {
            case 1:
                goodCommentPost.newest = "1";
                break;
            case 2:
                goodCommentPost.star_level = "good";
                break;
            case 3:
                goodCommentPost.star_level = "medium";
                break;
            case 4:
                goodCommentPost.star_level = "negative";
                break;
            case 5:
                goodCommentPost.file = "1";
                break;
            case 6:
                goodCommentPost.video = "1";
                break;
        }
        // Sent as type 2 so the callback swaps only the list under the tab row.
        goodCommentPost.execute(getContext(), 2);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registered once the views are bound, so events can reach the handlers that use them;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
