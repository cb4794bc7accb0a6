/*
 * Shows a store payment bill message as a centred card with no sender portrait. It summarises the
 * bill in the conversation list with its amount and opens a bill detail activity on tap. newView
 * puts a ViewHolder into the row's tag, and bindView reads it back to set the store name, a fixed
 * payment-type label and the amount.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.activity.StoreBillMessageActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = StoreBillMessage.class, showReadState = true, showPortrait = false, centerInHorizontal = true)
public class StoreBillMessageProvider extends IContainerItemProvider.MessageProvider<StoreBillMessage> {

    public StoreBillMessageProvider() {
    }

    @Override
    public void bindView(View v, int position, StoreBillMessage content, UIMessage data) {
        ViewHolder vh = (ViewHolder) v.getTag();

        vh.payMerchant.setText(content.store_name);
        // Every bill gets this same label; the message's type field is not read here.
        vh.tvPayTypeText.setText("店铺二维码收款");
        vh.tvPayPrice.setText(content.total_price);

    }

    @Override
    public Spannable getContentSummary(StoreBillMessage data) {
        // Inserts the amount as stored, so a total_price of "12.50" gives 店铺收款 12.50元.
        return new SpannableString("店铺收款 " + data.total_price + "元");
    }

    @Override
    public void onItemClick(View view, int i, StoreBillMessage message, UIMessage uiMessage) {
        // Passes all eight bill fields as string extras whose keys equal the field names, for the
        // detail activity to read back.
        Intent intent = new Intent(view.getContext(), StoreBillMessageActivity.class);
        intent.putExtra("logo", message.logo);
        intent.putExtra("total_price", message.total_price);
        intent.putExtra("order_number", message.order_number);
        intent.putExtra("pay_square_name", message.pay_square_name);
        intent.putExtra("pay_square_phone", message.pay_square_phone);
        intent.putExtra("create_time", message.create_time);
        intent.putExtra("store_name", message.store_name);
        intent.putExtra("type", message.type);
        view.getContext().startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_im_store_item, group, false);
        ViewHolder vh = new ViewHolder(view);
        view.setTag(vh);
        return view;
    }

    /**
     * Looks up the icon, merchant name, payment type, price and detail views once for each
     * inflated row.
     */
    class ViewHolder {
        private ImageView ivIcon;
        private TextView payMerchant, tvPayTypeText, tvPayPrice, tvToDet;

        public ViewHolder(View view) {
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            payMerchant = (TextView) view.findViewById(R.id.pay_merchant);
            tvPayTypeText = (TextView) view.findViewById(R.id.tv_pay_type_text);
            tvPayPrice = (TextView) view.findViewById(R.id.tv_pay_price);
            tvToDet = (TextView) view.findViewById(R.id.tv_to_det);
        }
    }
}
