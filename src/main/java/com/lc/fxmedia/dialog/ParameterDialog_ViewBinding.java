/*
 * ButterKnife binding for ParameterDialog. It assigns mRec and mComplete from the root view and
 * routes clicks on the complete button to target.onClick. unbind clears the fields and detaches
 * that listener, and it may be called only once.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ParameterDialog_ViewBinding implements Unbinder {
  private ParameterDialog target;

  /**
   * Keeps the complete button so unbind can remove its listener after the target fields are
   * nulled.
   */
  private View view7f080292;

  @UiThread
  public ParameterDialog_ViewBinding(ParameterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParameterDialog_ViewBinding(final ParameterDialog target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.good_parameter_rec, "field 'mRec'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.good_parameter_complete, "field 'mComplete' and method 'onClick'");
    target.mComplete = Utils.castView(view, R.id.good_parameter_complete, "field 'mComplete'", TextView.class);
    view7f080292 = view;
    // A debounced listener, so quick repeated taps do not call onClick, and through it onComplete,
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParameterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.mComplete = null;

    // Dropping the listener releases the anonymous class's reference to the dialog.
    view7f080292.setOnClickListener(null);
    view7f080292 = null;
  }
}
