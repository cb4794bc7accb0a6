/*
 * Renders a shared merchant, enterprise or goods message as a chat card, using the same card
 * layout as the other share providers. The conversation list labels it by its type, and a tap is
 * routed through HostActivity to either the merchant page or the enterprise page. newView stores a
 * ViewHolder in the row's tag, which bindView reads back to fill the card.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.miretix.utils.BaseUtil;
import com.zcx.helper.glide.GlideLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = ShareStoreMessage.class, showReadState = true)
public class ShareStoreMessageProvider extends IContainerItemProvider.MessageProvider<ShareStoreMessage> {

    /**
     * 显示Item内容
     */
    @Override
    public void bindView(View view, int i, ShareStoreMessage shareStoreMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String title = shareStoreMessage.getTitle();
        holder.tvTitle.setText(title);
        holder.tvContent.setText(shareStoreMessage.getContent());
        // Cleared first, so a recycled row without a picture does not keep the previous one.
        holder.iv.setImageDrawable(null);
        if (!BaseUtil.isEmpty(shareStoreMessage.getUrl())) {
            GlideLoader.getInstance().get(shareStoreMessage.getUrl(), holder.iv);
        }
    }

    /**
     * 消息Item在会话列表最后一条消息处显示的内容
     */
    @Override
    public Spannable getContentSummary(ShareStoreMessage shareStoreMessage) {

        // The type is stored as text and parsed here. A parsed 1 gives the merchant label and 2
        // gives the enterprise label; any other parsed value gives the goods label. For example,
        // type "2" is summarised as [企业消息].
        if (BaseUtil.parseInt(shareStoreMessage.getType()) == 1) {
            return new SpannableString("[商户消息]");
        } else if (BaseUtil.parseInt(shareStoreMessage.getType()) == 2) {
            return new SpannableString("[企业消息]");
        } else {
            return new SpannableString("[商品消息]");
        }

    }

    /**
     * 消息Item的点击事件
     */
    @Override
    public void onItemClick(View view, int i, ShareStoreMessage shareStoreMessage, UIMessage uiMessage) {

        // Only type 1 opens the merchant main page, passing the id under the key
        // integral_order_id. Type 2 and every other value open the enterprise introduction with
        // the id under the key id, so messages summarised as goods also go there.
        if (BaseUtil.parseInt(shareStoreMessage.getType()) == 1) {
            HostActivity.gotoActivity(RouteModule.MERCHANT_MAIN_PAGE, "integral_order_id", String.valueOf(shareStoreMessage.getId()));
        } else {
            HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", shareStoreMessage.getId());
        }

    }

    /**
     * 创建View
     */
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_im_share_goods_item,
                viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    /**
     * A non-static inner class that keeps the title, content and image views found once for each
     * inflated row.
     */
    class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        ImageView iv;

        public ViewHolder(View itemView) {
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            iv = itemView.findViewById(R.id.iv_image);
        }
    }
}
