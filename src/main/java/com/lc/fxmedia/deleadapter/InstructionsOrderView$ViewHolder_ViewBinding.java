/*
 * Looks up the store name, total price, ren text and look layout in an inflated order row and
 * assigns them to the holder. unbind nulls all four, so the holder drops its views.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InstructionsOrderView$ViewHolder_ViewBinding implements Unbinder {
  private InstructionsOrderView.ViewHolder target;

  @UiThread
  public InstructionsOrderView$ViewHolder_ViewBinding(InstructionsOrderView.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.instruction_order_item_shopname, "field 'title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.instruction_order_item_money, "field 'money'", TextView.class);
    target.ren = Utils.findRequiredViewAsType(source, R.id.instruction_order_item_ren, "field 'ren'", TextView.class);
    // look is bound as a RelativeLayout; a view of another type under that id makes the lookup
    // throw.
    target.look = Utils.findRequiredViewAsType(source, R.id.instruction_order_item_look, "field 'look'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InstructionsOrderView.ViewHolder target = this.target;
    // A repeated unbind throws here, because target is cleared on the first call before any field
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.money = null;
    target.ren = null;
    target.look = null;
  }
}
