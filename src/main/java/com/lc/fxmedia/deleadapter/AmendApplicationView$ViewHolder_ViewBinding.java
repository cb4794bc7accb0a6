/*
 * Connects an AmendApplicationView.ViewHolder to its single reply TextView, looked up by id with a
 * required-type check. unbind clears that field, and a second unbind throws IllegalStateException.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class AmendApplicationView$ViewHolder_ViewBinding implements Unbinder {
  private AmendApplicationView.ViewHolder target;

  public AmendApplicationView$ViewHolder_ViewBinding(AmendApplicationView.ViewHolder target,
      View source) {
    this.target = target;

    target.reply = Utils.findRequiredViewAsType(source, R.id.amend_application, "field 'reply'", TextView.class);
  }

  @Override
  public void unbind() {
    AmendApplicationView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reply = null;
  }
}
