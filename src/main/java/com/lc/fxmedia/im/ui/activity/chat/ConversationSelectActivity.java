/*
 * Forwards a message to a conversation the user picks. The Message comes in as the "message"
 * intent extra. The list of conversations is loaded asynchronously through IMController. Tapping a
 * row sends the message to that conversation's type and target id, shows a toast and closes the
 * screen.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.listener.ConversationListListener;
import com.lc.fxmedia.im.ui.adapter.quick.ConversationsAdapter;
import com.lc.fxmedia.utils.ToastUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationSelectActivity extends BaseActivity {

    RecyclerView recyclerview;

    ConversationsAdapter conversationsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_select);
        setTitleName("选择会话");

        // Read once here and captured by the click listener, so every tap sends this same message.
        Message message = getIntent().getParcelableExtra("message");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(conversationsAdapter = new ConversationsAdapter(new ArrayList<>()));
        conversationsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The toast and finish follow directly after the send call, since no send result
                // is awaited here.
                IMController.sendMessage(message, conversationsAdapter.getItem(position).getConversationType(), conversationsAdapter.getItem(position).getTargetId());
                ToastUtils.showShort("已发送");
                finish();
            }
        });
        // The adapter starts empty and is filled when this callback arrives; on error only the
        // error message is shown and the list stays empty.
        IMController.getConversations(new ConversationListListener() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                conversationsAdapter.setNewData(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showShort(errorCode.getMessage());
            }
        });

    }
}
