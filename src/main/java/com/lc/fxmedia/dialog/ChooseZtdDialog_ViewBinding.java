/*
 * Wires four views of a ChooseZtdDialog (close, name, arrow and complete) to the dialog's single
 * onClick, each through a debouncing listener, and detaches them on unbind. The dialog's onClick
 * tells the views apart by their id. Each view is kept in a field only so unbind can clear its
 * listener.
 */
package com.lc.fxmedia.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ChooseZtdDialog_ViewBinding implements Unbinder {
  private ChooseZtdDialog target;

  private View chooseZtdCloose;

  private View chooseZtdName;

  private View chooseZtdArrow;

  private View chooseZtdComplete;

  public ChooseZtdDialog_ViewBinding(ChooseZtdDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseZtdDialog_ViewBinding(final ChooseZtdDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from the layout, so all
    // four views must exist.
    view = Utils.findRequiredView(source, R.id.choose_ztd_cloose, "method 'onClick'");
    chooseZtdCloose = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ztd_name, "method 'onClick'");
    chooseZtdName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ztd_arrow, "method 'onClick'");
    chooseZtdArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ztd_complete, "method 'onClick'");
    chooseZtdComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeat call throws. Clearing the listeners then releases their
    // reference to the dialog.
    target = null;

    chooseZtdCloose.setOnClickListener(null);
    chooseZtdCloose = null;
    chooseZtdName.setOnClickListener(null);
    chooseZtdName = null;
    chooseZtdArrow.setOnClickListener(null);
    chooseZtdArrow = null;
    chooseZtdComplete.setOnClickListener(null);
    chooseZtdComplete = null;
  }
}
