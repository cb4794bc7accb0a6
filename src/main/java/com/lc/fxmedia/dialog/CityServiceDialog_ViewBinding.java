/*
 * Attaches a debouncing click listener to tv_change_address in a CityServiceDialog that calls the
 * dialog's onClick, and removes that listener on unbind.
 */
package com.lc.fxmedia.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CityServiceDialog_ViewBinding implements Unbinder {
  private CityServiceDialog target;

  private View tvChangeAddress;

  public CityServiceDialog_ViewBinding(CityServiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityServiceDialog_ViewBinding(final CityServiceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_change_address, "method 'onClick'");
    tvChangeAddress = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Clearing the view's listener stops it from holding the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvChangeAddress.setOnClickListener(null);
    tvChangeAddress = null;
  }
}
