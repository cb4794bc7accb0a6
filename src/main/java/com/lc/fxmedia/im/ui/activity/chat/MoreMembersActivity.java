/*
 * Shows a group's members in a five-column grid, with taps that open a member's profile, invite
 * contacts or remove members. onCreate first fetches the group details to learn member_id, and
 * only when that request ends is page 1 of the members requested; later pages come from load-more.
 * Each successful page rebuilds the adapter from the accumulated userEntityList and appends a
 * sentinel entry with user_id "-1" for adding. A second sentinel with "-2" for removing is added
 * when the isAdmin intent flag is set or member_id equals the member id stored in the application
 * preferences.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.GroupDetailDao;
import com.lc.fxmedia.im.entity.GroupDetailEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.newapi.GroupMembersNewDao;
import com.lc.fxmedia.im.newapibean.GroupMembersNewBean;
import com.lc.fxmedia.im.ui.adapter.quick.GroupUsersAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 群成员列表页
 */

public class MoreMembersActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private GroupUsersAdapter groupUsersAdapter;
    private String targetId;
    @BindView(R.id.member_refresh)
    SmartRefreshLayout member_refresh;
    /**
     * Filled from the group detail response and empty until then; it decides whether the remove
     * entry appears.
     */
    private String member_id = "";
    boolean isAdmin = false;
    /**
     * The last page response. Load-more reads its current_page and last_page, and while it is null
     * load-more restarts at page 1.
     */
    private GroupMembersNewBean bean;
    /**
     * Collects members across pages and is cleared on a type 0 (first page) response; the sentinel
     * entries are added only to the adapter, never to this list.
     */
    private List<UserEntity> userEntityList = new ArrayList<>();

    private GroupMembersNewDao newDao = new GroupMembersNewDao(new AsyCallBack<GroupMembersNewBean>() {
        @Override
        public void onSuccess(String toast, int type, Object o, GroupMembersNewBean groupMembersNewBean) throws Exception {
            if (groupMembersNewBean != null) {
                bean = groupMembersNewBean;
                setTitleName("群成员 (" + bean.result.total + ") ");
                if (type == 0) {
                    userEntityList.clear();
                }
                userEntityList.addAll(bean.result.data);
                // Replacing the adapter data with the member list drops the old sentinels before
                // new ones are appended, so they always sit at the end; for example 3 members give
                // 4 or 5 cells.
                groupUsersAdapter.replaceData(userEntityList);
                UserEntity addEntity = new UserEntity();
                addEntity.user_id = "-1";
                groupUsersAdapter.addData(addEntity);
                if (isAdmin || member_id.equals(BaseApplication.basePreferences.readMemberId())) {
                    UserEntity minusEntity = new UserEntity();
                    minusEntity.user_id = "-2";
                    groupUsersAdapter.addData(minusEntity);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            member_refresh.finishLoadMore();
            member_refresh.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_members);
        setTitleName("群成员");
        targetId = getIntent().getStringExtra("targetId");
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        groupUsersAdapter = new GroupUsersAdapter(new ArrayList<>());
        recyclerview.setAdapter(groupUsersAdapter);
        refresh();
        groupUsersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_add:
                        IMController.goSelectContract(context, false, targetId);
                        break;
                    case R.id.ll_minus:
                        IMController.goClearMembers(context, targetId);
                        break;
                    case R.id.ll:
                        IMController.goFriendInfo(context, groupUsersAdapter.getData().get(position).user_id, "2");
                        break;
                }
            }
        });

        // The members request waits for this one. onEnd runs after success or failure, so members
        // still load even if member_id stays empty.
        new GroupDetailDao(targetId, new AsyCallBack<GroupDetailEntity>() {
            @Override
            public void onSuccess(String toast, int type, GroupDetailEntity groupDetailEntity) throws Exception {
                super.onSuccess(toast, type, groupDetailEntity);
                member_id = groupDetailEntity.result.member_id;
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                newDao.page = 1;
                newDao.chat_group_id = targetId;
                newDao.execute(true, 0);
            }
        }).execute(true);
    }

    private void refresh(){
        member_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (bean == null) {
                    newDao.page = 1;
                    newDao.execute(0);
                    return;
                }
                // When the last loaded page is already the final one, load-more only shows a toast
                // and stops both spinners.
                if (bean.result.current_page == bean.result.last_page) {
                    UtilToast.show("暂无更多");
                    refreshlayout.finishLoadMore();
                    refreshlayout.finishRefresh();
                } else {
                    // Requests the page after the last loaded one with type 1, so onSuccess
                    // appends instead of clearing.
                    newDao.page = bean.result.current_page + 1;
                    newDao.execute(1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                newDao.page = 1;
                newDao.execute(0);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
