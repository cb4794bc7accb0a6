/*
 * Connects OrderSuccessActivity's recycler view, refresh layout and more button to the views in
 * its layout, and undoes that in unbind, which may run only once. ButterKnife.bind in the activity
 * finds this class by its name.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
    private OrderSuccessActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View view2131300874;

    @UiThread
    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source, so a layout without these
        // views fails at bind time.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.order_success_rec, "field 'recyclerview'", MyRecyclerview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_success_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.order_success_more, "method 'onClick'");
        view2131300874 = view;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.smartRefreshLayout = null;

        view2131300874.setOnClickListener(null);
        view2131300874 = null;
    }
}
