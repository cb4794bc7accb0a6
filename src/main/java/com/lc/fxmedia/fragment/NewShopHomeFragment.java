/*
 * Builds a shop's home page as a stack of vlayout sub-adapters inside one DelegateAdapter, and
 * grows its recommendation section page by page. onActivityCreated sets up the list and fires the
 * first ShopHomeIndexPost for the shop id held by NewShopActivity. Later pages are requested only
 * when a NewShopEvent of type 1 arrives on the EventBus. That event also hands over the
 * SmartRefreshLayout whose load-more state the callback updates. The request callback rebuilds
 * every section or appends to the recommendation section, depending on the type the request was
 * executed with.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.conn.ShopHomeIndexPost;
import com.lc.fxmedia.deleadapter.ShopBannerView;
import com.lc.fxmedia.deleadapter.ShopCouponView;
import com.lc.fxmedia.deleadapter.ShopHomeGlideImageView;
import com.lc.fxmedia.deleadapter.ShopLongImageView;
import com.lc.fxmedia.deleadapter.ShopOneImageView;
import com.lc.fxmedia.entity.ShopHomeInfo;
import com.lc.fxmedia.eventbus.NewShopEvent;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewShopHomeFragment extends AppV4Fragment {


    /**
     * It is dereferenced in onActivityCreated, so it must already hold the list view by then.
     */
    MyRecyclerview recyclerView;
    private LinearLayoutManager layoutManager;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Kept so that later pages are appended to the same recommendation sub-adapter instead of a
     * new one being added.
     */
    private ShopHomeGlideImageView glideImageView;
    /**
     * Null until the first type 1 event arrives, so every use of it is null-checked.
     */
    private SmartRefreshLayout smartRefreshLayout;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Matched by the unregister in onDestroy; without this call MainPo never receives
        // load-more events.
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(getActivity());//返回一个线性布局器
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool hold up to 10 recycled views of view type 0 for reuse across
        // sub-adapters.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        // The store id is read from the activity's static field, so that field must be set before
        // this runs.
        shopHomeIndexPost.store_id = NewShopActivity.shop_id;
        shopHomeIndexPost.execute();
    }

    @Override
    protected int layoutId() {
        return R.layout.new_shop_home;
    }

    @Subscribe
    public void MainPo(NewShopEvent n) {
        // Type 1 is this fragment's load-more signal; events of any other type are ignored here.
        if (n.type == 1) {
            smartRefreshLayout = n.smartRefreshLayout;
            // The page is advanced before executing, and passing 1 as the type routes the result
            // to the append branch in onSuccess.
            shopHomeIndexPost.page++;
            shopHomeIndexPost.execute(false, 1);
        }
    }

    private ShopHomeIndexPost shopHomeIndexPost = new ShopHomeIndexPost(new AsyCallBack<ShopHomeInfo>() {
        @Override
        public void onSuccess(String toast, int type,  final ShopHomeInfo info) throws Exception {
            if (info.code==0){
                // Load more stays enabled while items remain beyond the pages fetched. With total
                // 45 and 20 per page, page 2 gives 45 > 40 and keeps it on, while page 3 gives 45
                // > 60 and turns it off.
                if (smartRefreshLayout != null)
                    smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);//根据数据适配是否有下一页
                // Type 0 rebuilds the page from scratch. Sections are added top to bottom in this
                // order, and each optional one is skipped when its data is missing or empty.
                if (type == 0) {
                    delegateAdapter.clear();
                    if (info.shopBannerItem != null && !TextUtils.isEmpty(info.shopBannerItem.recomme_file))
                        delegateAdapter.addAdapter(new ShopBannerView(getActivity(), info.shopBannerItem));

                    // Coupons appear only when the application-wide is_coupon switch is the string
                    // "1".
                    if (info.shopCouponItem != null&&BaseApplication.swichInfo.is_coupon.equals("1"))
                        delegateAdapter.addAdapter(new ShopCouponView(getActivity(), info.shopCouponItem));

                    // Unlike the sections around it, this one is added on every rebuild, whatever
                    // the response holds.
                    delegateAdapter.addAdapter(new ShopOneImageView(getActivity()));
                    if (info.shopLongImageItem.size() > 0)
                        delegateAdapter.addAdapter(new ShopLongImageView(getActivity(), info.shopLongImageItem));
                    if (info.list.size() > 0) {       //为你推荐
                         glideImageView=new ShopHomeGlideImageView(getActivity(), info.list);
                        delegateAdapter.addAdapter(glideImageView);
                    }

                } else {
                    // Any other type appends the new page to the recommendation section, creating it if absent.
                    if (glideImageView == null) {
                        glideImageView = new ShopHomeGlideImageView(getActivity(), info.list);
                        delegateAdapter.addAdapter(glideImageView);
                    } else {
                        glideImageView.wntjItem.addAll(info.list);
                        glideImageView.notifyDataSetChanged();
                    }
                }
                // Refreshes the whole adapter after either branch so that new sections and
                // appended items both show.
                delegateAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Guarded because no refresh layout is known before the first type 1 event; once
            // known, both indicators are stopped on every request end.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        }
    });


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
