/*
 * Shows one fixed row, inflated from return_details_fail_reply and scaled by the screen helper,
 * for a single AmendApplicationItem. Binding only attaches a click handler to the reply view. On a
 * tap, the handler copies the item's goods fields into a new RefundItemData and starts
 * RefundTypeActivity with it under the "refundItem" extra.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.RefundTypeActivity;
import com.lc.fxmedia.entity.RefundItemData;
import com.lc.fxmedia.recycler.item.AmendApplicationItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class AmendApplicationView extends DelegateAdapter.Adapter<AmendApplicationView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private AmendApplicationItem goodItem;

    public AmendApplicationView(Activity activity, AmendApplicationItem item) {
        super();
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        goodItem = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.return_details_fail_reply, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The data object is built at tap time, so it carries the item's field values as
                // they are when clicked, not when the row was bound.
                RefundItemData data = new RefundItemData();
                data.order_goods_id = goodItem.order_goods_id;
                data.goods_name = goodItem.goods_name;
                data.attr = goodItem.attr;
                data.file = goodItem.file;
                data.single_price = goodItem.single_price;
                data.quantity = goodItem.quantity;
                // The status handed on is taken from order_attach_status.
                data.status = goodItem.order_attach_status;
                data.distribution_type = goodItem.distribution_type;
                activity.startActivity(new Intent(activity, RefundTypeActivity.class).putExtra("refundItem", data));
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The single row reports a constant view type.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amend_application)
        TextView reply;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
