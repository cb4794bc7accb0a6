// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.location.AMapPreviewActivity;
import io.rong.message.LocationMessage;

/** A location: its map picture (when it has one) and the place name; a click opens the preview. */
@ProviderTag(messageContent = LocationMessage.class, showReadState = true)
public class LocationMessageItemProvider extends IContainerItemProvider.MessageProvider<LocationMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        ImageView map = new ImageView(context);
        map.setScaleType(ImageView.ScaleType.CENTER_CROP);
        box.addView(map, new LinearLayout.LayoutParams(Views.dp(context, 200), Views.dp(context, 110)));
        TextView poi = Views.bubbleText(context);
        poi.setTextSize(14);
        box.addView(poi, new LinearLayout.LayoutParams(Views.dp(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    @Override
    public void bindView(View v, int position, LocationMessage content, UIMessage data) {
        LinearLayout box = (LinearLayout) v;
        box.setBackground(Views.bubble(v.getContext(), false));
        ImageView map = (ImageView) box.getChildAt(0);
        TextView poi = (TextView) box.getChildAt(1);
        Uri img = content.getImgUri();
        map.setVisibility(img == null ? View.GONE : View.VISIBLE);
        if (img != null) {
            try {
                Glide.with(v.getContext()).load(img).into(map);
            } catch (Exception e) {
                map.setImageURI(img);
            }
        }
        poi.setText(content.getPoi());
    }

    @Override
    public Spannable getContentSummary(LocationMessage data) {
        // Fixed Chinese text in this stub, whereas the kit reads the location summary from its
        // localized string resources.
        return new SpannableString("[位置]");
    }

    @Override
    public Spannable getContentSummary(Context context, LocationMessage data) {
        // The context is ignored here, although the kit uses it to look up the localized summary
        // text.
        return getContentSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, LocationMessage content, UIMessage message) {
        Intent intent = new Intent(view.getContext(), AMapPreviewActivity.class);
        intent.putExtra("location", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
