/*
 * Binds the views of a CutMoneyDialog's layout to its fields and sends taps on the delete and
 * acknowledge views to its onClick. The constructor looks each id up under a source view, casts
 * it, stores it on the dialog, and keeps the two clickable views here so their listeners can be
 * removed later. unbind reverses all of this and may run only once: a second call finds target
 * already null and throws.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CutMoneyDialog_ViewBinding implements Unbinder {
  private CutMoneyDialog target;

  private View mDialogDeleteView;

  private View mDialogIknowView;

  /**
   * Uses the dialog window's decor view as the lookup root, so the dialog's content view must
   * already be set or the required-view lookups fail.
   */
  public CutMoneyDialog_ViewBinding(CutMoneyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CutMoneyDialog_ViewBinding(final CutMoneyDialog target, View source) {
    this.target = target;

    target.mDialogIv = Utils.findRequiredViewAsType(source, R.id.dialog_iv, "field 'mDialogIv'", RoundedImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_delete, "field 'mDialogDelete' and method 'onClick'");
    target.mDialogDelete = Utils.castView(view, R.id.dialog_delete, "field 'mDialogDelete'", ImageView.class);
    mDialogDeleteView = view;
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still being handled in the same frame, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_iknow, "field 'mDialogIknow' and method 'onClick'");
    target.mDialogIknow = Utils.castView(view, R.id.dialog_iknow, "field 'mDialogIknow'", TextView.class);
    mDialogIknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kdmoney = Utils.findRequiredViewAsType(source, R.id.dialog_kdmoney, "field 'kdmoney'", TextView.class);
  }

  @Override
  public void unbind() {
    CutMoneyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogIv = null;
    target.mDialogDelete = null;
    target.mDialogIknow = null;
    target.kdmoney = null;

    // Listeners are cleared on the views kept here, not on the dialog's fields, because those
    // fields were set to null just above.
    mDialogDeleteView.setOnClickListener(null);
    mDialogDeleteView = null;
    mDialogIknowView.setOnClickListener(null);
    mDialogIknowView = null;
  }
}
