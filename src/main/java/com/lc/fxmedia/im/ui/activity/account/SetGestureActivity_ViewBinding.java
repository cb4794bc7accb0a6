/*
 * Looks up SetGestureActivity's GestureLockDisplayView, its GestureLockLayout and its hint
 * TextView, stores them in the activity's fields, and clears those fields again on unbind.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.zyyoona7.lock.GestureLockDisplayView;
import com.zyyoona7.lock.GestureLockLayout;

/**
 * Binds the pattern preview, the drawing area and the hint text.
 */
public class SetGestureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, whose null check relies on it to reject a second
   * call.
   */
  private SetGestureActivity target;

  @UiThread
  public SetGestureActivity_ViewBinding(SetGestureActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetGestureActivity_ViewBinding(SetGestureActivity target, View source) {
    this.target = target;

    target.lDisplayView = Utils.findRequiredViewAsType(source, R.id.l_display_view, "field 'lDisplayView'", GestureLockDisplayView.class);
    target.lGestureView = Utils.findRequiredViewAsType(source, R.id.l_gesture_view, "field 'lGestureView'", GestureLockLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetGestureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared; the local copy still reaches the activity for the
    // steps below.
    this.target = null;

    target.lDisplayView = null;
    target.lGestureView = null;
    target.tvHint = null;
  }
}
