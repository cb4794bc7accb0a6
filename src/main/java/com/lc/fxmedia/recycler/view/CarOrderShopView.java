/*
 * Fills one shop heading row from an OrderShopItem: the logo is loaded from item.logo through
 * GlideLoader, and the shop name is set as text. The adapter inflates the layout named by
 * resourceId and calls load for each position.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.glide.GlideLoader;

/**
 * 确认订单: the head of one shop's goods, its logo and name.
 */
public class CarOrderShopView extends ViewHolder<OrderShopItem> {
    @BoundView(R.id.row_order_shop_logo)
    ImageView logo;
    @BoundView(R.id.row_order_shop_name)
    TextView name;

    public CarOrderShopView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, OrderShopItem item) {
        // Called on every bind, so a recycled row is asked to load the new shop's logo.
        // R.mipmap.my_default goes along as the fallback resource argument.
        GlideLoader.getInstance().get(context, item.logo, logo, R.mipmap.my_default);
        name.setText(item.shopname);
    }

    @Override
    public int resourceId() {
        return R.layout.row_order_shop;
    }
}
