/*
 * Looks up the single money TextView of an OrderConfirmCutAdapter.ViewHolder by id when the
 * binding is built, and nulls it again on unbind.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderConfirmCutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderConfirmCutAdapter.ViewHolder target;

  @UiThread
  public OrderConfirmCutAdapter$ViewHolder_ViewBinding(OrderConfirmCutAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks orderconfirm_cut_money or that view is not a TextView.
    target.mOrderconfirmCutMoney = Utils.findRequiredViewAsType(source, R.id.orderconfirm_cut_money, "field 'mOrderconfirmCutMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmCutAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderconfirmCutMoney = null;
  }
}
