// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget.provider;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

/** Builds and binds the view of one item of a kit list. */
public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    /**
     * The body of one message row. The row around it (time, portraits, send state) is drawn by
     * the message list; a provider is picked by its @ProviderTag messageContent class.
     */
    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {
        public abstract void bindView(View v, int position, K content, UIMessage message);

        /** The one-line text of this body in the conversation list. */
        public abstract Spannable getContentSummary(K data);

        public Spannable getContentSummary(Context context, K data) {
            return getContentSummary(data);
        }

        /**
         * An empty default in this stub; in the kit onItemClick is abstract, so every provider has
         * to implement it.
         */
        public void onItemClick(View view, int position, K content, UIMessage message) {
        }

        /** Default long press: offer to delete the message from this device. */
        public void onItemLongClick(View view, int position, K content, final UIMessage message) {
            // The kit's long press lists its registered long-press actions, such as copy and
            // recall; this stub offers only delete.
            new AlertDialog.Builder(view.getContext())
                    .setItems(new String[]{"删除"}, (dialog, which) -> RongIMClient.getInstance()
                            .deleteMessages(new int[]{message.getMessageId()}, null))
                    .show();
        }

        @SuppressWarnings("unchecked")
        public final void bindMessage(View v, int position, UIMessage message) {
            bindView(v, position, (K) message.getContent(), message);
        }

        @SuppressWarnings("unchecked")
        public final Spannable summaryOf(Context context, MessageContent content) {
            return getContentSummary(context, (K) content);
        }

        @SuppressWarnings("unchecked")
        public final void clickMessage(View view, int position, UIMessage message) {
            onItemClick(view, position, (K) message.getContent(), message);
        }

        @SuppressWarnings("unchecked")
        public final void longClickMessage(View view, int position, UIMessage message) {
            onItemLongClick(view, position, (K) message.getContent(), message);
        }
    }
}
