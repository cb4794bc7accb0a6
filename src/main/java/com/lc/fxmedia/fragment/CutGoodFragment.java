/*
 * Shows a paged, pull-to-refresh list of bargain goods. onActivityCreated sets up the RecyclerView
 * with a VirtualLayoutManager and an empty DelegateAdapter, then loads page 1 through
 * bargainListGet. For a full load its callback builds a new CutShopView; for later pages it
 * appends to that view's items. Each code 0 response is stored in currentInfo, which onLoadMore
 * reads to decide whether another page exists.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BargainListGet;
import com.lc.fxmedia.deleadapter.CutShopView;
import com.lc.fxmedia.entity.CutListItem;
import com.lc.fxmedia.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

public class CutGoodFragment extends AppV4Fragment {

    @BindView(R.id.cut_classily_rec)
    RecyclerView recyclerView;
    @BindView(R.id.cut_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private DelegateAdapter adapter;
    private CutShopView cutShopView;
    /**
     * Last code 0 response; null until one arrives, and onLoadMore checks for that.
     */
    private CutListItem currentInfo;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        // A pool owned by this list; view type 0 keeps up to 10 recycled holders.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        //可以设置复用的VH个数
        viewPool.setMaxRecycledViews(0, 10);

        // The DelegateAdapter must share the layout manager given to the RecyclerView.
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page exists only when total exceeds the rows covered: total 25,
                // current_page 2, per_page 10 gives 25 > 20, so page 3 is requested with type 1;
                // with total 20 the spinners just stop.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    bargainListGet.page = currentInfo.current_page + 1;
                    bargainListGet.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with type 0, which makes onSuccess rebuild the list.
                bargainListGet.page = 1;
                bargainListGet.execute(getContext(), false, 0);
            }
        });

        // First load, page 1.
        bargainListGet.page = 1;
        bargainListGet.execute(getContext());

    }

    private BargainListGet bargainListGet = new BargainListGet(new AsyCallBack<CutListItem>() {
        @Override
        public void onSuccess(String toast, int type, CutListItem info) throws Exception {
            if (info.code == 0) {
                // Only code 0 responses are kept, so a failed page leaves the earlier page numbers
                // in place.
                currentInfo = info;
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                if (type == 0) {
                    // type 0 drops every delegate and installs a fresh CutShopView holding this
                    // page.
                    adapter.clear();
                    cutShopView= new CutShopView(getActivity(),info.list);
                    adapter.addAdapter(cutShopView);
                }else {
                    // Appending needs the CutShopView from an earlier type 0 load.
                    cutShopView.wntjItem.addAll(info.list);
                    adapter.notifyDataSetChanged();
                }
                adapter.notifyDataSetChanged();

                // The placeholder registered for BargainListGet appears whenever the returned page
                // is empty, whether it was the first page or a later one.
                if (info.list.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.list.add(R.mipmap.no_search);
                    asyList.list.add(R.string.no_cut_good);
                    asyList.list.add(R.string.qggscb);
                    AsyActivityView.nothing(getContext(), BargainListGet.class, asyList);
                }

            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both animations, since either gesture may have started this request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int layoutId() {
        return R.layout.cut_good;
    }

}
