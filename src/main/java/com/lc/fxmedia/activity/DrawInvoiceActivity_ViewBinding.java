/*
 * Connects DrawInvoiceActivity to its layout: it finds the invoice form and the confirm button by
 * id and routes clicks on the button to target.onClick. unbind clears the fields, detaches the
 * listener and can be called only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.InvoiceDataView;

public class DrawInvoiceActivity_ViewBinding implements Unbinder {
  private DrawInvoiceActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewDrawInvoiceConform;

  public DrawInvoiceActivity_ViewBinding(DrawInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrawInvoiceActivity_ViewBinding(final DrawInvoiceActivity target, View source) {
    this.target = target;

    target.mDrawInvoiceInvodata = Utils.findRequiredViewAsType(source, R.id.draw_invoice_invodata, "field 'mDrawInvoiceInvodata'", InvoiceDataView.class);
    // One required lookup serves both the field and the click handler; the message names both for
    // a missing id.
    View view = Utils.findRequiredView(source, R.id.draw_invoice_conform, "field 'mDrawInvoiceConform' and method 'onClick'");
    target.mDrawInvoiceConform = Utils.castView(view, R.id.draw_invoice_conform, "field 'mDrawInvoiceConform'", TextView.class);
    viewDrawInvoiceConform = view;
    // A debouncing listener drops rapid repeat taps, which keeps a double tap from submitting the
    // invoice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DrawInvoiceActivity target = this.target;
    // A second unbind call fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawInvoiceInvodata = null;
    target.mDrawInvoiceConform = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    viewDrawInvoiceConform.setOnClickListener(null);
    viewDrawInvoiceConform = null;
  }
}
