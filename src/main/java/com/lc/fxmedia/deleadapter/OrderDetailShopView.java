/*
 * Shows one shop header row in a vlayout order detail list, built from a single MyOrderShopItem.
 * The row shows the store's logo and name, and a tap opens NewShopActivity for that store. The
 * ViewHolder binds only the outer LinearLayout, and onBindViewHolder reaches the image and the
 * text by their child position.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.recycler.item.MyOrderShopItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class OrderDetailShopView extends DelegateAdapter.Adapter<OrderDetailShopView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Supplies store_id, logo and store_name. It must be non-null when the row is bound, or
     * reading logo throws.
     */
    private MyOrderShopItem orderShopItem;

    public OrderDetailShopView(Activity activity, MyOrderShopItem banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.orderShopItem = banners;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.order_details_shop, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store id travels under the extra key integral_order_id. It is read at tap
                // time, so it reflects the item as it is then.
                activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id",orderShopItem.store_id));
            }
        });
        // Relies on the child order in order_details_shop: child 0 must be an ImageView and child
        // 1 a TextView, or the casts throw ClassCastException.
        GlideLoader.getInstance().get(activity,orderShopItem.logo,((ImageView) holder.shop.getChildAt(0)));
        ((TextView) holder.shop.getChildAt(1)).setText(orderShopItem.store_name);
    }

    @Override
    public int getItemViewType(int position) {
        // The single row always reports view type 4, whatever the position.
        return 4;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shop_order_detail_shop)
        LinearLayout shop;



        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
