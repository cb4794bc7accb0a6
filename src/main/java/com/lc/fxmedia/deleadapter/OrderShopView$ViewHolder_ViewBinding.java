/*
 * Binds and unbinds the single shop container of OrderShopView.ViewHolder: the constructor fills
 * its shop field from the inflated row, and unbind clears it along with the stored target.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderShopView$ViewHolder_ViewBinding implements Unbinder {
    private OrderShopView.ViewHolder target;

    @UiThread
    public OrderShopView$ViewHolder_ViewBinding(OrderShopView.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming field 'shop' in the message, if the row has no
        // view with this id or that view is not a LinearLayout.
        target.shop = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_shop, "field 'shop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderShopView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the field is cleared, so any later unbind call fails the
        // null check above.
        this.target = null;

        target.shop = null;
    }
}
