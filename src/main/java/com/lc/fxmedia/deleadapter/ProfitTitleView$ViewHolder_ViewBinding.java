/*
 * Connects a profit title row holder to its two text views, found by id in the row view, and
 * clears those fields again on unbind. The constructor fills the holder's fields, and unbind may
 * run only once per binding.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ProfitTitleView$ViewHolder_ViewBinding implements Unbinder {
  private ProfitTitleView.ViewHolder target;

  @UiThread
  public ProfitTitleView$ViewHolder_ViewBinding(ProfitTitleView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted field
    // name goes into that error message.
    target.month = Utils.findRequiredViewAsType(source, R.id.item_prorec_month, "field 'month'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.item_prorec_monry, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitTitleView.ViewHolder target = this.target;
    // Because the first unbind sets the target to null, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.month = null;
    target.money = null;
  }
}
