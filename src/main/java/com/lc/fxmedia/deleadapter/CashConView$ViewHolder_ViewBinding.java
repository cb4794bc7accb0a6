/*
 * Connects the six view fields of a CashConView holder (order, money, time, type, state and icon)
 * to the views with matching ids in a cash-record row, and nulls them in unbind.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CashConView$ViewHolder_ViewBinding implements Unbinder {
  private CashConView.ViewHolder target;

  @UiThread
  public CashConView$ViewHolder_ViewBinding(CashConView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class, and names
    // the field in the message.
    target.order = Utils.findRequiredViewAsType(source, R.id.item_cash_order, "field 'order'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.item_cash_money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_cash_time, "field 'time'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.item_cash_type_tv, "field 'typeTv'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.item_cash_state, "field 'state'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_cash_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CashConView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails the null check and throws
    // IllegalStateException.
    this.target = null;

    target.order = null;
    target.money = null;
    target.time = null;
    target.typeTv = null;
    target.state = null;
    target.imageView = null;
  }
}
