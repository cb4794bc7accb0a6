/*
 * Connects a BalanceRecordView.ViewHolder to the title, time and money TextViews of one record
 * row. Each lookup throws if its id is missing or the view is not a TextView. unbind clears the
 * three fields and throws IllegalStateException if the bindings were already cleared.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class BalanceRecordView$ViewHolder_ViewBinding implements Unbinder {
  private BalanceRecordView.ViewHolder target;

  public BalanceRecordView$ViewHolder_ViewBinding(BalanceRecordView.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.inte_detali_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.inte_detali_time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.inte_detali_money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceRecordView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.money = null;
  }
}
