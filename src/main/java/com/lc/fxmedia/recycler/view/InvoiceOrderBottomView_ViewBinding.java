/*
 * Looks up the four views of an InvoiceOrderBottomView row by id and assigns them to its fields,
 * then nulls them again on unbind.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InvoiceOrderBottomView_ViewBinding implements Unbinder {
  private InvoiceOrderBottomView target;

  public InvoiceOrderBottomView_ViewBinding(InvoiceOrderBottomView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, so a
    // layout missing any of these fails at bind time.
    target.message = Utils.findRequiredViewAsType(source, R.id.inv_order_bottom_message, "field 'message'", EditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.inv_order_bottom_count, "field 'count'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.inv_order_bottom_money, "field 'total'", TextView.class);
    target.fright = Utils.findRequiredViewAsType(source, R.id.inv_order_bottom_fright, "field 'fright'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceOrderBottomView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.count = null;
    target.total = null;
    target.fright = null;
  }
}
