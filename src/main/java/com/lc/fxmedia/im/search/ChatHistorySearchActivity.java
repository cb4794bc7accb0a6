/*
 * Searches the local message history of one chat as the user types, and shows the matches in a
 * list. onCreate reads the chat's target id and type from the launching intent and maps the type
 * to a conversation type. A text watcher on the search field sends each non-empty query to the
 * Rong IM client. The result list replaces the adapter's contents, and an empty field clears it.
 * The cancel view closes the screen.
 */
package com.lc.fxmedia.im.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.adapter.ChatHistoryAdapter;
import com.lc.fxmedia.utils.Utils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatHistorySearchActivity extends BaseActivity {

    LinearLayout ll;
    TextView tvCancel;
    EditText et;
    private RecyclerView chatList;
    private ChatHistoryAdapter adapter;

    private String targetId;
    private int type;
    /**
     * Derived in onCreate from type. Both this and targetId are set after initView, which is safe
     * only because search runs later, on user typing.
     */
    private Conversation.ConversationType conversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history_search);
        ButterKnife.bind(this);
        initView();

        targetId = getIntent().getStringExtra("targetId");
        type = getIntent().getIntExtra("type", -1);

        //单聊为PRIVATE, 群聊为 GROUP
        conversationType = type == 1 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
    }

    private void initView() {

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll.getLayoutParams();
        // Pushes the top bar down by the status-bar height so that it sits below the system bar.
        params.topMargin = Utils.getStatusBarHeight(context);//顶部外边距设为状态栏高度
        ll.setLayoutParams(params);//将设置好的布局参数应用到控件中


        chatList = findViewById(R.id.chat_list);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so nothing shows until the first search result arrives.
        adapter = new ChatHistoryAdapter(this, new ArrayList<>());
        chatList.setAdapter(adapter);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field clears the list instead of searching with an empty key.
                if (s.toString().length() > 0) {
                    search(s.toString());
                } else {
                    adapter.clear();
                }
            }
        });


    }

    private void search(String key) {
        // Each edit starts a new asynchronous search, and each success replaces the whole list.
        // Errors are ignored, so the list keeps whatever it last showed.
        RongIMClient.getInstance().searchMessages(conversationType, targetId, key, 0, 0L, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {

                for (int i = 0; i < messages.size(); i++) {
                    Log.e("searchMSG", messages.get(i).toString());
                }
                adapter.replace(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
