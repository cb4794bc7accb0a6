/*
 * Wires the six views of one order-goods row into a MyOrderGoodView.ViewHolder and later releases
 * them. ButterKnife.bind in the holder's constructor finds this class by name and runs its
 * constructor, which looks up each view by id inside the inflated row. unbind undoes that, and may
 * run only after construction and only once.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MyOrderGoodView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a second unbind can be detected.
   */
  private MyOrderGoodView.ViewHolder target;

  @UiThread
  public MyOrderGoodView$ViewHolder_ViewBinding(MyOrderGoodView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type; the quoted
    // text names the field in that error message.
    target.mOrderGoodPic = Utils.findRequiredViewAsType(source, R.id.order_good_pic, "field 'mOrderGoodPic'", ImageView.class);
    target.mOrderGoodGooddes = Utils.findRequiredViewAsType(source, R.id.order_good_gooddes, "field 'mOrderGoodGooddes'", TextView.class);
    target.mOrderGoodPrice = Utils.findRequiredViewAsType(source, R.id.order_good_price, "field 'mOrderGoodPrice'", TextView.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.order_good_refund, "field 'refund'", TextView.class);
    target.mOrderGoodAttr = Utils.findRequiredViewAsType(source, R.id.order_good_attr, "field 'mOrderGoodAttr'", TextView.class);
    target.mOrderGoodNumber = Utils.findRequiredViewAsType(source, R.id.order_good_number, "field 'mOrderGoodNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderGoodView.ViewHolder target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderGoodPic = null;
    target.mOrderGoodGooddes = null;
    target.mOrderGoodPrice = null;
    target.refund = null;
    target.mOrderGoodAttr = null;
    target.mOrderGoodNumber = null;
  }
}
