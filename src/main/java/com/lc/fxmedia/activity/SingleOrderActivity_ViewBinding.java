/*
 * Looks up three views in the inflated layout, stores them in SingleOrderActivity's fields, and
 * sends taps on the submit-order view to the activity's onClick. The constructor does every lookup
 * once. unbind undoes the binding and throws if it is called a second time.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class SingleOrderActivity_ViewBinding implements Unbinder {
    private SingleOrderActivity target;

    private View viewSubmitOrder;

    /**
     * The window's decor view is the root, so setContentView must already have run.
     */
    public SingleOrderActivity_ViewBinding(SingleOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SingleOrderActivity_ViewBinding(final SingleOrderActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.confirm_order_rec, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder' and method 'onClick'");
        target.mConfirmOrderSubmitOrder = Utils.castView(view, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder'", TextView.class);
        // The view is kept here so unbind can still detach the listener after the activity's field
        // is cleared.
        viewSubmitOrder = view;
        // ButterKnife's debouncing listener drops taps that come in quick succession, so a burst
        // of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mConfirmOrderPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'mConfirmOrderPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        SingleOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mConfirmOrderSubmitOrder = null;
        target.mConfirmOrderPrice = null;

        // Removing the listener drops the anonymous class's reference to the old activity.
        viewSubmitOrder.setOnClickListener(null);
        viewSubmitOrder = null;
    }
}
