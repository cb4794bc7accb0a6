/*
 * Single-method callback that receives one Conversation as its result.
 */
package com.lc.fxmedia.im.listener;

import io.rong.imlib.model.Conversation;

public interface ConversationResultListener {
    void onSuccess(Conversation conversation);
}
