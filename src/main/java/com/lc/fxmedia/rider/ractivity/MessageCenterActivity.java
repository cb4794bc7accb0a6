/*
 * Lists the rider's messages. initView sets up the RecyclerView, and initData then fetches the
 * list for the stored rider id. initData runs again in onRestart, so coming back to this screen,
 * for instance from a message's details, reloads the list. Each successful load builds a fresh
 * MessageCenterAdapter from the result.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.radapter.MessageCenterAdapter;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.MessageBean;
import com.lc.fxmedia.rider.rconn.MessageListPost;
import com.zcx.helper.http.AsyCallBack;

public class MessageCenterActivity extends MyBaseActivity {

    MessageCenterAdapter adapter;
    protected RecyclerView msgList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_message_center);
        setTitleName("消息");
        initView();
        initData();
    }

    private void initData() {
        MessageListPost messageListPost = new MessageListPost(BaseApplication.riderPreferences.getRider_id(), new AsyCallBack<MessageBean>() {

            @Override
            public void onSuccess(String toast, int type, MessageBean o) throws Exception {
                super.onSuccess(toast, type, o);
                // Each load replaces the whole adapter rather than updating the old one. onFail
                // only calls super, so a failed reload keeps the previous list on screen.
                adapter = new MessageCenterAdapter(activity,o.getResult());
                msgList.setAdapter(adapter);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }

        });
        messageListPost.execute(this);
    }

    public void onBack(View view) {
        this.finish();
    }

    private void initView() {
        msgList = (RecyclerView) findViewById(R.id.msg_list);
        msgList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when a stopped activity returns to the foreground, not on first
        // launch, so the list is fetched once in onCreate and again on each later return.
        initData();
    }
}
