/*
 * Binds the coupon activity's views. It finds the RecyclerView, refresh layout and two tab
 * TextViews under a root view, stores them in the activity's fields, and routes both tabs' clicks
 * to onViewClicked through debouncing listeners. unbind clears those fields and listeners and may
 * succeed only once.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewCouponListActivity_ViewBinding implements Unbinder {
    private NewCouponListActivity target;

    private View couponGetTvView;
    private View couponChangeTvView;

    public NewCouponListActivity_ViewBinding(NewCouponListActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewCouponListActivity_ViewBinding(final NewCouponListActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail with a message naming the field when the id is missing
        // from the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.coupon_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.coupon_get_tv, "field 'couponGetTv' and method 'onViewClicked'");
        target.couponGetTv = Utils.castView(view, R.id.coupon_get_tv, "field 'couponGetTv'", TextView.class);
        // The tab views are kept so unbind can remove their click listeners.
        couponGetTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_change_tv, "field 'couponChangeTv' and method 'onViewClicked'");
        target.couponChangeTv = Utils.castView(view, R.id.coupon_change_tv, "field 'couponChangeTv'", TextView.class);
        couponChangeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        NewCouponListActivity target = this.target;
        // A second call finds target null and throws, so the bindings are released at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.couponGetTv = null;
        target.couponChangeTv = null;

        couponGetTvView.setOnClickListener(null);
        couponGetTvView = null;
        couponChangeTvView.setOnClickListener(null);
        couponChangeTvView = null;
    }
}
