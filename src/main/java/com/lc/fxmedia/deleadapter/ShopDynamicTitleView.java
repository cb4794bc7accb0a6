/*
 * Lists shops in a vlayout section, one row per ShopListItem in the public list given to the
 * constructor. Each row shows the shop's logo, falling back to the brand image, and the shop's
 * name. It also shows a styled go-to-shop label that opens NewShopActivity with the store ID. Up
 * to three goods pictures each open GoodDetailsActivity for their goods ID. The list is read live
 * at bind and count time, so callers who change it must notify the adapter.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.entity.ShopListItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ShopDynamicTitleView extends DelegateAdapter.Adapter<ShopDynamicTitleView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Public so callers can swap or edit the shop list. getItemCount returns its size, so it must
     * not be null when the list is laid out.
     */
    public List<ShopListItem> wntjItem;

    public ShopDynamicTitleView(Activity activity, List<ShopListItem> item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.fjmd_findshop_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is final so the click listeners below read this row's shop, not whatever
        // position they were created at.
        final ShopListItem i1 = wntjItem.get(position);
        // TextUtil.isNull decides the fallback: with no logo, the brand image is loaded instead.
        GlideLoader.getInstance().get(activity, TextUtil.isNull(i1.logo) ? i1.brand_image : i1.logo, holder.logo);
        // The go-to-shop label is restyled through ChangeUtils on every bind, with a stroke width
        // of 1.
        ChangeUtils.setTextColor(holder.goshop);
        ChangeUtils.setstroke(holder.goshop, 1);
        // The whole picture strip is hidden when the shop has no goods. shop_goods must not be
        // null here, since this line is outside any try.
        holder.shoppic.setVisibility(i1.shop_goods.size() == 0 ? View.GONE : View.VISIBLE);
        // A shop may have fewer than three goods; missing pictures are skipped
        try {
            // Example: with two goods, pictures 1 and 2 load and get click handlers, while get(2)
            // throws and picture 3 stays cleared.
            GlideLoader.getInstance().get(activity, i1.shop_goods.get(0).file, holder.shoppic1);
            holder.shoppic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The goods entry is looked up again at click time from the captured item.
                    GoodDetailsActivity.StartActivity(activity, i1.shop_goods.get(0).goods_id);

                }
            });
        } catch (Exception e) {

        }
        // Cleared before loading so a recycled row does not keep the previous shop's picture or
        // click target when this shop has fewer goods.
        holder.shoppic2.setImageDrawable(null);
        holder.shoppic2.setOnClickListener(null);
        try {
            GlideLoader.getInstance().get(activity, i1.shop_goods.get(1).file, holder.shoppic2);
            holder.shoppic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity, i1.shop_goods.get(1).goods_id);

                }
            });
        } catch (Exception e) {

        }
        // Same reset as for the second picture, here for the third slot.
        holder.shoppic3.setImageDrawable(null);
        holder.shoppic3.setOnClickListener(null);
        try {
            GlideLoader.getInstance().get(activity, i1.shop_goods.get(2).file, holder.shoppic3);
            holder.shoppic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity, i1.shop_goods.get(2).goods_id);

                }
            });
        } catch (Exception e) {

        }
        holder.name.setText(i1.store_name);
        holder.goshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store ID is sent under the extra key integral_order_id, so NewShopActivity
                // must read it under that same key.
                activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", i1.store_id));
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // One view type for every row.
        return 2;
    }

    @Override
    public int getItemCount() {
        // One row per shop in the list.
        return wntjItem.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.findshop_iv_pic)
        ImageView logo;
        @BindView(R.id.findshop_tv_name)
        TextView name;
        @BindView(R.id.findshop_tv_goshop)
        TextView goshop;
        @BindView(R.id.findshop_iv_shoppic)
        RelativeLayout shoppic;
        @BindView(R.id.findshop_iv_shoppic1)
        ImageView shoppic1;
        @BindView(R.id.findshop_iv_shoppic2)
        ImageView shoppic2;
        @BindView(R.id.findshop_iv_shoppic3)
        ImageView shoppic3;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
