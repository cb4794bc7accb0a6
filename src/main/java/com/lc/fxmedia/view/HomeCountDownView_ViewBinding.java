/*
 * ButterKnife binding for HomeCountDownView: the constructor finds the three time TextViews by id
 * and stores them in the target's fields, and unbind clears them again.
 */
package com.lc.fxmedia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HomeCountDownView_ViewBinding implements Unbinder {
  private HomeCountDownView target;

  @UiThread
  public HomeCountDownView_ViewBinding(HomeCountDownView target) {
    // With one argument the view itself is the search root.
    this(target, target);
  }

  @UiThread
  public HomeCountDownView_ViewBinding(HomeCountDownView target, View source) {
    this.target = target;

    // A missing id or a view of another type fails with an error naming the field.
    target.hour1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_hour1, "field 'hour1'", TextView.class);
    target.min1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_min1, "field 'min1'", TextView.class);
    target.sec1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_sec1, "field 'sec1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCountDownView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hour1 = null;
    target.min1 = null;
    target.sec1 = null;
  }
}
