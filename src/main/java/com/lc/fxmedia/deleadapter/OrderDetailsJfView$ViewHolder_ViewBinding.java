/*
 * Links the eight views of the order-detail points row to the fields of
 * OrderDetailsJfView.ViewHolder and clears them again. The constructor finds each view by resource
 * ID under source and assigns it with the required type. Some views are LinearLayout or
 * RelativeLayout containers, not text. unbind nulls the same fields and works only once per
 * binding, so a holder must not be unbound twice.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderDetailsJfView$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsJfView.ViewHolder target;

  public OrderDetailsJfView$ViewHolder_ViewBinding(OrderDetailsJfView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the ID or holds a view of another class. The quoted field
    // name appears in that error.
    target.ll_fanli = Utils.findRequiredViewAsType(source, R.id.ll_fanli, "field 'll_fanli'", LinearLayout.class);
    target.order_details_fanli = Utils.findRequiredViewAsType(source, R.id.order_details_fanli, "field 'order_details_fanli'", TextView.class);
    target.mOrderDetailsJf = Utils.findRequiredViewAsType(source, R.id.order_details_jf, "field 'mOrderDetailsJf'", TextView.class);
    target.jftext = Utils.findRequiredViewAsType(source, R.id.order_details_jftext, "field 'jftext'", TextView.class);
    target.mShopOrderDetailShop = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_shop, "field 'mShopOrderDetailShop'", RelativeLayout.class);
    target.mOrderDetailsLxmj = Utils.findRequiredViewAsType(source, R.id.order_details_lxmj, "field 'mOrderDetailsLxmj'", LinearLayout.class);
    target.mOrderDetailsBddh = Utils.findRequiredViewAsType(source, R.id.order_details_bddh, "field 'mOrderDetailsBddh'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsJfView.ViewHolder target = this.target;
    // Clearing target first makes any later call fail here, not null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_fanli = null;
    target.order_details_fanli = null;
    target.mOrderDetailsJf = null;
    target.jftext = null;
    target.mShopOrderDetailShop = null;
    target.mOrderDetailsLxmj = null;
    target.mOrderDetailsBddh = null;
    target.rl = null;
  }
}
