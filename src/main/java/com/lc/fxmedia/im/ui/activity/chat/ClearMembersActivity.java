/*
 * Lets the user remove members from a group chat by listing members page by page with a keyword
 * search, toggling selections (never their own entry) and confirming deletion of every selected
 * member. newDao holds the shared query state: group id, keywords and page. Refresh, search and
 * clearing the box reset to page 1 with type 0, which replaces the list, while load-more requests
 * the next page with type 1, which appends to it. bean keeps the last response so load-more can
 * tell whether pages remain. After a successful removal the screen posts a MemberChangeEvent,
 * sends a kick notification, refetches the group detail to refresh the cached name and avatar, and
 * closes once that refetch succeeds.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.GroupDetailDao;
import com.lc.fxmedia.im.dao.QuitGroupDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.GroupDetailEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.event.MemberChangeEvent;
import com.lc.fxmedia.im.newapi.GroupMembersNewDao;
import com.lc.fxmedia.im.newapibean.GroupMembersNewBean;
import com.lc.fxmedia.im.ui.adapter.quick.AllGroupMemberAdapter;
import com.lc.fxmedia.im.ui.dialog.FxCommonDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除成员采取这个
 */

public class ClearMembersActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.clear_refresh)
    SmartRefreshLayout clearRefresh;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * The request type passed to execute comes back here and decides whether the page replaces the
     * list or is added to it.
     */
    private GroupMembersNewDao newDao = new GroupMembersNewDao(new AsyCallBack<GroupMembersNewBean>() {
        @Override
        public void onSuccess(String toast, int type, Object o, GroupMembersNewBean groupMembersNewBean) throws Exception {
            // A null response leaves both the list and bean unchanged.
            if (groupMembersNewBean != null) {
                bean = groupMembersNewBean;
                if (type == 0) {
                    groupMemberAdapter.replaceData(bean.result.data);
                } else {
                    groupMemberAdapter.addData(bean.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // onEnd stops both the refresh and load-more indicators whatever the outcome, so
            // neither spinner is left running.
            clearRefresh.finishLoadMore();
            clearRefresh.finishRefresh();
        }
    });
    /**
     * Last page response received, null until the first success; load-more reads its current_page
     * and last_page.
     */
    private GroupMembersNewBean bean;
    private AllGroupMemberAdapter groupMemberAdapter;
    private String targetId;
    /**
     * The watcher is kept so onDestroy can unregister the same instance.
     */
    private TextWatcher textWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_all_members);
        ButterKnife.bind(this);
        setTitleName("删除成员");
        // Group id, used for the member query, the removal request and the group detail refresh.
        targetId = getIntent().getStringExtra("targetId");

        et.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied box drops the keyword filter and reloads the unfiltered first page;
                // non-empty text only shows the clear icon, and searching waits for the IME
                // action.
                if (editable.toString().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                    newDao.keywords = "";
                    newDao.page = 1;
                    newDao.execute(true, 0);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    newDao.keywords = et.getText().toString().trim();
                    newDao.page = 1;
                    newDao.execute(true, 0);
                    return true;
                }
                return false;
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et.setText("");
                newDao.keywords = "";
                newDao.page = 1;
                newDao.execute(true, 0);
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        groupMemberAdapter = new AllGroupMemberAdapter(new ArrayList<>());
        recyclerview.setAdapter(groupMemberAdapter);
        groupMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's user_id is compared with the stored member id, so the user's own entry
                // can never be toggled.
                if (groupMemberAdapter.getData().get(position).user_id.equals(BaseApplication.basePreferences.readMemberId())) {
                    ToastUtils.showShort("不能选择自己");
                    return;
                }
                groupMemberAdapter.getData().get(position).isSelect = !groupMemberAdapter.getData().get(position).isSelect;
                groupMemberAdapter.notifyItemChanged(position);
                // The loop stops at the first selected user and enables the button; for selections
                // [false, true, false] it first disables it, then enables it and breaks. With
                // nothing selected every pass disables it, so it ends disabled.
                for (UserEntity user : groupMemberAdapter.getData()) {
                    if (user.isSelect) {
                        tvRight.setBackgroundResource(R.drawable.ensure_bg);
                        tvRight.setTextColor(context.getResources().getColor(R.color.white));
                        tvRight.setClickable(true);
                        break;
                    } else {
                        tvRight.setBackgroundResource(R.drawable.ensure_bg_disable);
                        tvRight.setTextColor(context.getResources().getColor(R.color.text_gray_dark));
                        tvRight.setClickable(false);
                    }
                }
            }
        });

        clearRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no page received yet, load-more falls back to fetching page 1 as a
                // replacing request.
                if (bean == null) {
                    newDao.page = 1;
                    newDao.execute(0);
                } else {
                    // For example, current_page 3 of last_page 3 shows "no more" and stops both
                    // indicators, while current_page 2 of 3 requests page 3 and appends it.
                    if (bean.result.current_page == bean.result.last_page) {
                        UtilToast.show("暂无更多");
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    } else {
                        newDao.page = bean.result.current_page + 1;
                        newDao.execute(1);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                newDao.page = 1;
                newDao.execute(true, 0);
            }
        });

        // The group id and empty keywords must be set before the first request, since every later
        // request reuses them.
        newDao.chat_group_id = targetId;
        newDao.keywords = "";
        newDao.execute(true, 0);
    }

    @Override
    public void onRightItemClick(View v) {
        new FxCommonDialog(context, "确定删除该成员？") {
            @Override
            public void onAffirm() {
                List<String> userIds = new ArrayList<>();
                List<String> userNames = new ArrayList<>();
                // sub joins the selected ids with commas, so users 12 and 34 give "12,34"; userIds
                // and userNames are filled in the same order.
                String sub = "";
                for (UserEntity user : groupMemberAdapter.getData()) {
                    if (user.isSelect) {
                        userIds.add(user.user_id);
                        userNames.add(user.nickname);
                        if (sub.equals("")) {
                            sub = user.user_id;
                        } else {
                            sub = sub + "," + user.user_id;
                        }
                    }
                }

                QuitGroupDao dao = new QuitGroupDao(new AsyCallBack<BaseEntity>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseEntity t) throws Exception {
                        ToastUtils.showShort(t.message);
                        // Only code "0" counts as success; any other code just shows the server
                        // message.
                        if (t.code.equals("0")) {
                            EventBus.getDefault().post(new MemberChangeEvent());
                            IMController.sendGroupKickNotificationMessage(userIds, userNames, targetId);
                            //刷新群名称和头像
                            GroupDetailDao detailDao = new GroupDetailDao(new AsyCallBack<GroupDetailEntity>() {

                                @Override
                                public void onSuccess(String toast, int type, Object o, GroupDetailEntity t) throws Exception {
                                    // The screen closes only after the group detail refresh
                                    // succeeds; if that call fails the toast is shown and the
                                    // screen stays open.
                                    if (t.code.equals("0")) {
                                        //刷新本地数据和内存数据，群昵称，群头像
                                        RongIM.getInstance().refreshGroupInfoCache(new Group(targetId, t.result.group_name, Uri.parse(t.result.avatars)));
                                        ClearMembersActivity.this.finish();
                                    }
                                }

                                @Override
                                public void onFail(String toast, int type, Object o) throws Exception {
                                    ToastUtils.showShort(toast);
                                }
                            });
                            detailDao.chat_group_id = targetId;
                            detailDao.execute(false);
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        ToastUtils.showShort(toast);
                    }
                });
                dao.user_id = sub;
                dao.chat_group_id = targetId;
                dao.execute();
            }
        }.show();
    }

    @Override
    protected void onDestroy() {
        // The watcher is detached before the activity is torn down so the EditText no longer calls
        // back into this screen.
        et.removeTextChangedListener(textWatcher);
        textWatcher = null;
        super.onDestroy();
    }
}
