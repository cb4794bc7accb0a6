/*
 * Renders FxReferenceMessage quote-reply items in the chat list. newView inflates the reference
 * layout, and bindView fills it each time a row, possibly a recycled one, is shown.
 * getContentSummary supplies the conversation-list preview. onItemClick hands the quoted message's
 * uid to the hosting conversation screen. Sent and received items differ only in bubble side and
 * colors, both picked from the message direction.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = FxReferenceMessage.class, showReadState = true)
public class FxReferenceMessageProvider extends IContainerItemProvider.MessageProvider<FxReferenceMessage> {

    @Override
    public void bindView(View v, int position, FxReferenceMessage content, UIMessage data) {
        // Every background and color choice below follows this flag. Any direction other than SEND
        // gets the left-bubble, received styling.
        boolean isSent = data.getMessageDirection() == Message.MessageDirection.SEND;

        LinearLayout rootView = v.findViewById(R.id.rc_reference_root_view);
        rootView.setBackgroundResource(isSent ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);

        // One color is shared by the vertical and horizontal quote marks.
        int markColor = ContextCompat.getColor(v.getContext(),
            isSent ? R.color.rc_reference_sent_mark_bg : R.color.rc_reference_received_mark_bg);
        v.findViewById(R.id.rc_reference_vertical_mark).setBackgroundColor(markColor);
        v.findViewById(R.id.rc_reference_horizontal_mark).setBackgroundColor(markColor);

        TextView tvSource = v.findViewById(R.id.rc_msg_tv_reference_name);
        tvSource.setTextColor(ContextCompat.getColor(v.getContext(),
            isSent ? R.color.rc_reference_sent_title : R.color.rc_reference_received_title));
        // Falls back to the source user id when the display name is null or empty. The label is
        // blank only if both are.
        String sourceName = TextUtils.isEmpty(content.getSourceName()) ?
            content.getSourceUserId() : content.getSourceName();
        tvSource.setText(sourceName);

        TextView sentContent = v.findViewById(R.id.rc_msg_tv_reference_content);
        TextView receiveContent = v.findViewById(R.id.rc_msg_tv_reference_send_content);

        // As the names stand, sentContent shows the quoted source summary and receiveContent shows
        // the reply text.
        sentContent.setText(content.getSourceSummary());
        receiveContent.setText(content.getReply());
        // Auto-linking, link clicks and the movement method are cleared on both views on every
        // bind, so URLs in quoted or reply text do not become tappable links.
        sentContent.setAutoLinkMask(0);
        sentContent.setLinksClickable(false);
        sentContent.setMovementMethod(null);
        receiveContent.setAutoLinkMask(0);
        receiveContent.setLinksClickable(false);
        receiveContent.setMovementMethod(null);

        // The layout also holds file-name and image views. They are set to GONE on every bind, so
        // a reused row never shows them for this text-only quote.
        v.findViewById(R.id.rc_msg_tv_reference_file_name).setVisibility(View.GONE);
        v.findViewById(R.id.rc_msg_iv_reference).setVisibility(View.GONE);
    }

    @Override
    public Spannable getContentSummary(FxReferenceMessage content) {
        // The preview is the fixed quote tag followed by the source summary; for example, a
        // summary of "hello" gives "[引用] hello".
        return new SpannableString("[引用] " + content.getSourceSummary());
    }

    @Override
    public void onItemClick(View view, int position, FxReferenceMessage content, UIMessage data) {
        // Only FxConversationActivity can locate the quoted message. In any other host context the
        // tap does nothing.
        if (view.getContext() instanceof FxConversationActivity) {
            ((FxConversationActivity) view.getContext()).locateReferencedMessage(content.getSourceUid());
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.rc_message_reference, group, false);
    }
}
