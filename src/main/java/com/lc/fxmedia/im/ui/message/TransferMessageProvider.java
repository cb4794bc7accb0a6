/*
 * Draws TransferMessage bubbles in a conversation. newView inflates and scales the layout and
 * keeps a ViewHolder in the view's tag. bindView picks the status text and background from the
 * message direction and its state. When the state is "0", it also asks the server for the
 * envelope's detail and redraws from the returned status. The conversation-list summary is a fixed
 * label, and a tap opens the transfer detail screen.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.RedPackageDetailPost;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.RedPackageDetailBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = TransferMessage.class, showReadState = true)
public class TransferMessageProvider extends IContainerItemProvider.MessageProvider<TransferMessage> {

    /**
     * boundMessage records which UIMessage a recycled view currently shows, so a late server reply
     * meant for an earlier message can be ignored.
     */
    private static class ViewHolder {
        public TextView transferPrice, transferState;
        public RelativeLayout transferBg;
        public UIMessage boundMessage;
    }

    @Override
    public void bindView(View v, int position, final TransferMessage content, final UIMessage data) {

        // The tag is set in newView; bindView depends on every view coming from there.
        final ViewHolder viewHolder = (ViewHolder) v.getTag();
        viewHolder.boundMessage = data;
        // Only directions 1 and 2 are handled. For any other value, the recycled view keeps its
        // previous status text and background, and only the price is updated.
        if (data.getMessageDirection().getValue() == 1) {
            //自己发出去的消息
            if ("0".equals(content.getState())) {
                // The unreceived look is shown at once from the local state, and the server reply
                // may replace it later.
                viewHolder.transferState.setText("转账给 " + content.getReceiveName());
                viewHolder.transferBg.setBackgroundResource(R.mipmap.trans_right);
                // Server status 0 keeps the unreceived look; any other status switches the bubble
                // to received.
                new RedPackageDetailPost(content.getChat_red_envelopes_id(), new AsyCallBack<RedPackageDetailBean>() {
                    @Override
                    public void onSuccess(String toast, int type, RedPackageDetailBean bean) throws Exception {
                        super.onSuccess(toast, type, bean);
                        // Example: the view is rebound to message B before the reply for message A
                        // arrives. boundMessage is then B, so A's reply returns without touching
                        // the view.
                        if (viewHolder.boundMessage != data) {
                            return;
                        }
                        if (bean.result.status == 0)
                        {
                            viewHolder.transferState.setText("转账给 " + content.getReceiveName());
                            viewHolder.transferBg.setBackgroundResource(R.mipmap.trans_right);
                        } else {
                            viewHolder.transferState.setText("已领取");
                            viewHolder.transferBg.setBackgroundResource(R.mipmap.trans_right_yet);
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                    }
                }).execute(false);
            } else {
                // Any state other than "0", including null, is shown as received without a server
                // request.
                viewHolder.transferState.setText("已领取");
                viewHolder.transferBg.setBackgroundResource(R.mipmap.trans_right_yet);

            }
        } else if (data.getMessageDirection().getValue() == 2) {//对方发过来的消息

            if ("0".equals(content.getState())) {
                viewHolder.transferState.setText("未领取");
                viewHolder.transferBg.setBackgroundResource(R.mipmap.trans_left);
                // Same refresh as for sent messages, but with the left-side backgrounds and the
                // incoming wording.
                new RedPackageDetailPost(content.getChat_red_envelopes_id(), new AsyCallBack<RedPackageDetailBean>() {
                    @Override
                    public void onSuccess(String toast, int type, RedPackageDetailBean bean) throws Exception {
                        super.onSuccess(toast, type, bean);
                        if (viewHolder.boundMessage != data) {
                            return;
                        }
                        if (bean.result.status == 0)
                        {
                            viewHolder.transferState.setText("未领取");
                            viewHolder.transferBg.setBackgroundResource(R.mipmap.trans_left);
                        } else {
                            viewHolder.transferState.setText("已领取");
                            viewHolder.transferBg.setBackgroundResource(R.mipmap.trans_left_yet);

                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                    }
                }).execute(false);
            } else {
                viewHolder.transferState.setText("已领取");
                viewHolder.transferBg.setBackgroundResource(R.mipmap.trans_left_yet);

            }

        }

        // The price is set for every direction, after the status branches.
        viewHolder.transferPrice.setText("￥" + content.getMoney());
    }

    @Override
    public Spannable getContentSummary(TransferMessage transferMessage) {
        return new SpannableString("[转账消息]");
    }

    @Override
    public void onItemClick(View view, int position, TransferMessage content, UIMessage message) {


        // Passes the raw direction value (1 or 2, as used in bindView) along with the envelope id.
        IMController.goTransferDetail(view.getContext(), content.getChat_red_envelopes_id(), message.getMessageDirection().getValue());

    }

    @Override
    public View newView(Context context, ViewGroup group) {

        // Inflated with no parent and then adjusted by the screen-scale helper before the holder
        // is built.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_transfer_message, null));
        ViewHolder holder = new ViewHolder();
        holder.transferPrice = (TextView) view.findViewById(R.id.transfer_price);
        holder.transferState = (TextView) view.findViewById(R.id.transfer_state);
        holder.transferBg = (RelativeLayout) view.findViewById(R.id.transfer_bg);
        view.setTag(holder);
        return view;
    }
}
