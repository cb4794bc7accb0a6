/*
 * Shows a coupon-centre list with a category tab bar on top, pull-to-refresh and paged load-more.
 * onActivityCreated sets up the virtual-layout RecyclerView and the refresh listener, then
 * requests the categories. The category callback wires tab clicks to centerGetPost. That request's
 * callback either rebuilds the list (type 0) or appends a page, with setDate adding one delegate
 * adapter per coupon item. currentInfo holds the last page's paging data, and load-more reads it
 * to pick the next page. A Refresh event of type 0 from EventBus reloads page 1.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GetCouponActivity;
import com.lc.fxmedia.conn.CouponCenterGetPost;
import com.lc.fxmedia.conn.GoodsTypeAllListGet;
import com.lc.fxmedia.deleadapter.CouponFourView;
import com.lc.fxmedia.deleadapter.CouponOneView;
import com.lc.fxmedia.deleadapter.CouponThreeView;
import com.lc.fxmedia.deleadapter.CouponTwoView;
import com.lc.fxmedia.entity.Refresh;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.lc.fxmedia.recycler.item.CouponFourItem;
import com.lc.fxmedia.recycler.item.CouponOneItem;
import com.lc.fxmedia.recycler.item.CouponThreeItem;
import com.lc.fxmedia.recycler.item.CouponTwoItem;
import com.lc.fxmedia.view.ClassilyTabView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GetCouponGetFragment extends AppV4Fragment {

    @BindView(R.id.getcoupon_classily_tab)
    ClassilyTabView classilyTabView;
    @BindView(R.id.getcoupon_classily_rec)
    MyRecyclerview recyclerView;
    @BindView(R.id.getcoupon_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.getcoupon_empty)
    View emptyView;
    @BindView(R.id.empty_tv_1)
    TextView emptyTv1;
    @BindView(R.id.empty_tv_2)
    TextView emptyTv2;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;

    /**
     * Shared recycled-view pool, capped in onActivityCreated at 10 spare views of view type 0.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Root adapter built in onActivityCreated; each coupon becomes its own child adapter inside
     * it, so clear() empties the whole list.
     */
    public DelegateAdapter adapter;
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();


    @Override
    protected int layoutId() {
        return R.layout.fragment_get_coupon_get;
    }


    /**
     * Paging data of the most recent successful coupon page; null until the first response with
     * code 0, and while null load-more just stops the spinners.
     */
    public CouponCenterGetPost.Info currentInfo;

    /**
     * On success, attaches a tab-click handler to the category data and then loads it into the tab
     * bar with "-1" preselected. It then hands the bar the host activity's title root, and that
     * cast requires the host to be a GetCouponActivity.
     */
    public GoodsTypeAllListGet goodsTypeAllListGet = new GoodsTypeAllListGet(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onSuccess(String toast, int type, ClassilyTabItem classilyTabItem) throws Exception {
            classilyTabItem.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem item) {
                    if (item != null) {
                        // The "-1" tab is sent as an empty category string; any other tab sends
                        // its own id. Either way paging restarts at page 1.
                        if (item.id.equals("-1")) {
                            centerGetPost.category = "";
                        } else {
                            centerGetPost.category = item.id;
                        }
                        centerGetPost.page = 1;
                        centerGetPost.execute(getContext(), true);
                    }
                }
            };

            classilyTabView.load(classilyTabItem, "-1");
            classilyTabView.setRoot(((GetCouponActivity) getActivity()).getTitleRoot());
        }
    });



    /**
     * Handles a coupon page only when code is 0. Load-more is enabled while total exceeds
     * current_page * per_page. For example, total 25 on page 2 with 10 per page gives 25 > 20, so
     * a third page is allowed; on page 3, 25 > 30 is false.
     */
    public CouponCenterGetPost centerGetPost = new CouponCenterGetPost(new AsyCallBack<CouponCenterGetPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CouponCenterGetPost.Info info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                // Type 0 means a fresh first page: old child adapters are dropped before the new
                // items are added, and an empty page swaps the list for the empty view with the
                // no-coupon image and text. Other types append to what is already shown.
                if (type == 0) {
                    adapters.clear();
                    adapter.clear();
                    setDate(info);
                    if (info.list.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        emptyIv.setImageResource(R.mipmap.coupon_no);
                        emptyTv1.setText(getResources().getString(R.string.no_coupon2));
                    } else {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    setDate(info);
                }
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Maps each item to a view adapter by its exact runtime class, so a subclass of an item type,
     * or any other class, adds nothing.
     */
    private void setDate(CouponCenterGetPost.Info info) {
        for (int i = 0; i < info.list.size(); i++) {
            if (info.list.get(i).getClass().equals(CouponOneItem.class)) {
                adapter.addAdapter(new CouponOneView(getActivity(), (CouponOneItem) info.list.get(i)));
            }else if (info.list.get(i).getClass().equals(CouponTwoItem.class)){
                adapter.addAdapter(new CouponTwoView(getActivity(), (CouponTwoItem) info.list.get(i)));
            }else if (info.list.get(i).getClass().equals(CouponThreeItem.class)){
                adapter.addAdapter(new CouponThreeView(getActivity(), (CouponThreeItem) info.list.get(i)));
            }else if (info.list.get(i).getClass().equals(CouponFourItem.class)){
                adapter.addAdapter(new CouponFourView(getActivity(), (CouponFourItem) info.list.get(i)));
            }
            adapter.addAdapters(adapters);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // The layout manager must be set on the list before the DelegateAdapter built from it is
        // attached.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(adapter);
        adapters.clear();
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page only while the last page says more remain. page becomes
                // current_page + 1, and the call is tagged type 1 so the result is appended.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    centerGetPost.page = currentInfo.current_page + 1;
                    centerGetPost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1 with type 0, which replaces the list.
                centerGetPost.page = 1;
                centerGetPost.execute(getContext(), false, 0);
            }
        });
        // No coupon request is issued in this method; pages load through the tab handler, refresh,
        // load-more or a Refresh event.
        goodsTypeAllListGet.title = "精选";
        goodsTypeAllListGet.execute(this);
    }

    /**
     * Reloads page 1 as a fresh list when an EventBus Refresh with type 0 arrives; other types are
     * ignored. Registration happens in onActivityCreated and is removed in onDestroy.
     */
    @Subscribe
    public void refresh(Refresh refresh) {
        if ( refresh.type == 0) {
            centerGetPost.page = 1;
            centerGetPost.execute(getContext(), false, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
