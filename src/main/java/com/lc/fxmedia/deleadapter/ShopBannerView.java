/*
 * Shows one image row on a vlayout DelegateAdapter page. On bind, Glide loads the ShopBannerItem's
 * recomme_file into the holder's ImageView, center-cropped. Tapping anywhere in the row opens
 * GoodDetailsActivity with the item's goods_id. The row is inflated, scaled and ButterKnife-bound
 * like the sibling adapters. The item's fields are read again on every bind and every tap, so
 * changes to the item show up on the next rebind.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.recycler.item.ShopBannerItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ShopBannerView extends DelegateAdapter.Adapter<ShopBannerView.ViewHolder> {

    /**
     * Only recomme_file and goods_id are read from this item.
     */
    private ShopBannerItem shopTitleItem;
    private Activity activity;
    private LayoutHelper layoutHelper;

    public ShopBannerView(Activity activity, ShopBannerItem banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.shopTitleItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_oneimage_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide.with(activity) ties the load to that activity's lifecycle. The same drawable is
        // set as both placeholder and error image, so a failed load leaves the placeholder picture
        // in place.
        Glide.with(activity).load(shopTitleItem.recomme_file).placeholder(R.mipmap.glide638_306).error(R.mipmap.glide638_306).centerCrop().into(holder.bannner);
        // The listener is on itemView, so the whole row is tappable. ShopAllGoodView listens only
        // on an inner layout.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(activity, shopTitleItem.goods_id);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2, the same type ShopClassfyTwoView returns even though its layout is different.
        return 2;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView bannner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
