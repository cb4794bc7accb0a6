/*
 * Lists a user's group-buy orders in a vlayout DelegateAdapter, one row per CollageOrderItem in
 * the list given to the constructor. Each bind loads the product image with Glide and fills the
 * name, group size, a status label and the formatted single price. It also wires two links: one to
 * the group-buy details screen and one to the order details screen. The list is public and held by
 * reference, so callers can change it and then notify the adapter to redraw.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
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
import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CollageDetailsActivity;
import com.lc.fxmedia.activity.MyOrderDetailsActivity;
import com.lc.fxmedia.recycler.item.CollageOrderItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CollageOrderView extends DelegateAdapter.Adapter<CollageOrderView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * getItemCount and onBindViewHolder read this list directly, so every position passed to a
     * bind must be a valid index into it.
     */
    public List<CollageOrderItem> wntjItem;

    public CollageOrderView(Activity activity, List<CollageOrderItem> wntjItem) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.my_collage, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Declared final so both click listeners below can capture it. Each listener keeps the
        // item of this bind, and a later bind of the same holder replaces both listeners.
        final CollageOrderItem orderItem = wntjItem.get(position);
        Glide.with(activity).load(orderItem.file).into(holder.mMyCollagePic);
        holder.mMyCollageGoodnname.setText(orderItem.goods_name);
        // group_num is joined as text, so a value of 3 shows as "3人拼".
        holder.mMyCollageRenname.setText(orderItem.group_num + "人拼");
        // Only "1" and "2" have their own labels; every other value falls to the failure label.
        // Comparing from the literal side means a null status also reaches "失败" instead of
        // throwing.
        if ("1".equals(orderItem.status)) {
            holder.mMyCollageStautsTv.setText("进行中");
        } else if ("2".equals(orderItem.status)) {
            holder.mMyCollageStautsTv.setText("成功");
        } else {
            holder.mMyCollageStautsTv.setText("失败");
        }
        // The currency sign is prefixed before formatting, and 1F is the scale given to
        // MoneyUtils; CollageShopView passes 0.75F for its prices.
        holder.mMyCollagePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + orderItem.single_price, 1F));
        holder.mMyCollagePgxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends group_activity_attach_id under the integral_order_id key, while the
                // order-details link below sends order_attach_id under the same key name.
                activity.startActivity(new Intent(activity, CollageDetailsActivity.class).putExtra("integral_order_id", orderItem.group_activity_attach_id));
            }
        });

        holder.mMyCollageDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MyOrderDetailsActivity instead of the group-buy screen, using the order's
                // own attach id.
                activity.startActivity(new Intent(activity, MyOrderDetailsActivity.class).putExtra("integral_order_id", orderItem.order_attach_id));
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows nothing.
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed type for all rows of this adapter, different from the types the other adapters
        // in this package return.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_collage_pic)
        ImageView mMyCollagePic;
        @BindView(R.id.my_collage_goodnname)
        TextView mMyCollageGoodnname;
        @BindView(R.id.my_collage_renname)
        TextView mMyCollageRenname;
        @BindView(R.id.my_collage_ren)
        LinearLayout mMyCollageRen;
        @BindView(R.id.my_collage_price)
        TextView mMyCollagePrice;
        @BindView(R.id.my_collage_status_tv)
        TextView mMyCollageStautsTv;
        @BindView(R.id.my_collage_orderdes)
        TextView mMyCollageDes;
        @BindView(R.id.my_collage_pgxq)
        TextView mMyCollagePgxq;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
