/*
 * Registers OrderGoodItem with OrderGoodItemView on AppRecyclerAdapter as its only item/view
 * pairing.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;

import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.view.OrderGoodItemView;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class PayTypePhotoAdapter extends AppRecyclerAdapter {

    public PayTypePhotoAdapter(Context context) {
        super(context);

        addItemHolder(OrderGoodItem.class, OrderGoodItemView.class);
    }
}
