/*
 * Ranks shops in the same row_rank layout as RankingGoodView, reusing its ViewHolder with the
 * slots refilled. The title is the store name, sub is the follower count followed by 人关注, and the
 * price slot holds the address as plain text with no money formatting. Place numbers come from the
 * position, so the list order is the ranking.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.entity.ShopListItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Shop ranking: place, logo, name, followers and address; a tap opens the shop.
 */
public class RankingShopView extends DelegateAdapter.Adapter<RankingGoodView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference and read on every count and bind, so it must not be null.
     */
    public List<ShopListItem> wntjItem;

    public RankingShopView(Context context, List<ShopListItem> wntjItem) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RankingGoodView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankingGoodView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_rank, parent, false)));
    }

    @Override
    public void onBindViewHolder(RankingGoodView.ViewHolder holder, int position) {
        final ShopListItem item = wntjItem.get(position);
        holder.number.setText(String.valueOf(position + 1));
        GlideLoader.getInstance().get(context, item.logo, holder.pic);
        holder.title.setText(item.store_name);
        holder.sub.setText(item.collect + "人关注");
        holder.price.setText(item.address);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens NewShopActivity, passing store_id in the extra named integral_order_id.
                context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", item.store_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Its own view type, distinct from RankingGoodView's 41, even though both bind the same
        // holder class and layout.
        return 42;
    }
}
