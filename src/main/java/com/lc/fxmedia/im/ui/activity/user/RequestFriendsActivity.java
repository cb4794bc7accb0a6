/*
 * Shows the friend requests sent to the current user in a pull-to-refresh list that loads page by
 * page, and opens a request or profile screen when an item's child view is tapped. One
 * FriendRequestDao field holds the page number across calls: getData resets it to 1 for a refresh
 * or increments it for a further page, then executes the request. The shared callback replaces the
 * list for a refresh, appends for later pages, and ends both refresh and load-more animations when
 * the request finishes.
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
import com.lc.fxmedia.im.dao.FriendRequestDao;
import com.lc.fxmedia.im.entity.FriendRequestEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.event.RefreshNumEvent;
import com.lc.fxmedia.im.ui.adapter.quick.RequestFriendAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RequestFriendsActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RequestFriendAdapter requestFriendAdapter;
    /**
     * The single DAO instance keeps its page counter between calls, so each load-more continues
     * from the page the previous request used.
     */
    private FriendRequestDao friendRequestDao = new FriendRequestDao(new AsyCallBack<FriendRequestEntity>() {
        @Override
        public void onSuccess(String toast, int what, Object o, FriendRequestEntity baseEntity) throws Exception {
            if (baseEntity.code.equals("0")) {
                // Load-more stays enabled only while pages remain, e.g. current_page 2 of
                // last_page 3 enables it and 3 of 3 disables it.
                refreshLayout.setEnableLoadMore(baseEntity.result.current_page != baseEntity.result.last_page);

                // getData passes 0 for a refresh and 1 for a further page, so 0 here replaces the
                // list and anything else appends to it.
                if (what == 0) {
                    requestFriendAdapter.setNewData(baseEntity.result.data);
                } else {
                    requestFriendAdapter.addData(baseEntity.result.data);
                }
            }


        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Runs after success or failure, so neither the refresh header nor the load-more
            // footer is left spinning.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_friend);
        setTitleName("好友申请");
        // Posted on every open, before any list data arrives, so it does not depend on the request
        // result.
        EventBus.getDefault().post(new RefreshNumEvent(0));
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(true);
            }
        });


        // Starts the first load through the onRefresh listener registered above, which calls
        // getData(false) and fetches page 1.
        refreshLayout.autoRefresh();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(requestFriendAdapter = new RequestFriendAdapter(new ArrayList<>()));
        requestFriendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A status of 0 opens the request detail screen with that status; any other status
                // opens the sender's friend profile.
                if (requestFriendAdapter.getData().get(position).status == 0) {
                    IMController.goRequestFriendDetail(context, requestFriendAdapter.getData().get(position).sender_member_id, requestFriendAdapter.getData().get(position).status, "0", "", "");
                } else {
                    IMController.goFriendInfo(context, requestFriendAdapter.getData().get(position).sender_member_id, "0");
                }
            }
        });
    }

    /**
     * A refresh sets page back to 1 and a load-more moves to the next page before the request is
     * executed; the second argument to execute is 0 for a refresh and 1 for a load-more.
     */
    private void getData(boolean isMore) {
        if (!isMore) {
            friendRequestDao.page = 1;
        } else {
            friendRequestDao.page++;
        }
        friendRequestDao.execute(!isMore, isMore ? 1 : 0);
    }
}
