/*
 * Single-row vlayout section that shows the phone number carried by an OrderDistTel item. The
 * constructor stores the activity and the item. onCreateViewHolder inflates shop_dis_phone through
 * the screen-scaling helper. onBindViewHolder copies the phone string into the row.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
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
import com.lc.fxmedia.recycler.item.OrderDistTel;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class OrderDistTelView extends DelegateAdapter.Adapter<OrderDistTelView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private OrderDistTel orderExpressItem;

    /**
     * The item is held by reference, so it is read again on each bind rather than copied.
     */
    public OrderDistTelView(Activity activity, OrderDistTel banners) {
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
        // The inflated root is cast to ViewGroup for the scaling helper, so the layout root must
        // be one.
        return (new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_dis_phone, parent, false))));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The only binding step: the phone string is shown as is, with no label or formatting.
        holder.phone.setText(orderExpressItem.phone);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Same constant view type 7 as the order-number sections in this package.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView phone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
