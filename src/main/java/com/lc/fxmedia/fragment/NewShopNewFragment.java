/*
 * Lists a shop's products with one vlayout sub-adapter per row, mixing date header rows and goods
 * rows in the order the server returns them. The first page is requested from onActivityCreated.
 * Further pages follow NewShopEvent events of type 2, which also supply the SmartRefreshLayout to
 * update. Each response runs through setList, and a response with type 0 first clears every
 * existing row.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.conn.AllProductPost;
import com.lc.fxmedia.deleadapter.GoodsView;
import com.lc.fxmedia.deleadapter.ShopDateView;
import com.lc.fxmedia.entity.ShopNewGoodInfo;
import com.lc.fxmedia.eventbus.NewShopEvent;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.recycler.item.ShopDateItem;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewShopNewFragment extends AppV4Fragment {


    MyRecyclerview recyclerView;
    private LinearLayoutManager layoutManager;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    private RecyclerView.RecycledViewPool viewPool;
    private SmartRefreshLayout smartRefreshLayout;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(getActivity());//返回一个线性布局器
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        allProductPost.store_id = NewShopActivity.shop_id;
        // Page numbering starts at 1, and MainPo increments it before each further request.
        allProductPost.page=1;
        allProductPost.execute();
    }

    @Override
    protected int layoutId() {
        return R.layout.new_shop_new;
    }

    @Subscribe
    public void MainPo(NewShopEvent n) {
        // Type 2 marks this fragment's load-more signal; other event types are ignored here.
        if (n.type == 2) {
            smartRefreshLayout = n.smartRefreshLayout;
            allProductPost.page++;
            // Passing 1 as the type makes onSuccess append rows rather than clear them first.
            allProductPost.execute(false, 1);
        }
    }

    private AllProductPost allProductPost = new AllProductPost(new AsyCallBack<ShopNewGoodInfo>() {
        @Override
        public void onSuccess(String toast, int type,  final ShopNewGoodInfo info) throws Exception {
            // Load more stays enabled while total exceeds current_page times per_page. For
            // example, 30 items at 10 per page stay enabled at page 2 (30 > 20) and switch off at
            // page 3 (30 > 30 is false).
            if (smartRefreshLayout!= null)
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);//根据数据适配是否有下一页
            if (type == 0) {
                // Clearing before setList makes a type 0 response replace every row instead of
                // appending to them.
                delegateAdapter.clear();
               setList(info);

            } else {
                setList(info);
            }
            delegateAdapter.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        }
    });

    /**
     * Adds one sub-adapter per list entry, so rows keep the server's order. An entry that is
     * neither a ShopDateItem nor a GoodsItem is skipped, and an empty list adds nothing.
     */
    private void setList(ShopNewGoodInfo o){
        for (int i=0;i<o.list.size();i++){
            if (o.list.get(i) instanceof ShopDateItem)
                delegateAdapter.addAdapter(new ShopDateView(getActivity(), (ShopDateItem) o.list.get(i)));
            if (o.list.get(i) instanceof GoodsItem)
                delegateAdapter.addAdapter(new GoodsView(getActivity(), (GoodsItem) o.list.get(i)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated so the destroyed fragment stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

}
