// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        return Views.bubbleText(context);
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        TextView tv = (TextView) v;
        // Only plain text is shown; the kit's own provider also renders emoji and clickable links
        // here.
        tv.setText(content.getContent());
        tv.setBackground(Views.bubble(v.getContext(), Views.sent(message)));
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }
}
