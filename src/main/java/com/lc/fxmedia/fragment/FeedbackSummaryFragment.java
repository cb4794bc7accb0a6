/*
 * Shows a list of feedback categories loaded by a FeedbackListPost and routes each tap by the
 * entry's count. onFragmentFirstVisible builds the list, reads optional arguments and starts the
 * first load, whose result fills the adapter. Tapping an entry with count 2 clears the refresh
 * flag and reruns the same post with that entry's id as parent_id, so that result goes to
 * ProblemsFeedBackActivity instead. The adapter must exist before any result arrives, because
 * onSuccess writes into it.
 */
package com.lc.fxmedia.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ProblemsFeedBackActivity;
import com.lc.fxmedia.adapter.basequick.FeedbackSummaryAdapter;
import com.lc.fxmedia.conn.FeedbackListPost;
import com.lc.fxmedia.entity.FeedbackEntity;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.ui.activity.FeedbackSummaryActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class FeedbackSummaryFragment extends BaseFragment {

    private static final String PARENT_ID = "parent_id";
    private static final String TITLE = "title";

    private FeedbackSummaryAdapter adapter;
    // When false, the next result opens the feedback screen instead of filling the list
    private boolean refresh = true;

    private final FeedbackListPost post = new FeedbackListPost(new AsyCallBack<BaseEntity<List<FeedbackEntity>>>() {
        @Override
        public void onSuccess(String toast, int type, BaseEntity<List<FeedbackEntity>> response) {
            if (refresh) {
                adapter.setNewData(response.result);
            } else {
                // The cast needs the runtime list to be an ArrayList, or it throws
                // ClassCastException.
                ProblemsFeedBackActivity.start((ArrayList) response.result);
            }
        }

        @Override
        public void onFail(String toast, int type) {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onFragmentFirstVisible() {
        // Lookup needs the inflated view, so setup is skipped if the view is not there yet.
        if (getView() == null) return;
        SmartRefreshLayout mRefreshLayout = getView().findViewById(R.id.srl_refresh_layout);
        RecyclerView mRecyclerView = getView().findViewById(R.id.rl_recyclerview);
        TextView mTvTip = getView().findViewById(R.id.tv_tip);
        // The title argument only switches the tip text on; its value is not used here.
        if (getArguments() != null && getArguments().getString(TITLE) != null) {
            mTvTip.setText("请选择您遇到的问题");
        }
        // The listeners do nothing and both gestures are disabled below, so the refresh layout
        // only hosts the list.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        adapter = new FeedbackSummaryAdapter();
        // Count 1 opens the summary screen for that category, count 2 loads its children, and any
        // other count does nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FeedbackEntity entity = ((FeedbackEntity) adapter.getData().get(position));
            if(entity.count==1){
                FeedbackSummaryActivity.start(entity.feedbackClassifyId,entity.title);
            }
            if (entity.count == 2) {
                refresh=false;
            post.parent_id = entity.feedbackClassifyId;
                post.execute();
            }
        });
        mRecyclerView.setAdapter(adapter);
        if (getArguments() != null) {
            String parent_id = getArguments().getString(PARENT_ID);
            // Without a parent_id argument the post keeps whatever parent_id it already holds.
            if (parent_id != null) {
                post.parent_id = parent_id;
            }
        }
        // This first load runs after the adapter is assigned, so onSuccess can fill it.
        post.execute(false,0);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_feedback_summary;
    }

}
