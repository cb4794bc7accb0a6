/*
 * Shows one header row in a vlayout list whose only content is the ShopDateItem's time followed by
 * a fixed new-arrivals suffix. The item is read at bind time, so changing its time and re-binding
 * updates the label.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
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
import com.lc.fxmedia.recycler.item.ShopDateItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ShopDateView extends DelegateAdapter.Adapter<ShopDateView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The item given to the constructor; its time field is read on each bind.
     */
    private ShopDateItem wntjItem;

    public ShopDateView(Activity activity, ShopDateItem item) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_new, parent, false)));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // String concatenation turns a null time into the text "null" rather than failing.
        holder.time.setText(wntjItem.time + "上新");
    }


    @Override
    public int getItemViewType(int position) {
        // Constant for the single row, so the parent adapter groups these holders together.
        return 7;
    }

    @Override
    public int getItemCount() {
        // Exactly one row, whatever the item holds.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shop_time_data)
        public TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
