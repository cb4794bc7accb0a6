/*
 * Shows the user's collage orders in a paged list split into four status tabs. onActivityCreated
 * sets up a VirtualLayoutManager and DelegateAdapter on the recycler view, hooks pull-to-refresh
 * and load-more, selects the all tab and sends the first request. Every response comes back
 * through the one callback held by myCollageOrderListGet. Its page and status fields are shared
 * mutable state: tab clicks, refresh and load-more each set them before calling execute, and the
 * callback then rebuilds or extends the list from the reply.
 */
package com.lc.fxmedia.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MyCollageOrderListGet;
import com.lc.fxmedia.deleadapter.CollageOrderView;
import com.lc.fxmedia.entity.CollageOrderList;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.GridItemDecoration;
import com.lc.fxmedia.view.AsyFragmentView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

public class CollageMyFragment extends AppV4Fragment {

    MyRecyclerview recyclerView;
    LinearLayout mCollageMyAll;
    LinearLayout mCollageMyHaving;
    LinearLayout mCollageMySuccess;
    LinearLayout mCollageMyFail;
    SmartRefreshLayout smartRefreshLayout;

    public DelegateAdapter delegateAdapter;
    /**
     * Last successful response. Load-more reads its paging fields, so it stays null until the
     * first success and load-more does nothing before then.
     */
    public CollageOrderList currentInfo;
    /**
     * One request object is reused for every load. Type 0 replaces the list; any other type, such
     * as 1 from load-more, appends to it.
     */
    private MyCollageOrderListGet myCollageOrderListGet = new MyCollageOrderListGet(new AsyCallBack<CollageOrderList>() {
        @Override
        public void onSuccess(String toast, int type, CollageOrderList t) throws Exception {
            // A non-zero code leaves the list untouched, and onEnd still stops the spinners.
            if (t.code == 0) {
                currentInfo = t;
                // More pages exist while total is larger than the rows served so far. With total
                // 25, per_page 10 and current_page 2, 25 > 20 keeps load-more on; on page 3, 25 >
                // 30 fails and load-more turns off.
                smartRefreshLayout.setEnableLoadMore(t.result.total > t.result.current_page * t.result.per_page);
                if (type == 0) {
                    // Clearing before adding keeps a single CollageOrderView in the adapter, and
                    // collageOrderView points at it for later appends.
                    delegateAdapter.clear();
                    delegateAdapter.addAdapter(collageOrderView = new CollageOrderView(getActivity(), t.result.data));
                    // An empty first page shows the shared no-data layout, keyed by this request
                    // class, with one image and two string resources.
                    if (t.result.data.size() == 0) {
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType = "1";
                        list.list.add(Integer.valueOf(R.mipmap.no_collect));
                        list.list.add(Integer.valueOf(R.string.no_order));
                        list.list.add(Integer.valueOf(R.string.mltxxd));
                        AsyFragmentView.nothing(getContext(), MyCollageOrderListGet.class, list);
                    }
                } else {
                    // Appending needs the collageOrderView created by an earlier type-0 response
                    // in this fragment.
                    collageOrderView.wntjItem.addAll(t.result.data);
                }
                delegateAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {
            // Both finish calls run whatever the outcome, so a failed or rejected request never
            // leaves a spinner running.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    private CollageOrderView collageOrderView;

    @Override
    protected int layoutId() {
        return R.layout.collage_my;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to ten recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the same more-pages test as the callback. When it fails, the spinners are
                // closed here because no request will run to end them.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    // Requests the page after the last one the server reported, rather than
                    // keeping a local counter.
                    myCollageOrderListGet.page = currentInfo.result.current_page + 1;
                    myCollageOrderListGet.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with type 0, so the callback replaces the list. The
                // current status filter is kept.
                myCollageOrderListGet.page = 1;
                myCollageOrderListGet.execute(getContext(), false, 0);
            }
        });
        myCollageOrderListGet.page = 1;
        // An empty status selects all orders. It must be non-null before any tab click, because
        // onClick calls equals on it.
        myCollageOrderListGet.status = "";
        setTab(mCollageMyAll, true);
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(getContext()).build());
        // The first load uses the no-argument execute, the same call the tab clicks make.
        myCollageOrderListGet.execute();
    }

    /**
     * Sizes the tab's underline (child 1) to the measured width of its label (child 0) and colours
     * both as selected or unselected. The underline height comes from the screen-scale helper at 4
     * units.
     */
    private void setTab(ViewGroup view, boolean has) {
        try {
            TextView tv = (TextView) view.getChildAt(0);
            View v = view.getChildAt(1);
            int m = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tv.measure(m, m);
            // measureText gives the drawn width of the label string, so a label 56 px wide gets an
            // underline 56 px wide.
            int w = Math.round(tv.getPaint().measureText(tv.getText().toString()));
            v.setLayoutParams(new LinearLayout.LayoutParams(w, ScaleScreenHelperFactory.getInstance().getWidthHeight(4)));
            if (has) {
                ChangeUtils.setTextColor(tv);
                ChangeUtils.setViewBackground(v);
            } else {
                tv.setTextColor(getResources().getColor(R.color.black3c));
                v.setBackgroundColor(Color.WHITE);
                v.setBackgroundColor(Color.WHITE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the highlight on all four tabs, then highlights the clicked one. Clicking the tab
     * whose status is already active returns early, so no duplicate request is sent. Otherwise the
     * status code ("", "1", "2" or "3") is set, paging restarts at 1 and the list reloads.
     */
    public void onClick(View view) {
        setTab(mCollageMyAll, false);
        setTab(mCollageMyHaving, false);
        setTab(mCollageMySuccess, false);
        setTab(mCollageMyFail, false);
        switch (view.getId()) {
            case R.id.collage_my_all:
                setTab(mCollageMyAll, true);
                //加载全部
                if (TextUtils.isEmpty(myCollageOrderListGet.status)) {
                    return;
                }
                myCollageOrderListGet.status = "";
                myCollageOrderListGet.page = 1;
                myCollageOrderListGet.execute();
                break;
            case R.id.collage_my_having:
                setTab(mCollageMyHaving, true);
                if (myCollageOrderListGet.status.equals("1")) {
                    return;
                }
                myCollageOrderListGet.status = "1";
                myCollageOrderListGet.page = 1;
                myCollageOrderListGet.execute();
                break;
            case R.id.collage_my_success:
                setTab(mCollageMySuccess, true);
                if (myCollageOrderListGet.status.equals("2")) {
                    return;
                }
                myCollageOrderListGet.status = "2";
                myCollageOrderListGet.page = 1;
                myCollageOrderListGet.execute();
                break;
            case R.id.collage_my_fail:
                setTab(mCollageMyFail, true);
                if (myCollageOrderListGet.status.equals("3")) {
                    return;
                }
                myCollageOrderListGet.status = "3";
                myCollageOrderListGet.page = 1;
                myCollageOrderListGet.execute();
                break;
        }
    }
}
