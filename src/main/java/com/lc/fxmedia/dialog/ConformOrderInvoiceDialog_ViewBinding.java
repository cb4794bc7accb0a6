/*
 * Looks up the delete, confirm and no-invoice views and the invoice data view of a
 * ConformOrderInvoiceDialog, and assigns them to its fields. Clicks on the first three views go to
 * the dialog's onClick(View). unbind nulls those fields and removes the three click listeners. It
 * works once per instance and throws if called again.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.InvoiceDataView;

public class ConformOrderInvoiceDialog_ViewBinding implements Unbinder {
  private ConformOrderInvoiceDialog target;

  /**
   * Delete view, kept so unbind can detach its listener after the dialog's field is cleared.
   */
  private View view2131296761;

  private View view2131296753;

  private View view2131296755;

  /**
   * Uses the decor view as the search root, so the dialog's layout must already be set.
   */
  public ConformOrderInvoiceDialog_ViewBinding(ConformOrderInvoiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConformOrderInvoiceDialog_ViewBinding(final ConformOrderInvoiceDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.order_inv_delete, "field 'mOrderInvDelete' and method 'onClick'");
    target.mOrderInvDelete = Utils.castView(view, R.id.order_inv_delete, "field 'mOrderInvDelete'", ImageView.class);
    view2131296761 = view;
    // Debounced, so a rapid repeat tap is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_inv_conform, "field 'mOrderInvConform' and method 'onClick'");
    target.mOrderInvConform = Utils.castView(view, R.id.order_inv_conform, "field 'mOrderInvConform'", TextView.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_inv_noinvo, "field 'noinvo' and method 'onClick'");
    target.noinvo = Utils.castView(view, R.id.order_inv_noinvo, "field 'noinvo'", TextView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and given no click handler. A view of any other type fails the cast.
    target.invoiceDataView = Utils.findRequiredViewAsType(source, R.id.order_inv_invodata, "field 'invoiceDataView'", InvoiceDataView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first; a second call sees null and throws.
    ConformOrderInvoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderInvDelete = null;
    target.mOrderInvConform = null;
    target.noinvo = null;
    target.invoiceDataView = null;

    // Removed through the stored views because the dialog's fields are already null.
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
  }
}
