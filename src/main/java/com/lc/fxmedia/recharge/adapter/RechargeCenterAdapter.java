/*
 * Shows recharge products grouped by category: each row shows the category's cate text above a
 * three-column grid of that category's products. bindView gives each row's grid its own
 * RechargeCenterTwoAdapter, built from the row's products and the same type string, so taps on a
 * product are handled by that inner adapter. The grid's layout manager refuses vertical scrolling,
 * so only the outer list scrolls.
 */
package com.lc.fxmedia.recharge.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recharge.bean.RechargeCenterBean;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

public class RechargeCenterAdapter extends EAdapter<RechargeCenterBean.ResultBean, RechargeCenterAdapter.ViewHolder> {
    /**
     * Never read here; it is handed unchanged to every inner adapter, where it chooses which event
     * a product tap posts.
     */
    private String type;

    public RechargeCenterAdapter(Activity activity, List list, String type) {
        super(activity, list);
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_recharge_center_one, parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        holder.rechargeOneTitle.setText(list.get(position).cate);
        // A new inner adapter is built on every bind, so a recycled row shows only the products of
        // the category now bound to it.
        holder.rechargeTwoList.setAdapter(new RechargeCenterTwoAdapter(activity, list.get(position).products, type));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView rechargeOneTitle;
        private RecyclerView rechargeTwoList;
        public ViewHolder(View itemView) {
            super(itemView);
            rechargeOneTitle = (TextView) itemView.findViewById(R.id.recharge_one_title);
            rechargeTwoList = (RecyclerView) itemView.findViewById(R.id.recharge_two_list);
            // Set once per holder, with three columns; the inner class can use the adapter's
            // activity field because ViewHolder is not static.
            rechargeTwoList.setLayoutManager(new GridLayoutManager(activity, 3){

                @Override
                public boolean canScrollVertically() {
                    // Returning false keeps the grid from scrolling by itself, so vertical drags
                    // go to the enclosing list.
                    return false;
                }
            });
        }
    }
}
