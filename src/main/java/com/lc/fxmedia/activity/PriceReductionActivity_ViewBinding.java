/*
 * Wires PriceReductionActivity's price label, input box and confirm button, and routes confirm
 * clicks to the activity's onClick. The confirm view is kept in mConfirmView so unbind can remove
 * its listener; unbind works once and throws IllegalStateException on a second call.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class PriceReductionActivity_ViewBinding implements Unbinder {
  private PriceReductionActivity target;

  private View mConfirmView;

  public PriceReductionActivity_ViewBinding(PriceReductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PriceReductionActivity_ViewBinding(final PriceReductionActivity target, View source) {
    this.target = target;

    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price_reducation_shop_price, "field 'mPrice'", TextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.price_reducation_shop_input, "field 'mInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.price_reducation_shop_confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.price_reducation_shop_confirm, "field 'mConfirm'", LinearLayout.class);
    mConfirmView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, which
    // limits duplicate price-drop requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PriceReductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.mInput = null;
    target.mConfirm = null;

    // Removing the listener releases the anonymous class that captured target, so the view no
    // longer holds the activity.
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
