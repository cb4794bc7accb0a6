package com.lc.fxmedia.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.conn.UnreadMsgCountPost;
import com.lc.fxmedia.eventbus.DefaultEvent;
import com.lc.fxmedia.eventbus.EventCode;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs while the main screen lives. Each start asks the server for the user's unread message
 * count (when logged in) and posts it as DefaultEvent(EventCode.UNREAD_COUNT, count).
 */
public class UnreadMsgService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (BaseApplication.basePreferences != null && !TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
            new UnreadMsgCountPost(new AsyCallBack<BaseEntity<UnreadMsgCountPost.UnreadMsgCountBean>>() {
                @Override
                public void onSuccess(String toast, int type, BaseEntity<UnreadMsgCountPost.UnreadMsgCountBean> entity) throws Exception {
                    UnreadMsgCountPost.UnreadMsgCountBean bean = entity == null ? null
                            : entity.result != null ? entity.result : entity.data;
                    if (bean != null) {
                        EventBus.getDefault().post(new DefaultEvent<>(EventCode.UNREAD_COUNT, bean.count));
                    }
                }
            }).execute(false);
        }
        return START_NOT_STICKY;
    }
}
