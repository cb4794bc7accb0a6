/*
 * Shows the user's earnings records as a paged pull-to-refresh list. One EarningsIndexPost request
 * serves the first load, pull-to-refresh and load-more. Its callback uses the type argument to
 * decide whether setdata clears the adapter (0) or appends to it (anything else). currentInfo
 * keeps the last successful response, so load-more can work out the next page and whether one
 * exists.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.EarningsIndexPost;
import com.lc.fxmedia.deleadapter.EarningsView;
import com.lc.fxmedia.recycler.item.EarningsItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

/**
 * 说明：我的返现
 */
public class MyCashBackActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.my_cash_back_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.my_cash_back_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.my_cash_back_empty)
    TextView mEmptyView;

    /**
     * Refresh passes type 0 and load-more passes 1. Only 0 clears the list; any other value
     * appends.
     */
    private EarningsIndexPost earningsPost = new EarningsIndexPost(new AsyCallBack<EarningsIndexPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, EarningsIndexPost.Info info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // More pages exist while total exceeds the rows already paged. For example, total
                // 25, page 2 and limit 10 give 25 > 20, so load-more stays on; on page 3, 25 > 30
                // is false.
                smartRefreshLayout.setEnableLoadMore(info.total > info.page * info.limit);
                // A total of 0 also turns pull-to-refresh off for that response.
                smartRefreshLayout.setEnableRefresh(info.total != 0);

                if (type == 0) {
                    setdata(info.list, 0);
                } else {
                    setdata(info.list, 1);
                }
                // The empty view follows only this response's list size, not the number of items
                // already in the adapter.
                mEmptyView.setVisibility(info.list.size() == 0 ? View.VISIBLE : View.GONE);

            } else {
                // A non-zero code leaves the existing items in place and shows the server message.
                mEmptyView.setVisibility(View.VISIBLE);
                ToastUtils.showShort(info.message);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure, so both spinners always stop, including when the code
            // is non-zero.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    /**
     * Null until the first successful response; onLoadMore checks for null before reading it.
     */
    private EarningsIndexPost.Info currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_cash_back);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first because every later step uses the bound views.
        ButterKnife.bind(this);

        setTitleName("我的提成");
        initRecyclerview(recyclerview);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same more-pages test as in the callback. The else branch ends both spinners so
                // the layout is not left loading with no request sent.
                if (currentInfo != null && currentInfo.total > currentInfo.page * currentInfo.limit) {
                    earningsPost.page = currentInfo.page + 1;
                    earningsPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1; the callback then replaces the list because
                // type is 0.
                earningsPost.page = 1;
                earningsPost.execute(context, false, 0);
            }

        });


        // The first page is requested once the layout is ready.
        earningsPost.page = 1;
        earningsPost.execute();
    }

    /**
     * Wraps each record in an EarningsView row. Type 0 clears the adapter first, and any other
     * type appends; the adapter is notified once after all rows are added.
     */
    private void setdata(List<EarningsItem> list, int type) {
        if (type == 0) {
            clearAdapter();
        }
        for (int i = 0; i < list.size(); i++) {
            addList(new EarningsView(context, list.get(i)));
        }
        notifyDate();
    }
}
