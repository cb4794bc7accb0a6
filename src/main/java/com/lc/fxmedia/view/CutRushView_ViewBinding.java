/*
 * Butter Knife binding that fills the countdown label fields of a CutRushView from its view tree
 * and clears them on unbind. Each required lookup throws when the id is missing or the view is not
 * a TextView, and the message names the field. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.lc.fxmedia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the day, hour, minute and second labels and the two separators of the countdown.
 */
public class CutRushView_ViewBinding implements Unbinder {
  private CutRushView target;

  @UiThread
  public CutRushView_ViewBinding(CutRushView target) {
    // With no separate source, the CutRushView itself is the tree that is searched.
    this(target, target);
  }

  @UiThread
  public CutRushView_ViewBinding(CutRushView target, View source) {
    this.target = target;

    target.hour1 = Utils.findRequiredViewAsType(source, R.id.cut_rush_three_hour1, "field 'hour1'", TextView.class);
    target.min1 = Utils.findRequiredViewAsType(source, R.id.cut_rush_three_min1, "field 'min1'", TextView.class);
    target.sec1 = Utils.findRequiredViewAsType(source, R.id.cut_rush_three_sec1, "field 'sec1'", TextView.class);
    target.dian1 = Utils.findRequiredViewAsType(source, R.id.cut_rush_three_dian1, "field 'dian1'", TextView.class);
    target.dian2 = Utils.findRequiredViewAsType(source, R.id.cut_rush_three_dian2, "field 'dian2'", TextView.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.cut_rush_three_day1, "field 'day1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutRushView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails instead of running a second
    // time.
    this.target = null;

    target.hour1 = null;
    target.min1 = null;
    target.sec1 = null;
    target.dian1 = null;
    target.dian2 = null;
    target.day1 = null;
  }
}
