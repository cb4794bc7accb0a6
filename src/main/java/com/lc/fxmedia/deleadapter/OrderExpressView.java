/*
 * Single-row vlayout section that shows an order's remark, number, creation time and, for paid
 * orders, the payment time and method. It also offers a button that copies the order number to the
 * clipboard. The constructor stores the activity and the OrderExpressItem. onCreateViewHolder
 * inflates shop_order_order through the scaling helper. onBindViewHolder writes the labelled texts
 * and attaches the copy listener.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.OrderExpressItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class OrderExpressView extends DelegateAdapter.Adapter<OrderExpressView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference. Both binding and the copy click read its current fields.
     */
    private OrderExpressItem orderExpressItem;

    public OrderExpressView(Activity activity, OrderExpressItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.orderExpressItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_order_order, parent, false))));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null remark shows as the label alone rather than the text "null".
        holder.tv_order_des.setText("订单备注:" + (orderExpressItem.message != null ? orderExpressItem.message : ""));
        holder.ddbh.setText("订单编号:" + orderExpressItem.orderNumber);
        holder.time.setText("下单时间:" + orderExpressItem.orderTime);
        // A pay_channel of 0 counts as unpaid and hides both payment rows. Any nonzero value shows
        // them.
        if (orderExpressItem.pay_channel == 0) {
            //未支付
            holder.tvPayWay.setVisibility(View.GONE);
            holder.tvPayTime.setVisibility(View.GONE);
        } else {
            holder.tvPayWay.setVisibility(View.VISIBLE);
            holder.tvPayTime.setVisibility(View.VISIBLE);
            holder.tvPayTime.setText("付款时间:"+orderExpressItem.pay_time);
            // Channel codes 1 to 6 map to a method name, e.g. 2 gives "付款方式:支付宝". Any other
            // nonzero code leaves the name empty, so only the label shows.
            String payChannel = "";
            switch (orderExpressItem.pay_channel) {
                case 1:
                    payChannel = "微信";
                    break;
                case 2:
                    payChannel = "支付宝";
                    break;
                case 3:
                    payChannel = "余额";
                    break;
                case 4:
                    payChannel = "银行卡";
                    break;
                case 5:
                    payChannel = "线下支付";
                    break;
                case 6:
                    payChannel = "货到付款";
                    break;
            }
            holder.tvPayWay.setText("付款方式:" + payChannel);
        }


        // A new listener is attached on every bind and replaces the previous one on the recycled
        // view.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service is fetched from the activity at click time. setText is the
                // plain-text ClipboardManager call, and the toast confirms the copy.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderExpressItem.orderNumber);
                ToastUtils.showShort("复制成功");
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always one row for the whole order-info block.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type 7, shared with the other order-number sections here.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView ddbh;
        TextView copy;
        TextView time;
        TextView tv_order_des;
        TextView tvPayTime;
        TextView tvPayWay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
