/*
 * Looks up the single dist_success view, stores it in the activity's dist field and sends its taps
 * to the activity's onClick. unbind later clears both the field and the listener, so the view no
 * longer leads back to the activity.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of DistSuccessActivity's layout to its fields and sends their taps to onClick.
 */
public class DistSuccessActivity_ViewBinding implements Unbinder {
  private DistSuccessActivity target;

  private View viewDistSuccess;

  /**
   * Searches the window's decor view, so it must be created after the layout is set; a missing id
   * makes findRequiredView throw.
   */
  @UiThread
  public DistSuccessActivity_ViewBinding(DistSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistSuccessActivity_ViewBinding(final DistSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dist_success, "field 'dist' and method 'onClick'");
    target.dist = Utils.castView(view, R.id.dist_success, "field 'dist'", TextView.class);
    viewDistSuccess = view;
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
    DistSuccessActivity target = this.target;
    // this.target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dist = null;

    viewDistSuccess.setOnClickListener(null);
    viewDistSuccess = null;
  }
}
