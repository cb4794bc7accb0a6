/*
 * Chat settings screen: a click on one row opens the chat background setter, and a click on
 * another shows a confirmation dialog whose clear callback removes group and private conversations
 * through the RongIM client.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.ui.dialog.ClearHistoryDialog;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ChatSettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        // Binding comes after setContentView because ButterKnife looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitleName("聊天设置");
    }

    public void onClick(View v) {
        // Any other view id falls through with no action.
        switch (v.getId()) {
            case R.id.rl_bg:
                IMController.goChatBgSet(context, 0, null);
                break;
            case R.id.rl_clear:
                // Both strings go to the dialog as its texts; the first warns that all personal
                // and group chat records will be deleted.
                String[] titles = {"将删除所有个人和群的聊天记录。", "清空聊天记录"};
                ClearHistoryDialog dialog = new ClearHistoryDialog(context, titles) {
                    @Override
                    protected void clear() {
                        // Only GROUP and PRIVATE types are passed, so the clear covers just these
                        // two conversation types.
                        RongIM.getInstance().clearConversations(new RongIMClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                UtilToast.show("清除成功");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        }, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE);
                    }
                };
                // Nothing is cleared until the dialog itself calls clear().
                dialog.show();
                break;
        }
    }
}
