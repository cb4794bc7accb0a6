/*
 * Links the seven views of an order-detail goods row to the fields of
 * OrderDetailsGoodView.ViewHolder, and later clears them. The constructor looks up each view by
 * resource ID under source and assigns it. unbind nulls the same fields and can succeed only once
 * for each binding.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderDetailsGoodView$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsGoodView.ViewHolder target;

  /**
   * Each lookup throws if source has no view with that ID or the view is of another type. The
   * string argument names the field in that error.
   */
  public OrderDetailsGoodView$ViewHolder_ViewBinding(OrderDetailsGoodView.ViewHolder target,
      View source) {
    this.target = target;

    target.goodiv = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodiv, "field 'goodiv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodtitle, "field 'title'", TextView.class);
    target.goodattr = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodattr, "field 'goodattr'", TextView.class);
    target.goodprice = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodprice, "field 'goodprice'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_number, "field 'number'", TextView.class);
    target.tk = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_tk, "field 'tk'", TextView.class);
    target.shop_order_detail_address = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_address, "field 'shop_order_detail_address'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsGoodView.ViewHolder target = this.target;
    // A second call finds target already null and throws, so a binding cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodiv = null;
    target.title = null;
    target.goodattr = null;
    target.goodprice = null;
    target.number = null;
    target.tk = null;
    target.shop_order_detail_address = null;
  }
}
