/*
 * Binds the single name TextView of a CashZysxView holder from its row and nulls it in unbind. A
 * second unbind finds target null and throws IllegalStateException.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CashZysxView$ViewHolder_ViewBinding implements Unbinder {
  private CashZysxView.ViewHolder target;

  @UiThread
  public CashZysxView$ViewHolder_ViewBinding(CashZysxView.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks a TextView with this id.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_cash_tv, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    CashZysxView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
