/*
 * Connects the money-breakdown row's holder fields to the views inside the inflated row, and later
 * releases them. The constructor looks up every field's view by resource id in the source view and
 * assigns it straight onto the holder. unbind then sets each of those fields back to null.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderDetailsMoneyView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled in. It is set to null by unbind, and that null is how a second unbind
     * call is detected.
     */
    private OrderDetailsMoneyView.ViewHolder target;

    public OrderDetailsMoneyView$ViewHolder_ViewBinding(OrderDetailsMoneyView.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing from the row or the
        // view has the wrong class. The quoted string names the field in that error.
        target.allmoney = Utils.findRequiredViewAsType(source, R.id.order_detail_allmoney, "field \'allmoney\'", TextView.class);
        target.fright = Utils.findRequiredViewAsType(source, R.id.order_detail_fright, "field \'fright\'", TextView.class);
        // coupon, pocket, discount and special are bound as whole RelativeLayout rows. The adapter
        // casts child index 1 of the rows it fills to a TextView and writes the amount there.
        target.coupon = Utils.findRequiredViewAsType(source, R.id.order_detail_coupon, "field \'coupon\'", RelativeLayout.class);
        target.pocket = Utils.findRequiredViewAsType(source, R.id.order_detail_pocket, "field \'pocket\'", RelativeLayout.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.order_detail_discount, "field \'discount\'", RelativeLayout.class);
        target.special = Utils.findRequiredViewAsType(source, R.id.order_detail_special, "field \'special\'", RelativeLayout.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.order_detail_money, "field \'money\'", TextView.class);
        target.rl_freight = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field \'rl_freight\'", RelativeLayout.class);
        target.order_detail_active  = Utils.findRequiredViewAsType(source, R.id.order_detail_active, "field \'order_detail_active\'", RelativeLayout.class);

        //签到商品
        target.order_detail_free_money = Utils.findRequiredViewAsType(source, R.id.order_detail_free_money, "field 'order_detail_free_money'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailsMoneyView.ViewHolder target = this.target;
        // A binding can be cleared only once. After the first call, target is null and any further
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.allmoney = null;
        target.fright = null;
        target.coupon = null;
        target.pocket = null;
        target.discount = null;
        target.special = null;
        target.money = null;
        target.rl_freight = null;
        target.order_detail_active = null;

        //签到商品
        target.order_detail_free_money = null;

        // Dropping the holder reference arms the guard above for any repeated unbind.
        this.target = null;
    }
}
