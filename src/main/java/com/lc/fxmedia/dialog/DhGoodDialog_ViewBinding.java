/*
 * Looks up the cancel and confirm views of a DhGoodDialog under a source view, stores them in the
 * dialog's fields, and forwards debounced clicks on both to its onClick. The two views are also
 * kept here so unbind can detach their listeners after clearing the dialog's fields. unbind throws
 * if it has already run.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class DhGoodDialog_ViewBinding implements Unbinder {
  private DhGoodDialog target;

  private View mCancelView;

  private View mConfirmView;

  /**
   * The single-argument form binds against the dialog's decor view, so setContentView must come
   * first.
   */
  public DhGoodDialog_ViewBinding(DhGoodDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DhGoodDialog_ViewBinding(final DhGoodDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dh_good_cancel, "field 'mDeleteAddressCancel' and method 'onClick'");
    target.mDeleteAddressCancel = Utils.castView(view, R.id.dh_good_cancel, "field 'mDeleteAddressCancel'", TextView.class);
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dh_good_confirm, "field 'mconfirm' and method 'onClick'");
    target.mconfirm = Utils.castView(view, R.id.dh_good_confirm, "field 'mconfirm'", TextView.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DhGoodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeleteAddressCancel = null;
    target.mconfirm = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog, which they hold
    // through the final target.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
