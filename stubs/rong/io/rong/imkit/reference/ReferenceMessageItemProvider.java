// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.reference;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.Providers;
import io.rong.imkit.widget.provider.Views;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

/** A reply with its quote: the quoted author and body (text, picture or file name) above the reply. */
@ProviderTag(messageContent = ReferenceMessage.class, showReadState = true)
public class ReferenceMessageItemProvider extends IContainerItemProvider.MessageProvider<ReferenceMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        int p = Views.dp(context, 8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(p, p, p, p);

        LinearLayout quote = new LinearLayout(context);
        quote.setOrientation(LinearLayout.HORIZONTAL);
        View mark = new View(context);
        mark.setBackgroundColor(Color.parseColor("#B0B0B0"));
        quote.addView(mark, new LinearLayout.LayoutParams(Views.dp(context, 2), ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(p, 0, 0, 0);
        TextView name = new TextView(context);
        name.setId(R.id.rc_msg_tv_reference_name);
        name.setTextSize(12);
        name.setTextColor(Color.GRAY);
        body.addView(name);
        ReferenceAutoLinkTextView content = new ReferenceAutoLinkTextView(context);
        content.setId(R.id.rc_msg_tv_reference_content);
        content.setTextSize(13);
        content.setTextColor(Color.DKGRAY);
        content.setMaxLines(3);
        body.addView(content);
        AsyncImageView image = new AsyncImageView(context);
        image.setId(R.id.rc_msg_iv_reference);
        image.setAdjustViewBounds(true);
        body.addView(image, new LinearLayout.LayoutParams(Views.dp(context, 60), Views.dp(context, 60)));
        TextView fileName = new TextView(context);
        fileName.setId(R.id.rc_msg_tv_reference_file_name);
        fileName.setTextSize(13);
        body.addView(fileName);
        quote.addView(body);
        root.addView(quote);

        ReferenceAutoLinkTextView reply = new ReferenceAutoLinkTextView(context);
        reply.setId(R.id.rc_msg_tv_reference_send_content);
        reply.setTextSize(16);
        reply.setTextColor(Color.BLACK);
        reply.setPadding(0, p, 0, 0);
        reply.setMaxWidth(Views.dp(context, 240));
        root.addView(reply);
        return root;
    }

    @Override
    public void bindView(View v, int position, ReferenceMessage data, UIMessage message) {
        v.setBackground(Views.bubble(v.getContext(), Views.sent(message)));
        TextView name = v.findViewById(R.id.rc_msg_tv_reference_name);
        ReferenceAutoLinkTextView content = v.findViewById(R.id.rc_msg_tv_reference_content);
        AsyncImageView image = v.findViewById(R.id.rc_msg_iv_reference);
        TextView fileName = v.findViewById(R.id.rc_msg_tv_reference_file_name);
        ReferenceAutoLinkTextView reply = v.findViewById(R.id.rc_msg_tv_reference_send_content);

        UserInfo author = RongUserInfoManager.getInstance().getUserInfo(data.getUserId());
        name.setText(author != null && !TextUtils.isEmpty(author.getName()) ? author.getName() : data.getUserId());

        content.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        fileName.setVisibility(View.GONE);
        MessageContent quoted = data.getReferenceContent();
        if (quoted instanceof ImageMessage) {
            ImageMessage img = (ImageMessage) quoted;
            Uri uri = img.getThumUri() != null ? img.getThumUri() : img.getRemoteUri();
            image.setVisibility(View.VISIBLE);
            image.setAvatar(uri, 0);
        } else if (quoted instanceof FileMessage) {
            fileName.setVisibility(View.VISIBLE);
            fileName.setText(((FileMessage) quoted).getName());
        } else {
            content.setVisibility(View.VISIBLE);
            content.setAutoLinkMask(Linkify.WEB_URLS);
            if (quoted instanceof TextMessage) {
                content.setText(((TextMessage) quoted).getContent());
            } else if (quoted instanceof RichContentMessage) {
                content.setText(((RichContentMessage) quoted).getTitle());
            } else if (quoted instanceof ReferenceMessage) {
                content.setText(((ReferenceMessage) quoted).getEditSendText());
            } else {
                content.setText(Providers.summary(v.getContext(), quoted));
            }
        }
        reply.setAutoLinkMask(Linkify.WEB_URLS);
        reply.setText(data.getEditSendText());
    }

    @Override
    public Spannable getContentSummary(ReferenceMessage data) {
        return new SpannableString(data.getEditSendText() == null ? "" : data.getEditSendText());
    }
}
