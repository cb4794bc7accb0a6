/*
 * Callback that reports a message search: a RongIMClient error code on failure, or a list of
 * Message objects otherwise.
 */
package com.lc.fxmedia.im.listener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public interface MessageSearchListener {
    void onError(RongIMClient.ErrorCode errorCode);

    void onSearch(List<Message> list);
}
