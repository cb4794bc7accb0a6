// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.ImageMessage;

/** A picture; a click opens the picture pager (the app's activity for the pager action, else the kit's). */
@ProviderTag(messageContent = ImageMessage.class, showReadState = true)
public class ImageMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {
    public static final String ACTION_PICTURE_PAGER = "io.rong.imkit.intent.action.picturepagerview";

    @Override
    public View newView(Context context, ViewGroup group) {
        ImageView iv = new ImageView(context);
        iv.setAdjustViewBounds(true);
        iv.setMaxWidth(Views.dp(context, 140));
        iv.setMaxHeight(Views.dp(context, 180));
        iv.setMinimumWidth(Views.dp(context, 60));
        iv.setMinimumHeight(Views.dp(context, 60));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return iv;
    }

    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage message) {
        Uri uri = content.getThumUri() != null ? content.getThumUri()
                : content.getLocalUri() != null ? content.getLocalUri() : content.getRemoteUri();
        ImageView iv = (ImageView) v;
        try {
            Glide.with(v.getContext()).load(uri).into(iv);
        } catch (Exception e) {
            iv.setImageURI(uri);
        }
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        // Fixed Chinese text in this stub, whereas the kit reads the image summary from its
        // localized string resources.
        return new SpannableString("[图片]");
    }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        Context context = view.getContext();
        Intent intent = new Intent(ACTION_PICTURE_PAGER);
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 0);
        // If no activity in the app's package handles the pager action, this stub opens the kit's
        // PicturePagerActivity; the kit itself just sends the action intent.
        if (handlers == null || handlers.isEmpty()) {
            intent = new Intent();
            intent.setComponent(new ComponentName(context, PicturePagerActivity.class));
        }
        intent.putExtra("message", message.getMessage());
        context.startActivity(intent);
    }
}
