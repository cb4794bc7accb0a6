/*
 * Loads help-center entries through HelpCenterPost into a recycler view inside a pull-to-refresh
 * layout. onAsyLayoutInit binds views, turns off load-more and starts the first request, and each
 * pull-to-refresh repeats that request. The success callback replaces the list only when the
 * response code is 0, and onEnd stops both the refresh and load-more indicators after every
 * request.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.HelpCenterPost;
import com.lc.fxmedia.deleadapter.HelpCenterAdapter;
import com.lc.fxmedia.entity.HelpCenterList;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

public class HelpCenterActivity extends BaseActivity {

    TextView mTitleName;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;

    public HelpCenterList currentInfo;

    /**
     * The request object is created with the activity, but its callbacks use smartRefreshLayout,
     * which is bound only in onAsyLayoutInit, so requests must start after binding.
     */
    private HelpCenterPost helpCenterPost = new HelpCenterPost(new AsyCallBack<HelpCenterList>() {

        @Override
        public void onSuccess(String toast, int type, HelpCenterList info) throws Exception {
            // Any nonzero code leaves the current list unchanged; onEnd still runs to stop the
            // indicators.
            if (info.code == 0) {
                setList(new HelpCenterAdapter(context, info.result, getViewPool()));
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewAsy(R.layout.activity_help_center);
    }

    @Override
    public void onAsyLayoutInit(Bundle bundle) {

        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.helpcenter));
        initRecyclerview(recyclerview);

        //不加载更多
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is disabled, so this handler only closes any indicator that is
                // showing.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                helpCenterPost.execute(HelpCenterActivity.this, false);

            }
        });

        helpCenterPost.execute(this, true);
    }


}
