// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

/**
 * Forwarding: the conversation screen leaves the chosen messages here and opens the app's picker;
 * the picker hands the chosen conversations to forwardMessage, which sends every message to each.
 */
public class ForwardManager {
    private static List<Message> pending = new ArrayList<>();

    public static synchronized void setPendingMessages(List<Message> messages) {
        pending = messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    public static void forwardMessage(Activity activity, List<Conversation> conversations) {
        List<Message> messages;
        synchronized (ForwardManager.class) {
            messages = pending;
            pending = new ArrayList<>();
        }
        if (conversations != null) {
            for (Conversation conversation : conversations) {
                for (Message original : messages) {
                    Message copy = Message.obtain(conversation.getTargetId(), conversation.getConversationType(), original.getContent());
                    if (original.getContent() instanceof MediaMessageContent) {
                        RongIMClient.getInstance().sendMediaMessage(copy, null, null, null);
                    } else {
                        RongIMClient.getInstance().sendMessage(copy, null, null, null);
                    }
                }
            }
        }
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
