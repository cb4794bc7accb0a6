/*
 * Finds the single list view in the activity's window, stores it in the activity's field, and
 * clears it again on unbind. Unbind may be called only once.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the list of visibility ranges.
 */
public class CircleTimeActivity_ViewBinding implements Unbinder {
  private CircleTimeActivity target;

  @UiThread
  public CircleTimeActivity_ViewBinding(CircleTimeActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleTimeActivity_ViewBinding(CircleTimeActivity target, View source) {
    this.target = target;

    // The field is named recyclerView but the id is recyclerview. The quoted string is what any
    // error message will name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTimeActivity target = this.target;
    // A second call sees target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
