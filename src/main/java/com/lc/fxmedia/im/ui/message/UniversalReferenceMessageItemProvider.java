/*
 * Extends the kit's quoted-message provider. After the base binding, it removes auto-link and
 * click handling from the quote views, so a tap reaches onItemClick. onItemClick asks
 * FxConversationActivity to locate the quoted message using the message's extra. When the quoted
 * content is not null, text, image, file, rich content or another quote, the base display is
 * replaced by a bracketed label chosen from the content's class name.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.reference.ReferenceAutoLinkTextView;
import io.rong.imkit.reference.ReferenceMessageItemProvider;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = ReferenceMessage.class, showReadState = true)
public class UniversalReferenceMessageItemProvider extends ReferenceMessageItemProvider {

    @Override
    public void bindView(View v, int position, ReferenceMessage data, UIMessage message) {
        // The base binding runs first, so the changes below override what it set.
        super.bindView(v, position, data, message);

        MessageContent referenceContent = data.getReferenceContent();
        // The clearing runs before the type check, so it applies to every quote, including those
        // that keep the base display.
        bindReferenceContentClick(v, data);

        // These cases, plus null content, keep the base rendering unchanged.
        if (referenceContent == null
                || referenceContent instanceof TextMessage
                || referenceContent instanceof ImageMessage
                || referenceContent instanceof FileMessage
                || referenceContent instanceof RichContentMessage
                || referenceContent instanceof ReferenceMessage) {
            return;
        }

        ReferenceAutoLinkTextView contentText = (ReferenceAutoLinkTextView) v.findViewById(R.id.rc_msg_tv_reference_content);
        AsyncImageView quoteImage = (AsyncImageView) v.findViewById(R.id.rc_msg_iv_reference);
        TextView fileNameText = (TextView) v.findViewById(R.id.rc_msg_tv_reference_file_name);
        // Example: quoted content of a class named VoiceMessage shows as "[语音]".
        contentText.setText("[" + referenceLabel(referenceContent) + "]");
        contentText.setVisibility(View.VISIBLE);
        // The image and file-name views that the base binding may have shown are hidden, so only
        // the label remains.
        quoteImage.setVisibility(View.GONE);
        fileNameText.setVisibility(View.GONE);
    }

    private void bindReferenceContentClick(View v, ReferenceMessage data) {
        ReferenceAutoLinkTextView contentText = (ReferenceAutoLinkTextView) v.findViewById(R.id.rc_msg_tv_reference_content);
        ReferenceAutoLinkTextView sendContentText = (ReferenceAutoLinkTextView) v.findViewById(R.id.rc_msg_tv_reference_send_content);
        AsyncImageView quoteImage = (AsyncImageView) v.findViewById(R.id.rc_msg_iv_reference);
        TextView fileNameText = (TextView) v.findViewById(R.id.rc_msg_tv_reference_file_name);
        clearReferenceContentClick(contentText);
        clearReferenceContentClick(sendContentText);
        clearReferenceContentClick(quoteImage);
        clearReferenceContentClick(fileNameText);
    }

    /**
     * A null view is skipped. Setting the auto-link mask to 0 and the movement method to null
     * stops links from taking the tap, and removing the click listener lets the tap fall through
     * to the item.
     */
    private void clearReferenceContentClick(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ReferenceAutoLinkTextView) {
            ReferenceAutoLinkTextView textView = (ReferenceAutoLinkTextView) view;
            textView.setAutoLinkMask(0);
            textView.setLinksClickable(false);
            textView.setMovementMethod(null);
        }
        view.setOnClickListener(null);
    }

    @Override
    public Spannable getContentSummary(ReferenceMessage data) {
        return super.getContentSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, ReferenceMessage content, UIMessage message) {
        // The quoted message is located only when the item is hosted in FxConversationActivity;
        // anywhere else the tap does nothing.
        if (view.getContext() instanceof FxConversationActivity) {
            ((FxConversationActivity) view.getContext()).locateReferencedMessage(content.getExtra());
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        return super.newView(context, group);
    }

    /**
     * Checks run in order and the first match wins. A hypothetical class named
     * RedPackageTransferMessage gets "转账", because "Transfer" is tested before "RedPackage". Names
     * that match nothing get "消息".
     */
    private String referenceLabel(MessageContent referenceContent) {
        String name = referenceContent.getClass().getSimpleName();
        if (name.contains("Voice")) return "语音";
        if (name.contains("Sight") || name.contains("Video")) return "视频";
        if (name.contains("Location")) return "位置";
        if (name.contains("ShareGoods")) return "商品";
        if (name.contains("ShareStore")) return "店铺";
        if (name.contains("Card")) return "名片";
        if (name.contains("Transfer")) return "转账";
        if (name.contains("RedPackage")) return "红包";
        if (name.contains("Bill")) return "账单";
        if (name.contains("WenZhang") || name.contains("WZLink")) return "文章";
        return "消息";
    }
}
