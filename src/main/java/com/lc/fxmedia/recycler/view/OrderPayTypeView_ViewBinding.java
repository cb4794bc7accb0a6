/*
 * Binds the car_order_shop_type view as a RelativeLayout into OrderPayTypeView's type field and
 * nulls it on unbind. A repeated unbind throws IllegalStateException.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderPayTypeView_ViewBinding implements Unbinder {
    private OrderPayTypeView target;

    public OrderPayTypeView_ViewBinding(OrderPayTypeView target, View source) {
        this.target = target;

        target.type = Utils.findRequiredViewAsType(source, R.id.car_order_shop_type, "field 'type'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderPayTypeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.type = null;
    }
}
