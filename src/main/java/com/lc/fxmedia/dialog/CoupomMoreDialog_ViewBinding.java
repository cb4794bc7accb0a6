/*
 * Looks up the message, home and usage-instruction entries and the message count view of a
 * CoupomMoreDialog, and assigns them to its fields. Clicks on the three entries go to the dialog's
 * onClick(View). unbind nulls the fields and detaches the three listeners; a second unbind throws.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CoupomMoreDialog_ViewBinding implements Unbinder {
  private CoupomMoreDialog target;

  /**
   * Message entry, kept so unbind can clear its listener.
   */
  private View view2131296503;

  private View view2131296500;

  private View view2131296504;

  /**
   * Searches the window's decor view, so the dialog must have its content view set first.
   */
  public CoupomMoreDialog_ViewBinding(CoupomMoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoupomMoreDialog_ViewBinding(final CoupomMoreDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent; the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.coupon_more_message, "field 'mCouponMoreMessage' and method 'onClick'");
    target.mCouponMoreMessage = Utils.castView(view, R.id.coupon_more_message, "field 'mCouponMoreMessage'", LinearLayout.class);
    view2131296503 = view;
    // Debounced listener: a tap that arrives before the previous one has cleared is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_more_home, "field 'mCouponMoreHome' and method 'onClick'");
    target.mCouponMoreHome = Utils.castView(view, R.id.coupon_more_home, "field 'mCouponMoreHome'", LinearLayout.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_more_usedes, "field 'mCouponMoreUsedes' and method 'onClick'");
    target.mCouponMoreUsedes = Utils.castView(view, R.id.coupon_more_usedes, "field 'mCouponMoreUsedes'", LinearLayout.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count view has no click handler, so it is looked up and cast in one step.
    target.messagenumber = Utils.findRequiredViewAsType(source, R.id.coupon_more_messagenumber, "field 'messagenumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // Local copy. Nulling the field marks the binding as cleared, so a repeat call throws.
    CoupomMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponMoreMessage = null;
    target.mCouponMoreHome = null;
    target.mCouponMoreUsedes = null;
    target.messagenumber = null;

    // Done through the stored views because the target's fields are already null.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
  }
}
