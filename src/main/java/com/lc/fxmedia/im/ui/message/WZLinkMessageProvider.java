/*
 * Renders a chat message either as an article card or as a shared link, and every method chooses
 * the case by whether the article id is empty. newView inflates and scales the row and stores a
 * ViewHolder as the view tag, which bindView reads back to fill the image and title.
 * getContentSummary builds the conversation-list text. onItemClick opens the article screen, or
 * for links hands an http or https address to the system.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ArticleFxDetailsActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 链接消息
 */
@ProviderTag(messageContent = WZLinkMessage.class, showReadState = true)
public class WZLinkMessageProvider extends IContainerItemProvider.MessageProvider<WZLinkMessage> {

    @Override
    public void bindView(View view, int position, WZLinkMessage data, UIMessage message) {

        // The cast relies on newView having set a ViewHolder as the tag of this same view.
        ViewHolder holder = (ViewHolder) view.getTag();

        if (!TextUtils.isEmpty(data.getArticle_id()))//文章号
        {
            // For articles the file value is loaded as the cover image; links always show the
            // fixed link icon instead.
            GlideLoader.getInstance().get(data.getFile(), holder.riv);
        } else//链接
        {
            holder.riv.setImageResource(R.drawable.ic_share_link);
        }

        holder.tvName.setText(data.getTitle());
    }

    @Override
    public Spannable getContentSummary(WZLinkMessage data) {
        if (TextUtils.isEmpty(data.getArticle_id())) {
            // Example: title "Hi" gives "[链接]Hi" and an empty title gives just "[链接]"; article
            // messages ignore the title.
            return new SpannableString(TextUtils.isEmpty(data.getTitle()) ? "[链接]" : "[链接]" + data.getTitle());
        } else {
            return new SpannableString("[文章号]");
        }

    }

    @Override
    public void onItemClick(View view, int position, WZLinkMessage content, UIMessage message) {
        //链接
        if (TextUtils.isEmpty(content.getArticle_id())) {
            String url = content.getFile();
            // Only a file with an http or https scheme is opened with ACTION_VIEW. An empty or other value
            // shows a toast and starts nothing.
            Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
            String scheme = uri == null ? null : uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                view.getContext().startActivity(intent);
            } else {
                ToastUtils.showShort("链接地址异常，请重新发送消息");
            }

        } else {
            //去文章详情
            ArticleFxDetailsActivity.launchActivity(view.getContext(), content.getArticle_id());
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wz_link_message, null);
        // The lookups below run on the view returned here, so the holder points at the scaled
        // child views.
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);

        ViewHolder holder = new ViewHolder();
        holder.riv = view.findViewById(R.id.riv);

        holder.tvName = view.findViewById(R.id.tv_name);
        holder.tvFxId = view.findViewById(R.id.tv_fx_id);

        // bindView reads this tag back, so every view this provider creates must carry it.
        view.setTag(holder);

        return view;
    }

    private static class ViewHolder {
        RoundedImageView riv;
        TextView tvName;
        TextView tvFxId;

    }
}
