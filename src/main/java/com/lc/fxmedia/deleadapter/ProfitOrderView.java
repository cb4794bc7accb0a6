/*
 * Supplies a one-row vlayout section showing an order total and an accumulated earnings figure
 * from one ProfitOrderItem. It also shows an image that posts a ProfitMonth event on the default
 * EventBus when tapped. The row inflates profit_order_title and is filled on every bind. The
 * adapter keeps no state beyond the activity, the item and its layout helper.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.ProfitMonth;
import com.lc.fxmedia.recycler.item.ProfitOrderItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class ProfitOrderView extends DelegateAdapter.Adapter<ProfitOrderView.ViewHolder> {

    /**
     * Holds a ProfitOrderItem despite the field's name; set only in the constructor.
     */
    private ProfitOrderItem profitTitleItem;

    private LayoutHelper layoutHelper;

    private Activity activity;

    public ProfitOrderView(Activity activity, ProfitOrderItem banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.profitTitleItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0, distinct from the 1, 7 and 8 of the other adapters here.
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.profit_order_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The values are appended as they are, so a null order_all or money appears as the text
        // null.
        holder.order.setText("订单总量: " + profitTitleItem.order_all);
        holder.money.setText("累计收益: " + profitTitleItem.money);
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only posts the event. A handler for ProfitMonth must be registered on the
                // default bus for the tap to have any effect.
                EventBus.getDefault().post(new ProfitMonth());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_order_prorec_order)
        TextView order;
        @BindView(R.id.item_order_prorec_monry)
        TextView money;
        @BindView(R.id.item_order_prorec_rl)
        ImageView rl;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
