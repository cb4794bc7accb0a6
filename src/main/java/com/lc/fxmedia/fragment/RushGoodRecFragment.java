/*
 * Shows one paged list of rush-sale goods for an interval key and a classify id, with
 * pull-to-refresh and load-more. onActivityCreated sets up a VirtualLayoutManager, a
 * DelegateAdapter and the refresh listeners. onFragmentFirstVisible reads key, classify and state
 * from the arguments and loads page 1. A sticky EventBus event can change the classify id and
 * reload. The single RushGoodsPost callback rebuilds the sections on a first-page result and
 * appends a RushSalesView for a later page.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.RushGoodsPost;
import com.lc.fxmedia.deleadapter.EmptyView;
import com.lc.fxmedia.deleadapter.NewRimeView;
import com.lc.fxmedia.deleadapter.RushSalesView;
import com.lc.fxmedia.eventbus.DefaultEvent;
import com.lc.fxmedia.eventbus.EventCode;
import com.lc.fxmedia.recycler.item.RushGoodsInfo;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.LinkedList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RushGoodRecFragment extends BaseFragment {
    @BindView(R.id.rush_good_list)
    MyRecyclerview recyclerView;
    @BindView(R.id.rush_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter adapter;
    /**
     * Holds the section adapters in display order; it is cleared on every first-page result and
     * grows by one section per extra page.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private Bundle arg;
    public String tag;
    private int classifyId;
    /**
     * The last successful response; onLoadMore reads its paging fields to decide whether another
     * page exists.
     */
    public RushGoodsInfo currentInfo;
    public static RushGoodRecFragment newInstance(Bundle args) {
        RushGoodRecFragment fragment = new RushGoodRecFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public String state;//抢购状态

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Removes the sticky event so it is not delivered again on a later registration. CLASSIFY_ID
     * carries a new classify id and reloads from page 1.
     */
    @Subscribe(sticky = true)
    public void onEvent(DefaultEvent<Integer> intEntity) {
        EventBus.getDefault().removeStickyEvent(intEntity);
        if (intEntity.code == EventCode.CLASSIFY_ID) {
            classifyId = intEntity.obj;
            getList();
        }
    }

    private final RushGoodsPost rushGoodsPost = new RushGoodsPost(new AsyCallBack<RushGoodsInfo>() {
        @Override
        public void onSuccess(String toast, int type, final RushGoodsInfo info) {
            if (info.code == 0) {
                currentInfo = info;
                // Turns load-more on only while pages remain; for example, total 25 with
                // current_page 2 and per_page 10 gives 25 > 20, so load-more stays on.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);

                // Load-more passes type 1, so any type other than 0 appends a section instead of
                // rebuilding the list.
                if (type == 0) {
                    adapter.clear();
                    adapters.clear();
                    if (info.newRimeItem != null) {
                        // The tag is built from the interval id; for example, the default key "00"
                        // gives "00RushGoodsPost".
                        tag = rushGoodsPost.interval_id + "RushGoodsPost";
                        adapters.add(new NewRimeView(getActivity(), info.newRimeItem, tag));
                    }
                    // An empty first page shows an EmptyView built from asyList in place of the
                    // goods section.
                    if (info.goodItems.size() > 0) {
                        adapters.add(new RushSalesView(getActivity(), info.goodItems, state));
                    } else {
                        adapters.add(new EmptyView(getActivity(), info.asyList));
                    }
                } else {
                    adapters.add(new RushSalesView(getActivity(), info.goodItems, state));
                }
                // Hands over the whole section list again, then triggers a full redraw.
                adapter.setAdapters(adapters);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onEnd(String toast, int type) {
            // Runs on every finished request, so both refresh and load-more indicators stop
            // whether the request succeeded or not.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Always restarts at page 1, so a refresh or a classify change replaces the list.
     */
    private void getList() {
        rushGoodsPost.limit_classify_id = classifyId;
        rushGoodsPost.page = 1;
        rushGoodsPost.execute();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_rush_good_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps recycled views of type 0 at 10 in this fragment's own pool.
        viewPool.setMaxRecycledViews(0, 10);

        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
        adapters.clear();

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only while total exceeds the rows loaded so far;
                // otherwise it just stops the indicators.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    rushGoodsPost.page = currentInfo.current_page + 1;
                    rushGoodsPost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            Log.e("onFragment: ", "xxxxxxxxx");
        } else {
            Log.e("onFragment: ", "sasasasa");
        }
    }

    @Override
    protected void onFragmentFirstVisible() {

        arg = getArguments();
        // Falls back to "00" when the arguments have no "key".
        String key = arg.getString("key", "00");

        classifyId = arg.getInt("classify", 0);
        state = arg.getString("state");
        if (key != null) {
            // Builds an adapter only if onActivityCreated has not already made one.
            if (adapter == null) {
                adapter = new DelegateAdapter(virtualLayoutManager);
            }
            rushGoodsPost.interval_id = key;
            getList();
        }


    }


}
