/*
 * Supplies a list of logistics messages as one linear section of a vlayout DelegateAdapter. Each
 * bound row shows the title, the description, the date with slashes, the waybill number and a
 * picture. A tap maps the item's jump_state code to a target activity. A long press on the root
 * layout is passed, with the position and the item, to an optional listener set through
 * setItemLongClickListener. The caller's list is kept by reference, so callers change it and then
 * notify the adapter.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.lc.fxmedia.activity.CollageDetailsActivity;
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
import com.lc.fxmedia.listener.MessageItemLongClickListener;
import com.lc.fxmedia.recycler.item.MessageLogisticsItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MessageLogisticsView extends DelegateAdapter.Adapter<MessageLogisticsView.ViewHolder>{

    private Context mContext;

    private LayoutHelper layoutHelper;

    public List<MessageLogisticsItem> logisticsItems;

    /**
     * The listener is read when the long press happens, not at bind time, so a listener set after
     * rows are bound still gets their events; if it is null, nothing is forwarded.
     */
    private MessageItemLongClickListener<MessageLogisticsItem> itemLongClickListener;
    public void setItemLongClickListener(MessageItemLongClickListener<MessageLogisticsItem> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public MessageLogisticsView(Context context, List<MessageLogisticsItem> BannerItems){
        mContext = context;
        layoutHelper = new LinearLayoutHelper();
        // The list is kept as given, not copied, so getItemCount and onBindViewHolder see later
        // changes made by the caller.
        this.logisticsItems = BannerItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MessageLogisticsView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching because RecyclerView adds it itself, and the
        // layout's root must be a ViewGroup for the cast.
        MessageLogisticsView.ViewHolder holder = new MessageLogisticsView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_message_logistics,parent,false)));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MessageLogisticsView.ViewHolder holder, int position) {
        MessageLogisticsItem messageLogisticsItem = logisticsItems.get(position);
        holder.type.setText(messageLogisticsItem.title);
        holder.des.setText(messageLogisticsItem.describe);
        // Every dash in the date string becomes a slash, so a value like a-b-c shows as a/b/c;
        // other characters are left unchanged.
        holder.time.setText(messageLogisticsItem.date_time.replace("-","/"));
        // The label 运单编号 (waybill number) is put in front of the express number.
        holder.number.setText("运单编号: "+messageLogisticsItem.express_number);
        GlideLoader.getInstance().get(mContext,messageLogisticsItem.file,holder.pic);
        // Each bind replaces the listener with one that captures this item, so a recycled holder
        // opens the current row's target.
        holder.itemView.setOnClickListener(v ->{
            // The code table matches the discount adapter except that 1 passes the id as order_id
            // and 2 opens CollageDetailsActivity; any other code does nothing.
            if (messageLogisticsItem.jump_state.equals("0")){
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class).putExtra("integral_order_id",messageLogisticsItem.attach_id));   //订单详情
            }else if (messageLogisticsItem.jump_state.equals("1")){
                mContext.startActivity(new Intent(mContext, CutDetailsActivity.class).putExtra("order_id",messageLogisticsItem.attach_id).putExtra("status",false));   //砍价详情
            }else if (messageLogisticsItem.jump_state.equals("2")){
                mContext.startActivity(new Intent(mContext, CollageDetailsActivity.class).putExtra("integral_order_id",messageLogisticsItem.attach_id));   //拼团详情
            }else if (messageLogisticsItem.jump_state.equals("3")){
                mContext.startActivity(new Intent(mContext, DistributionMyLevelActivity.class));       //我的团队
            }else if (messageLogisticsItem.jump_state.equals("4")){
                GoodDetailsActivity.StartActivity(mContext,messageLogisticsItem.attach_id);           // 商品详情
            }else if (messageLogisticsItem.jump_state.equals("5")){
                mContext.startActivity(new Intent(mContext, HotDetailsActivity.class).putExtra("order_id",messageLogisticsItem.attach_id));     //热销详情
            }else if (messageLogisticsItem.jump_state.equals("6")){
                mContext.startActivity(new Intent(mContext, RefundDetailsActivity.class).putExtra("integral_order_id",messageLogisticsItem.attach_id));  //售后详情
            }else if (messageLogisticsItem.jump_state.equals("7")){
                mContext.startActivity(new Intent(mContext, FansActivity.class));     //粉丝
            }else if (messageLogisticsItem.jump_state.equals("8")){
                mContext.startActivity(new Intent(mContext, MemberActivity.class));   //会员申请
            }else if (messageLogisticsItem.jump_state.equals("9")){
                mContext.startActivity(new Intent(mContext, JoinApplyActivity.class));   //加盟申请
            }else if (messageLogisticsItem.jump_state.equals("10")){
                mContext.startActivity(new Intent(mContext, LotteryOrderDetailActivity.class).putExtra("integral_order_id",messageLogisticsItem.attach_id));   //抽奖订单详情
            }else if (messageLogisticsItem.jump_state.equals("11")){
                mContext.startActivity(new Intent(mContext, IntegralOrderDetailsActivity.class).putExtra("integral_order_id",messageLogisticsItem.attach_id));   //积分订单详情
            }else if (messageLogisticsItem.jump_state.equals("12")){
                mContext.startActivity(new Intent(mContext, SpokespersonActivity.class));   //代言
            }
        });

        // The long-press handler goes on the bound root layout view, while the tap handler above
        // stays on itemView.
        holder.viewRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener!=null){
                    // The position is the one passed to this bind, captured by the anonymous
                    // class.
                    itemLongClickListener.onItemLongClick(position,messageLogisticsItem);
                }
                // Returning true consumes the long press even when no listener is set, so Android
                // does not follow it with a click on that view.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return logisticsItems.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter shares this constant type, which differs from the 3 used by
        // the discount adapter.
        return 0;
    }
    /**
     * This inner class holds the annotated views, and ButterKnife.bind in its constructor fills
     * them through the matching binding class, so the layout must contain each id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_logistics_type)
        TextView type;
        @BindView(R.id.message_logistics_time)
        TextView time;
        @BindView(R.id.message_logistics_des)
        TextView des;
        @BindView(R.id.message_logistics_number)
        TextView number;
        @BindView(R.id.message_logistics_pic)
        ImageView pic;
        @BindView(R.id.lly_root)
        LinearLayout viewRoot;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
