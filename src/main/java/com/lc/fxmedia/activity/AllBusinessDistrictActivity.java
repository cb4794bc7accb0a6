/*
 * Shows all business districts in a paged list with pull-to-refresh and load-more, fed by one
 * BusinessDistrictPost whose page counter is moved before each request. The callback's type tells
 * a first-page load (0), which replaces the adapter's items, from a further page (1), which
 * appends. A failed further page steps the counter back so the same page is asked for again next
 * time. Both refresh indicators are stopped in success and failure alike.
 */
package com.lc.fxmedia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BusinessDistrictPost;
import com.lc.fxmedia.deleadapter.home_multiple_new.HomeBusinessItemAdapter;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

public class AllBusinessDistrictActivity extends BaseActivity {

    /**
     * Starts from whatever activity is currently on top, so it needs no Context argument.
     */
    public static void start() {
        Activity activity = ActivityUtils.getTopActivity();
        Intent intent = new Intent(activity, AllBusinessDistrictActivity.class);
        activity.startActivity(intent);
    }

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private HomeBusinessItemAdapter adapter;
    /**
     * The callback uses smartRefreshLayout and adapter, which exist only after onAsyLayoutInit, so
     * no request may run before it.
     */
    private final BusinessDistrictPost post = new BusinessDistrictPost(new AsyCallBack<BaseEntity<BusinessDistrictPost.BusinessDistrictEntity>>() {

        @Override
        public void onFail(String toast, int type) {
            ToastUtils.showShort(toast);
            if (type == 1) {
                // Undoes the increment made before a load-more request, so a retry asks for the
                // same page instead of skipping one.
                post.page--;
            }
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int type, BaseEntity<BusinessDistrictPost.BusinessDistrictEntity> resultEntity) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            // The response code is compared as text, and only "0" changes the list or the
            // load-more state.
            if ("0".equals(resultEntity.code)) {
                // Load-more stays on only while total exceeds pages times per-page: total 12, page
                // 1, 10 per page gives 12 > 10, on; page 2 gives 12 > 20, off.
                smartRefreshLayout.setEnableLoadMore(resultEntity.result.total > resultEntity.result.current_page * resultEntity.result.per_page);
                if (type == 0) {
                    adapter.setBusinessItems(resultEntity.result.data);
                } else {
                    adapter.addData(resultEntity.result.data);
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_all_business_district);
    }

    private void findViews() {
        smartRefreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.rv_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("全部商圈");
        findViews();
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is moved before the request; onFail steps it back if that request fails.
            post.page++;
            post.execute(false, 1);
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh resets to page 1 and uses type 0 so the result replaces the list.
            post.page = 1;
            post.execute(false, 0);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new HomeBusinessItemAdapter(this));
        // The first load uses type 0 so its rows replace the empty adapter's items.
        post.execute(false, 0);
    }
}
