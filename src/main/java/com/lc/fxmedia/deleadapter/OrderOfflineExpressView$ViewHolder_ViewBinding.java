/*
 * Connects the offline order row's order number, copy button and order time to the holder, and
 * unbind nulls them again.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderOfflineExpressView$ViewHolder_ViewBinding implements Unbinder {
    private OrderOfflineExpressView.ViewHolder target;

    public OrderOfflineExpressView$ViewHolder_ViewBinding(OrderOfflineExpressView.ViewHolder target, View source) {
        this.target = target;

        // Same ids as the online order row, so both layouts must define these three views or this
        // lookup throws.
        target.ddbh = Utils.findRequiredViewAsType(source, R.id.order_detail_order_ddbh, "field \'ddbh\'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.order_detail_order_copy, "field \'copy\'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time, "field \'time\'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderOfflineExpressView.ViewHolder target = this.target;
        // A second unbind throws because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ddbh = null;
        target.copy = null;
        target.time = null;

        this.target = null;
    }
}
