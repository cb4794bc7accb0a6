/*
 * Shows two message-category rows with unread badges and opens the message list for whichever row
 * is tapped. Once the async layout is ready, ButterKnife fills the row fields, the activity
 * subscribes to EventBus, and MessageTypeNumberPost is fired. Its callback writes the two counts
 * into each row's badge. A UserInfo event with state 1 swaps in the new token and requests the
 * counts again, and the subscription is dropped in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MessageTypeNumberPost;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageContactActivity extends BaseActivity {
    RelativeLayout mMessageContactJywl;
    RelativeLayout mMessageContactMessage;
    /**
     * The callback finds each badge by position: child 2 of a row must be a ViewGroup whose child
     * 0 is the badge TextView, so reordering the row layouts breaks these casts.
     */
    private MessageTypeNumberPost messageTypeNumberPost = new MessageTypeNumberPost(new AsyCallBack<MessageTypeNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MessageTypeNumberPost.Info info) throws Exception {
            // Badges change only when code is 0. The counts arrive as strings, and
            // Integer.parseInt throws NumberFormatException out of onSuccess on a non-numeric one
            // such as "abc".
            if (info.code==0){
                MoneyUtils.setGoodsVisible((ViewGroup) mMessageContactJywl.getChildAt(2), Integer.parseInt(info.express));
                MoneyUtils.setGoodsVisible((ViewGroup) mMessageContactMessage.getChildAt(2), Integer.parseInt(info.common));

                MoneyUtils.setmessage((TextView) ((ViewGroup) mMessageContactJywl.getChildAt(2)).getChildAt(0), Integer.parseInt(info.express));
                MoneyUtils.setmessage((TextView) ((ViewGroup) mMessageContactMessage.getChildAt(2)).getChildAt(0), Integer.parseInt(info.common));
                ChangeUtils.setViewColor((TextView) ((ViewGroup) mMessageContactJywl.getChildAt(2)).getChildAt(0));
                ChangeUtils.setViewColor((TextView) ((ViewGroup) mMessageContactMessage.getChildAt(2)).getChildAt(0));
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_message_contact);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come before execute so the row fields are set before the callback can touch
        // them.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.message));
        EventBus.getDefault().register(this);
        messageTypeNumberPost.execute();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Each row opens MessageActivity with its own type string, and clicks from any other
            // id are ignored.
            case R.id.message_contact_jywl:
                MessageActivity.start(null, "2");
                break;
            case R.id.message_contact_message:
                MessageActivity.start(null, "3");
                break;
        }
    }

    /**
     * POSTING delivers on the poster's thread. Only state 1 triggers the token refresh and
     * recount.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        Log.e("更新数据: ", "我的更新数据" + userInfo.state);
        if (userInfo.state == 1) {
            messageTypeNumberPost.refreshToken(userInfo.token);
            messageTypeNumberPost.execute(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
