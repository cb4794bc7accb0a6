// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.adapter;

import android.content.Context;
import android.view.View;

/** Holder of a shop's bottom row in an AppCarAdapter; isEmpty = the shop has no goods. */
public abstract class CarBottomViewHolder<T> extends ViewHolder<T> {

    public CarBottomViewHolder(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, T t) {
        AppCarAdapter carAdapter = adapter instanceof AppCarAdapter ? (AppCarAdapter) adapter : null;
        boolean empty = true;
        if (t instanceof CarBottomItem) {
            ShopItem shop = ((CarBottomItem) t).shopItem;
            empty = shop == null || shop.goods.isEmpty();
        }
        load(context, carAdapter, t, empty);
    }

    public abstract void load(Context context, AppCarAdapter adapter, T t, boolean isEmpty);
}
