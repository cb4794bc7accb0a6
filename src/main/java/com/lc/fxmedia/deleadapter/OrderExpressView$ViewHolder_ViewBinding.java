/*
 * Connects the order-info row's six TextViews to the holder: remark, order number, copy button,
 * order time, payment time and payment method. unbind later clears them.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderExpressView$ViewHolder_ViewBinding implements Unbinder {
    private OrderExpressView.ViewHolder target;

    public OrderExpressView$ViewHolder_ViewBinding(OrderExpressView.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if its id is missing from the row
        // or has the wrong view class.
        target.tv_order_des = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tv_order_des'", TextView.class);
        target.ddbh = Utils.findRequiredViewAsType(source, R.id.order_detail_order_ddbh, "field 'ddbh'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.order_detail_order_copy, "field 'copy'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time, "field 'time'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderExpressView.ViewHolder target = this.target;
        // Only the first unbind succeeds. After it, target is null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_order_des = null;
        target.ddbh = null;
        target.copy = null;
        target.time = null;
        target.tvPayTime = null;
        target.tvPayWay = null;

        // Releasing the holder here is what makes a repeated unbind detectable.
        this.target = null;
    }
}
