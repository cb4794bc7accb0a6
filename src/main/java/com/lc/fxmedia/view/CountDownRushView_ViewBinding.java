/*
 * Looks up CountDownRushView's three time boxes and two separators among the view's own children,
 * and nulls them again on unbind.
 */
package com.lc.fxmedia.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CountDownRushView_ViewBinding implements Unbinder {
  private CountDownRushView target;

  /**
   * The one-argument form searches the target view itself for the ids.
   */
  public CountDownRushView_ViewBinding(CountDownRushView target) {
    this(target, target);
  }

  public CountDownRushView_ViewBinding(CountDownRushView target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes findRequiredViewAsType throw with the
    // field named in the message.
    target.hour1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_hour1, "field 'hour1'", TextView.class);
    target.min1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_min1, "field 'min1'", TextView.class);
    target.sec1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_sec1, "field 'sec1'", TextView.class);
    target.dian1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_dian1, "field 'dian1'", TextView.class);
    target.dian2 = Utils.findRequiredViewAsType(source, R.id.count_down_three_dian2, "field 'dian2'", TextView.class);
  }

  @Override
  public void unbind() {
    CountDownRushView target = this.target;
    // Allows a single unbind; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hour1 = null;
    target.min1 = null;
    target.sec1 = null;
    target.dian1 = null;
    target.dian2 = null;
  }
}
