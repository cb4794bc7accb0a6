/*
 * Lists a shop's goods in a RecyclerView backed by a DelegateAdapter, showing either a GoodView
 * fed by singlelist or a TwoListGoodsView fed by list. onActivityCreated builds the list,
 * registers on EventBus and sends the first ShopAllGoodPost for NewShopActivity.shop_id, sorted by
 * "sales_volume". The callback either rebuilds the adapters (type 0) or appends a page (any other
 * type), and it caches both item lists through setdate. After that, events drive it: a
 * NewShopEvent of type 0 loads the next page, a posted ShopAllGoodPost reloads with new filters,
 * and NewShopMove swaps the layout using the cached lists.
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
import com.lc.fxmedia.conn.ShopAllGoodPost;
import com.lc.fxmedia.deleadapter.EmptyView;
import com.lc.fxmedia.deleadapter.GoodView;
import com.lc.fxmedia.deleadapter.TwoListGoodsView;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.eventbus.NewShopEvent;
import com.lc.fxmedia.eventbus.NewShopMove;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.utils.GridItemDecoration;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miretix.adapters.LinearSpaceItemDecoration;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewShopAllGoodFragment extends AppV4Fragment {


    /**
     * Stays null until the first NewShopEvent of type 0 hands it over, so until then load-more
     * enabling and finishing are skipped.
     */
    private SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.newShopAllGood)
    MyRecyclerview recyclerView;

    private LinearLayoutManager layoutManager;
    private VirtualLayoutManager virtualLayoutManager;
    private GoodView goodView;
    private TwoListGoodsView twoListGoodsView;
    private DelegateAdapter delegateAdapter;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Caches singlelist items across pages so that GoodView can be rebuilt when NewShopMove
     * switches the layout.
     */
    private List<GoodItem> list=new ArrayList<>();
    /**
     * Caches list items across pages so that TwoListGoodsView can be rebuilt on a layout switch.
     */
    private List<GoodsItem> lists=new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.new_all_good;
    }

    private ShopAllGoodPost shopAllGoodPost = new ShopAllGoodPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo info) throws Exception {
            if(smartRefreshLayout!=null)
            {
                // Load more stays on while there are results and the current page is not the last.
                // For example, page 2 of 5 enables it, while page 5 of 5 or a total of 0 disables
                // it.
                if(info.total>0 && info.current_page!=info.last_page){
                    smartRefreshLayout.setEnableLoadMore(true);
                }else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
            // On a non-zero code the adapters are left untouched, and only the refresh state above
            // and onEnd run.
            if(info.code==0){
                if(type==0){
                    delegateAdapter.clear();
                    setdate(info,0);
                    // Emptiness is judged on info.list in both layouts, even when isForm selects
                    // singlelist for display.
                    if(info.list.size()!=0){
                        if(shopAllGoodPost.isForm){
                            goodView=new GoodView(getActivity(),info.singlelist);
                            delegateAdapter.addAdapter(goodView);
                        }else {
                            twoListGoodsView = new TwoListGoodsView(getActivity(), info.list);
                            delegateAdapter.addAdapter(twoListGoodsView);
                        }

                    }else {
                        //空布局
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.list.add(R.mipmap.no_search);
                        list.list.add(R.string.no_good);
                        delegateAdapter.addAdapter(new EmptyView(getActivity(),list));
                    }
                }else {
                    // Appending relies on goodView or twoListGoodsView having been created by an
                    // earlier load in the same isForm mode; if that field is null, this throws
                    // NullPointerException.
                    setdate(info,1);
                    if(shopAllGoodPost.isForm){
                        goodView.goodItems.addAll(info.singlelist);
                        goodView.notifyDataSetChanged();
                    }else {
                        twoListGoodsView.goodsItem.addAll(info.list);
                        twoListGoodsView.notifyDataSetChanged();
                    }
                }
                delegateAdapter.notifyDataSetChanged();
            }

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

    /**
     * An i of 0 drops both caches before adding, and any other value appends. For example, two
     * pages of 10 items leave 20 items in each list.
     */
    private void setdate(GoodListInfo info, int i) {
        if(i==0){
            list.clear();
            lists.clear();
        }
        list.addAll(info.singlelist);
        lists.addAll(info.list);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(getActivity());
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        // The RecyclerView lays out with the plain LinearLayoutManager, while the
        // VirtualLayoutManager is only passed to the DelegateAdapter constructor.
        recyclerView.setLayoutManager(layoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);


        // Inside NewShopActivity, items get a spacing of 5 and the root view's background is
        // cleared; other hosts get the grid decoration instead.
        if(getActivity() instanceof NewShopActivity){
            recyclerView.addItemDecoration(new LinearSpaceItemDecoration(5));
            if(getView()!=null)getView().setBackground(null);
        }else {
            recyclerView.addItemDecoration(new GridItemDecoration.Builder(getContext()).build());
        }
        // shop_id is read from a static field, so NewShopActivity has to set it before this runs.
        shopAllGoodPost.store_id= NewShopActivity.shop_id;
        shopAllGoodPost.page=1;
        shopAllGoodPost.isForm=false;
        shopAllGoodPost.recommend="";
        shopAllGoodPost.parameter="sales_volume";
        shopAllGoodPost.rank="";
        shopAllGoodPost.execute(getContext());
    }

    @Subscribe
    public void MainPo(NewShopEvent n)
    {
        if(n.type==0)
        {
            smartRefreshLayout=n.smartRefreshLayout;
            // The page is raised before sending, so page 1 becomes 2 for this request, and type 1
            // makes the callback append.
            shopAllGoodPost.page++;
            shopAllGoodPost.execute(false,1);
        }
    }

    @Subscribe
    public void onBena(ShopAllGoodPost s){
        // Copies every filter field except store_id, which keeps the shop set in
        // onActivityCreated. It then reloads with type 0, so the callback rebuilds from scratch.
        shopAllGoodPost.page=s.page;
        shopAllGoodPost.recommend=s.recommend;
        shopAllGoodPost.parameter=s.parameter;
        shopAllGoodPost.rank=s.rank;
        shopAllGoodPost.keyword=s.keyword;
        shopAllGoodPost.classify_id=s.classify_id;
        shopAllGoodPost.isForm=s.isForm;
        shopAllGoodPost.execute(false,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void Move(NewShopMove n){
        // Rebuilds the single adapter from the cached lists without sending a request; a type of
        // true selects GoodView and false selects TwoListGoodsView.
        delegateAdapter.clear();
        if(n.type){
            goodView=new GoodView(getActivity(),list);
            delegateAdapter.addAdapter(goodView);
        }else {
            twoListGoodsView = new TwoListGoodsView(getActivity(), lists);
            delegateAdapter.addAdapter(twoListGoodsView);
        }
        delegateAdapter.notifyDataSetChanged();
    }


}
