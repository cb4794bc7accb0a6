/*
 * Looks up the shop LinearLayout of an OrderDetailShopView.ViewHolder by id when the binding is
 * built, and releases it on unbind. The constructor fails if the id is absent or that view is not
 * a LinearLayout.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderDetailShopView$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailShopView.ViewHolder target;

  @UiThread
  public OrderDetailShopView$ViewHolder_ViewBinding(OrderDetailShopView.ViewHolder target,
      View source) {
    this.target = target;

    target.shop = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_shop, "field 'shop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailShopView.ViewHolder target = this.target;
    // Guards against a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop = null;
  }
}
