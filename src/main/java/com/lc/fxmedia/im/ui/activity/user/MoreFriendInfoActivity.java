/*
 * Per-friend settings screen, opened with the friend's id in the "id" extra. It offers two
 * visibility switches, a blacklist switch, sharing the friend as a card, and deleting the friend.
 * getData sets the switches from the server's friend config and from the IM client's blacklist
 * status. The visibility posts reload that data on success. configBean keeps the last loaded
 * flags, so one switch can change without touching the other. The blacklist post mirrors its
 * change in the IM client. Deletion chains a server delete, conversation removal, message clearing
 * and IM blacklisting before closing the friend screens.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.SetBlacklistPost;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.DeleteFriendPost;
import com.lc.fxmedia.im.dao.GetFirendConfigPost;
import com.lc.fxmedia.im.dao.SetNotSeePost;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.entity.GetFirendConfigBean;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.event.ContractEvent;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriendsActivity;
import com.lc.fxmedia.im.ui.dialog.NameCardDialog;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.view.AddressVisibleView;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.greenrobot.eventbus.EventBus;

public class MoreFriendInfoActivity extends BaseActivity implements View.OnClickListener {


    protected AddressVisibleView seeMe;
    protected AddressVisibleView seeHe;
    protected AddressVisibleView blackList;
    protected RelativeLayout shareFriend;
    protected LinearLayout delFriend;
    /**
     * Friend id read from the intent in onCreate. It is used by every request and IM call on this
     * screen.
     */
    private String id = "";
    /**
     * Last config loaded by getData. It is null until the first load succeeds, and both visibility
     * handlers check for that.
     */
    GetFirendConfigBean configBean;
    /**
     * One request object is reused: onClick sets its fields on each tap. On success it shows the
     * returned info text and calls getData, so both switches match the server again.
     */
    SetNotSeePost setNotSeePost = new SetNotSeePost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String info) throws Exception {
            super.onSuccess(toast, type, info);
            UtilToast.show(info);
            getData();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });
    SetBlacklistPost setBlacklistPost = new SetBlacklistPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            super.onSuccess(toast, type, s);
            UtilToast.show(toast);
            // Branches on type, which onClick passes to execute as 0 when removing and 1 when
            // adding. The server result is mirrored in the IM client, and the switch is flipped
            // only when that IM call succeeds, so an IM error leaves it unchanged.
            if (type == 0) {
                IMController.removeToBlacklist(id, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        blackList.setCheck(false);

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            } else {
                IMController.addToBlacklist(id, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        blackList.setCheck(true);
                        EventBus.getDefault().post(new ContractEvent());

                        // After the IM blacklist add, a ContractEvent is posted and the private
                        // conversation is removed. Its messages are cleared only once the removal
                        // succeeds.
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, id, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                Log.e("removeConversation", aBoolean + "/");
                                IMController.clearMessagesNoToast(Conversation.ConversationType.PRIVATE, id);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_friend_info);
        setTitleName("更多设置");
        initView();
        // The id is read after initView and before getData, because both of getData's lookups need
        // it.
        id = getIntent().getStringExtra("id");
        getData();
    }

    private void getData() {
        new GetFirendConfigPost(id, new AsyCallBack<GetFirendConfigBean>() {

            @Override
            public void onSuccess(String toast, int type, GetFirendConfigBean result) throws Exception {
                super.onSuccess(toast, type, result);
                configBean = result;
                // A non-zero flag turns the switch on and 0 turns it off. Each switch reads its
                // own flag from the loaded config.
                seeMe.setCheck(configBean.result.not_see_me != 0);
                seeHe.setCheck(configBean.result.not_see_he != 0);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);
        //判断是否已经在黑名单
        IMController.checkBlacklistStatus(id, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                // A status value of 0 checks the switch; any other value unchecks it.
                blackList.setCheck(blacklistStatus.getValue() == 0);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.see_me:
                // Tapping flips the current switch state: checked sends 0, unchecked sends 1. The
                // other flag is resent from the last fetched config so only the tapped one
                // changes. Taps are ignored until configBean has been loaded by getData.
                if (configBean == null) {
                    break;
                }
                setNotSeePost.not_see_me = seeMe.isCheck() ? 0 : 1;
                setNotSeePost.not_see_he = configBean.result.not_see_he;
                setNotSeePost.friend_id = id;
                setNotSeePost.execute(this);

                break;
            // Mirrors the see_me case: it resends the stored not_see_me and flips not_see_he from
            // the switch state.
            case R.id.see_he:
                if (configBean == null) {
                    break;
                }
                setNotSeePost.not_see_me = configBean.result.not_see_me;
                setNotSeePost.not_see_he = seeHe.isCheck() ? 0 : 1;
                setNotSeePost.friend_id = id;
                setNotSeePost.execute(this);
                break;
            case R.id.black_list:
                // The current switch state picks the request: checked sends status "0" with type
                // 0, and unchecked sends "1" with type 1. The switch itself only changes in the
                // callback.
                if (blackList.isCheck()) {
                    setBlacklistPost.status = "0";
                    setBlacklistPost.user_id = id;
                    setBlacklistPost.execute(this, 0);
                } else {
                    setBlacklistPost.status = "1";
                    setBlacklistPost.user_id = id;
                    setBlacklistPost.execute(this, 1);
                }
                break;
            case R.id.share_friend:

                // Request code 200 links the friend picker to the check in onActivityResult.
                Intent intent = new Intent(context, SelectFriendsActivity.class);
                intent.putExtra("targetId", id);
                intent.putExtra("type", "private");
                startActivityForResult(intent, 200);
                break;
            case R.id.del_friend:
                new MyStyleDialog(this, "确定删除好友吗?", "", "取消", "确认") {
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        // Each step waits for the one before it: server delete, then conversation
                        // removal, then message clearing and the IM blacklist add. After that come
                        // the toast, the ContractEvent, and closing the friend, settings and chat
                        // screens. Any error just dismisses the dialog, and only a server failure
                        // shows its message.
                        new DeleteFriendPost(id, new AsyCallBack<String>() {
                            @Override
                            public void onSuccess(String toast, int type, String s) throws Exception {
                                super.onSuccess(toast, type, s);
                                RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, id, new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        Log.e("removeConversation", aBoolean + "/");
                                        IMController.clearMessages(Conversation.ConversationType.PRIVATE, id);
                                        IMController.addToBlacklist(id, new RongIMClient.OperationCallback() {
                                            @Override
                                            public void onSuccess() {
                                                dismiss();
                                                UtilToast.show("删除成功");
                                                EventBus.getDefault().post(new ContractEvent());
                                                ActivityStack.finishActivitys(FriendInfoActivity.class, MoreFriendInfoActivity.class, FxConversationActivity.class);
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                dismiss();
                                UtilToast.show(toast);
                            }
                        }).execute(context);
                    }
                }.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker is handled. Its data must carry both userEntity
        // and currentEntity, because both are used without null checks.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            final UserEntity userEntity = (UserEntity) data.getSerializableExtra("userEntity");
            final ContractEntity currentEntity = (ContractEntity) data.getSerializableExtra("currentEntity");
            // The dialog shows the recipient's avatar and name next to the name of the friend
            // being shared.
            NameCardDialog dialog = new NameCardDialog(context, currentEntity.avatar, currentEntity.friend_name, userEntity.friend_name) {
                @Override
                public void onSend() {
                    // The card is built from userEntity and sent as a private message to
                    // currentEntity's friend_id. This happens only when the dialog's send action
                    // runs.
                    MessageContent messageContent = IMController.createCardMessage2(userEntity);
                    IMController.sendMessage(Message.obtain(currentEntity.friend_id, Conversation.ConversationType.PRIVATE, messageContent), Conversation.ConversationType.PRIVATE, currentEntity.friend_id);
                }
            };
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Binds the five views and routes all their clicks to onClick. It must run before getData,
     * whose callbacks update seeMe, seeHe and blackList.
     */
    private void initView() {
        seeMe = (AddressVisibleView) findViewById(R.id.see_me);
        seeMe.setOnClickListener(this);
        seeHe = (AddressVisibleView) findViewById(R.id.see_he);
        seeHe.setOnClickListener(this);
        blackList = (AddressVisibleView) findViewById(R.id.black_list);
        blackList.setOnClickListener(this);
        shareFriend = (RelativeLayout) findViewById(R.id.share_friend);
        shareFriend.setOnClickListener(this);
        delFriend = (LinearLayout) findViewById(R.id.del_friend);
        delFriend.setOnClickListener(this);


    }
}
