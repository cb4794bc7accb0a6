/*
 * Shows a single row holding a four-column grid of hot cities. onBindViewHolder builds a
 * HotCityViewHolder over the stored item's cityItems and puts it in the row's nested grid together
 * with a new GridLayoutManager.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.HotCityItem;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class HotCityView extends DelegateAdapter.Adapter<HotCityView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;

    /**
     * Set once in the constructor; its cityItems feed the nested grid on each bind.
     */
    private HotCityItem currentcity;

    public HotCityView(Activity activity, HotCityItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.currentcity = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public HotCityView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup(((ViewGroup) LayoutInflater
                        .from(activity).inflate(R.layout.item_currnet_hot_city, parent, false))));
    }

    @Override
    public int getItemCount() {
        // The block always has one row, however many cities the item holds.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hot_city_grid)
        MyRecyclerview grid;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The single row always reports view type 3.
        return 3;
    }

    @Override
    public void onBindViewHolder(final HotCityView.ViewHolder holder, int position) {
        // A new adapter and layout manager are made on every bind, so a rebind shows the current
        // cityItems. Example: 8 cities fill two grid rows of 4.
        HotCityViewHolder holder1 = new HotCityViewHolder(activity, currentcity.cityItems);
        holder.grid.setLayoutManager(new GridLayoutManager(activity, 4));
        holder.grid.setAdapter(holder1);
    }
}
