/*
 * Lists the user's recharge orders. It maps each order's status code to a label and to which of
 * the pay, cancel and refund buttons show, and maps its product_type to an icon. A tap on a button
 * goes to onChildClickedListener with the row position and the button view, so the host tells the
 * action apart by which view it gets. A tap anywhere else on the row opens RechargeDetailActivity
 * for that order's ls_order_id.
 */
package com.lc.fxmedia.recharge.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recharge.activity.RechargeDetailActivity;
import com.lc.fxmedia.recharge.bean.RechargeListBean;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

/**
 * 充值列表
 */
public class RechargeListAdapter extends EAdapter<RechargeListBean.ResultBean.DataBean, RechargeListAdapter.ViewHolder> {
    public RechargeListAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_recharge_list, parent, false));
    }


    /**
     * Looks up the item's views once in the constructor, so bindView only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView orderState;
        private ImageView stateImage;
        private TextView stateTitle;
        private TextView stateNumber;
        private TextView stateName;
        private TextView statePrice;
        private TextView statePrice2;
        private TextView cancelBtn;
        private TextView payBtn;
        private TextView refundBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            orderState = (TextView) itemView.findViewById(R.id.order_state);
            stateImage = (ImageView) itemView.findViewById(R.id.state_image);
            stateTitle = (TextView) itemView.findViewById(R.id.state_title);
            stateNumber = (TextView) itemView.findViewById(R.id.state_number);
            stateName = (TextView) itemView.findViewById(R.id.state_name);
            statePrice = (TextView) itemView.findViewById(R.id.state_price);
            statePrice2 = (TextView) itemView.findViewById(R.id.state_price_2);
            cancelBtn = (TextView) itemView.findViewById(R.id.cancel_btn);
            payBtn = (TextView) itemView.findViewById(R.id.pay_btn);
            refundBtn = (TextView) itemView.findViewById(R.id.refund_btn);
        }
    }

    @Override
    public void bindView(RechargeListAdapter.ViewHolder holder, int position) {
        RechargeListBean.ResultBean.DataBean bean = list.get(position);

        // All three buttons are hidden before the status switch, because a recycled row may still
        // show the buttons of the order it showed last.
        holder.payBtn.setVisibility(View.GONE);
        holder.cancelBtn.setVisibility(View.GONE);
        holder.refundBtn.setVisibility(View.GONE);
        // Status codes: "0" shows pay and cancel; "1" may show refund; "2" to "5" set a label
        // only. Other codes set no label and show no button.
        switch (bean.status) {
            case "0":
                holder.orderState.setText("待付款");
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.cancelBtn.setVisibility(View.VISIBLE);
                break;
            case "1":
                holder.orderState.setText("充值中");
                // In the "1" state, refund shows only when is_out_status is exactly "1"; for
                // example "0" keeps it hidden.
                if (bean.is_out_status.equals("1")) {
                    holder.refundBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.refundBtn.setVisibility(View.GONE);
                }
                break;
            case "2":
                holder.orderState.setText("充值成功");
                break;
            case "3":
                holder.orderState.setText("申请退款");
                break;
            case "4":
                holder.orderState.setText("退款中");
                break;
            case "5":
                holder.orderState.setText("订单关闭");
                break;
        }

        // The null check lets the adapter run with no listener set, in which case button taps do
        // nothing.
        holder.payBtn.setOnClickListener(v -> {
            if (onChildClickedListener != null) {
                onChildClickedListener.OnChildClicked(position, holder.payBtn);
            }
        });
        holder.cancelBtn.setOnClickListener(v -> {
            if (onChildClickedListener != null) {
                onChildClickedListener.OnChildClicked(position, holder.cancelBtn);
            }
        });
        holder.refundBtn.setOnClickListener(v -> {
            if (onChildClickedListener != null) {
                onChildClickedListener.OnChildClicked(position, holder.refundBtn);
            }
        });

        // The fixed labels in front of the values read "Recharge number:" and "Recharge name:".
        holder.stateTitle.setText(bean.product_name);
        holder.stateNumber.setText("充值号码：" + bean.charge_number);
        holder.stateName.setText("充值名称：" + bean.product_desc);
        // Both price views show the same price with a full-width "￥" sign in front.
        holder.statePrice.setText("￥" + bean.price);
        holder.statePrice2.setText("￥" + bean.price);
        // Codes "1", "2" and "3" choose the phone, power and gas icon; any other code sets no
        // image.
        switch (bean.product_type) {
            case "1":
                holder.stateImage.setImageResource(R.mipmap.phone_icon_3);
                break;
            case "2":
                holder.stateImage.setImageResource(R.mipmap.power_icon_3);
                break;
            case "3":
                holder.stateImage.setImageResource(R.mipmap.fire_icon_3);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the order's ls_order_id is passed to the detail screen, under the extra key
                // "ls_order_id".
                startActivity(new Intent(activity, RechargeDetailActivity.class)
                        .putExtra("ls_order_id", bean.ls_order_id));
            }
        });
    }
}
