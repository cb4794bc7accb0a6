/*
 * Withdrawal history with paging. onAsyLayoutInit binds views, wires the refresh layout and loads
 * page 1. recoverdPost's callback builds the adapter on the first load (type 0) or appends later
 * pages (type 1), switches load-more on or off from the paging totals, and shows an empty view
 * when the first page has no rows. currentInfo holds the last page response, and onLoadMore reads
 * it to choose the next page.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionRecoverdPost;
import com.lc.fxmedia.deleadapter.CashConView;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * 提现记录
 */
public class CashRecordActivity extends BaseActivity {

    public int type = 0;

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.cash_recoverd_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.cash_recoverd_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Last successful page response; while it is null, load-more only closes the spinners.
     */
    private DistributionRecoverdPost.Info currentInfo;
    private CashConView adapter;

    private DistributionRecoverdPost recoverdPost = new DistributionRecoverdPost(new AsyCallBack<DistributionRecoverdPost.Info>() {

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // onEnd runs after the request finishes, stopping both spinners.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int type, DistributionRecoverdPost.Info info) throws Exception {
            if (info.code == 0){
                currentInfo = info;
                // More pages exist while total exceeds pages loaded times page size. For example,
                // total 25, page 2 and per_page 10 give 25 > 20, so load-more stays on.
                smartRefreshLayout.setEnableLoadMore(info.total > (info.current_page * info.per_page));
                smartRefreshLayout.setEnableRefresh(info.total != 0);
                // Here type is the callback's request type, not the field: 0 for the first load, 1
                // for load-more.
                if (type == 0){
                    adapter = new CashConView(context, info.list, recoverdPost.distribution_id);
                    addList(adapter);

                    if (info.list.size() == 0){// 没有数据
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.dhjl_no);
                        asyList.list.add(R.string.no_recoverd);
                        AsyActivityView.nothing(context, DistributionRecoverdPost.class, asyList);// show the empty view
                    }
                }else {
                    // Later pages are appended to the existing adapter's wntjItem list.
                    adapter.wntjItem.addAll(info.list);
                    adapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_cash_record);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(context.getResources().getString(R.string.txjl));
        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same paging test as in onSuccess; when it fails, the spinners are closed so the
                // footer doesn't hang.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page){
                    recoverdPost.page = currentInfo.current_page + 1;
                    recoverdPost.execute(context, false, 1);
                }else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh doesn't reload anything; it only ends the indicators.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        recoverdPost.page = 1;
        recoverdPost.execute();
    }

}
