/*
 * Shows the coupon exchange list in pages, loaded by a CouponCenterExchangePost. Each response
 * item becomes its own sub-adapter inside a vlayout DelegateAdapter. A callback type of 0 replaces
 * the list and 1 appends a page. onActivityCreated sets up the layout manager, view pool, adapter
 * and refresh listeners and starts the first load. A Refresh event of type 1 reloads page 1 and
 * posts a UserInfo. The EventBus registration made in onActivityCreated is removed in onDestroy.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CouponCenterExchangePost;
import com.lc.fxmedia.deleadapter.CouponFiveView;
import com.lc.fxmedia.deleadapter.CouponSixView;
import com.lc.fxmedia.entity.Refresh;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.recycler.item.CouponFiveItem;
import com.lc.fxmedia.recycler.item.CouponSixItem;
import com.lc.fxmedia.view.AsyFragmentView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GetCouponChangeFragment extends AppV4Fragment {
    MyRecyclerview recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    public DelegateAdapter adapter;
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private RecyclerView.RecycledViewPool viewPool;
    private CouponCenterExchangePost exchangePost = new CouponCenterExchangePost(new AsyCallBack<CouponCenterExchangePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CouponCenterExchangePost.Info info) throws Exception {
            // Responses with a nonzero code change nothing, not even currentInfo.
            if (info.code == 0) {
                currentInfo = info;
                // Load-more stays on while pages remain. For example, total 25 with per_page 10
                // allows more at page 2 (25 > 20) and stops at page 3 (25 > 30 is false).
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                smartRefreshLayout.setEnableRefresh(true);
                if (type == 0) {
                    setDate(info, type);
                    // An empty first page shows the no-coupon placeholder image and text.
                    if (info.list.size() == 0) {
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType = "1";
                        list.list.add(R.mipmap.coupon_no);
                        list.list.add(R.string.no_coupon2);
                        AsyFragmentView.nothing(getContext(), CouponCenterExchangePost.class, list);

                    }

                } else {
                    setDate(info, type);
                }

            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });
    /**
     * Holds the last response with code 0; onLoadMore reads the paging values from it.
     */
    public CouponCenterExchangePost.Info currentInfo;

    @Override
    protected int layoutId() {
        return R.layout.fragment_get_coupon_change;
    }

    // type 0 replaces the list, any other type appends a page
    private void setDate(CouponCenterExchangePost.Info info, int type) {

        if (type == 0) {
            adapter.clear();
        }

        for (int i = 0; i < info.list.size(); i++) {
            // Matches exact classes, so subclasses and other item types add no sub-adapter.
            if (info.list.get(i).getClass().equals(CouponFiveItem.class)) {
                adapter.addAdapter(new CouponFiveView(getActivity(), (CouponFiveItem) info.list.get(i)));
            } else if (info.list.get(i).getClass().equals(CouponSixItem.class)) {
                adapter.addAdapter(new CouponSixView(getActivity(), (CouponSixItem) info.list.get(i)));
            }
            adapter.addAdapters(adapters);
        }
        // One full refresh after all sub-adapters are added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(layoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // At most 10 views of view type 0 are kept for reuse.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(adapter);
        adapters.clear();
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentInfo is null until the first successful load, so load-more just closes
                // its indicator.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    exchangePost.page = currentInfo.current_page + 1;
                    exchangePost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();

                }


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 with type 0 makes setDate clear the list before adding.
                exchangePost.page = 1;
                exchangePost.execute(getContext(), false, 0);
            }
        });

        exchangePost.execute();


    }

    @Subscribe
    public void refresh(Refresh refresh) {
        // Other Refresh types are ignored.
        if (refresh.type == 1) {
            exchangePost.page = 1;
            exchangePost.execute(getContext(), false, 0);
            // The posted UserInfo carries the stored token and state 1.
            UserInfo user = new UserInfo();
            user.token = BaseApplication.basePreferences.getToken();
            user.state = 1;
            EventBus.getDefault().post(user);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
