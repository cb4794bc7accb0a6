/*
 * Single-row vlayout section for offline orders. It shows only the order number and creation time,
 * plus a button that copies the number to the clipboard. The constructor stores the activity and
 * the OrderExpressItem. onCreateViewHolder inflates shop_order_order_offline through the scaling
 * helper. onBindViewHolder writes the two labelled texts and attaches the copy listener.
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

public class OrderOfflineExpressView extends DelegateAdapter.Adapter<OrderOfflineExpressView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private OrderExpressItem orderExpressItem;

    /**
     * Takes the same item type as the online order section but reads only orderNumber and
     * orderTime.
     */
    public OrderOfflineExpressView(Activity context, OrderExpressItem orderExpressItem) {
        this.activity = context;
        this.orderExpressItem = orderExpressItem;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_order_order_offline, parent, false))));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Values are concatenated straight after the labels, so a null field shows as "null".
        holder.ddbh.setText("订单编号:"+orderExpressItem.orderNumber);
        holder.time.setText("下单时间:"+orderExpressItem.orderTime);

        // The listener is recreated on each bind. When clicked, it copies the item's current
        // orderNumber as plain clipboard text and shows a confirmation toast.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderExpressItem.orderNumber);
                ToastUtils.showShort("复制成功");
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 7, the same as the online order and phone sections.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView ddbh;
        TextView copy;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
