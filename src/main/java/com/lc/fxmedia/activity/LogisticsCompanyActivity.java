/*
 * Shows a scrolling list built from one ExpressListPost request, sent once in onCreate, whose
 * entries become either letter sections or company rows in a VirtualLayoutManager-backed
 * RecyclerView. onSuccess appends one sub-adapter per returned entry to the shared
 * DelegateAdapter, in list order. Callers open the screen through StartActivity, which first
 * stores their CompanyCallBack in a static field.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ExpressListPost;
import com.lc.fxmedia.deleadapter.LogisticsCompanyAdapter;
import com.lc.fxmedia.deleadapter.LogisticsLetterAdapter;
import com.lc.fxmedia.recycler.item.Company;
import com.lc.fxmedia.recycler.item.Letter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

public class LogisticsCompanyActivity extends BaseActivity {

    /**
     * Static so StartActivity can set it before any instance exists; each launch overwrites the
     * previous caller's callback.
     */
    public static CompanyCallBack companyCallBack;
    TextView mTitleName;
    RecyclerView recyclerview;
    SmartRefreshLayout smartRefreshLayout;

    public DelegateAdapter delegateAdapter;

    private VirtualLayoutManager virtualLayoutManager;

    public interface CompanyCallBack {
        void onAddress(Company company);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // Fills mTitleName, recyclerview and smartRefreshLayout; it must follow setContentView and
        // precede any use of those fields, which are null until then.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.wlgs2));

        //布局组件
        virtualLayoutManager = new VirtualLayoutManager(context);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Keeps at most 10 recycled views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerview.setAdapter(delegateAdapter);

        // Pull-to-refresh and load-more are both off, so the list is fetched only once per screen.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // The request field is set during construction, before onCreate runs, so it is already
        // non-null here.
        expressListPost.execute();
    }

    public ExpressListPost expressListPost = new ExpressListPost(new AsyCallBack<ExpressListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ExpressListPost.Info info) throws Exception {
            // Only code 0 adds content; any other code leaves the list empty.
            if (info.code == 0) {
                for (int i = 0; i < info.list.size(); i++) {
                    // Any entry that is not a Letter is cast to Company.
                    if (info.list.get(i) instanceof Letter) {
                        delegateAdapter.addAdapter(new LogisticsLetterAdapter(LogisticsCompanyActivity.this, (Letter) info.list.get(i)));
                    } else {
                        delegateAdapter.addAdapter(new LogisticsCompanyAdapter(LogisticsCompanyActivity.this, (Company) info.list.get(i)));
                    }
                }
            }
        }
    });

    /**
     * Saves the callback before launching; the Intent carries no extras.
     */
    public static void StartActivity(Context context, CompanyCallBack company) {
        companyCallBack = company;
        context.startActivity(new Intent(context, LogisticsCompanyActivity.class));
    }

}
