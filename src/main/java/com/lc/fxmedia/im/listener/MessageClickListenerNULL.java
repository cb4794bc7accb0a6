/*
 * Answers the conversation click callbacks with fixed values. True marks an event as handled so
 * the default action is skipped, and false lets the default run.
 */
package com.lc.fxmedia.im.listener;

import android.content.Context;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Click listener for the bill conversations: their senders are system accounts with no profile,
 * so portrait taps are swallowed; message taps keep the default handling.
 */
public class MessageClickListenerNULL implements RongIM.ConversationClickListener {

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        // Returning true keeps the usual profile page from opening when an avatar is tapped or
        // long-pressed.
        return true;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return true;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        // Returns false for every message event, so taps, link taps and long presses behave as in
        // any other conversation.
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
