/*
 * Looks up each view that OrderConsigneeView declares with @BindView inside the inflated source
 * view and assigns it to the matching field. unbind nulls those fields again.
 * findRequiredViewAsType fails if an id is absent from the layout or has a different view type, so
 * the layout must contain all seven ids with the declared types. The field names passed as strings
 * are used only in those failure messages.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderConsigneeView_ViewBinding implements Unbinder {
    private OrderConsigneeView target;

    public OrderConsigneeView_ViewBinding(OrderConsigneeView target, View source) {
        this.target = target;

        target.mAddressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mAddressName'", TextView.class);
        target.mAddressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'mAddressPhone'", TextView.class);
        target.mAddressAddress = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'mAddressAddress'", TextView.class);
        target.mAddressNo = Utils.findRequiredViewAsType(source, R.id.address_no, "field 'mAddressNo'", LinearLayout.class);
        target.mAddressHas = Utils.findRequiredViewAsType(source, R.id.address_has, "field 'mAddressHas'", LinearLayout.class);
        target.address_layout = Utils.findRequiredViewAsType(source, R.id.order_address_layout, "field 'address_layout'", FrameLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        OrderConsigneeView target = this.target;
        // A binding can be cleared once. target is set to null first, so a second call throws
        // IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressName = null;
        target.mAddressPhone = null;
        target.mAddressAddress = null;

        target.mAddressNo = null;
        target.mAddressHas = null;
        target.address_layout = null;
        target.ll = null;
    }
}
