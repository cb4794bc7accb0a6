/*
 * Registers which view renders each item class on the order confirmation list. The classes cover
 * the consignee address, the payment type, shop headers, goods rows, the order bottom, the invoice
 * bottom and public order rows. The runtime class of each list item picks its view, so an item of
 * an unregistered class has no view here.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;

import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.recycler.item.InvoiceOrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderPublicItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.item.ShopPayTypeItem;
import com.lc.fxmedia.recycler.view.CarOrderShopView;
import com.lc.fxmedia.recycler.view.InvoiceOrderBottomView;
import com.lc.fxmedia.recycler.view.OrderBottomView;
import com.lc.fxmedia.recycler.view.OrderConsigneeView;
import com.lc.fxmedia.recycler.view.OrderGoodView;
import com.lc.fxmedia.recycler.view.OrderPayTypeView;
import com.lc.fxmedia.recycler.view.OrderPublicView;
import com.zcx.helper.adapter.AppCarAdapter;

public class ConfirmOrderAdapter extends AppCarAdapter{
    public ConfirmOrderAdapter(Context context) {
        super(context);
        // An Address entity is placed in the list as is and drawn by OrderConsigneeView.
        addItemHolder(Address.class, OrderConsigneeView.class);
        addItemHolder( ShopPayTypeItem.class,OrderPayTypeView.class);
        addItemHolder(OrderShopItem.class,CarOrderShopView.class);
        addItemHolder(OrderGoodItem.class,OrderGoodView.class);
        addItemHolder(OrderBottomItem.class,OrderBottomView.class);

        addItemHolder(InvoiceOrderBottomItem.class,InvoiceOrderBottomView.class);
        addItemHolder(OrderPublicItem.class,OrderPublicView.class);
    }
}
