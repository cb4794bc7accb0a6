/*
 * Lists orders as one linear vlayout section, with one row per entry in wntjItem. Each row shows
 * store_name and total_price and recolors the price and the ren text through ChangeUtils. Tapping
 * a row opens InstructionsOrderDetailsActivity with the entry's order_attach_id passed under the
 * "integral_order_id" key.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.InstructionsOrderDetailsActivity;
import com.lc.fxmedia.entity.InstructionsOrderItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class InstructionsOrderView extends DelegateAdapter.Adapter<InstructionsOrderView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;

    /**
     * Public and kept by reference; the owner may replace or change it and must then notify the
     * adapter, since getItemCount and binding both read it directly.
     */
    public List<InstructionsOrderItem.ResultBean.DataBean> wntjItem;

    public InstructionsOrderView(Activity activity, List<InstructionsOrderItem.ResultBean.DataBean> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();

        wntjItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.instruction_order, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final InstructionsOrderItem.ResultBean.DataBean plateItem = wntjItem.get(position);
        holder.title.setText(plateItem.store_name);
        // total_price is set without any price formatting, so the row shows it as the entry
        // carries it.
        holder.money.setText(plateItem.total_price);
        // The colors are reapplied on every bind, so a recycled row gets them again.
        ChangeUtils.setTextColor(holder.money);
        ChangeUtils.setTextColor(holder.ren);
        //跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured entry belongs to this bind's position, so a recycled holder opens
                // the order it currently shows.
                activity.startActivity(new Intent(activity, InstructionsOrderDetailsActivity.class).putExtra("integral_order_id", plateItem.order_attach_id));
            }
        });

    }


    @Override
    public int getItemCount() {
        // An empty list gives no rows and a null list throws here, so the caller must pass a
        // non-null list.
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.instruction_order_item_shopname)
        TextView title;
        @BindView(R.id.instruction_order_item_money)
        TextView money;
        @BindView(R.id.instruction_order_item_ren)
        TextView ren;
        @BindView(R.id.instruction_order_item_look)
        RelativeLayout look;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
