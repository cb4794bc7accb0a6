/*
 * Single-row vlayout section that shows an order's price breakdown: goods total, freight, red
 * packet, final amount, and order-type-dependent discount rows. The constructor stores the
 * activity, the money item and the order info. onCreateViewHolder inflates and scales the layout,
 * and the holder binds its fields through ButterKnife. onBindViewHolder fills the amounts and
 * chooses which discount rows are visible from is_free, order_type and global switches. The money
 * item supplies most values, while the order info supplies the member-discount and activity
 * amounts.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.OrderDetailsInfo;
import com.lc.fxmedia.recycler.item.OrderDetailsMoneyItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class OrderDetailsMoneyView extends DelegateAdapter.Adapter<OrderDetailsMoneyView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private OrderDetailsMoneyItem moneyItem;
    /**
     * Used only for discount_price and active_price. All other values come from moneyItem.
     */
    private OrderDetailsInfo mInfo;
    public OrderDetailsMoneyView(Activity activity, OrderDetailsMoneyItem banners,OrderDetailsInfo info) {
        this.activity = activity;
        // One LinearLayoutHelper per adapter, returned unchanged by onCreateLayoutHelper, so this
        // section lays out as a plain vertical list.
        layoutHelper = new LinearLayoutHelper();
        this.moneyItem = banners;
        mInfo = info;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, because RecyclerView
        // attaches the row itself. The root must be a ViewGroup for the cast and for the scaling
        // helper to accept it.
        return (new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_order_money, parent, false))));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Amount strings are shown as received after the ¥ sign, e.g. "99.00" becomes "¥99.00".
        // Only the coupon total below is reformatted.
        holder.allmoney.setText("¥" + moneyItem.goodMoney);
        holder.fright.setText("¥" + moneyItem.fright);
        ((TextView)holder.pocket.getChildAt(1)).setText("¥" + moneyItem.pocket);
        holder.money.setText("¥" + moneyItem.money);

        ChangeUtils.setTextColor(holder.money);

        //是否是签到商品
        if(moneyItem.is_free.equals("1")){
            holder.order_detail_free_money.setVisibility(View.VISIBLE);
            ((TextView)holder.order_detail_free_money.getChildAt(1)).setText("-¥" + moneyItem.total_free_price);
        }else{
            holder.order_detail_free_money.setVisibility(View.GONE);
        }

        //商品类型:  1 普通订单, 2.团购, 3.砍价, 4.限时抢购
        if(moneyItem.order_type.equals("1")){
            holder.special.setVisibility(View.GONE);
            //优惠券和红包
            float couponTotal = Float.parseFloat(moneyItem.coupon)+ Float.parseFloat(moneyItem.pocket);
            ((TextView)holder.coupon.getChildAt(1)).setText("-¥" + Utils.money2points(couponTotal+""));
            // The coupon row disappears only when both the coupon and red-packet switches are "0".
            // Its text is set either way.
            if(BaseApplication.swichInfo.is_coupon.equals("0") && BaseApplication.swichInfo.is_red_packet.equals("0")){
                holder.coupon.setVisibility(View.GONE);
            }else{
                holder.coupon.setVisibility(View.VISIBLE);
            }

            //会员折扣
            ((TextView)holder.discount.getChildAt(1)).setText("-¥" + mInfo.discount_price);

            holder.order_detail_active.setVisibility(View.GONE);
        }else if(moneyItem.order_type.equals("2") || moneyItem.order_type.equals("3") || moneyItem.order_type.equals("4")){

            // Group-buy, bargain and flash-sale orders hide the coupon, red-packet, special and
            // member-discount rows. Only the activity row is shown instead.
            holder.pocket.setVisibility(View.GONE);
            holder.coupon.setVisibility(View.GONE);
            holder.special.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);

            holder.order_detail_active.setVisibility(View.VISIBLE);

            // Child 0 of the activity row takes the activity name and child 1 takes active_price.
            // The three branches differ only in the name.
            if(moneyItem.order_type.equals("2")){
                ((TextView)holder.order_detail_active.getChildAt(0)).setText("拼团");
                ((TextView)holder.order_detail_active.getChildAt(1)).setText("-¥" + mInfo.active_price);
            }else if(moneyItem.order_type.equals("3")){
                ((TextView)holder.order_detail_active.getChildAt(0)).setText("砍价");
                ((TextView)holder.order_detail_active.getChildAt(1)).setText("-¥" + mInfo.active_price);
            }else if(moneyItem.order_type.equals("4")){
                ((TextView)holder.order_detail_active.getChildAt(0)).setText("限时抢购");
                ((TextView)holder.order_detail_active.getChildAt(1)).setText("-¥" + mInfo.active_price);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The whole breakdown is one row, whatever the order contents.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 8.
        return 8;
    }

    /**
     * Fields are package-private so the ButterKnife binding class in this package can assign them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView allmoney;
        TextView fright;
        RelativeLayout coupon;
        RelativeLayout pocket;
        RelativeLayout discount;
        RelativeLayout special;
        TextView money;
        RelativeLayout rl_freight;

        RelativeLayout order_detail_active;

        //签到商品费用
        RelativeLayout order_detail_free_money;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields above from itemView via the generated binding. A missing view fails
            // here, at holder creation.
            ButterKnife.bind(this, itemView);
        }
    }
}
