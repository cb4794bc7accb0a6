/*
 * Displays BillMessage items in a conversation as a horizontally centred card with no portrait.
 * newView inflates the layout and stores a ViewHolder as the view's tag; bindView later reads that
 * tag back, so it relies on views produced by newView. bindView labels the amount with the bill
 * type and prefixes the price with "+¥", "-¥" or "¥" depending on that type. A tap opens the order
 * detail screen for the bill's consumption_id, and the conversation list shows a fixed summary
 * text.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.activity.user.FxOrderDetActivity;
import com.lc.fxmedia.utils.TextUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.Locale;

/**
 * 账务提醒消息展示
 */


@ProviderTag(
        messageContent = BillMessage.class,
        showReadState = true,
        showPortrait = false,
        centerInHorizontal = true
)
public class BillMessageProvider extends IContainerItemProvider.MessageProvider<BillMessage>
{

    class ViewHolder
    {
        TextView tv_pay_type_text;
        TextView tv_pay_price;
        TextView pay_merchant;
        TextView tv_to_det;

        ImageView iv_icon;

        /**
         * Resolves the child views once per inflated row, so bindView does not repeat findViewById
         * on every bind.
         */
        public ViewHolder(View convertView)
        {
            tv_pay_type_text = (TextView) convertView.findViewById(R.id.tv_pay_type_text);
            tv_pay_price = (TextView) convertView.findViewById(R.id.tv_pay_price);
            tv_to_det = (TextView) convertView.findViewById(R.id.tv_to_det);
            iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        }
    }


    @Override
    public void bindView(View v, int position, BillMessage content, UIMessage message)
    {
        // The cast assumes v was created by this provider's newView, which is where the tag is
        // set.
        ViewHolder _viewHolder = (ViewHolder) v.getTag();

        // For example, type "充值" produces the label "充值金额".
        _viewHolder.tv_pay_type_text.setText(String.format(Locale.getDefault(), "%s金额", content.getType()));

        String type = content.getType();

        Log.e("BillMessage的type", "type = " + type + " /// price = " + content.getPrice() + " /// Pay_type = " + content.getPay_type());

        //根据账单类型决定金额前的正负号
        if (!TextUtil.isNull(type))
        {
            // These types count as money coming in and get a plus sign. For example, type "退款"
            // with price "12.50" shows "+¥12.50".
            if (type.equals("驳回") || type.equals("撤销") || type.equals("充值") || type.equals("退款") || type.equals("佣金转入") || type.equals("骑士佣金") || type.equals("退回") || type.equals("红包转账退回") || type.equals("转入") || type.equals("二维码收款"))
            {
                _viewHolder.tv_pay_price.setText(String.format(Locale.getDefault(), "+¥%s", content.getPrice()));
            }
            else if (type.equals("冻结"))
            {
                // A freeze is shown with no sign.
                _viewHolder.tv_pay_price.setText(String.format(Locale.getDefault(), "¥%s", content.getPrice()));
            }
            else if (type.equals("提现") || type.equals("转出") || type.equals("二维码付款"))
            {
                // Outgoing types get a minus sign, e.g. "提现" with price "30" shows "-¥30".
                _viewHolder.tv_pay_price.setText(String.format(Locale.getDefault(), "-¥%s", content.getPrice()));
            }
            else
            {
                // Any type not listed above falls through to an unsigned amount.
                _viewHolder.tv_pay_price.setText(String.format(Locale.getDefault(), "¥%s", content.getPrice()));
            }
        }


    }


    @Override
    public Spannable getContentSummary(BillMessage data)
    {
        // Every bill message produces the same summary, whatever its contents.
        return new SpannableString("方信支付凭证");
    }

    @Override
    public void onItemClick(View view, int position, BillMessage content,
                            UIMessage message)
    {

        // Passes consumption_id, which the byte decoder sets to "" when the payload lacks that
        // key.
        FxOrderDetActivity.startOrderDet(view.getContext(), content.getConsumption_id());

    }

    @Override
    public View newView(Context context, ViewGroup group)
    {
        // attachToRoot is false so the conversation container, not the inflater, adds the row to
        // its parent.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_im_bill_item, group, false);

        ViewHolder _viewHolder = new ViewHolder(view);
        // The tag is how bindView finds this holder again when the row is reused.
        view.setTag(_viewHolder);

        return view;

    }
}
