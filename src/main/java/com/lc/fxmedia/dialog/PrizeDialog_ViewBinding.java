/*
 * ButterKnife binding for PrizeDialog. It assigns the money text and the delete image, and makes
 * taps on the delete image call target.onClick. unbind nulls the fields and removes the listener,
 * and it throws if called twice.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class PrizeDialog_ViewBinding implements Unbinder {
  private PrizeDialog target;

  /**
   * Holds the delete image so its click listener can be cleared in unbind.
   */
  private View view7f080308;

  @UiThread
  public PrizeDialog_ViewBinding(PrizeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeDialog_ViewBinding(final PrizeDialog target, View source) {
    this.target = target;

    target.mPrizeMoney = Utils.findRequiredViewAsType(source, R.id.prize_money, "field 'mPrizeMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.prize_delete, "field 'mPrizeDelete' and method 'onClick'");
    target.mPrizeDelete = Utils.castView(view, R.id.prize_delete, "field 'mPrizeDelete'", ImageView.class);
    view7f080308 = view;
    // Debouncing keeps rapid repeat taps from calling onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrizeMoney = null;
    target.mPrizeDelete = null;

    // Clearing the listener lets the view stop referencing the dialog.
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
  }
}
