/*
 * Holder for a ShopPayLineItem row that only supplies the shop_pay_type_line layout. load binds
 * nothing, so every row of this type is drawn the same.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.ShopPayLineItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

public class ShopPayLineView extends ViewHolder<ShopPayLineItem>{

    public ShopPayLineView(AppRecyclerAdapter adapter, Context context, View convertView) {
        super(adapter, context, convertView);
    }

    @Override
    public void load(int position, final ShopPayLineItem item) {


    }

    @Override
    public int resourceId() {
        return R.layout.shop_pay_type_line;
    }

}
