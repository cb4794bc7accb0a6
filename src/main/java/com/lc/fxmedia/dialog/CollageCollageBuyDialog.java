/*
 * Configures the shared CollageBuyDialog for group buying. The constructor passes its own layout,
 * order type "2" and its close and confirm ids to the superclass. The overrides supply the price
 * shown, show or hide the group-size row, and give the group id the order carries.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.GetPriceAndImagePost;
import com.zcx.helper.util.UtilFormat;

/**
 * 拼团购买：发起拼团，或带着团的 group_activity_id 参团（详情页的“我要参团”）；选规格和数量，按拼团价下单，
 * 订单类型 "2"。
 */
public class CollageCollageBuyDialog extends CollageBuyDialog {

    LinearLayout ren;
    TextView personNumTv;

    public CollageCollageBuyDialog(Context context) {
        super(context, R.layout.dialog_collage_collage_buy, "2", R.id.collage_collage_close, R.id.collage_collage_confirm);
    }

    /**
     * The spec's group price, or its shop price when the spec has no group price of its own; the
     * goods' group price while no spec is looked up.
     */
    @Override
    String price(GetPriceAndImagePost.Info info) {
        if (info == null) {
            return goodTitleItem.group_price;
        }
        // An empty group price falls back to the spec's shopPrice, run through formatPrice. A
        // present group price is returned exactly as sent, without formatting.
        return TextUtils.isEmpty(info.groupPrice) ? UtilFormat.getInstance().formatPrice(info.shopPrice) : info.groupPrice;
    }

    @Override
    void showGoods() {
        ren.setVisibility(TextUtils.isEmpty(goodTitleItem.group_num) ? View.GONE : View.VISIBLE);
        // Plain string concatenation: a group_num of "3" shows as "3人团".
        personNumTv.setText(goodTitleItem.group_num + "人团");
    }

    /**
     * Empty starts a new group; a group's id joins that group.
     */
    @Override
    String groupActivityId() {
        // Null becomes the empty string, so callers always get a non-null id and "no group" means
        // starting one.
        return goodTitleItem.group_activity_id == null ? "" : goodTitleItem.group_activity_id;
    }
}
