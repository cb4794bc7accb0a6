/*
 * Wires taps on tv_greet and tv_check_nearby in UserNearbyActivity to onViewClicked with the
 * tapped view, and stores only tv_greet in a field. The binding keeps both views so unbind can
 * remove their listeners after nulling the field. A second unbind throws.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of UserNearbyActivity's layout to its fields and sends their taps to
 * onViewClicked.
 */
public class UserNearbyActivity_ViewBinding implements Unbinder {
  private UserNearbyActivity target;

  private View viewTvGreet;

  /**
   * tv_check_nearby has no field on the activity; this is the only reference used to detach its
   * listener.
   */
  private View viewTvCheckNearby;

  @UiThread
  public UserNearbyActivity_ViewBinding(UserNearbyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNearbyActivity_ViewBinding(final UserNearbyActivity target, View source) {
    this.target = target;

    View view;
    // The same view goes to the field and to the listener; the cast checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_greet, "field 'tv_greet' and method 'onViewClicked'");
    target.tv_greet = Utils.castView(view, R.id.tv_greet, "field 'tv_greet'", TextView.class);
    viewTvGreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local variable view; viewTvGreet already holds the first view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_check_nearby, "method 'onViewClicked'");
    viewTvCheckNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNearbyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_greet = null;

    // Both listeners must be cleared, since each captured target and would still call
    // onViewClicked after unbind.
    viewTvGreet.setOnClickListener(null);
    viewTvGreet = null;
    viewTvCheckNearby.setOnClickListener(null);
    viewTvCheckNearby = null;
  }
}
