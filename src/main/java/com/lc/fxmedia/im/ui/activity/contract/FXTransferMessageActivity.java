/*
 * Lets the user choose whether a message is forwarded to private chats or to groups. Either choice
 * passes this activity's launch intent and a conversation type to
 * MulitiSelectContractActivity.transferMessage. Whatever result comes back is handed to this
 * activity's caller before it closes. Pressing back closes this screen and opens the main screen.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.MainActivity;

import io.rong.imlib.model.Conversation;

/**
 * 选择转发方式
 */
public class FXTransferMessageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f_x_share_from_other);
        setTitleName("消息转发到");
        //转发给好友
        findViewById(R.id.tv_to_fx_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the original intent on so the message data it carries reaches the
                // selection screen.
                MulitiSelectContractActivity.transferMessage(FXTransferMessageActivity.this, getIntent(), Conversation.ConversationType.PRIVATE);
            }
        });
        //转发到群
        findViewById(R.id.tv_to_fx_groups).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MulitiSelectContractActivity.transferMessage(FXTransferMessageActivity.this, getIntent(), Conversation.ConversationType.GROUP);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result code and data through to this activity's caller unchanged, then
        // closes.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super closes this activity; the main screen is then started in its place.
        super.onBackPressed();
        // 转发界面，直接回到首页
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
}
