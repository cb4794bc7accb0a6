/*
 * Shows a paged list of evaluations under a title block. One request object serves all loads: a
 * type 0 response replaces the list with a title adapter and a new list adapter, and a type 1
 * response appends rows to that list adapter. currentInfo keeps the last page's paging numbers,
 * which decide both whether load-more stays enabled and which page is requested next.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.OrdeEvaluateListPost;
import com.lc.fxmedia.deleadapter.EvalauateSuccessAdapter;
import com.lc.fxmedia.deleadapter.EvalauateSuccessTitleAdapter;
import com.lc.fxmedia.entity.EvaluateSuccessList;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

public class EvaluateSuccessActivity extends BaseActivity {

    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    public EvalauateSuccessAdapter evaluateAdapter;
    public EvaluateSuccessList currentInfo;
    public OrdeEvaluateListPost couponListPost = new OrdeEvaluateListPost(new AsyCallBack<EvaluateSuccessList>() {
        @Override
        public void onSuccess(String toast, int type, EvaluateSuccessList info) throws Exception {
            if (info.code==0) {
                currentInfo = info;
                // Load-more stays on only while the pages loaded so far do not cover the total;
                // with total 25 and 10 per page, page 2 gives 25 > 20 (on) and page 3 gives 25 >
                // 30 (off).
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                if (type == 0) {
                    // evaluateAdapter is created only here, so a type 0 response must arrive before
                    // any type 1 append.
                    setList(new EvalauateSuccessTitleAdapter(context,info));
                    addList(evaluateAdapter = new EvalauateSuccessAdapter(context, info.result.data,getViewPool()));
                } else {
                    evaluateAdapter.wntjItem.addAll(info.result.data);
                    evaluateAdapter.notifyDataSetChanged();
                    notifyDate();
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both indicators whatever the outcome, so a failed request does not leave a
            // spinner running.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_evaluate_success);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The intent must carry a "status" extra, since equals is called on it; "1" picks the pjcg
        // string and any other value picks the xpl one.
        setTitleName(getIntent().getStringExtra("status").equals("1")?getResources().getString(R.string.pjcg):getResources().getString(R.string.xpl));
        initRecyclerview(recyclerview);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Repeats the paging test from onSuccess; with no page loaded yet or no pages
                // left, it only closes the indicators.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    couponListPost.page = currentInfo.result.current_page + 1;
                    couponListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                couponListPost.page = 1;
                // A refresh restarts at page 1 with type 0, which rebuilds the adapters instead of
                // appending to them.
                couponListPost.execute(context, false, 0);
            }
        });
        couponListPost.page = 1;
        couponListPost.execute();
    }

}
