/*
 * Binds the pay_type_image view as an ImageView into OrderGoodItemView's image field and clears it
 * in unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderGoodItemView_ViewBinding implements Unbinder {
    private OrderGoodItemView target;

    public OrderGoodItemView_ViewBinding(OrderGoodItemView target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.pay_type_image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderGoodItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
    }
}
