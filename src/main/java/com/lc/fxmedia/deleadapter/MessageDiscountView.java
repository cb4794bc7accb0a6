/*
 * Feeds a list of discount messages into one section of a vlayout DelegateAdapter and lays them
 * out as a plain linear list. onCreateViewHolder inflates item_message_discount, and the holder
 * binds its views. onBindViewHolder fills those views from the item at that position, darkens rows
 * whose end time has passed, and installs a click listener that maps the item's jump_state code to
 * a target activity. The adapter keeps the caller's list itself, so callers change that list and
 * then notify the adapter.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CutDetailsActivity;
import com.lc.fxmedia.activity.DistributionMyLevelActivity;
import com.lc.fxmedia.activity.FansActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.HotDetailsActivity;
import com.lc.fxmedia.activity.IntegralOrderDetailsActivity;
import com.lc.fxmedia.activity.JoinApplyActivity;
import com.lc.fxmedia.activity.LotteryOrderDetailActivity;
import com.lc.fxmedia.activity.MemberActivity;
import com.lc.fxmedia.activity.MyOrderDetailsActivity;
import com.lc.fxmedia.activity.RefundDetailsActivity;
import com.lc.fxmedia.activity.SpokespersonActivity;
import com.lc.fxmedia.recycler.item.MessageDiscountItem;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.TimeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MessageDiscountView extends DelegateAdapter.Adapter<MessageDiscountView.ViewHolder>{

    private Context mContext;

    private LayoutHelper layoutHelper;

    /**
     * The constructor stores the caller's list rather than a copy, and getItemCount and
     * onBindViewHolder read it directly, so its size and order must match what was last notified.
     */
    public List<MessageDiscountItem> messageDiscountItems;

    public MessageDiscountView(Context context, List<MessageDiscountItem> BannerItems){
        mContext = context;
        // One helper is created per adapter, and onCreateLayoutHelper returns that same instance
        // on every call.
        layoutHelper = new LinearLayoutHelper();
        this.messageDiscountItems = BannerItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MessageDiscountView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself, and
        // the cast requires the layout's root to be a ViewGroup.
        MessageDiscountView.ViewHolder holder = new MessageDiscountView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_message_discount,parent,false)));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MessageDiscountView.ViewHolder holder, int position) {
        MessageDiscountItem messageDiscountItem = messageDiscountItems.get(position);
        // Holders are recycled, so the overlay is reset first; without this, a row reused from an
        // expired item would keep the overlay even when this item has no times.
        holder.black.setVisibility(View.GONE);
        // The times are compared only when both are present; otherwise the overlay stays hidden.
        if (!TextUtil.isNull(messageDiscountItem.current_time)&&!TextUtil.isNull(messageDiscountItem.end_time)){
         // Both times go through the same TimeUtils conversion and are compared as ints. For
         // example, nowTime 150 and endTime 120 show the overlay, while equal values hide it
         // because the test is strictly greater than.
         int nowTime = Integer.parseInt(TimeUtils.getTime3(messageDiscountItem.current_time));
           int endTime = Integer.parseInt(TimeUtils.getTime3(messageDiscountItem.end_time));
         // expired items are covered by the dark overlay
         int isBlack = nowTime>endTime?View.VISIBLE:View.GONE;
            holder.black.setVisibility(isBlack);
        }
        GlideLoader.getInstance().get(mContext,messageDiscountItem.file,holder.pic);
        holder.type.setText(messageDiscountItem.title);
        holder.time.setText(messageDiscountItem.date_time);
        holder.content.setText(messageDiscountItem.describe);
        // Each bind replaces the previous listener with one that captures this item, so a recycled
        // holder opens the current row's target.
        holder.itemView.setOnClickListener(v ->{
            // The codes are compared as strings, and a code outside 0 to 12 makes the click do
            // nothing. Codes 1 and 2 both open CutDetailsActivity but pass the id under different
            // extra keys.
            if (messageDiscountItem.jump_state.equals("0")){
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class).putExtra("integral_order_id",messageDiscountItem.attach_id));   //我的订单
            }else if (messageDiscountItem.jump_state.equals("1")){
                mContext.startActivity(new Intent(mContext, CutDetailsActivity.class).putExtra("integral_order_id",messageDiscountItem.attach_id).putExtra("status",false));   //砍价详情
            }else if (messageDiscountItem.jump_state.equals("2")){
                mContext.startActivity(new Intent(mContext, CutDetailsActivity.class).putExtra("order_id",messageDiscountItem.attach_id).putExtra("status",false));   //砍价详情
            }else if (messageDiscountItem.jump_state.equals("3")){
                mContext.startActivity(new Intent(mContext, DistributionMyLevelActivity.class));       //我的团队
            }else if (messageDiscountItem.jump_state.equals("4")){
                // Unlike the other branches, this one starts its screen through a static helper on
                // the activity and passes only the id.
                GoodDetailsActivity.StartActivity(mContext,messageDiscountItem.attach_id);           //商品详情
            }else if (messageDiscountItem.jump_state.equals("5")){
                mContext.startActivity(new Intent(mContext, HotDetailsActivity.class).putExtra("order_id",messageDiscountItem.attach_id));     //热销详情
            }else if (messageDiscountItem.jump_state.equals("6")){
                mContext.startActivity(new Intent(mContext, RefundDetailsActivity.class).putExtra("integral_order_id",messageDiscountItem.attach_id));  //售后详情
            }else if (messageDiscountItem.jump_state.equals("7")){
                mContext.startActivity(new Intent(mContext, FansActivity.class));     //粉丝
            }else if (messageDiscountItem.jump_state.equals("8")){
                mContext.startActivity(new Intent(mContext, MemberActivity.class));   //会员申请
            }else if (messageDiscountItem.jump_state.equals("9")){
                mContext.startActivity(new Intent(mContext, JoinApplyActivity.class));   //加盟申请
            }else if (messageDiscountItem.jump_state.equals("10")){
                mContext.startActivity(new Intent(mContext, LotteryOrderDetailActivity.class).putExtra("integral_order_id",messageDiscountItem.attach_id));   //抽奖订单详情
            }else if (messageDiscountItem.jump_state.equals("11")){
                mContext.startActivity(new Intent(mContext, IntegralOrderDetailsActivity.class).putExtra("integral_order_id",messageDiscountItem.attach_id));   //积分订单详情
            }else if (messageDiscountItem.jump_state.equals("12")){
                mContext.startActivity(new Intent(mContext, SpokespersonActivity.class));   //代言
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageDiscountItems.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Every row reports the same constant type, so any holder from this adapter can be reused
        // for any of its rows; the logistics adapter uses 0 instead.
        return 3;
    }
    /**
     * This is an inner class, so each holder keeps a reference to its adapter, and
     * ButterKnife.bind fills the annotated fields through the matching binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_discount_type)
        TextView type;
        @BindView(R.id.message_discount_time)
        TextView time;
        @BindView(R.id.message_discount_look)
        TextView look;
        @BindView(R.id.message_discount_content)
        TextView content;
        @BindView(R.id.message_discount_black)
        RelativeLayout black;
        @BindView(R.id.message_discount_pic)
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
