/*
 * Connects CollageDetailView's six digit fields to views in its inflated layout and clears them
 * again on unbind. Each instance serves a single target.
 */
package com.lc.fxmedia.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CollageDetailView_ViewBinding implements Unbinder {
  private CollageDetailView target;

  /**
   * The view is its own source, since the digit views are its inflated children.
   */
  public CollageDetailView_ViewBinding(CollageDetailView target) {
    this(target, target);
  }

  public CollageDetailView_ViewBinding(CollageDetailView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not a
    // TextView. A layout change therefore shows up at bind time rather than on the first tick.
    target.hour1 = Utils.findRequiredViewAsType(source, R.id.collage_time_hour1, "field 'hour1'", TextView.class);
    target.hour2 = Utils.findRequiredViewAsType(source, R.id.collage_time_hour2, "field 'hour2'", TextView.class);
    target.min1 = Utils.findRequiredViewAsType(source, R.id.collage_time_min1, "field 'min1'", TextView.class);
    target.min2 = Utils.findRequiredViewAsType(source, R.id.collage_time_min2, "field 'min2'", TextView.class);
    target.sec1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_sec1, "field 'sec1'", TextView.class);
    target.sec2 = Utils.findRequiredViewAsType(source, R.id.count_down_three_sec2, "field 'sec2'", TextView.class);
  }

  @Override
  public void unbind() {
    CollageDetailView target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hour1 = null;
    target.hour2 = null;
    target.min1 = null;
    target.min2 = null;
    target.sec1 = null;
    target.sec2 = null;
  }
}
