/*
 * Shows message notices as rows in a vlayout DelegateAdapter section laid out linearly.
 * onCreateViewHolder inflates a row, and the ViewHolder constructor has ButterKnife fill its view
 * fields. onBindViewHolder then writes one MessageNoticeItem into those fields and attaches the
 * handlers. A tap opens a screen chosen by the item's jump_state, passing attach_id or parts cut
 * out of describe. A long press hands the position and item to an optional
 * MessageItemLongClickListener, which the setter can install at any time.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.AuditSuccessActivity;
import com.lc.fxmedia.activity.CollageDetailsActivity;
import com.lc.fxmedia.activity.CouponActivity;
import com.lc.fxmedia.activity.CutDetailsActivity;
import com.lc.fxmedia.activity.DistributionMyLevelActivity;
import com.lc.fxmedia.activity.FansActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.HotDetailsActivity;
import com.lc.fxmedia.activity.IntegralActivity;
import com.lc.fxmedia.activity.IntegralOrderDetailsActivity;
import com.lc.fxmedia.activity.JoinApplyActivity;
import com.lc.fxmedia.activity.LotteryOrderDetailActivity;
import com.lc.fxmedia.activity.MemberActivity;
import com.lc.fxmedia.activity.MyOrderDetailsActivity;
import com.lc.fxmedia.activity.RedPocketActivity;
import com.lc.fxmedia.activity.RefundDetailsActivity;
import com.lc.fxmedia.activity.SpokespersonActivity;
import com.lc.fxmedia.listener.MessageItemLongClickListener;
import com.lc.fxmedia.recycler.item.MessageNoticeItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 消息通知
 */
public class MessageNoticeView extends DelegateAdapter.Adapter<MessageNoticeView.ViewHolder> {

    private Context mContext;
    /**
     * Created once in the constructor and returned unchanged by every onCreateLayoutHelper call.
     */
    private LayoutHelper layoutHelper;
    /**
     * Holds the caller's list itself, not a copy, so changes made to it elsewhere show up in
     * getItemCount and in later binds.
     */
    public List<MessageNoticeItem> messageNoticeItems;
    /**
     * Stays null until setItemLongClickListener is called; the long-press handler checks for null
     * before using it.
     */
    private MessageItemLongClickListener<MessageNoticeItem> itemLongClickListener;

    public void setItemLongClickListener(MessageItemLongClickListener<MessageNoticeItem> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public MessageNoticeView(Context activity, List<MessageNoticeItem> infos) {
        this.mContext = activity;
        this.layoutHelper = new LinearLayoutHelper();
        messageNoticeItems = infos;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MessageNoticeView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the parent's layout params apply without the row
        // being added yet. The view then goes through ScaleScreenHelperFactory's loadViewGroup,
        // and that result becomes the holder's view.
        return new MessageNoticeView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                LayoutInflater.from(mContext).inflate(R.layout.item_message_notice, parent, false)));
    }

    @Override
    public void onBindViewHolder(MessageNoticeView.ViewHolder holder, int position) {
        final MessageNoticeItem messageNoticeItem = messageNoticeItems.get(position);
        holder.type.setText(messageNoticeItem.title);
        holder.time.setText(MoneyUtils.ChangeLineToPoint(messageNoticeItem.date_time, "-", "/"));
        holder.title.setText(messageNoticeItem.describe);
        GlideLoader.getInstance().get(mContext, messageNoticeItem.file, holder.pic);
        // The lambda captures the item read at bind time, so a tap acts on the item this row
        // currently shows.
        holder.viewRoot.setOnClickListener(v -> {
            //  0：前往 我的订单 1：前往 砍价详情 2：前往 拼团详情 3 ：前往
            //      等级申请/升级 4：前往 推广指定商品 5 ：前往 热销商品详情
            //      6 ：前往 退款详情 7 ：前往 粉丝详情 8 ：前往 会员详情
            //      9 ：前往 入驻申请 10 ：前往 幸运详情 11 ：前往 兑换详情
            if (messageNoticeItem.jump_state.equals("0")) {
                // Codes 0, 2, 6, 10 and 11 pass attach_id under the key "integral_order_id", while
                // 1 and 5 use "order_id". Codes 3, 7, 8, 9 and 12 to 15 open their screens with no
                // extras. A jump_state matching none of "0" to "16" leaves the tap without effect.
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class).putExtra("integral_order_id", messageNoticeItem.attach_id));
            } else if (messageNoticeItem.jump_state.equals("1")) {
                mContext.startActivity(new Intent(mContext, CutDetailsActivity.class).putExtra("order_id", messageNoticeItem.attach_id).putExtra("status",false));
            } else if (messageNoticeItem.jump_state.equals("2")) {
                mContext.startActivity(new Intent(mContext, CollageDetailsActivity.class).putExtra("integral_order_id", messageNoticeItem.attach_id));
            } else if (messageNoticeItem.jump_state.equals("3")) {
                mContext.startActivity(new Intent(mContext, DistributionMyLevelActivity.class));
            } else if (messageNoticeItem.jump_state.equals("4")) {
                // Goes through GoodDetailsActivity's own StartActivity helper with attach_id
                // instead of building the Intent here.
                GoodDetailsActivity.StartActivity(mContext, messageNoticeItem.attach_id);
            } else if (messageNoticeItem.jump_state.equals("5")) {
                mContext.startActivity(new Intent(mContext, HotDetailsActivity.class).putExtra("order_id", messageNoticeItem.attach_id));
            } else if (messageNoticeItem.jump_state.equals("6")) {
                mContext.startActivity(new Intent(mContext, RefundDetailsActivity.class).putExtra("integral_order_id", messageNoticeItem.attach_id));
            } else if (messageNoticeItem.jump_state.equals("7")) {
                mContext.startActivity(new Intent(mContext, FansActivity.class));
            } else if (messageNoticeItem.jump_state.equals("8")) {
                mContext.startActivity(new Intent(mContext, MemberActivity.class));
            } else if (messageNoticeItem.jump_state.equals("9")) {
                mContext.startActivity(new Intent(mContext, JoinApplyActivity.class));
            } else if (messageNoticeItem.jump_state.equals("10")) {
                mContext.startActivity(new Intent(mContext, LotteryOrderDetailActivity.class).putExtra("integral_order_id", messageNoticeItem.attach_id));
            } else if (messageNoticeItem.jump_state.equals("11")) {
                mContext.startActivity(new Intent(mContext, IntegralOrderDetailsActivity.class).putExtra("integral_order_id", messageNoticeItem.attach_id));
            }else if(messageNoticeItem.jump_state.equals("12")){
                mContext.startActivity(new Intent(mContext, SpokespersonActivity.class));
            }else if(messageNoticeItem.jump_state.equals("13")){
                mContext.startActivity(new Intent(mContext, IntegralActivity.class));
            }else if(messageNoticeItem.jump_state.equals("14")){
                mContext.startActivity(new Intent(mContext, RedPocketActivity.class));
            }else if(messageNoticeItem.jump_state.equals("15")){
                mContext.startActivity(new Intent(mContext, CouponActivity.class));
            }else if(messageNoticeItem.jump_state.equals("16")){
                //截取特殊字段，进行数据传递
                String[] STRS = messageNoticeItem.describe.split("，");
                // describe is split on the full-width comma, and copy_url is the text after the
                // full-width colon in the second part. For example, "A，B：C，D，E" gives STRS of A,
                // B：C, D, E and copy_url C. The indexes used here and in the Intent below need at
                // least four parts and a colon in the second part.
                String copy_url=STRS[1].split("：")[1];
                // Logs the number of parts and then each part at error level; nothing logged feeds
                // into the Intent.
                Log.e("SIZE==",STRS.length+"--------");
                for(int i = 0; i < STRS.length; i++){
                    Log.e("STRS==",STRS[i]);
                }
                // With the example above, shop_title is A, message1 is B：C, message2 is "*注登录"
                // followed by D, a space and E, and copy_url is C.
                mContext.startActivity(new Intent(mContext, AuditSuccessActivity.class).putExtra("shop_title",STRS[0]).putExtra("message1",STRS[1]).putExtra("message2","*注登录"+STRS[2]+" "+STRS[3]).putExtra("copy_url",copy_url));
            }
        });
        // Returning true consumes the long press, so no tap fires after it. The position handed on
        // is the one this bind received.
        holder.viewRoot.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null)
                    itemLongClickListener.onItemLongClick(position, messageNoticeItem);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return messageNoticeItems.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so all rows are built from the one
        // item_message_notice layout.
        return 2;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the generated
     * MessageNoticeView$ViewHolder_ViewBinding. It fails if any of the five ids is missing from
     * the row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_notice_type)
        TextView type;
        @BindView(R.id.message_notice_time)
        TextView time;
        @BindView(R.id.message_notice_title)
        TextView title;
        @BindView(R.id.message_notice_pic)
        ImageView pic;
        @BindView(R.id.lly_root)
        LinearLayout viewRoot;


        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
