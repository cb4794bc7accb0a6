/*
 * Shows the order-success screen: a title block followed by a paged goods grid. onAsyLayoutInit
 * reads the order number from the intent and fires distributionBecome. When that returns code 0,
 * its callback sets up orderSuccessListPost from the goods_type extra and sends it along with the
 * returned model. The list callback builds the title and first page on type 0 and appends later
 * pages, while currentInfo keeps the paging state that the load-more listener reads.
 */
package com.lc.fxmedia.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionBecome;
import com.lc.fxmedia.conn.GoodSearchListPost;
import com.lc.fxmedia.conn.OrderSuccessListPost;
import com.lc.fxmedia.deleadapter.TwoListGoodsView;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.entity.IsBecomeModel;
import com.lc.fxmedia.entity.Refresh;
import com.lc.fxmedia.recycler.item.OrderSuccessTitleItem;
import com.lc.fxmedia.recycler.view.OrderSuccessTitleView;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSuccessActivity extends BaseActivity {

    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Last page response, which the load-more listener reads; it stays null until the first
     * successful list call, so load-more does nothing before then.
     */
    public GoodListInfo currentInfo;
    public List<Item> list = new ArrayList<>();
    private OrderSuccessTitleView titleView;
    private TwoListGoodsView twoListGoodsView;
    private String out_trade_no;
    private String pay_order_type;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentViewAsy(R.layout.activity_order_success);
    }

    @Override
    public void onAsyLayoutInit(@Nullable Bundle bundle) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.order_success));

        EventBus.getDefault().register(this);


        initRecyclerview(recyclerview);

        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More pages exist while total exceeds the items already covered. With total 25,
                // per_page 10 and current_page 2, 25 > 20, so page 3 is requested with type 1. At
                // page 3, 25 > 30 fails and the spinner just stops.
                if (currentInfo != null && currentInfo.total > (currentInfo.current_page * currentInfo.per_page)) {
                    orderSuccessListPost.page = currentInfo.current_page + 1;
                    orderSuccessListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();

                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        out_trade_no = getIntent().getStringExtra("out_trade_no");
        pay_order_type = getIntent().getStringExtra("pay_order_type");
        distributionBecome.out_trade_no = out_trade_no;
        distributionBecome.execute();
    }

    private DistributionBecome distributionBecome = new DistributionBecome(new AsyCallBack<IsBecomeModel>() {
        @Override
        public void onSuccess(String toast, int type, IsBecomeModel model) throws Exception {
            super.onSuccess(toast, type, model);
            if(model.code == 0) {
                // goods_type must be present, since equals is called on it directly. "0" gives
                // is_distribution "0" and is_distributor "0"; "2" gives "1" and "1"; any other
                // value gives "1" and "0". The model is passed to execute so the list callback can
                // cast it back as the title's data.
                orderSuccessListPost.is_distribution = getIntent().getStringExtra("goods_type").equals("0") ? "0" : "1";
                orderSuccessListPost.is_distributor = getIntent().getStringExtra("goods_type").equals("2") ? "1" : "0";
                orderSuccessListPost.execute(model);
            }
        }
    });

    public OrderSuccessListPost orderSuccessListPost = new OrderSuccessListPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, Object o, GoodListInfo goodListInfo) throws Exception {
            if (goodListInfo.code == 0) {
                currentInfo = goodListInfo;
                // Load-more uses the same total versus current_page * per_page test as the
                // listener above.
                smartRefreshLayout.setEnableLoadMore(
                        goodListInfo.total > (goodListInfo.current_page * goodListInfo.per_page));
                smartRefreshLayout.setEnableRefresh(goodListInfo.total != 0);
                // Type 0 is the first load and builds the screen; load-more requests are sent with
                // type 1 and only append to the existing grid.
                if (type == 0) {
                    titleView = new OrderSuccessTitleView((IsBecomeModel) o, pay_order_type, out_trade_no, context, new OrderSuccessTitleItem(getIntent().getStringExtra("goods_type"), getIntent().getStringExtra("money")));
                    addList(titleView);
                    // An empty first page shows the no-result placeholder instead of the grid, so
                    // no grid view is created.
                    if (goodListInfo.list.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.no_search);
                        asyList.list.add(R.string.no_search_good);
                        asyList.list.add(R.string.hgcyss);
                        AsyActivityView.nothing(context, GoodSearchListPost.class, asyList);
                    } else {
                        addList(twoListGoodsView = new TwoListGoodsView(context, goodListInfo.list));
                    }
                } else {
                    twoListGoodsView.goodsItem.addAll(goodListInfo.list);
                    twoListGoodsView.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_success_more:

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void couponRef(Refresh event) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
