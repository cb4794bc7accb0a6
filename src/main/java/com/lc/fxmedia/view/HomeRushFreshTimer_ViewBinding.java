/*
 * ButterKnife binding for HomeRushFreshTimer: the constructor looks up five TextViews and three
 * RelativeLayouts by id and assigns them to the target's fields, and unbind nulls all eight so the
 * target no longer holds the views. Both constructors are marked for the UI thread.
 */
package com.lc.fxmedia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HomeRushFreshTimer_ViewBinding implements Unbinder {
  private HomeRushFreshTimer target;

  @UiThread
  public HomeRushFreshTimer_ViewBinding(HomeRushFreshTimer target) {
    // The view itself serves as the search root.
    this(target, target);
  }

  @UiThread
  public HomeRushFreshTimer_ViewBinding(HomeRushFreshTimer target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type, so the layout must supply all eight ids.
    target.mHomeRushHour = Utils.findRequiredViewAsType(source, R.id.home_rush_hour, "field 'mHomeRushHour'", TextView.class);
    target.mHomeRushDian1 = Utils.findRequiredViewAsType(source, R.id.home_rush_dian1, "field 'mHomeRushDian1'", TextView.class);
    target.mHomeRushSec = Utils.findRequiredViewAsType(source, R.id.home_rush_sec, "field 'mHomeRushSec'", TextView.class);
    target.mHomeRushDian2 = Utils.findRequiredViewAsType(source, R.id.home_rush_dian2, "field 'mHomeRushDian2'", TextView.class);
    target.mHomeRushMin = Utils.findRequiredViewAsType(source, R.id.home_rush_min, "field 'mHomeRushMin'", TextView.class);
    target.rl_h = Utils.findRequiredViewAsType(source, R.id.rl_h, "field 'rl_h'", RelativeLayout.class);
    target.rl_min = Utils.findRequiredViewAsType(source, R.id.rl_min, "field 'rl_min'", RelativeLayout.class);
    target.rl_sec = Utils.findRequiredViewAsType(source, R.id.rl_sec, "field 'rl_sec'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRushFreshTimer target = this.target;
    // Unbinding is allowed once; target is cleared first so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set by the constructor, in the same order.
    target.mHomeRushHour = null;
    target.mHomeRushDian1 = null;
    target.mHomeRushSec = null;
    target.mHomeRushDian2 = null;
    target.mHomeRushMin = null;
    target.rl_h = null;
    target.rl_min = null;
    target.rl_sec = null;
  }
}
