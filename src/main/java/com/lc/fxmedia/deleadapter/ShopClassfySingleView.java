/*
 * Shows one row for a ShopClassfySingleItem on a vlayout DelegateAdapter page. The row shows the
 * item's title, and tapping it opens ShopGoodActivity with the item's store_id and classify_id.
 * The layout is classfy_shop_singleone_item; it is inflated, scaled by the screen helper and bound
 * by ButterKnife. Binding writes the title into the first child of the bound layout and attaches
 * the listener. The tap reads the item again, so it sends the values current at tap time.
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

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ShopGoodActivity;
import com.lc.fxmedia.recycler.item.ShopClassfySingleItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ShopClassfySingleView extends DelegateAdapter.Adapter<ShopClassfySingleView.ViewHolder>{

    /**
     * Supplies title, store_id and classify_id.
     */
    private ShopClassfySingleItem childsItem;
    private Activity activity;
    private LayoutHelper layoutHelper;

    public ShopClassfySingleView(Activity activity, ShopClassfySingleItem banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.childsItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.classfy_shop_singleone_item, parent, false)));
    }

    /**
     * The title goes into child 0 of all, cast to TextView. The layout must keep a TextView as the
     * first child: any other type makes the cast throw, and an empty layout gives null.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ((TextView) (holder.all.getChildAt(0))).setText(childsItem.title);
        // Only taps inside the all layout start navigation.
        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ShopGoodActivity.class)
                        .putExtra("store_id",childsItem.store_id)
                        .putExtra("classify_id",childsItem.classify_id));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type of 3 for the single row.
        return 3;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout all;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
