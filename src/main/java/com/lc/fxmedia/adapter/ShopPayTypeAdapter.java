/*
 * Registers two row kinds for a recycler adapter: OrderShopItem entries render through
 * ShopPayTypeView and ShopPayLineItem entries through ShopPayLineView. The OnChange callback
 * passed to the constructor is stored in the public change field.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;

import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.item.ShopPayLineItem;
import com.lc.fxmedia.recycler.view.ShopPayLineView;
import com.lc.fxmedia.recycler.view.ShopPayTypeView;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class ShopPayTypeAdapter extends AppRecyclerAdapter {

    public OnChange change;
    public ShopPayTypeAdapter(Context context,OnChange change) {
        super(context);
        this.change=change;
        addItemHolder(OrderShopItem.class, ShopPayTypeView.class);
        addItemHolder(ShopPayLineItem.class, ShopPayLineView.class);
    }

    public interface OnChange {
        void onType(OrderShopItem item,String type);
    }
}
