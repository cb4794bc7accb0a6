/*
 * Adds one fixed, tappable row to a vlayout DelegateAdapter page. Tapping it opens
 * ShopGoodActivity with the store_id of the ShopAllGoodItem and an empty classify_id. The row
 * layout is inflated, scaled by the screen helper and bound by ButterKnife. Binding only attaches
 * a click listener and writes no data, so any visible text comes from the layout itself.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ShopGoodActivity;
import com.lc.fxmedia.recycler.item.ShopAllGoodItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ShopAllGoodView extends DelegateAdapter.Adapter<ShopAllGoodView.ViewHolder>{

    /**
     * Only store_id is read, and only when the row is tapped.
     */
    private ShopAllGoodItem shopAllGoodItem;
    private Activity activity;
    private LayoutHelper layoutHelper;

    public ShopAllGoodView(Activity activity, ShopAllGoodItem banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.shopAllGoodItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.classfy_shop_one_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The listener is set on the allGood layout, not on itemView, so only taps inside that
        // layout start navigation.
        holder.allGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends "" as classify_id. ShopClassfyOneView and ShopClassfySingleView send the
                // item's own classify_id instead.
                activity.startActivity(new Intent(activity, ShopGoodActivity.class)
                        .putExtra("store_id",shopAllGoodItem.store_id)
                        .putExtra("classify_id",""));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type of 0 for the single row. The sibling adapters return 1, 2 or 3.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the item holds.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout allGood;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
