/*
 * Android settings panel for one group conversation: a member grid, switches for pin to top,
 * do-not-disturb and save to contacts, and actions such as clearing history, quitting and
 * dismissing the group. onCreate first reads the local conversation to set the two switches. It
 * then fetches the group detail, then the admin list, and only after that the member list, because
 * the member grid and the dismiss button depend on isAdmin and member_id. The fields member_id,
 * content and isAdmin are shared by the network callbacks and the click handlers. EventBus member
 * and nickname events reload the member list, and onRestart reruns the admin check and then the
 * member list.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.ReportFeedbackActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.GroupAdminDao;
import com.lc.fxmedia.im.dao.GroupDetailDao;
import com.lc.fxmedia.im.dao.GroupDismissDao;
import com.lc.fxmedia.im.dao.GroupSetMailDao;
import com.lc.fxmedia.im.dao.QuitGroupDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.GroupDetailEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.event.ContractEvent;
import com.lc.fxmedia.im.event.GroupMyNicknameEvent;
import com.lc.fxmedia.im.event.MemberChangeEvent;
import com.lc.fxmedia.im.newapi.GroupMembersNewDao;
import com.lc.fxmedia.im.newapibean.GroupMembersNewBean;
import com.lc.fxmedia.im.ui.adapter.quick.GroupUsersAdapter;
import com.lc.fxmedia.im.ui.dialog.FxCommonDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.miretix.utils.ToastUtil;
import com.zcx.helper.http.AsyCallBack;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.model.Event;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 群会话-会话-操作面板
 */
public class GroupConversationActionActivity extends BaseActivity {
    /**
     * Group conversation id read from the "targetId" extra; every DAO request and IMController
     * call on this screen is keyed by it.
     */
    private String targetId;
    /**
     * Becomes true once the admin list contains the current user. getData, the group notice click
     * and the "more members" footer all read it.
     */
    boolean isAdmin = false;
    private GroupUsersAdapter groupUsersAdapter;
    /**
     * Read from the "title" extra and passed on unchanged to the name edit and group QR code
     * screens.
     */
    private String title;//群名称

    @BindView(R.id.dataView)
    NestedScrollView dataView;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.rb_top)
    RadioButton rbTop;
    @BindView(R.id.rb_disturb)
    RadioButton rbDisturb;
    @BindView(R.id.rb_save)
    RadioButton rbSave;
    @BindView(R.id.v_setting_admin)
    RelativeLayout vSettingAdmin;
    @BindView(R.id.tv_delete_group)
    TextView mTvDeleteGroup;

    /**
     * Both start empty, so the equals checks against the current user are simply false until the
     * group detail arrives. content holds the group notice for the read-only notice screen.
     */
    private String member_id = "", content = "";
    private FxCommonDialog dialog, saveDialog;
    /**
     * Group avatar from the detail response, forwarded to the group name edit screen.
     */
    private String group_head_path;

    /**
     * Builds the confirm dialogs, the member grid, its click routing and the footer. It uses the
     * bound views, so onCreate calls it after setContentView.
     */
    private void init() {
        setTitleName("聊天信息");
        emptyText.setText("数据加载中...");

        // On confirm, only the group's local message history is cleared through IMController. No
        // server request is made here.
        dialog = new FxCommonDialog(context, "确定清空聊天记录？") {
            @Override
            public void onAffirm() {
                IMController.clearMessages(Conversation.ConversationType.GROUP, targetId);
            }
        };

        saveDialog = new FxCommonDialog(context, "确定将该群组保存到通讯录中？") {
            @Override
            public void onAffirm() {
                GroupSetMailDao dao = new GroupSetMailDao(new AsyCallBack<BaseEntity>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseEntity t) throws Exception {
                        ToastUtils.showShort(t.message);

                        if (t.code.equals("0")) {
                            EventBus.getDefault().post(new ContractEvent());
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        ToastUtils.showShort(toast);
                    }
                });
                dao.chat_group_id = targetId;
                dao.execute();
            }
        };

        recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerview.setAdapter(groupUsersAdapter = new GroupUsersAdapter(new ArrayList<>()));

        // position indexes the adapter's current data, which getData fills with the server members
        // followed by the entries with user ids "-1" and "-2". Member tiles open that user's
        // profile; the add and minus tiles open contact selection and member removal for this
        // group.
        groupUsersAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll:
                    IMController.goFriendInfo(context, groupUsersAdapter.getData().get(position).user_id, "2");
                    break;
                case R.id.ll_add:
                    IMController.goSelectContract(context, false, targetId);
                    break;
                case R.id.ll_minus:
                    IMController.goClearMembers(context, targetId);
                    break;
            }
        });

        // Footer row that opens MoreMembersActivity. isAdmin is read at click time, so the extra
        // reflects the latest admin check.
        View view = LayoutInflater.from(context).inflate(R.layout.foot_view_all_group_members, null);
        // The row fills the width and is 50 dp tall, converted to pixels for the current screen
        // density.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50)));
        view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreMembersActivity.class);
                intent.putExtra("targetId", targetId);
                intent.putExtra("isAdmin", isAdmin);
                context.startActivity(intent);
            }
        });

        groupUsersAdapter.addFooterView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_conversation_action);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below only
        // fire while this screen exists.
        EventBus.getDefault().register(this);
        targetId = getIntent().getStringExtra("targetId");
        title = getIntent().getStringExtra("title");

        init();

        // A null conversation leaves both switches unchecked. Do-not-disturb is shown as checked
        // when the notification status value is 0, which matches the toggle logic in onClick.
        IMController.getConversation(Conversation.ConversationType.GROUP, targetId, conversation -> {
            if (conversation != null) {
                rbTop.setChecked(conversation.isTop());
                rbDisturb.setChecked(conversation.getNotificationStatus().getValue() == 0);
            }
        });

        // First request of the load chain. The admin-settings row is shown only when the stored
        // member_id equals the detail's member_id. On failure the screen closes, since nothing
        // below works without this detail.
        new GroupDetailDao(targetId, new AsyCallBack<GroupDetailEntity>() {
            @Override
            public void onSuccess(String toast, int type, GroupDetailEntity t) throws Exception {
                super.onSuccess(toast, type, t);
                member_id = t.result.member_id;
                content = t.result.notice + "";
                group_head_path = t.result.avatars;
                rbSave.setChecked(t.result.is_mail.equals("1"));
                vSettingAdmin.setVisibility(BaseApplication.basePreferences.getString("member_id", "").equals(member_id) ? View.VISIBLE : View.GONE);
                getGroupAdmin();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
                finish();
            }
        }).execute(this);
    }

    /**
     * Marks the current user as admin if their id appears in the admin list, then loads members.
     * getData sits in onEnd rather than onSuccess, so it runs after the admin result has been
     * handled.
     */
    private void getGroupAdmin() {
        new GroupAdminDao(targetId, new AsyCallBack<BaseEntity<List<UserEntity>>>() {
            @Override
            public void onSuccess(String toast, int type, BaseEntity<List<UserEntity>> t) throws Exception {
                super.onSuccess(toast, type, t);

                // A null or empty list leaves isAdmin unchanged. The loop stops at the first
                // match.
                if (t.result != null && !t.result.isEmpty())
                    for (UserEntity user : t.result) {
                        if (user.user_id.equals(BaseApplication.basePreferences.readMemberId())) {
                            isAdmin = true;
                            break;
                        }
                    }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                getData();
            }
        }).execute();
    }

    /**
     * Re-fetches the detail after the save-to-contacts toggle, so the switch follows the server's
     * is_mail value. is_mail "1" shows the joined toast; any other value shows the removed toast.
     */
    private void getGroupDetail() {
        new GroupDetailDao(targetId, new AsyCallBack<GroupDetailEntity>() {
            @Override
            public void onSuccess(String toast, int type, GroupDetailEntity t) throws Exception {
                super.onSuccess(toast, type, t);
                member_id = t.result.member_id;
                rbSave.setChecked(t.result.is_mail.equals("1"));
                ToastUtils.showShort(t.result.is_mail.equals("1") ? "加入成功" : "移除成功");
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);
    }

    @OnClick({R.id.rl_chat_content, R.id.rl_chat_top, R.id.rl_chat_disturb, R.id.rl_group_name, R.id.rl_group_bg, R.id.rl_my_nickname, R.id.rl_group_known, R.id.tv_clear_history, R.id.rl_group_brcode, R.id.rl_save_contact, R.id.rl_complain, R.id.rl_group_admin, R.id.tv_delete, R.id.tv_quit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_group_name:
                IMController.goGroupNameEdit(context, targetId, title, group_head_path);
                break;
            case R.id.rl_chat_content:
                IMController.goChatHistorySearch(context, 2, targetId);
                break;
            case R.id.rl_my_nickname:
                IMController.goGroupNicknameEdit(context, targetId);
                break;
            case R.id.rl_group_known:
                // Admins, and the user whose id equals member_id, may edit the notice. Everyone
                // else gets the read-only screen with the stored content.
                if (isAdmin || member_id.equals(BaseApplication.basePreferences.readMemberId()))
                    IMController.goGroupKnownEdit(context, targetId);
                else
                    startVerifyActivity(CheckGroupKnownActivity.class, new Intent().putExtra("content", content));
                break;
            case R.id.rl_group_admin:
                SettingGroupAdminActivity.start(this, targetId, member_id);
                break;

            // The inverse of the current state is sent first and the switch is flipped afterwards.
            // The flip does not wait for any result.
            case R.id.rl_chat_top:
                IMController.isGoTop(!rbTop.isChecked(), Conversation.ConversationType.GROUP, targetId);
                rbTop.setChecked(!rbTop.isChecked());
                break;
            case R.id.rl_chat_disturb:
                // If do-not-disturb is currently checked, the request turns notifications back on;
                // otherwise it silences them. The switch is then flipped to match.
                Conversation.ConversationNotificationStatus status;
                if (rbDisturb.isChecked()) {
                    status = Conversation.ConversationNotificationStatus.NOTIFY;
                } else {
                    status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                }
                IMController.doNotDisturb(Conversation.ConversationType.GROUP, targetId, status);
                rbDisturb.setChecked(!rbDisturb.isChecked());
                break;
            case R.id.rl_group_bg:
                IMController.goChatBgSet(context, 2, targetId);
                break;
            case R.id.tv_clear_history:
                if (!dialog.isShowing())
                    dialog.show();
                break;
            case R.id.rl_group_brcode:
                IMController.goGroupCode(context, targetId, title);
                break;
            // The request type is the opposite of the current switch state: "0" when already saved
            // and "1" when not. For example, an unchecked switch sends "1". On code "0",
            // getGroupDetail reads back is_mail to set the switch and choose the toast.
            case R.id.rl_save_contact:
                GroupSetMailDao dao = new GroupSetMailDao(new AsyCallBack<BaseEntity>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseEntity t) {
                        if (t.code.equals("0")) {
                            EventBus.getDefault().post(new ContractEvent());
                            getGroupDetail();
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object o) {
                        ToastUtils.showShort(toast);
                    }
                });
                dao.chat_group_id = targetId;
                dao.type = rbSave.isChecked() ? "0" : "1";
                dao.execute();
                break;
            case R.id.rl_complain:
                ReportFeedbackActivity.launchActivity(context, targetId, 1);
                break;
            case R.id.tv_quit:
                quitGroup();
                break;
            case R.id.tv_delete:
                deleteGroup();
                break;
        }
    }

    /**
     * Asks for confirmation, then leaves the group as the current user. The user's id and nickname
     * go in as one-element lists for the quit notification.
     */
    private void quitGroup() {
        new FxCommonDialog(context, "确认退出该群？") {
            @Override
            public void onAffirm() {
                List<String> userIds = new ArrayList<>();
                List<String> userNames = new ArrayList<>();
                userIds.add(BaseApplication.basePreferences.readMemberId());
                userNames.add(BaseApplication.basePreferences.readNickname());

                QuitGroupDao dao = new QuitGroupDao(new AsyCallBack<BaseEntity>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseEntity t) throws Exception {
                        ToastUtils.showShort(t.message);

                        // Only on code "0": the screen closes, a QuitGroupEvent is posted on the
                        // Rong IM EventBus (separate from the greenrobot bus used elsewhere here),
                        // and the quit notification message is sent.
                        if (t.code.equals("0")) {
                            finish();
                            io.rong.eventbus.EventBus.getDefault().post(new Event.QuitGroupEvent(targetId));
                            IMController.sendGroupQuitNotificationMessage(userIds, userNames, targetId);
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        ToastUtils.showShort(toast);
                    }
                });
                dao.user_id = BaseApplication.basePreferences.readMemberId();
                dao.chat_group_id = targetId;
                dao.execute();
            }
        }.show();
    }

    /**
     * Dismisses the whole group after confirmation. The request carries only the group id. On
     * success it posts the same QuitGroupEvent and sends the same notification naming the current
     * user.
     */
    private void deleteGroup() {
        new FxCommonDialog(context, "确认解散群组？") {
            @Override
            public void onAffirm() {
                List<String> userIds = new ArrayList<>();
                List<String> userNames = new ArrayList<>();
                userIds.add(BaseApplication.basePreferences.readMemberId());
                userNames.add(BaseApplication.basePreferences.readNickname());

                GroupDismissDao dao = new GroupDismissDao(new AsyCallBack<BaseEntity>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseEntity t) throws Exception {
                        ToastUtils.showShort(t.message);

                        if (t.code.equals("0")) {
                            ToastUtil.Toast(GroupConversationActionActivity.this.context, "群已解散");

                            finish();
                            io.rong.eventbus.EventBus.getDefault().post(new Event.QuitGroupEvent(targetId));
                            IMController.sendGroupQuitNotificationMessage(userIds, userNames, targetId);
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        ToastUtils.showShort(toast);
                    }
                });
                dao.chat_group_id = targetId;
                dao.execute();
            }
        }.show();
    }

    /**
     * Member changes reload only the member grid; admin status is not re-checked here.
     */
    @Subscribe
    public void onEventMainThread(MemberChangeEvent e) {
        getData();
    }

    @Subscribe
    public void onEventMainThread(GroupMyNicknameEvent e) {
        getData();
    }

    /**
     * Returning to this screen reruns the admin check and then the member list, so changes made on
     * other screens show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getGroupAdmin();
    }

    /**
     * Builds the grid data: the server members, then a "-1" entry always, then a "-2" entry only
     * for admins or the user matching member_id. For example, 3 members for an admin gives 5
     * entries; for other users it gives 4.
     */
    public void getData() {
        GroupMembersNewDao dao = new GroupMembersNewDao(new AsyCallBack<GroupMembersNewBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, GroupMembersNewBean t) throws Exception {
                List<UserEntity> list = new ArrayList<>();
                list.addAll(t.result.data);
                // The count in the title is the server's total, not the size of this list.
                setTitleName("聊天信息 (" + t.result.total + ")");
                UserEntity u1 = new UserEntity();
                u1.user_id = "-1";
                list.add(u1);

                if (isAdmin || member_id.equals(BaseApplication.basePreferences.readMemberId())) {
                    UserEntity u2 = new UserEntity();
                    u2.user_id = "-2";
                    list.add(u2);
                }

                // The dismiss button is only ever made visible here, when the current user equals
                // member_id; nothing in this class hides it again.
                if (member_id.equals(BaseApplication.basePreferences.readMemberId())) {
                    mTvDeleteGroup.setVisibility(View.VISIBLE);
                }
                groupUsersAdapter.setNewData(list);

                emptyView.setVisibility(View.GONE);
                dataView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // The empty view stays on screen and now shows the error text instead of the
                // loading text.
                emptyText.setText(getString(R.string.data_err));
            }
        });
        dao.chat_group_id = targetId;
        dao.execute();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class's teardown, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
