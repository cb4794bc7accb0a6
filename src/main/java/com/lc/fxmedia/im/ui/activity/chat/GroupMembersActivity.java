/*
 * Shows a group's members or admins in a list and lets the user pick rows, in one of three modes
 * chosen by intent extras: choosing one member to return to the caller, adding admins, or removing
 * admins. With select_member set or memberFor equal to 1, members arrive page by page from
 * GroupMembersNewDao through SmartRefreshLayout refresh and load-more, and the request type
 * decides whether the adapter data is replaced or appended to. Otherwise the admin list is fetched
 * once from GroupAdminDao, with paging turned off. Row taps flip UserEntity.isSelect, and toggle()
 * makes the right button usable only while some row is selected. The right button either returns
 * the first selected member as the result or opens a confirm dialog that sends the selected ids to
 * GroupAdminAddDao or GroupAdminDelDao, and a successful request closes the screen.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.GroupAdminAddDao;
import com.lc.fxmedia.im.dao.GroupAdminDao;
import com.lc.fxmedia.im.dao.GroupAdminDelDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.GroupDetailEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.newapi.GroupMembersNewDao;
import com.lc.fxmedia.im.newapibean.GroupMembersNewBean;
import com.lc.fxmedia.im.ui.adapter.quick.GroupMemberAdapter;
import com.lc.fxmedia.im.ui.dialog.FxCommonDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员列表
 */
public class GroupMembersActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.manageRefresh)
    SmartRefreshLayout manageRefresh;

    /**
     * Intent keys: EXTRA_SELECT_MEMBER is the boolean extra that turns on single-member selection,
     * and EXTRA_SELECTED_MEMBER carries the chosen UserEntity back in the result.
     */
    public final static String EXTRA_SELECTED_MEMBER = "selected_member";
    public final static String EXTRA_SELECT_MEMBER = "select_member";

    private GroupMemberAdapter groupMemberAdapter;

    private String targetId;
    /**
     * The last member page received. It stays null until the first complete response, and
     * onLoadMore uses that to choose between loading the first page and loading the next one.
     */
    private GroupMembersNewBean bean;
    private FxCommonDialog dialog;
    /**
     * A value of 1 selects add-admin mode. Outside select mode, any other value selects
     * delete-admin mode, which lists the current admins.
     */
    private int memberFor;
    /**
     * Comma-joined ids of the current admins. It is used only to hide those members in add-admin
     * mode.
     */
    private String adminUserIds;

    private boolean selectMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members);
        ButterKnife.bind(this);
        setTitleName("群成员");
        targetId = getIntent().getStringExtra("targetId");
        adminUserIds = getIntent().getStringExtra("adminIds");
        memberFor = getIntent().getIntExtra("memberFor", 0);
        selectMember = getIntent().getBooleanExtra(EXTRA_SELECT_MEMBER, false);
        if (selectMember) {
            setTitleName("选择群成员");
        }

        // The dao fields are created by their initializers when the activity is constructed,
        // before onCreate runs, so they already exist here. They get the group id only when a
        // confirm can reach them.
        if (!selectMember) {
            groupAdminAddDao.chat_group_id = targetId;
            groupAdminDelDao.chat_group_id = targetId;
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(groupMemberAdapter = new GroupMemberAdapter(new ArrayList<>()));
        groupMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserEntity model = groupMemberAdapter.getData().get(position);
                if (model == null) return;
                // Select mode keeps a single choice: every row is cleared before the tapped row
                // flips. Tapping a row that is already selected therefore clears it to false and
                // flips it back to true, so it stays selected. In the admin modes the flip alone
                // runs, so several rows can be selected.
                if (selectMember) {
                    for (UserEntity o : groupMemberAdapter.getData()) {
                        if (o != null) {
                            o.isSelect = false;
                        }
                    }
                }
                model.isSelect = !model.isSelect;
                groupMemberAdapter.notifyItemChanged(position);
                // Recomputes whether the right button is usable after every tap.
                toggle();
            }
        });

        // The list is still empty here, so the button starts out disabled.
        toggle();

        // The prompt text is fixed when the dialog is created, from the memberFor value read
        // above.
        dialog = new FxCommonDialog(context, memberFor == 1 ? "是否设置为管理员" : "是否确定删除管理员？") {
            @Override
            public void onAffirm() {
                // Builds a comma-terminated list of the selected ids and always skips the current
                // user. For example, selecting ids 7 and 3 gives "7,3,". Selecting only yourself
                // gives an empty string, which is still sent.
                StringBuffer sb = new StringBuffer();
                for (UserEntity o : groupMemberAdapter.getData()) {
                    if (o.user_id.equals(BaseApplication.basePreferences.readMemberId())) continue;
                    if (o.isSelect) {
                        sb.append(o.user_id);
                        sb.append(",");
                    }
                }
                // Confirming calls the add dao in mode 1 and the delete dao in any other mode.
                if (memberFor == 1) {
                    groupAdminAddDao.user_id = sb.toString();
                    groupAdminAddDao.execute();
                } else {
                    groupAdminDelDao.user_id = sb.toString();
                    groupAdminDelDao.execute();
                }
            }
        };

        manageRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page held yet means page 1 with type 0, which replaces the list. Otherwise
                // the next page is loaded while current_page differs from last_page, for example 2
                // of 5 requests page 3 with type 1, which appends. A missing result or the last
                // page shows the no-more toast and stops both indicators.
                if (bean == null) {
                    newDao.page = 1;
                    newDao.execute(0);
                } else if (bean.result != null && bean.result.current_page != bean.result.last_page) {
                    newDao.page = bean.result.current_page + 1;
                    newDao.execute(1);
                } else {
                    UtilToast.show("暂无更多");
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 with type 0, so its results replace the list
                // rather than extend it.
                newDao.page = 1;
                newDao.execute(true, 0);
            }
        });

        // Select and add-admin modes page through all members. Delete mode shows only the admins
        // and needs no paging.
        if (selectMember || memberFor == 1) {
            manageRefresh.setEnableRefresh(true);
            manageRefresh.setEnableLoadMore(true);
            newDao.chat_group_id = targetId;
            newDao.keywords = "";
            newDao.execute(true, 0);
        } else {
            manageRefresh.setEnableRefresh(false);
            manageRefresh.setEnableLoadMore(false);
            // targetId was still null when the groupAdminDao initializer ran, so the group id
            // reaches this request only through this assignment.
            groupAdminDao.chat_group_id = targetId;
            groupAdminDao.execute();
        }

        Log.d("GroupMembersActivity", "adminIds=" + adminUserIds);
    }

    @Override
    public void onRightItemClick(View v) {
        if (selectMember) {
            for (UserEntity model : groupMemberAdapter.getData()) {
                if (model != null && model.isSelect) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_MEMBER, model);
                    // Only the first selected member is returned.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                }
            }
        } else {
            // In both admin modes the dialog asks for confirmation before the add or delete
            // request is sent.
            dialog.show();
        }
    }

    /**
     * Marks the right button active and clickable only if at least one non-null row has isSelect
     * set. An empty list leaves it disabled.
     */
    private void toggle() {
        boolean enable = false;
        if (!groupMemberAdapter.getData().isEmpty()) {
            for (UserEntity model : groupMemberAdapter.getData()) {
                if (model != null && model.isSelect) {
                    enable = true;
                    break;
                }
            }
        }

        tv_right.setBackgroundResource(enable ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
        tv_right.setClickable(enable);
    }

    /**
     * A successful add or delete closes the screen. A failure only shows the server message.
     */
    private GroupAdminAddDao groupAdminAddDao = new GroupAdminAddDao(new AsyCallBack<GroupDetailEntity>() {
        @Override
        public void onSuccess(String toast, int type, GroupDetailEntity data) throws Exception {
            super.onSuccess(toast, type, data);
            ToastUtils.showShort("添加管理员成功");
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort(toast);
        }
    });

    private GroupAdminDelDao groupAdminDelDao = new GroupAdminDelDao(new AsyCallBack<GroupDetailEntity>() {
        @Override
        public void onSuccess(String toast, int type, GroupDetailEntity groupDetailEntity) throws Exception {
            super.onSuccess(toast, type, groupDetailEntity);
            ToastUtils.showShort("删除管理员成功");
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });


    /**
     * 查看所有群成员接口
     */
    private GroupMembersNewDao newDao = new GroupMembersNewDao(new AsyCallBack<GroupMembersNewBean>() {
        @Override
        public void onSuccess(String toast, int type, Object data, GroupMembersNewBean groupMembersNewBean) throws Exception {
            // An incomplete response returns early and leaves both bean and the list as they were,
            // so the next load-more asks for the same page again.
            if (groupMembersNewBean == null || groupMembersNewBean.result == null || groupMembersNewBean.result.data == null) return;
            bean = groupMembersNewBean;
            List<UserEntity> list = new ArrayList<>();
            for (UserEntity data1 : bean.result.data) {
                if (data1 == null) continue;
                // Select mode lists every member except the current user.
                if (selectMember) {
                    if (data1 == null || data1.user_id == null || !data1.user_id.equals(BaseApplication.basePreferences.readMemberId())) {
                        list.add(data1);
                    }
                } else {
                    // Add-admin mode hides members whose id appears as a whole id in the passed
                    // adminIds string, where each id ends in a comma ("7,3,5,"). Any other
                    // memberFor value adds nothing here.
                    if (memberFor == 1&&(adminUserIds == null || !("," + adminUserIds).contains("," + data1.user_id + ","))) {
                        list.add(data1);
                    }
                }
            }
            // Type 0, used for the first page and for refresh, replaces the data. Type 1, used for
            // later pages, appends to it.
            if (type == 0) {
                groupMemberAdapter.replaceData(list);
            } else {
                groupMemberAdapter.addData(list);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both the refresh and the load-more indicators once the request ends, whichever
            // one started it.
            manageRefresh.finishLoadMore();
            manageRefresh.finishRefresh();
        }
    });

    /**
     * 查看群管理员列表
     */
    GroupAdminDao groupAdminDao = new GroupAdminDao(targetId, new AsyCallBack<BaseEntity<List<UserEntity>>>() {
        @Override
        public void onSuccess(String toast, int type, BaseEntity<List<UserEntity>> result) throws Exception {
            // Shows the admin list as returned, with no filtering.
            groupMemberAdapter.setNewData(result.result);
        }
    });
}
