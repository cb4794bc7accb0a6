/*
 * Looks up the date label of a ShopDateView row into its holder and clears it on unbind. It fails
 * if the label is missing or has the wrong type, and a second unbind throws.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopDateView$ViewHolder_ViewBinding implements Unbinder {
  private ShopDateView.ViewHolder target;

  public ShopDateView$ViewHolder_ViewBinding(ShopDateView.ViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.shop_time_data, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDateView.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
  }
}
