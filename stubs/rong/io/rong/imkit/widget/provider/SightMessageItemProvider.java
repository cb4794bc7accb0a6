// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.SightMessage;
import io.rong.sight.player.SightPlayerActivity;

/** A short video: its thumbnail and length; a click plays it. */
@ProviderTag(messageContent = SightMessage.class, showReadState = true)
public class SightMessageItemProvider extends IContainerItemProvider.MessageProvider<SightMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        FrameLayout frame = new FrameLayout(context);
        ImageView thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setBackgroundColor(Color.DKGRAY);
        frame.addView(thumb, new FrameLayout.LayoutParams(Views.dp(context, 120), Views.dp(context, 160)));
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(12);
        int p = Views.dp(context, 4);
        label.setPadding(p, p, p, p);
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        TextView play = new TextView(context);
        play.setText("▶");
        play.setTextSize(28);
        play.setTextColor(Color.WHITE);
        frame.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        return frame;
    }

    @Override
    public void bindView(View v, int position, SightMessage content, UIMessage message) {
        FrameLayout frame = (FrameLayout) v;
        ImageView thumb = (ImageView) frame.getChildAt(0);
        TextView label = (TextView) frame.getChildAt(1);
        Uri uri = content.getThumbUri();
        try {
            Glide.with(v.getContext()).load(uri).into(thumb);
        } catch (Exception e) {
            thumb.setImageURI(uri);
        }
        int d = content.getDuration();
        label.setText(String.format("%d:%02d", d / 60, d % 60));
    }

    @Override
    public Spannable getContentSummary(SightMessage data) {
        // Fixed Chinese text in this stub, whereas the kit reads the short-video summary from its
        // localized string resources.
        return new SpannableString("[小视频]");
    }

    /** Opens the player the app handles rong://pkg/sight/player with, else the kit's own. */
    @Override
    public void onItemClick(View view, int position, SightMessage content, UIMessage message) {
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + context.getPackageName() + "/sight/player"));
        intent.setPackage(context.getPackageName());
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            intent = new Intent();
            intent.setComponent(new ComponentName(context, SightPlayerActivity.class));
        }
        intent.putExtra("SightMessage", content);
        intent.putExtra("Message", message.getMessage());
        intent.putExtra("Progress", 0);
        context.startActivity(intent);
    }
}
