/*
 * Shows a paged list of instruction orders with pull-to-refresh and load-more, all served by one
 * OrderUnderLinePost request. Its callback separates first-page loads from appended ones by the
 * what value. A first-page result replaces the adapter or shows an empty-state view, later pages
 * append to it, and the last response is kept in currentInfo to decide whether another page
 * exists. An OrderItem event on EventBus reloads from page 1.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.OrderUnderLinePost;
import com.lc.fxmedia.deleadapter.InstructionsOrderView;
import com.lc.fxmedia.entity.InstructionsOrderItem;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 指令单
 */

public class InstructionsOrderActivity extends BaseActivity {
    TextView mTitleName;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    private InstructionsOrderView adapter;
    public InstructionsOrderItem currentInfo;

    private OrderUnderLinePost orderUnderLinePost = new OrderUnderLinePost(new AsyCallBack<InstructionsOrderItem>() {
        @Override
        public void onSuccess(String toast, int what, InstructionsOrderItem info) throws Exception {
            // A non-zero code leaves the list untouched, and only onEnd runs to close the
            // indicators.
            if(info.code == 0) {
                currentInfo = info;
                if (what == 0) {
                    // More pages exist while total exceeds current_page times per_page. For
                    // example, total 25 at page 2 of 10 gives 25 > 20, so load-more stays on; at
                    // page 3, 25 > 30 is false.
                    smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                    smartRefreshLayout.setEnableRefresh(info.result.total != 0);
                    if (info.result.data.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "0";
                        asyList.list.add(R.mipmap.order_no);
                        asyList.list.add(R.string.no_order);
                        asyList.list.add(R.string.mltxxd);
                        AsyActivityView.nothing(context, OrderUnderLinePost.class, asyList);
                    } else {
                        setList(adapter = new InstructionsOrderView(context, info.result.data));
                    }
                } else {
                    // Any what other than 0 appends to the existing adapter, which must have been
                    // created by an earlier first-page response.
                    adapter.wntjItem.addAll(info.result.data);
                    adapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Both the refresh and the load-more indicators are closed whatever the response was.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_instruction_order);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem orderItem) {
        // Resets to page 1 before reloading, so the list restarts from the top.
        orderUnderLinePost.page = 1;
        orderUnderLinePost.execute(context, false);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Views are bound in this layout-init callback before the title and list are set up; the
        // EventBus registration here is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mTitleName.setText(getResources().getString(R.string.ysdd));
        initRecyclerview(recyclerview);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page only when the last response says more exist; otherwise it
                // just closes the indicators so they stop spinning.
                if(currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page){
                    orderUnderLinePost.page = currentInfo.result.current_page + 1;
                    orderUnderLinePost.execute(context, false, 1);
                }else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderUnderLinePost.page = 1;
                orderUnderLinePost.execute(context, false, 0);
            }
        });
        // Initial load, using whatever page value the request currently holds.
        orderUnderLinePost.execute();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
