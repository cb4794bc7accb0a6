/*
 * Renders RcFreeMoneyMessage bubbles. newView inflates item_free_money_message, rescales it with
 * ScaleScreenHelperFactory and caches its three views in a ViewHolder tag. bindView fills those
 * views according to the message direction, and getContentSummary returns a fixed preview text. A
 * tap opens FreeDetailActivity with the order id of one side.
 */
package com.lc.fxmedia.im.newmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.freemoney.activity.FreeDetailActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = RcFreeMoneyMessage.class, showReadState = true)
public class RcFreeMoneyMessageProvider extends IContainerItemProvider.MessageProvider<RcFreeMoneyMessage> {

    private static class ViewHolder {
        public RelativeLayout free_bg;
        public TextView money_price;
        public TextView state_text;

        private ViewHolder() {
        }
    }

    @Override
    public void bindView(View v, int position, RcFreeMoneyMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        Log.e("RcFreeMoneyMessage", content.toString());
        // The amount always comes from the insert_ side; for example, insert_money "20" shows "20
        // 无忧金".
        viewHolder.money_price.setText(content.insert_money + " 无忧金");
        // In RongIM's MessageDirection, value 1 is SEND and 2 is RECEIVE. Sent bubbles show
        // insert_name on the right-hand background, and received ones show reduce_name on the
        // left-hand one. Any other value leaves the recycled view's previous name and background.
        if (message.getMessageDirection().getValue() == 1) {
            viewHolder.state_text.setText(content.insert_name);
            viewHolder.free_bg.setBackgroundResource(R.mipmap.free_bg_right);
        } else if (message.getMessageDirection().getValue() == 2) {
            viewHolder.state_text.setText(content.reduce_name);
            viewHolder.free_bg.setBackgroundResource(R.mipmap.free_bg_left);
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent, then passed through the scale helper. The lookups run on the
        // view the helper returns, so the holder points at the rescaled views.
        View view = LayoutInflater.from(context).inflate(R.layout.item_free_money_message, null);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        ViewHolder holder = new ViewHolder();
        holder.money_price = (TextView) view.findViewById(R.id.money_price);
        holder.state_text = (TextView) view.findViewById(R.id.state_text);
        holder.free_bg = (RelativeLayout) view.findViewById(R.id.free_bg);
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(RcFreeMoneyMessage data) {
        return new SpannableString("[无忧金转账]");
    }

    @Override
    public void onItemClick(View view, int position, RcFreeMoneyMessage content, UIMessage message) {
        // Sent messages open the reduce_ order and received ones the insert_ order. Any other
        // direction does nothing.
        if (message.getMessageDirection().getValue() == 1) {
            FreeDetailActivity.startActivity(view.getContext(), content.reduce_free_order_id);
        } else if (message.getMessageDirection().getValue() == 2) {
            FreeDetailActivity.startActivity(view.getContext(), content.insert_free_order_id);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, RcFreeMoneyMessage content, UIMessage message) {
        // Keeps the default long-press behaviour of MessageProvider.
        super.onItemLongClick(view, position, content, message);
    }
}
