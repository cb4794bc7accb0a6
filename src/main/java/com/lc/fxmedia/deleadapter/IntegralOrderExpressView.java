/*
 * Supplies a one-row vlayout section that shows an order's number and the time it was placed. A
 * copy control puts the order number on the clipboard and confirms with a short toast. Each bind
 * reads from the OrderExpressItem passed to the constructor.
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

public class IntegralOrderExpressView extends DelegateAdapter.Adapter<IntegralOrderExpressView.ViewHolder> {
    private Activity activity;
    private OrderExpressItem orderExpressItem;
    public IntegralOrderExpressView(Activity context, OrderExpressItem orderExpressItem) {
        activity = context;
        this.orderExpressItem = orderExpressItem;
        layoutHelper = new LinearLayoutHelper();
    }

    private LayoutHelper layoutHelper;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.integral_shop_shop_order, parent, false));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both labels join a fixed prefix to the raw value, so order number "A1" shows as
        // "订单编号:A1".
        holder.ddbh.setText("订单编号:"+orderExpressItem.orderNumber);
        holder.time.setText("下单时间:"+orderExpressItem.orderTime);
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bare order number is copied, without the label prefix. The activity
                // supplies the clipboard system service.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderExpressItem.orderNumber);
                ToastUtils.showShort("复制成功");
            }
        });
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 7, the same value IntegralGoodView returns, for this section's only row.
        return 7;
    }

    /**
     * Holds the three text views that ButterKnife.bind fills through the lookups in
     * IntegralOrderExpressView$ViewHolder_ViewBinding when the constructor runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView ddbh;
        TextView copy;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
