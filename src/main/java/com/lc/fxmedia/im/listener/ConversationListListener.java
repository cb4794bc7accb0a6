/*
 * Callback contract that reports either a RongIMClient error code or a list of Conversation
 * objects.
 */
package com.lc.fxmedia.im.listener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface ConversationListListener {
    void onError(RongIMClient.ErrorCode errorCode);

    void onSuccess(List<Conversation> list);
}
