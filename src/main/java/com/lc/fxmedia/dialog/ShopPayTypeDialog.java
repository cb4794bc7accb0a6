/*
 * Bottom sheet that lists shop entries separated by divider rows and lets the user pick a payment
 * type for one of them. The adapter reports each choice through onType, which records the shop and
 * the type. The complete button writes that type onto the shop and passes the shop to the
 * subclass's onComplete, and then the dialog closes.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.ShopPayTypeAdapter;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.item.ShopPayLineItem;
import com.lc.fxmedia.recycler.item.ShopPayTypeItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public abstract class ShopPayTypeDialog extends BaseDialog implements View.OnClickListener {

    public ShopPayTypeDialog(Context context, final ShopPayTypeItem shopPayTypeItem) {
        super(context);
        setContentView(R.layout.pay_type_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        recyclerView = (RecyclerView) findViewById(R.id.shop_type_rec);
        dis = (ImageView) findViewById(R.id.shop_type_dismiss);
        dis.setOnClickListener(this);
        complete = (TextView) findViewById(R.id.shop_type_complete);
        complete.setOnClickListener(this);
        shopPayTypeAdapter = new ShopPayTypeAdapter(context, new ShopPayTypeAdapter.OnChange() {
            @Override
            public void onType(OrderShopItem shopPay, String type) {
                if (shopPay != null) {
                    // A choice is kept only when the reported shop equals an entry of the list
                    // passed in; a later choice replaces an earlier one.
                    for (int i = 0; i < shopPayTypeItem.list.size(); i++) {
                        if (shopPay.equals(shopPayTypeItem.list.get(i))) {
                            ShopPayTypeDialog.this.shopPay = shopPay;
                            Ptype = type;
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(shopPayTypeAdapter);
        recyclerView.setLayoutManager(shopPayTypeAdapter.verticalLayoutManager(context));
        ChangeUtils.setViewBackground(complete);
        // Each shop entry is followed by a divider line.
        for (int i = 0; i < shopPayTypeItem.list.size(); i++) {
            items.add(shopPayTypeItem.list.get(i));
            items.add(new ShopPayLineItem());
        }
        // Drops the trailing divider: three shops give six items, and removing the last leaves
        // shop, line, shop, line, shop. An empty list is left untouched.
        if (items.size() > 1) {
            items.remove(items.size() - 1);
        }
        shopPayTypeAdapter.setList(items);
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor fills it.
     */
    public List<Item> items = new ArrayList<>();

    public RecyclerView recyclerView;
    public ShopPayTypeAdapter shopPayTypeAdapter;

    public ImageView dis;
    public TextView complete;

    public OrderShopItem shopPay;
    public String Ptype;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_type_complete:
                if (shopPay != null) {
                    // onComplete receives null if no shop has been chosen yet.
                    shopPay.payType = Ptype;
                }
                onComplete(shopPay);
                break;
        }
        // Any click, including the dismiss icon, closes the dialog; for complete this happens
        // after onComplete returns.
        dismiss();
    }

    /**
     * Call after changing entries from outside so the adapter redraws them.
     */
    public void notifyList(){
        shopPayTypeAdapter.notifyDataSetChanged();
    }
    public abstract void onComplete(OrderShopItem orderShopItem);
}
