/*
 * Binds the eleven views of OrderTitleFrightView.ViewHolder from the inflated order header layout
 * and clears them again. The constructor looks up each id and casts it to the field's type. unbind
 * nulls every field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.OrderCountDowmView;

public class OrderTitleFrightView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as the guard against running twice.
     */
    private OrderTitleFrightView.ViewHolder target;

    @UiThread
    public OrderTitleFrightView$ViewHolder_ViewBinding(OrderTitleFrightView.ViewHolder target, View source) {
        this.target = target;

        // Every lookup here is required. A missing id, or a view of another class, makes the
        // constructor throw with the field named in the message, and the fields after it stay
        // unset.
        target.mCountDown = Utils.findRequiredViewAsType(source, R.id.order_title_orderCountDown, "field 'mCountDown'", OrderCountDowmView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.order_title_bg, "field 'bg'", RelativeLayout.class);
        target.mDsh = Utils.findRequiredViewAsType(source, R.id.order_title_dsh, "field 'mDsh'", RelativeLayout.class);
        target.mDfk = Utils.findRequiredViewAsType(source, R.id.order_title_dfk, "field 'mDfk'", RelativeLayout.class);
        target.dfh = Utils.findRequiredViewAsType(source, R.id.order_title_dfh, "field 'dfh'", RelativeLayout.class);
        target.complete = Utils.findRequiredViewAsType(source, R.id.order_title_complete, "field 'complete'", RelativeLayout.class);
        target.express = Utils.findRequiredViewAsType(source, R.id.order_title_express, "field 'express'", RelativeLayout.class);
        // name and address must be TextViews, because the adapter calls setText on them directly.
        target.name = Utils.findRequiredViewAsType(source, R.id.order_title_name, "field 'name'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.order_title_address, "field 'address'", TextView.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.order_title_iv, "field 'mIv'", ImageView.class);
        // ll_info is looked up by the id ll_info, without the order_title_ prefix that the other
        // ids share.
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTitleFrightView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is read into a local and nulled before its fields are cleared, so the check
        // above fails on any later call.
        this.target = null;

        target.mCountDown = null;
        target.bg = null;
        target.mDsh = null;
        target.mDfk = null;
        target.dfh = null;
        target.complete = null;
        target.express = null;
        target.name = null;
        target.address = null;
        target.mIv = null;
        target.ll_info = null;
    }
}
