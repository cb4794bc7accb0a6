/*
 * Shows one row with two text slots for the first two entries of ShopClassfyTwoItem.list. A filled
 * slot shows its child's title, and tapping it opens ShopGoodActivity with that child's store_id
 * and id. Each slot is filled inside its own try block, so a missing child (a short or null list)
 * hides only that slot. The slot is set to INVISIBLE, so it keeps its place in the row. Entries
 * past the second are never shown.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lc.fxmedia.activity.ShopGoodActivity;
import com.lc.fxmedia.recycler.item.ShopClassfyTwoItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ShopClassfyTwoView extends DelegateAdapter.Adapter<ShopClassfyTwoView.ViewHolder>{

    private ShopClassfyTwoItem childsItem;
    private Activity activity;
    private LayoutHelper layoutHelper;

    public ShopClassfyTwoView(Activity activity, ShopClassfyTwoItem banners) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_classfy_two_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Worked case: with a one-entry list, this block fills title1, list.get(1) below throws,
        // and title2 is hidden. With an empty list, both slots are hidden.
        try {
            final ShopClassfyTwoItem.Child child = childsItem.list.get(0);
            holder.title1.setText(child.title);
            // Set back to VISIBLE because an earlier bind of this holder may have hidden it.
            holder.title1.setVisibility(View.VISIBLE);
            holder.title1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The child captured in this bind supplies both extras. Its id field becomes
                    // classify_id.
                    activity.startActivity(new Intent(activity, ShopGoodActivity.class)
                            .putExtra("store_id",child.store_id)
                            .putExtra("classify_id",child.id));
                }
            });
        }catch (Exception e){
            // Any exception in the block above lands here, including a null list or a null child.
            holder.title1.setVisibility(View.INVISIBLE);
        }

        try {
            // Same steps as the first slot, but for the entry at index 1.
            final ShopClassfyTwoItem.Child child = childsItem.list.get(1);
            holder.title2.setText(child.title);
            holder.title2.setVisibility(View.VISIBLE);
            holder.title2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, ShopGoodActivity.class)
                            .putExtra("store_id",child.store_id)
                            .putExtra("classify_id",child.id));
                }
            });
        }catch (Exception e){
            // Hides only title2; title1 keeps what the first block set.
            holder.title2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2, the same type ShopBannerView returns.
        return 2;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the size of the list.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView title1;

        TextView title2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
