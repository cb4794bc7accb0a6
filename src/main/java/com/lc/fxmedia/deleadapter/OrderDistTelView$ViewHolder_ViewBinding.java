/*
 * Connects the dispatch-phone row's single TextView to its holder field, and unbind clears it
 * again.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderDistTelView$ViewHolder_ViewBinding implements Unbinder {
    private OrderDistTelView.ViewHolder target;

    public OrderDistTelView$ViewHolder_ViewBinding(OrderDistTelView.ViewHolder target, View source) {
        this.target = target;

        target.phone = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_phone, "field 'phone'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDistTelView.ViewHolder target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phone = null;

        this.target = null;
    }
}
