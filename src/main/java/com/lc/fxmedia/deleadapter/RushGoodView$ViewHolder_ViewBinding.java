/*
 * Connects a RushGoodView.ViewHolder to its row. The constructor finds the image, the price
 * TextView and the gray price TextView by id and stores them in image, price and s_price. Each
 * lookup throws if its view is missing or of the wrong type, and unbind clears the three fields.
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

public class RushGoodView$ViewHolder_ViewBinding implements Unbinder {
  private RushGoodView.ViewHolder target;

  @UiThread
  public RushGoodView$ViewHolder_ViewBinding(RushGoodView.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.rush_image, "field 'image'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.rush_price, "field 'price'", TextView.class);
    target.s_price = Utils.findRequiredViewAsType(source, R.id.rush_price_gray, "field 's_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushGoodView.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.price = null;
    target.s_price = null;
  }
}
