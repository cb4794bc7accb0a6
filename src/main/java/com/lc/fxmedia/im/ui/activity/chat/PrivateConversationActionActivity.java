/*
 * Builds the settings screen for the one-to-one chat named by the "targetId" intent extra.
 * onCreate requests that friend's details to fill a five-column grid, reads the conversation's
 * pinned and notification state to preset the two toggles, and prepares a confirmation dialog that
 * clears the chat's messages. onClick receives taps from the rows wired by the companion binding
 * class and routes each one to an IMController call or to the feedback screen. The recyclerview
 * and both toggles must already be bound when onCreate reaches them.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.FriendDetailDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.activity.FeedbackSummaryActivity;
import com.lc.fxmedia.im.ui.adapter.quick.ChatUserAdapter;
import com.lc.fxmedia.im.ui.dialog.FxCommonDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class PrivateConversationActionActivity extends BaseActivity {
    RelativeLayout rlChatContent;
    RelativeLayout rlChatBg;
    RadioButton rbDisturb;
    RelativeLayout rlChatDisturb;
    RadioButton rbTop;
    RelativeLayout rlChatTop;
    LinearLayout llClear;
    RecyclerView recyclerview;
    /**
     * Id of the other user, read once in onCreate and passed to every IM call on this screen.
     */
    private String targetId;
    private ChatUserAdapter privateChatUserAdapter;
    private FxCommonDialog dialog;
    /**
     * Grid data; a successful detail response appends the friend and then an empty UserEntity, so
     * the grid gets two entries whose drawing is left to ChatUserAdapter.
     */
    private List<UserEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_action);
        targetId = getIntent().getStringExtra("targetId");

        // Friend detail request: only a response with code "0" fills the grid, and a failure shows
        // the message as a toast.
        FriendDetailDao mDatao = new FriendDetailDao(new AsyCallBack<BaseEntity<UserEntity>>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity<UserEntity> userEntityBaseEntity) throws Exception {
                if (userEntityBaseEntity.code.equals("0")) {
                    list.add(userEntityBaseEntity.result);
                    list.add(new UserEntity());
                    // privateChatUserAdapter is only assigned further down in onCreate, so this
                    // relies on the response arriving after onCreate has finished.
                    privateChatUserAdapter.setNewData(list);
                }
            }

            @Override
            public void onFail(String s, int i, Object o) throws Exception {
                ToastUtils.showShort(s);
            }
        });
        // friend_id must be set before execute, since the request reads it from the DAO.
        mDatao.friend_id = targetId;
        mDatao.execute();


        IMController.getConversation(Conversation.ConversationType.PRIVATE, targetId, conversation -> {
            // A null conversation leaves both toggles as the layout set them.
            if (conversation != null) {
                rbTop.setChecked(conversation.isTop());
                // Checked means muted: onClick answers a checked box by switching to NOTIFY, so
                // status value 0 is shown as checked here.
                rbDisturb.setChecked(conversation.getNotificationStatus().getValue() == 0);
            }
        });
        // Created once and reused; clearing happens only when the user confirms.
        dialog = new FxCommonDialog(context, "确定清空聊天记录？") {
            @Override
            public void onAffirm() {
                IMController.clearMessages(Conversation.ConversationType.PRIVATE, targetId);
            }
        };
        recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the left edge gets a 10dp gap, so every cell is shifted right and the last
                // column has no right margin.
                outRect.left = ConvertUtils.dp2px(10);
            }
        });
        // Starts with an empty list until the detail request succeeds.
        recyclerview.setAdapter(privateChatUserAdapter = new ChatUserAdapter(new ArrayList<>()));
        privateChatUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is ignored: the member cell always opens targetId's profile
                // with mode "0", and the add cell starts group creation seeded with targetId.
                switch (view.getId()) {
                    case R.id.ll:
                        IMController.goFriendInfo(context,targetId,"0");
                        break;
                    case R.id.ll_add:
                        IMController.goSelectContractToCreateGroup(context,targetId);
                        break;
                }
            }
        });
    }

    /**
     * Handles taps on the bound rows; each case acts on targetId in the PRIVATE conversation type.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_chat_content:
                IMController.goChatHistorySearch(context,Conversation.ConversationType.PRIVATE.getValue(),targetId);
                break;
            case R.id.rl_chat_bg:
                IMController.goChatBgSet(context, Conversation.ConversationType.PRIVATE.getValue(), targetId);
                break;
            case R.id.rl_chat_disturb:
                Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                // A checked box means the chat is muted now, so the request asks for the opposite
                // state.
                if (rbDisturb.isChecked()) {
                    status = Conversation.ConversationNotificationStatus.NOTIFY;
                } else {
                    status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                }
                IMController.doNotDisturb(Conversation.ConversationType.PRIVATE, targetId, status);
                // The toggle is flipped locally right after the request, without waiting for its
                // result.
                rbDisturb.setChecked(!rbDisturb.isChecked());
                break;
            case R.id.rl_chat_top:
                // Sends the inverse of the current pin state, then flips the box to match.
                IMController.isGoTop(!rbTop.isChecked(), Conversation.ConversationType.PRIVATE, targetId);
                rbTop.setChecked(!rbTop.isChecked());
                break;
            case R.id.ll_clear:
                // The isShowing guard keeps repeated taps from showing the same dialog twice.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.rl_chat_jubao:
                // The feedback screen is opened with no extras, so it is not told which chat was
                // reported.
                startActivity(new Intent(this, FeedbackSummaryActivity.class));
                break;
        }
    }
}
