/*
 * Reuses the shared buy dialog with order type "1" and its own layout and ids. Every price is the
 * shop price.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.GetPriceAndImagePost;
import com.zcx.helper.util.UtilFormat;

/**
 * 拼团商品单独购买：选规格和数量，按单买价（普通价）下单，订单类型 "1"。
 */
public class CollageSingleBuyDialog extends CollageBuyDialog {

    TextView dmj;

    public CollageSingleBuyDialog(Context context) {
        super(context, R.layout.dialog_collage_single_buy, "1", R.id.collage_single_close, R.id.collage_single_confirm);
        // dmj is read right after super(...) returns, so it has to be set during that call.
        dmj.setText("单买价");
    }

    @Override
    String price(GetPriceAndImagePost.Info info) {
        // With no spec looked up, the goods' shop_price is shown as sent. A spec's shopPrice goes
        // through formatPrice.
        return info == null ? goodTitleItem.shop_price : UtilFormat.getInstance().formatPrice(info.shopPrice);
    }
}
