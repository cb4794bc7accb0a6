/*
 * Shows a shop's article list in a RecyclerView backed by a DelegateAdapter. onActivityCreated
 * registers on EventBus and requests page 1 for NewShopActivity.shop_id. Each NewShopEvent of type
 * 3 requests the next page and hands over the refresh layout. On type 0 the callback rebuilds the
 * adapters, placing a ShopDynimicOneView above a ShopDynimicView, or an empty view when there is
 * no data. On other types it creates the list if none exists yet, and otherwise appends to it.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.conn.ArticleListPost;
import com.lc.fxmedia.deleadapter.EmptyView;
import com.lc.fxmedia.deleadapter.ShopDynimicOneView;
import com.lc.fxmedia.deleadapter.ShopDynimicView;
import com.lc.fxmedia.entity.ArticleListBean;
import com.lc.fxmedia.eventbus.NewShopEvent;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewShopDynamicFragment extends AppV4Fragment {



    /**
     * Null until the first NewShopEvent of type 3 arrives, so the first load neither toggles nor
     * finishes load-more.
     */
    private SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.newShopDynimic)
    MyRecyclerview recyclerView;

    private LinearLayoutManager layoutManager;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Set only when a non-empty page builds the list; the callback checks it to choose between
     * creating the list and appending to it.
     */
    private ShopDynimicView dynimicView;
    private DelegateAdapter delegateAdapter;
    private RecyclerView.RecycledViewPool viewPool;


    @Override
    protected int layoutId() {
        return R.layout.new_shop_dynamic;
    }

    private ArticleListPost articleListPost=new ArticleListPost(new AsyCallBack<ArticleListBean>() {
        @Override
        public void onSuccess(String toast, int type, ArticleListBean info) throws Exception {
            if(smartRefreshLayout!=null)
            {
                // Load more stays on while the pages so far cover fewer items than the total. For
                // example, with a total of 25 and 10 per page, page 2 gives 25 > 20 (on) and page
                // 3 gives 25 > 30 (off).
                smartRefreshLayout.setEnableLoadMore(info.result.total>info.result.current_page*info.result.per_page);
            }
            if(type==0){
                delegateAdapter.clear();
                if(info.result.data.size()==0)
                {
                    AsyViewLayout.AsyList list=new AsyViewLayout.AsyList();
                    list.list.add(R.mipmap.no_passage);
                    list.list.add(R.string.no_dynimic);
                    delegateAdapter.addAdapter(new EmptyView(getActivity(),list));
                }else {
                    delegateAdapter.addAdapter(new ShopDynimicOneView(getActivity()));
                    dynimicView=new ShopDynimicView(getActivity(),info.result.data, articleListPost.store_id);
                    delegateAdapter.addAdapter(dynimicView);
                }


            }else if(dynimicView==null){
                if(info.result.data.size()>0)
                {
                    delegateAdapter.clear();
                    delegateAdapter.addAdapter(new ShopDynimicOneView(getActivity()));
                    dynimicView=new ShopDynimicView(getActivity(),info.result.data, articleListPost.store_id);
                    delegateAdapter.addAdapter(dynimicView);
                }
            }else {
                dynimicView.dynimicItems.addAll(info.result.data);
                dynimicView.notifyDataSetChanged();
            }
            delegateAdapter.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            if(smartRefreshLayout!=null)
            {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        }
    });

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(getActivity());
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);

        // store_id comes from NewShopActivity's static shop_id, which has to be set before this
        // runs; ShopDynimicView receives the same id.
        articleListPost.store_id=NewShopActivity.shop_id;
        articleListPost.page=1;
        articleListPost.execute();


    }

    @Subscribe
    public void MainPo(NewShopEvent n)
    {
        // Type 3 marks this fragment's tab, while NewShopAllGoodFragment answers type 0 on the
        // same event.
        if(n.type==3)
        {
            smartRefreshLayout=n.smartRefreshLayout;
            // The page goes up before the request, for example from 1 to 2, and type 1 makes the
            // callback append.
            articleListPost.page++;
            articleListPost.execute(false,1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onActivityCreated, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
