/*
 * Lists greetings received from nearby people, page by page, inside a pull-to-refresh layout. A
 * refresh asks for page 1 and replaces the list, while a load-more asks for the next page and
 * appends to it. The response's page numbers decide whether more can be loaded. Tapping a row
 * opens the sender's request detail, and the title bar's right button clears all greetings on the
 * server and closes the screen.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.DeleteGreetPost;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.FriendRequestDao;
import com.lc.fxmedia.im.entity.FriendRequestEntity;
import com.lc.fxmedia.im.ui.adapter.quick.UserNearbyGreetAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

//问候列表
public class UserNearbyGreetListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    UserNearbyGreetAdapter adapter;
    /**
     * Shared paged request. The callback type tells a refresh (0) from a load-more (1), matching
     * the value passed by getData. A reply with a code other than "0" leaves the list unchanged.
     */
    FriendRequestDao friendRequestDao = new FriendRequestDao(new AsyCallBack<FriendRequestEntity>() {
        @Override
        public void onSuccess(String toast, int type, Object o, FriendRequestEntity friendRequestEntity) throws Exception {
            if (friendRequestEntity.code.equals("0")) {
                // Load-more stays on while the current page differs from the last one. Page 2 of 5
                // keeps it on, and page 5 of 5 turns it off.
                refreshLayout.setEnableLoadMore(friendRequestEntity.result.current_page != friendRequestEntity.result.last_page);
                if (type == 0) {
                    adapter.setNewData(friendRequestEntity.result.data);
                } else {
                    adapter.addData(friendRequestEntity.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after every request, so both spinners stop whether it succeeded or not.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_nearby_greet_list);
        ButterKnife.bind(this);
        setTitleName(getString(R.string.nearby_greet_list));
        setRightName("清空");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter = new UserNearbyGreetAdapter(new ArrayList<>()));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                IMController.goRequestFriendDetail(context,adapter.getData().get(i).sender_member_id,adapter.getData().get(i).status,"1","","");
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        // Triggers onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * A refresh resets page to 1. A load-more raises the stored page by one before sending, for
     * example from 1 to 2.
     */
    public void getData(boolean isLoadMore) {
        friendRequestDao.page = isLoadMore ? ++ friendRequestDao.page : 1;
        friendRequestDao.type = "1";
        friendRequestDao.execute(false,isLoadMore ? 1 : 0);
    }

    @Override
    public void onRightClick(View v) {
        // The list is not reloaded after clearing, since the screen closes on success. A failure
        // leaves the screen open with no message from this callback.
        new DeleteGreetPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                UtilToast.show("清空成功");
                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);
    }
}
