/*
 * Binder that ButterKnife.bind uses for LotteryFunctionBar, assigning its four view fields from
 * the inflated layout. It wires no listeners, since the bar sets its own.
 */
package com.lc.fxmedia.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LotteryFunctionBar_ViewBinding implements Unbinder {
  private LotteryFunctionBar target;

  public LotteryFunctionBar_ViewBinding(LotteryFunctionBar target) {
    this(target, target);
  }

  public LotteryFunctionBar_ViewBinding(LotteryFunctionBar target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.drawItemTxdz = Utils.findRequiredViewAsType(source, R.id.draw_item_txdz, "field 'drawItemTxdz'", TextView.class);
    target.drawItemCkwl = Utils.findRequiredViewAsType(source, R.id.draw_item_ckwl, "field 'drawItemCkwl'", TextView.class);
    target.drawItemQrsh = Utils.findRequiredViewAsType(source, R.id.draw_item_qrsh, "field 'drawItemQrsh'", TextView.class);
    target.drawItemBottom = Utils.findRequiredViewAsType(source, R.id.draw_item_bottom, "field 'drawItemBottom'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a second unbind throw.
   */
  @Override
  public void unbind() {
    LotteryFunctionBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawItemTxdz = null;
    target.drawItemCkwl = null;
    target.drawItemQrsh = null;
    target.drawItemBottom = null;
  }
}
