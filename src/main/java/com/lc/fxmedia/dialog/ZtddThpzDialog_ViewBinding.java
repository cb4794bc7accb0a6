/*
 * Binds the dialog's views and click handlers. The constructor finds each view by id under the
 * source view, stores the typed views in the dialog's fields, and gives five clickable views a
 * debouncing listener that forwards to the dialog's onClick. Those five views are also kept here
 * so that unbind can detach their listeners. Call unbind once, after construction; a second call
 * throws because target is already null.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ZtddThpzDialog_ViewBinding implements Unbinder {
  private ZtddThpzDialog target;

  private View addressClick;
  private View timeClick;
  private View goodClick;
  private View moneyClick;
  private View closeClick;

  public ZtddThpzDialog_ViewBinding(ZtddThpzDialog target) {
    // This form searches the dialog window's decor view, so the content view must be in place
    // first, or a required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ZtddThpzDialog_ViewBinding(final ZtddThpzDialog target, View source) {
    this.target = target;
    View view;
    // The view is looked up once and used for both the typed field and the listener; the
    // description string only goes into the exception raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.ztdd_dia_address, "field 'mZtddDiaAddress' and method 'onClick'");
    target.mZtddDiaAddress = Utils.castView(view, R.id.ztdd_dia_address, "field 'mZtddDiaAddress'", TextView.class);
    addressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // thm, qrcode and hcode are plain fields with no listener, so unbind only nulls them.
    target.thm = Utils.findRequiredViewAsType(source, R.id.good_attribut_thm, "field 'thm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ztdd_dia_time, "field 'mZtddDiaTime' and method 'onClick'");
    target.mZtddDiaTime = Utils.castView(view, R.id.ztdd_dia_time, "field 'mZtddDiaTime'", TextView.class);
    timeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ztdd_dia_good, "field 'mZtddDiaGood' and method 'onClick'");
    target.mZtddDiaGood = Utils.castView(view, R.id.ztdd_dia_good, "field 'mZtddDiaGood'", TextView.class);
    goodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ztdd_dia_money, "field 'mZtddDiaMoney' and method 'onClick'");
    target.mZtddDiaMoney = Utils.castView(view, R.id.ztdd_dia_money, "field 'mZtddDiaMoney'", TextView.class);
    moneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.good_attribut_qrcode, "field 'qrcode'", ImageView.class);
    target.hcode = Utils.findRequiredViewAsType(source, R.id.good_attribut_hcode, "field 'hcode'", ImageView.class);
    // The close view gets no field on the dialog; it is kept here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.good_attribut_close, "method 'onClick'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZtddThpzDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above, even if a step below
    // fails.
    this.target = null;

    target.mZtddDiaAddress = null;
    target.thm = null;
    target.mZtddDiaTime = null;
    target.mZtddDiaGood = null;
    target.mZtddDiaMoney = null;
    target.qrcode = null;
    target.hcode = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // callback into the dialog.
    addressClick.setOnClickListener(null);
    addressClick = null;
    timeClick.setOnClickListener(null);
    timeClick = null;
    goodClick.setOnClickListener(null);
    goodClick = null;
    moneyClick.setOnClickListener(null);
    moneyClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
