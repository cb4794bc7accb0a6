/*
 * Shows nearby people fetched in one request, with pull-to-refresh but no paging. Each refresh
 * replaces the whole list when the reply code is "0", and tapping a person opens the request
 * detail for that member.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.PeopleNearbyDao;
import com.lc.fxmedia.im.entity.PeopleNearbyEntity;
import com.lc.fxmedia.im.ui.adapter.quick.UserNearbyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

//附近的人列表
public class UserNearbyListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    UserNearbyAdapter adapter;
    /**
     * Callback for the single unpaged request. onEnd stops both indicators after every request,
     * success or failure.
     */
    PeopleNearbyDao peopleNearbyDao = new PeopleNearbyDao(new AsyCallBack<PeopleNearbyEntity>() {
        @Override
        public void onSuccess(String toast, int type, Object o, PeopleNearbyEntity peopleNearbyEntity) throws Exception {
            if (peopleNearbyEntity.code.equals("0")) {
                adapter.setNewData(peopleNearbyEntity.result);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_nearby_list);
        setTitleName(getString(R.string.user_nearby));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter = new UserNearbyAdapter(new ArrayList<>()));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Passes a fixed status of 3, whereas the greeting list passes each row's own
                // status.
                IMController.goRequestFriendDetail(context,adapter.getData().get(i).member_id,3,"1","","");
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

            // Left empty, since load-more is turned off below.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setEnableLoadMore(false);
        // Starts the first load through onRefresh.
        refreshLayout.autoRefresh();
    }

    /**
     * Sends the request with no page or filter fields set here.
     */
    public void getData() {
        peopleNearbyDao.execute(this);
    }
}
