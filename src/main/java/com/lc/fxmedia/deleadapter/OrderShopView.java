/*
 * Supplies one row to a vlayout DelegateAdapter that shows a shop's logo and name from a single
 * OrderShopItem, laid out by a linear helper. onCreateViewHolder inflates order_shop_view, and
 * ButterKnife fills the holder's shop container. onBindViewHolder then reads that container by
 * child position. Tapping the row opens NewShopActivity for that shop.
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

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class OrderShopView extends DelegateAdapter.Adapter<OrderShopView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;

    private OrderShopItem shopItem;


    public OrderShopView(Activity activity, OrderShopItem banners) {
        this.activity = activity;
        // Created once here and returned by onCreateLayoutHelper on every call.
        layoutHelper = new LinearLayoutHelper();
        this.shopItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView adds the row itself; the
        // scale-screen helper processes the group before it is wrapped in a holder.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.order_shop_view, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Relies on the child order inside shop: child 0 must be an ImageView and child 1 a
        // TextView, or the casts throw ClassCastException.
        GlideLoader.getInstance().get(activity,shopItem.logo, (ImageView) holder.shop.getChildAt(0));
        ((TextView) holder.shop.getChildAt(1)).setText(shopItem.shopname);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The shop id travels under the extra key "integral_order_id", so NewShopActivity
              // has to read it by that name.
              activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id",shopItem.shop_id));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Exactly one row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout shop;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the matching _ViewBinding class for this holder and sets shop; the
            // field stays null until this call returns.
            ButterKnife.bind(this, itemView);
        }

    }
}
