package com.lc.fxmedia.im.newmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.freemoney.activity.FreeDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Renders FreeMessage items centred in the chat, without a portrait. newView inflates the row and
 * caches a ViewHolder in the view's tag. bindView fills that holder from the message.
 * getContentSummary supplies the preview text, and a tap opens FreeDetailActivity for the stored
 * order id.
 */
@ProviderTag(centerInHorizontal = true, messageContent = FreeMessage.class, showPortrait = false, showReadState = true)
public class FreeMessageProvider extends IContainerItemProvider.MessageProvider<FreeMessage> {

    class ViewHolder {
        TextView pay_merchant;
        TextView tv_pay_price;
        TextView tv_pay_type_text;
        TextView tv_to_det;

        public ViewHolder(View view) {
            this.pay_merchant = (TextView) view.findViewById(R.id.pay_merchant);
            this.tv_pay_type_text = (TextView) view.findViewById(R.id.tv_pay_type_text);
            this.tv_pay_price = (TextView) view.findViewById(R.id.tv_pay_price);
            this.tv_to_det = (TextView) view.findViewById(R.id.tv_to_det);
        }
    }

    @Override
    public void bindView(View view, int position, FreeMessage freeMessage, UIMessage uiMessage) {
        // Depends on newView having stored the holder in the tag. The remarks text fills both
        // pay_merchant and tv_pay_type_text.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.pay_merchant.setText(freeMessage.getRemarks());
        holder.tv_pay_type_text.setText(freeMessage.getRemarks());
        holder.tv_pay_price.setText(freeMessage.getMoney());
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_im_freemoney_item, group, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public Spannable getContentSummary(FreeMessage data) {
        Spannable spannable;
        // Type "1" gives an income line and "2" an expense line; for example, type "1" with money
        // "50" gives "已入账 50无忧金". Any other type, including null, falls back to the fixed label.
        if ("1".equals(data.getFree_type())) {
            spannable = new SpannableString("已入账 " + data.getMoney() + "无忧金");
        } else if ("2".equals(data.getFree_type())) {
            spannable = new SpannableString("已支出 " + data.getMoney() + "无忧金");
        } else {
            spannable = new SpannableString("无忧账单凭证");
        }
        return spannable;
    }

    @Override
    public void onItemClick(View view, int position, FreeMessage content, UIMessage message) {
        // Passes the message's order id, which is null if the payload had none.
        FreeDetailActivity.startActivity(view.getContext(), content.getFree_order_id());
    }
}
