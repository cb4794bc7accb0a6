/*
 * Shows a pull-to-refresh, paged list of NewEndorsementBean entries, with an empty-state view when
 * the first page has no data. post fetches the pages: a type-0 response builds a new adapter and a
 * type-1 response appends to it. currentInfo holds the paging counts of the latest page, and
 * onLoadMore uses them to decide whether to fetch more.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.NewEndorsementPost;
import com.lc.fxmedia.deleadapter.NewEndorsementAdapter;
import com.lc.fxmedia.entity.NewEndorsementBean;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

public class EndorsenmentGoodNewActivity extends BaseActivity {
    MyRecyclerview endGoodsRec;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout ll_empty;

    private NewEndorsementPost post = new NewEndorsementPost(new AsyCallBack<NewEndorsementBean>() {

        @Override
        public void onSuccess(String toast, int type, NewEndorsementBean bean) throws Exception {
            // The superclass callback runs first, before the code check.
            super.onSuccess(toast, type, bean);
            if (bean.getCode() == 0) {
                // Updated on every successful page, so the next load-more decision uses the latest
                // page's counts.
                currentInfo = bean.getResult();
                List<NewEndorsementBean.ResultBean.DataBean> data = currentInfo.getData();
                if (type == 0) {
                    // An empty first page hides the refresh layout and shows ll_empty in its
                    // place.
                    if (data.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        setList(endorsementAdapter = new NewEndorsementAdapter(EndorsenmentGoodNewActivity.this, data));
                    }
                } else {
                    // Appending needs the adapter created by an earlier non-empty type-0 response.
                    endorsementAdapter.addData(data);
                }
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Both indicators are stopped because either gesture may have sent the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    private NewEndorsementBean.ResultBean currentInfo;
    private NewEndorsementAdapter endorsementAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_endorsenment_new_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.dyzx));
        // Load-more is on from the start, and onLoadMore itself checks the page counts before
        // sending anything.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: total 25, current_page 1, per_page 10 gives 25 > 10, so page 2 is
                // requested; on page 3, 25 > 30 fails and only the indicators stop.
                if (null != currentInfo && currentInfo.getTotal() > currentInfo.getCurrent_page() * currentInfo.getPer_page()) {
                    post.page = currentInfo.getCurrent_page() + 1;
                    // The trailing 1 makes the success handler append instead of rebuilding the
                    // list.
                    post.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                post.page = 1;
                post.execute(context, false);
            }
        });

        // The first request sends whatever page value the post holds by default; pull-to-refresh
        // sets it to 1 explicitly.
        post.execute();
        initRecyclerview(endGoodsRec);
    }
}
