/*
 * Connects the five display views and the two quantity-control views of OrderGoodView to its
 * fields by id. It checks each view's type, including the custom ConfirmOrderCalculateView, and
 * unbind sets all seven fields back to null. A missing id or wrong view type makes construction
 * fail with a message naming the field. Clearing the fields on unbind keeps the holder from
 * referencing views after they are detached.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.ConfirmOrderCalculateView;

public class OrderGoodView_ViewBinding implements Unbinder {
    private OrderGoodView target;

    public OrderGoodView_ViewBinding(OrderGoodView target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.car_order_good_image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.car_order_good_name, "field 'name'", TextView.class);
        target.attr = Utils.findRequiredViewAsType(source, R.id.car_order_good_attr, "field 'attr'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.car_order_good_number, "field 'number'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.car_order_good_price, "field 'price'", TextView.class);

        target.calculateView = Utils.findRequiredViewAsType(source, R.id.confirm_order_culate, "field 'calculateView'", ConfirmOrderCalculateView.class);
        target.ca = Utils.findRequiredViewAsType(source, R.id.confirm_order_cu, "field 'ca'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        OrderGoodView target = this.target;
        // Calling unbind twice fails fast, since target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
        target.attr = null;
        target.number = null;
        target.price = null;

        target.calculateView = null;
        target.ca = null;
    }
}
