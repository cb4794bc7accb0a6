// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.sight.player;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

/** Plays a short video: the SightMessage extra (or the Message extra's body), local copy first. */
public class SightPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SightMessage sight = getIntent().getParcelableExtra("SightMessage");
        if (sight == null) {
            Message message = getIntent().getParcelableExtra("Message");
            if (message != null && message.getContent() instanceof SightMessage) {
                sight = (SightMessage) message.getContent();
            }
        }
        Uri uri = sight == null ? null : sight.getLocalPath() != null ? sight.getLocalPath() : sight.getMediaUrl();
        if (uri == null) {
            Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(uri);
        video.setOnCompletionListener(mp -> finish());
        video.start();
    }
}
