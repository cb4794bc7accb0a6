/*
 * Loads an OrderGoodItem's thumbnail into the single bound ImageView through GlideLoader, inside
 * the item_pay_type layout. It then sets a left margin that depends on the adapter position.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 确认订单
 */
public class OrderGoodItemView extends ViewHolder<OrderGoodItem> {
    @BindView(R.id.pay_type_image)
    ImageView image;

    public OrderGoodItemView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_pay_type;
    }


    @Override
    public void load(int position, final OrderGoodItem rushItem) {
        GlideLoader.getInstance().get(object, rushItem.thumb_img, image);

        // Position 0 gets a left margin of 26 scaled units and every other position gets 16. The
        // margin is set on every load because a recycled holder can move between the first and
        // later positions.
        if(position == 0) {
            ScaleScreenHelperFactory.getInstance().loadViewMargin(image, ScaleScreenHelperFactory.getInstance().getWidthHeight(26), 0, 0, 0);
        }else {
            ScaleScreenHelperFactory.getInstance().loadViewMargin(image, ScaleScreenHelperFactory.getInstance().getWidthHeight(16), 0, 0, 0);

        }
    }
}
