/*
 * Connects each of the order-goods holder's six view fields to the view with the matching id in
 * the inflated item, and nulls them on unbind so the holder drops its view references.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class IntegralOrderGoodView$ViewHolder_ViewBinding implements Unbinder {
  private IntegralOrderGoodView.ViewHolder target;

  public IntegralOrderGoodView$ViewHolder_ViewBinding(IntegralOrderGoodView.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and typed, so an absent id or a view of another class throws
    // instead of leaving the field null.
    target.pic = Utils.findRequiredViewAsType(source, R.id.integral_order_pic, "field 'pic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.integral_order_title, "field 'title'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.integral_order_attr, "field 'attr'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.integral_order_price, "field 'price'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.integral_order_number, "field 'number'", TextView.class);
    target.sfk = Utils.findRequiredViewAsType(source, R.id.integral_order_sfk, "field 'sfk'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralOrderGoodView.ViewHolder target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.title = null;
    target.attr = null;
    target.price = null;
    target.number = null;
    target.sfk = null;
  }
}
