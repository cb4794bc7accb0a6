/*
 * Supplies a vlayout section of shops in a linear layout, using BrandSelectionView's holder over
 * the person row layout. Unlike the other list sections it takes no list in its constructor. The
 * list field is public and starts empty, so the caller fills or replaces it and must then notify
 * the adapter before new rows show. A tap starts NewShopActivity with the shop's store_id as an
 * extra.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby shops: logo, name, address and distance; a tap opens the shop.
 */
public class SearchShopAdapter extends DelegateAdapter.Adapter<BrandSelectionView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Starts as an empty list rather than null, so getItemCount returns 0 before the first load
     * instead of throwing.
     */
    public List<ShopListItem> list = new ArrayList<>();

    public SearchShopAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BrandSelectionView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandSelectionView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_person, parent, false)));
    }

    @Override
    public void onBindViewHolder(BrandSelectionView.ViewHolder holder, int position) {
        final ShopListItem item = list.get(position);
        GlideLoader.getInstance().get(context, item.logo, holder.pic);
        holder.name.setText(item.store_name);
        holder.sub.setText(item.address);
        // A null or empty distance becomes an empty string, so a recycled row never keeps the
        // previous shop's distance.
        holder.right.setText(TextUtils.isEmpty(item.distance) ? "" : item.distance);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", item.store_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 93;
    }
}
