/*
 * Looks up the order-detail title, list, refresh layout and order bar in a view tree and stores
 * them in the activity's fields. unbind clears them again.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.OrderFunctionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralOrderDetailsActivity_ViewBinding implements Unbinder {
    private IntegralOrderDetailsActivity target;

    public IntegralOrderDetailsActivity_ViewBinding(IntegralOrderDetailsActivity target) {
        // Binding from the decor view needs the activity's content layout to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralOrderDetailsActivity_ViewBinding(IntegralOrderDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is absent or the view
        // has another type.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.integral_order_detail_rec, "field 'recyclerview'", MyRecyclerview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_order_detail_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.orderFunctionBar = Utils.findRequiredViewAsType(source, R.id.integral_order_detail_orderbar, "field 'orderFunctionBar'", OrderFunctionBar.class);
    }

    @Override
    public void unbind() {
        IntegralOrderDetailsActivity target = this.target;
        // A second unbind throws. The target reference is dropped before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.recyclerview = null;
        target.smartRefreshLayout = null;
        target.orderFunctionBar = null;
    }
}
