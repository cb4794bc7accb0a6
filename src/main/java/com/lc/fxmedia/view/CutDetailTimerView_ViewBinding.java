/*
 * Wires CutDetailTimerView's four time fields to views in its own layout and nulls them on unbind.
 */
package com.lc.fxmedia.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CutDetailTimerView_ViewBinding implements Unbinder {
  private CutDetailTimerView target;

  /**
   * Uses the target view as the root in which the ids are searched.
   */
  public CutDetailTimerView_ViewBinding(CutDetailTimerView target) {
    this(target, target);
  }

  public CutDetailTimerView_ViewBinding(CutDetailTimerView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so all four must
    // exist in the layout.
    target.mCutTitleDay = Utils.findRequiredViewAsType(source, R.id.cut_title_day, "field 'mCutTitleDay'", TextView.class);
    target.mCutTitleHour = Utils.findRequiredViewAsType(source, R.id.cut_title_hour, "field 'mCutTitleHour'", TextView.class);
    target.mCutTitleSec = Utils.findRequiredViewAsType(source, R.id.cut_title_sec, "field 'mCutTitleSec'", TextView.class);
    target.mCutTitleMin = Utils.findRequiredViewAsType(source, R.id.cut_title_min, "field 'mCutTitleMin'", TextView.class);
  }

  @Override
  public void unbind() {
    CutDetailTimerView target = this.target;
    // unbind runs once; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCutTitleDay = null;
    target.mCutTitleHour = null;
    target.mCutTitleSec = null;
    target.mCutTitleMin = null;
  }
}
