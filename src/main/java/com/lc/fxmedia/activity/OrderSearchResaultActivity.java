/*
 * Runs a paged order search for the keyword passed in the intent and lists the results.
 * Pull-to-refresh requests page 1 with type 0, and load-more requests the next page with type 1.
 * onSuccess uses type 0 to rebuild the adapter or show the empty state, and type 1 to append to
 * the existing list. currentInfo keeps the last successful response, which load-more reads to
 * choose the next page.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.OrderSearchPost2;
import com.lc.fxmedia.deleadapter.MyOrderAdapter;
import com.lc.fxmedia.entity.OrderListBean;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

public class OrderSearchResaultActivity extends BaseActivity{
    @BindView(R.id.title_name)
    TextView mTitleName;

    @BindView(R.id.confirm_order_resualt_rec)
    MyRecyclerview recyclerview;

    @BindView(R.id.search_resaule_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    public OrderListBean currentInfo;

    public MyOrderAdapter myOrderAdapter;

    private OrderSearchPost2 searchPost = new OrderSearchPost2(new AsyCallBack<OrderListBean>() {
        @Override
        public void onSuccess(String toast, int type, OrderListBean info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                //如果总数大于当前页数*单页个数则可以加载更多
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                // Refresh is turned off only when the search matched nothing at all.
                smartRefreshLayout.setEnableRefresh(info.result.total != 0);
                //请求刷新的情况
                if (type == 0) {
                    if (info.result.data.size() == 0) {
                        // The empty state is built from an image, two strings and comeType "0",
                        // and shown through AsyActivityView.nothing for this post class.
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType = "0";
                        list.list.add(R.mipmap.order_no);
                        list.list.add(R.string.no_order);
                        list.list.add(R.string.mltxxd);
                        AsyActivityView.nothing(context, OrderSearchPost2.class, list);
                    } else {
                          // A new adapter is built for each page-1 response, so a refresh replaces
                          // the whole list. The adapter also receives the request's status.
                          myOrderAdapter = new MyOrderAdapter(OrderSearchResaultActivity.this,info.result.data,getViewPool(),searchPost.status);
                         setList(myOrderAdapter);
                    }
                }
                else {
                    //上拉加载
                    myOrderAdapter.orderList.addAll(info.result.data);
                    myOrderAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are closed because either one may be active for this response.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_search_order_resault);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.search_result));
        initRecyclerview(recyclerview);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 还有更多数据时才请求下一页
                if (null != currentInfo && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    searchPost.page = currentInfo.result.current_page + 1;
                    searchPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchPost.page = 1;
                // Resetting to page 1 with type 0 makes onSuccess replace the list instead of
                // appending.
                searchPost.execute(context, false, 0);
            }
        });
        searchPost.page = 1;
        // The keyword comes from the "keyword" intent extra, and it is null if the caller did not
        // set it.
        searchPost.keyword = getIntent().getStringExtra("keyword");
        searchPost.distribution_type = "0";
        searchPost.execute();
    }
}
