/*
 * Shows the paged list of refund and after-sales orders, loaded through AfterSalesPost2, with
 * pull-to-refresh and load-more. onResume reloads page 1 whenever the screen comes back. Refresh
 * requests page 1 with type 0, which replaces the adapter, and load-more requests the next page
 * with type 1, which appends to it. The success callback stores the response in currentInfo, whose
 * paging numbers decide whether load-more stays enabled, and shows an empty view when page 1 has
 * no rows.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.AfterSalesPost2;
import com.lc.fxmedia.deleadapter.AfterSaleAdapter;
import com.lc.fxmedia.entity.AfterSalesList;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * 退款售后列表
 */

public class RefundReturnActivity extends BaseActivity {
    TextView mTitleName;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;

    public AfterSaleAdapter adapter;
    private AfterSaleAdapter afterSaleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);

        setTitleName(getResources().getString(R.string.tk_and_sh));

        initRecyclerview(recyclerview);

        // Load-more stays off until a response shows that more pages exist.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: total 25, current_page 2, per_page 10 gives 25 > 20, so page 3 is
                // requested; with total 20 the indicators simply stop.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    afterSalesPost.page = currentInfo.result.current_page + 1;
                    // Type 1 tells the callback to append to the existing adapter.
                    afterSalesPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                afterSalesPost.page = 1;
                // Type 0 tells the callback to rebuild the adapter from page 1.
                afterSalesPost.execute(context, false, 0);
            }
        });

    }

    public AfterSalesPost2 afterSalesPost = new AfterSalesPost2(new AsyCallBack<AfterSalesList>() {

        @Override
        public void onSuccess(String toast, int type, AfterSalesList info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                // Refresh is turned off when there are no orders at all.
                smartRefreshLayout.setEnableRefresh(info.result.total != 0);
                if (type == 0) {
                    // An empty first page shows the shared empty-state view with an icon and two
                    // messages.
                    if (info.result.data.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "0";
                        asyList.list.add(R.mipmap.no_collect);
                        asyList.list.add(R.string.no_order);
                        asyList.list.add(R.string.mltxxd);
                        AsyActivityView.nothing(context, AfterSalesPost2.class, asyList);
                    } else {
                        afterSaleAdapter = new AfterSaleAdapter(RefundReturnActivity.this, info.result.data);
                        setList(afterSaleAdapter);
                    }

                } else {
                    // Appending depends on an adapter built by an earlier type-0 response.
                    afterSaleAdapter.list.addAll(info.result.data);
                    afterSaleAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen resets paging to the first page.
        afterSalesPost.page = 1;
        afterSalesPost.execute();

    }

    /**
     * The last successful response, read by onLoadMore to work out the next page.
     */
    public AfterSalesList currentInfo;
}
