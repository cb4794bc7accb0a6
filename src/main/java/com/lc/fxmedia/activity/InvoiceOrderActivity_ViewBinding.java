/*
 * Wires InvoiceOrderActivity's views by id in the ButterKnife pattern. The constructor assigns the
 * list, submit button and price views on the target and routes submit clicks to its onClick, and
 * unbind clears those fields and the listener. The one-argument constructor searches the window's
 * decor view.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InvoiceOrderActivity_ViewBinding implements Unbinder {
  private InvoiceOrderActivity target;

  /**
   * A separate reference is kept so unbind can still remove the listener after the target field is
   * nulled.
   */
  private View submitOrderView;

  public InvoiceOrderActivity_ViewBinding(InvoiceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceOrderActivity_ViewBinding(final InvoiceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.invoice_confirm_order_rec, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.invoice_confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder' and method 'onClick'");
    target.mConfirmOrderSubmitOrder = Utils.castView(view, R.id.invoice_confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder'", TextView.class);
    submitOrderView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, which limits repeated submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mConfirmOrderPrice = Utils.findRequiredViewAsType(source, R.id.invoice_confirm_order_price, "field 'mConfirmOrderPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceOrderActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mConfirmOrderSubmitOrder = null;
    target.mConfirmOrderPrice = null;

    // Removing the listener means the view no longer references the activity through it.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
  }
}
