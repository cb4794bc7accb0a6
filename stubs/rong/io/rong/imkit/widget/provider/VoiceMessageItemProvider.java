// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.VoiceMessage;

/** A voice clip; a click plays it (again: stops it). */
@ProviderTag(messageContent = VoiceMessage.class, showReadState = true)
public class VoiceMessageItemProvider extends IContainerItemProvider.MessageProvider<VoiceMessage> {
    private static MediaPlayer player;

    @Override
    public View newView(Context context, ViewGroup group) {
        return Views.bubbleText(context);
    }

    @Override
    public void bindView(View v, int position, VoiceMessage content, UIMessage message) {
        TextView tv = (TextView) v;
        tv.setText((Views.sent(message) ? "" : "◀ ") + content.getDuration() + "\"" + (Views.sent(message) ? " ▶" : ""));
        tv.setBackground(Views.bubble(v.getContext(), Views.sent(message)));
    }

    @Override
    public Spannable getContentSummary(VoiceMessage data) {
        return new SpannableString("[语音]");
    }

    @Override
    public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
        // This only starts or stops playback; unlike the kit's own provider, the clip is not
        // marked as listened.
        play(view.getContext(), content.getUri());
    }

    static synchronized void play(Context context, Uri uri) {
        if (player != null) {
            player.release();
            player = null;
            return;
        }
        if (uri == null) {
            return;
        }
        try {
            final MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(context, uri);
            mp.setOnCompletionListener(done -> {
                synchronized (VoiceMessageItemProvider.class) {
                    done.release();
                    if (player == done) {
                        player = null;
                    }
                }
            });
            mp.prepare();
            mp.start();
            player = mp;
        } catch (Exception e) {
            Toast.makeText(context, "无法播放语音", Toast.LENGTH_SHORT).show();
        }
    }
}
