/*
 * Shows a group's administrators in a five-column grid and lets the user open a profile or go pick
 * members to add or remove as admins. start packs the group id and a member id as extras; onCreate
 * builds the grid and a GroupAdminDao for that group, and onResume runs the request, so the list
 * reloads every time the screen comes back. The success callback rebuilds the whole list, appends
 * marker entries, and records the comma-separated id string both picker launches pass on.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.GroupAdminDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.adapter.quick.GroupUsersAdapter;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class SettingGroupAdminActivity extends BaseActivity {
    RecyclerView recyclerview;

    private GroupUsersAdapter groupUsersAdapter;
    private GroupAdminDao groupAdminDao;
    /**
     * Empty until the first success, then the member id followed by each admin id, each ending in
     * a comma; memberId "7" with admins "3" and "5" gives "7,3,5,".
     */
    private String adminsIdstr = "";

    /**
     * Both extras are read in onCreate; memberId seeds the id string, so a null memberId makes the
     * success callback throw.
     */
    public static void start(Context mContext, String targetId, String memberId) {
        Intent intent = new Intent(mContext, SettingGroupAdminActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("memberId", memberId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_group_admin);
        setTitleName("设置管理员");
        final String targetId = getIntent().getStringExtra("targetId");
        final String memberId = getIntent().getStringExtra("memberId");
        recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerview.setAdapter(groupUsersAdapter = new GroupUsersAdapter(new ArrayList<>()));
        groupUsersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll:
                        // position indexes the adapter's current data, so the tapped entry's
                        // user_id opens its profile with mode "2".
                        IMController.goFriendInfo(context, groupUsersAdapter.getData().get(position).user_id, "2");
                        break;
                    case R.id.ll_add:
                        // The add and remove cells open the same member picker with mode 1 or 2
                        // and the current admin id string.
                        IMController.goGroupMembers(context, 1, adminsIdstr, targetId);
                        break;
                    case R.id.ll_minus:
                        IMController.goGroupMembers(context, 2, adminsIdstr, targetId);
                        break;
                }
            }
        });

        groupAdminDao = new GroupAdminDao(targetId, new AsyCallBack<BaseEntity<List<UserEntity>>>() {
            @Override
            public void onSuccess(String toast, int type, BaseEntity<List<UserEntity>> listBaseEntity) throws Exception {
                super.onSuccess(toast, type, listBaseEntity);
                List<UserEntity> list = new ArrayList<>();
                StringBuffer buffer = new StringBuffer(memberId);
                buffer.append(",");
                // A null or empty result leaves only the member id in the string and no admins in
                // the list.
                if (listBaseEntity.result != null && !listBaseEntity.result.isEmpty()) {
                    for (UserEntity entity : listBaseEntity.result) {
                        buffer.append(entity.user_id);
                        buffer.append(",");
                    }
                    list.addAll(listBaseEntity.result);
                }
                adminsIdstr = buffer.toString();
                // The "-1" marker is always appended; the "-2" marker only when at least one admin
                // exists, so an empty group shows one marker cell and a non-empty one shows two.
                UserEntity userEntity = new UserEntity();
                userEntity.user_id = "-1";
                list.add(userEntity);
                if (listBaseEntity.result != null && listBaseEntity.result.size() > 0) {
                    UserEntity empityUser = new UserEntity();
                    empityUser.user_id = "-2";
                    list.add(empityUser);
                }
                groupUsersAdapter.setNewData(list);

            }

            @Override
            public void onFail(String s, int i) throws Exception {
                super.onFail(s, i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here rather than in onCreate covers the first load as well, since onResume
        // follows onCreate.
        groupAdminDao.execute();
    }
}
